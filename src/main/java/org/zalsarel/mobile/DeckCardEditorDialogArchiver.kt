/*
 * Archives one deck card through the application component and writes the outcome into Compose
 * state. On success it closes the archive confirmation and calls onSaved; on failure it closes the
 * confirmation and stores a localized error message. The saving flag is cleared in every case.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.Account
import unnamed.CardState

internal class DeckCardEditorDialogArchiver(
    private val component: ApplicationComponent,
    private val account: Account,
    private val current: CardState,
    private val onSaved: () -> Unit,
    private val resources: Resources,
    private val confirmingArchive: MutableState<Boolean>,
    private val saveError: MutableState<String?>,
    private val saving: MutableState<Boolean>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            component.archiveDeckCard(account.id, current)
            confirmingArchive.value = false
            onSaved()
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of showing an error,
            // and the finally block still clears saving.
            throw exception
        } catch (exception: Exception) {
            confirmingArchive.value = false
            saveError.value = DeckCardEditorUiKt.getErrorMessage(exception, resources)
        } finally {
            saving.value = false
        }
    }
}
