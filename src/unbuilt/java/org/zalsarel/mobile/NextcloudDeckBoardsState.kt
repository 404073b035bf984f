/*
 * Loads an account's Deck boards off the calling thread and publishes them into Compose state. It
 * keeps the board and stack selection valid against the new list and reports any failure as an
 * error message.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

private suspend fun loadDeckBoardsState(
    component: ApplicationComponent,
    accountId: String,
    resources: Resources,
    loadError: MutableState<String?>,
    selectedDeckBoardId: MutableState<Long?>,
    selectedDeckStackId: MutableState<Long?>,
    deckBoards: MutableState<List<DeckBoard>?>
) {
    // Clears any earlier error so a retry starts without one.
    loadError.value = null
    try {
        val boards = withContext(backgroundDispatcher()) {
            loadDeckBoardsForAccount(component, accountId)
        }
        val options = boards.flattenGroupItems()
        // Unset board or stack ids are compared as 0L.
        val currentRef = DeckStackRef(
            selectedDeckBoardId.value ?: 0L,
            selectedDeckStackId.value ?: 0L
        )
        // The current selection no longer exists: fall back to the remembered stack, else the first one
        if (currentRef !in options) {
            val remembered = component.deckSettings.lastUsedStack(accountId)
            val restored = options.find { it == remembered } ?: options.firstOrNull()
            selectedDeckBoardId.value = restored?.boardId
            selectedDeckStackId.value = restored?.stackId
        }
        // Boards are published only after the selection has been checked against them.
        deckBoards.value = boards
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of showing an error.
        throw e
    } catch (e: Exception) {
        loadError.value =
            e.message ?: resources.getString(R.string.deck_load_boards_failed)
    }
}
