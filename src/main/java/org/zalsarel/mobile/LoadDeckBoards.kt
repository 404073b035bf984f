package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BoardStackKey
import unnamed.DeckBoard

// When the remembered board/stack is not among the just-loaded columns, re-seat it on the
// account's last-used column, falling back to the first snapshot column.
suspend fun loadDeckBoards(
    component: ApplicationComponent,
    accountId: String,
    resources: Resources,
    loadError: MutableState<String?>,
    boardId: MutableState<Long?>,
    stackId: MutableState<Long?>,
    boards: MutableState<List<DeckBoard>?>,
) {
    // Clear any earlier error so a retry does not keep showing a stale message.
    loadError.value = null
    try {
        val snapshot = withContext(Dispatchers.IO) { component.deckBoards(accountId) }
        val columns = boardStackKeys(snapshot)
        // A null id becomes 0L, so an unset selection is compared as key (0, 0).
        val current = BoardStackKey(boardId.value ?: 0L, stackId.value ?: 0L)
        if (current !in columns) {
            val remembered = component.preferenceStore.lastDeckStack(accountId)
            // With no columns, target is null and both ids are cleared.
            val target = columns.firstOrNull { it == remembered } ?: columns.firstOrNull()
            boardId.value = target?.boardId
            stackId.value = target?.stackId
        }
        // Publish boards only after the ids are settled.
        boards.value = snapshot
    } catch (cancellation: CancellationException) {
        // Rethrow cancellation so it is never reported as a load error.
        throw cancellation
    } catch (throwable: Exception) {
        loadError.value = throwable.message ?: resources.getString(R.string.deck_load_boards_failed)
    }
}

/** The board/stack pairs of [boards] (DeckBoard items), in board and stack order. */
fun boardStackKeys(boards: List<*>): List<BoardStackKey> =
    boards.flatMap { board -> (board as DeckBoard).stacks.map { stack -> BoardStackKey(board.id, stack.id) } }
