/*
 * Refreshes one account's boards into state objects owned by the caller. On success, the board and
 * stack ids are settled before the list is published. On failure, the list is left untouched and a
 * formatted message is stored instead. Cancellation is rethrown rather than reported.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.Account
import unnamed.BoardItem
import org.zalsarel.mobile.BoardStackKey

// Loads the account's boards. When the current board/stack pair is not among them, the
// remembered selection is used if still present, otherwise a fallback pair.
internal suspend fun loadBoardSelection(
    component: ApplicationComponent,
    account: Account,
    resources: Resources,
    boardError: MutableState<String?>,
    boardId: MutableState<Long?>,
    stackId: MutableState<Long?>,
    boardsState: MutableState<List<BoardItem>?>,
) {
    boardError.value = null
    try {
        val boards = component.fetchBoards(account.name)
        val targets = boards.flatMap { board ->
            board.entries.map { stack ->
                BoardStackKey(board.id, stack.id)
            }
        }
        // Null ids compare as 0L, so an unset selection goes to reselection unless a target has
        // those zero ids.
        val current = BoardStackKey(boardId.value ?: 0L, stackId.value ?: 0L)
        if (current !in targets) {
            val remembered = component.selectionStore.currentSelection(account.name)
            // For example, a remembered (2,7) found among the targets is picked. Otherwise the
            // last stack of the last board with stacks is used, and with no targets both ids
            // become null.
            val selected = targets.firstOrNull { target ->
                target == remembered
            } ?: targets.lastOrNull()
            boardId.value = selected?.boardId
            stackId.value = selected?.stackId
        }
        boardsState.value = boards
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        boardError.value = ErrorFormatter.format(failure, resources)
    }
}
