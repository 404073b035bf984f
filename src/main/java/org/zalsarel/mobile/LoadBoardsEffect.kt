package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Account
import unnamed.DeckBoard
import unnamed.BoardStackKey

internal suspend fun loadBoardsEffect(
    applicationComponent: ApplicationComponent,
    account: Account,
    resources: Resources,
    boardLoadError: MutableState<String?>,
    selectedBoardId: MutableState<Long?>,
    selectedStackId: MutableState<Long?>,
    boards: MutableState<List<DeckBoard>?>) {
  // The error is cleared first so that a message from an earlier failed load does not stay visible
  // during a retry.
  boardLoadError.value = null
  try {
    val result = withContext(Dispatchers.IO) {
      applicationComponent.deckBrowseBoards(account.id)
    }

    val boardStackKeys = result.flatMap { board ->
      board.stacks.map { stack -> BoardStackKey(board.id, stack.id) }
    }
    // A null id becomes 0, so the lookup fails unless a board and stack with id 0 exist.
    val selectedBoardStackKey = BoardStackKey(selectedBoardId.value ?: 0L, selectedStackId.value ?: 0L)
    if (!boardStackKeys.contains(selectedBoardStackKey)) {
      // Fall back to the saved selection, or to a default one if it no longer exists
      val lastSelectedBoardStackKey = applicationComponent.preferenceStore.lastDeckStack(account.id)
      // The saved pair is used only if it still exists; otherwise the first pair is used. With no
      // stacks at all, both ids become null.
      val newSelectedBoardStackKey = boardStackKeys.find { it == lastSelectedBoardStackKey } ?: boardStackKeys.firstOrNull()
      selectedBoardId.value = newSelectedBoardStackKey?.boardId
      selectedStackId.value = newSelectedBoardStackKey?.stackId
    }

    // The list is published only after the selection is settled, so it never appears with an
    // out-of-date selection.
    boards.value = result
  } catch (exception: CancellationException) {
    // Cancellation is rethrown so it is not shown as a load error.
    throw exception
  } catch (exception: Exception) {
    boardLoadError.value = DeckCardEditorUiKt.getErrorMessage(exception, resources)
  }
}
