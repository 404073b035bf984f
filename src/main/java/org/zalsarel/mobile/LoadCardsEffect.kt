/*
 * Loads the cards of the selected board and stack on the IO dispatcher, then publishes either the
 * cards or a readable error message into Compose state.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Account
import unnamed.BoardStackKey
import unnamed.CardState

internal suspend fun loadCardsEffect(
    resources: Resources,
    cards: MutableState<List<CardState>?>,
    cardLoadError: MutableState<String?>,
    selectedBoardId: MutableState<Long?>,
    selectedStackId: MutableState<Long?>,
    applicationComponent: ApplicationComponent,
    account: Account,
    showArchivedCards: MutableState<Boolean>) {
  // Both are cleared first, so stale cards and errors disappear before loading and stay cleared
  // when no board or stack is selected.
  cards.value = null
  cardLoadError.value = null
  val boardId = selectedBoardId.value ?: return
  val stackId = selectedStackId.value ?: return
  val boardStackKey = BoardStackKey(boardId, stackId)
  try {
    cards.value = withContext(Dispatchers.IO) {
      applicationComponent.deckCards(account.id, boardStackKey, showArchivedCards.value)
    }
  } catch (exception: CancellationException) {
    // Cancellation is rethrown so that the coroutine stops, rather than being shown as a load
    // error.
    throw exception
  } catch (exception: Exception) {
    cardLoadError.value = DeckCardEditorUiKt.getErrorMessage(exception, resources)
  }
}
