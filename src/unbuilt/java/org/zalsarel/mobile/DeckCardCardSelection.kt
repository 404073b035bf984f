/*
 * Fetches the cards for the current board/stack pair, following the archived flag, into state
 * owned by the caller. Both cards and error are cleared before the id check, so an incomplete
 * selection leaves cards null and no error. Cancellation propagates, and other failures become a
 * formatted message while cards stay null.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.Account
import org.zalsarel.mobile.BoardStackKey
import unnamed.CardItem

// Loads the cards of the selected board/stack; does nothing while either id is unset.
internal suspend fun loadCardSelection(
    component: ApplicationComponent,
    account: Account,
    resources: Resources,
    cards: MutableState<List<CardItem>?>,
    cardError: MutableState<String?>,
    boardId: MutableState<Long?>,
    stackId: MutableState<Long?>,
    includeArchived: MutableState<Boolean>,
) {
    cards.value = null
    cardError.value = null
    val currentBoard = boardId.value ?: return
    val currentStack = stackId.value ?: return
    val key = BoardStackKey(currentBoard, currentStack)
    try {
        cards.value = component.fetchCards(account.name, key, includeArchived.value)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        cardError.value = ErrorFormatter.format(failure, resources)
    }
}
