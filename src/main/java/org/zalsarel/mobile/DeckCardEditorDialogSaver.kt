/*
 * Sends the edited title, description and due time as a draft to update a deck card, passing the
 * captured snapshot with it. On success it calls onSaved; on failure it stores a localized save
 * error. The saving flag is cleared however the call ends.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.Account
import unnamed.CardDraft
import unnamed.CardState

internal class DeckCardEditorDialogSaver(
    private val component: ApplicationComponent,
    private val account: Account,
    private val snapshot: CardState,
    private val onSaved: () -> Unit,
    private val resources: Resources,
    private val title: MutableState<String?>,
    private val description: MutableState<String?>,
    private val dueAt: MutableState<Long?>,
    private val saveError: MutableState<String?>,
    private val saving: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            component.updateDeckCard(
                account.id,
                snapshot,
                CardDraft(
                    dueAt = dueAt.value,
                    title = title.value,
                    description = description.value,
                ),
            )
            onSaved()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            saveError.value = DeckCardEditorUiKt.getErrorMessage(exception, resources)
        } finally {
            // This runs after success, failure and cancellation alike, so the dialog never stays
            // stuck in the saving state.
            saving.value = false
        }
    }
}
