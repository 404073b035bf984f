package org.zalsarel.mobile

import android.content.res.Resources
import java.util.concurrent.CancellationException
import unnamed.Account
import unnamed.CardDraft
import unnamed.CardState
import androidx.compose.runtime.MutableState

/**
 * Marks the card done (or reopens it) on the remote Deck board and folds the server's view back into
 * the open sheet. The current field edits (title / description / dueAt) are sent along with the change.
 */
suspend fun toggleCardDone(
    component: ApplicationComponent,
    account: Account,
    snapshot: CardState,
    done: Boolean,
    resources: Resources,
    title: MutableState<String>,
    description: MutableState<String>,
    dueAt: MutableState<Long?>,
    original: MutableState<CardState?>,
    movedTo: MutableState<String?>,
    doneChange: MutableState<DeckDoneChange>,
    // Set once the card was changed on the server.
    changed: MutableState<Boolean>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
    togglingDone: MutableState<Boolean>,
) {
    try {
        val edit = CardDraft(dueAt = dueAt.value, title = title.value, description = description.value)
        // The edits go with the done change, so pending title, description and due date are saved
        // too.
        val result = component.setDeckCardDone(account.id, snapshot, edit, done)
        val updated = result.card
        // Fold the server's view of the card back into the fields.
        original.value = updated
        title.value = updated.title
        description.value = updated.description
        dueAt.value = updated.dueAt
        movedTo.value = result.moved?.targetName
        // Checked in this order: a card that isn't done reports REOPENED even when the server
        // moved it, though movedTo still gets the target name.
        doneChange.value = when {
            !updated.isDone() -> DeckDoneChange.REOPENED
            result.moved != null -> DeckDoneChange.DONE_AND_MOVED
            else -> DeckDoneChange.DONE
        }
        // Set only on success; an error leaves it unchanged.
        changed.value = true
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        error.value = DeckCardEditorUiKt.getErrorMessage(exception, resources)
    } finally {
        saving.value = false
        // Both flags are cleared on every exit, including cancellation.
        togglingDone.value = false
    }
}
