package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.BoardStackKey
import unnamed.CardDraft

// Hand the typed card to the component and report its new id; on failure show the error
// and leave the creating state.
suspend fun createDeckCard(
    component: ApplicationComponent,
    accountId: String,
    target: BoardStackKey,
    onCreated: (String) -> Unit,
    resources: Resources,
    title: MutableState<String?>,
    description: MutableState<String?>,
    dueAt: MutableState<Long?>,
    createError: MutableState<String?>,
    creating: MutableState<Boolean?>,
) {
    try {
        val draft = CardDraft(dueAt = dueAt.value, title = title.value, description = description.value)
        // onCreated runs only after createDeckCard returns the card's Markdown link.
        onCreated(component.createDeckCard(accountId, target, draft) ?: return)
    } catch (cancellation: CancellationException) {
        // Rethrow cancellation; creating is then left unchanged.
        throw cancellation
    } catch (throwable: Exception) {
        createError.value = throwable.message ?: resources.getString(R.string.deck_create_card_failed)
        // Reset only on failure; after success the caller decides what creating becomes.
        creating.value = false
    }
}
