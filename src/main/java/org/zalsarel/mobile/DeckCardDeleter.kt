package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import java.util.concurrent.CancellationException
import unnamed.Account
import unnamed.CardState
import androidx.compose.runtime.MutableState

/**
 * Removes the card from the remote Deck board, shows a toast and then calls [onSaved].
 * [confirmingDelete] is dismissed on success or error, and [saving] is cleared on completion either way.
 */
suspend fun deleteCard(
    component: ApplicationComponent,
    account: Account,
    snapshot: CardState,
    context: Context,
    onSaved: () -> Unit,
    resources: Resources,
    confirmingDelete: MutableState<Boolean>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    try {
        component.deleteDeckCard(account.id, snapshot)
        // The confirmation is dismissed on both outcomes; on failure the error message takes its
        // place.
        confirmingDelete.value = false
        // Shown only after the remote delete returned without throwing.
        Toast.makeText(context, R.string.deck_card_deleted, Toast.LENGTH_SHORT).show()
        onSaved()
    } catch (exception: CancellationException) {
        // Cancellation leaves confirmingDelete as it was; only saving is cleared.
        throw exception
    } catch (exception: Exception) {
        confirmingDelete.value = false
        error.value = DeckCardEditorUiKt.getErrorMessage(exception, resources)
    } finally {
        saving.value = false
    }
}
