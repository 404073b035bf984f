/*
 * Draws a card browser: a board and list picker, a filter field, an archived checkbox and the
 * cards of the chosen list, each with an open action and, optionally, an insert action. Every
 * piece of state lives in MutableState holders passed in by the caller. This code only reads them,
 * writes the user's choices back (board and stack ids, filter text, archived flag, open card id)
 * and bumps the refresh counters. Loading and filtering are left to whoever observes those states.
 * The class is itself a (Composer, Int) -> Unit, so a caller can invoke it as composable content,
 * and invoke runs Body.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.DeckCardListItem
import org.zalsarel.mobile.R

/**
 * The body of DeckCardBrowserDialog: the board and list picker, the filter field, the archived
 * toggle and the cards of the list ([visibleCards], already filtered), with the load errors and
 * their retry. Opening a card sets [openCardId]; [onInsert], when given, inserts the card's link.
 */
class DeckBrowserContent(
    val selectedStack: DeckStack?,
    val selectedBoardId: MutableState<Any?>,
    val selectedStackId: MutableState<Any?>,
    val component: ApplicationComponent,
    val account: Account,
    val filterQuery: MutableState<Any?>,
    val showArchived: MutableState<Any?>,
    val visibleCards: List<Any?>,
    val openCardId: MutableState<Any?>,
    val onInsert: ((Any?) -> Unit)?,
    val boardLoadError: MutableState<Any?>,
    val boardRefreshTick: MutableIntState,
    val boards: MutableState<Any?>,
    val cardLoadError: MutableState<Any?>,
    val cardRefreshTick: MutableIntState,
    val cards: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = { Body() }

    /**
     * The incoming changed flags are not forwarded; 0 is passed, so no change information reaches
     * Body.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(composer, 0)
    }

    @Composable
    private fun Body() {
        // A load error wins over the spinner, and the picker and card area appear only after the
        // boards have loaded.
        Column(Modifier.fillMaxWidth()) {
            // The states are typed Any?, so each read is cast here; a value of another type throws
            // ClassCastException during composition.
            val boardError = boardLoadError.value as String?
            val loadedBoards = boards.value as List<DeckBoard>?
            if (boardError != null) {
                // Retry only increments boardRefreshTick; this class does not reload anything
                // itself.
                LoadError(boardError, "deck-browser-boards-retry") { boardRefreshTick.intValue += 1 }
            } else if (loadedBoards == null) {
                // A null list with no error means the boards are still loading. An empty list
                // counts as loaded and shows a picker with no entries.
                CircularProgressIndicator(Modifier.testTag("deck-browser-loading"))
            } else {
                // The picker lists whatever boards have loaded, even while the cards below are
                // still loading or failing.
                ListPicker(loadedBoards)
                // filterQuery must hold a String, and each edit is written straight back. The list
                // below shows visibleCards as passed in, so it changes only when the caller
                // recomposes with a newly filtered list.
                OutlinedTextField(
                    filterQuery.value as String, { filterQuery.value = it }, Modifier.fillMaxWidth().testTag("deck-browser-filter"),
                    label = { Text(stringResource(R.string.search_filter_title_and_content)) }, singleLine = true,
                )
                // Centering keeps the checkbox and its label on one line.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // showArchived must hold a Boolean; toggling writes the new value back without
                    // filtering anything here.
                    Checkbox(showArchived.value as Boolean, { showArchived.value = it }, Modifier.testTag("deck-browser-archived"))
                    Text(stringResource(R.string.deck_archived))
                }
                // As with boards, a card error is checked before the loading state.
                val cardError = cardLoadError.value as String?
                if (cardError != null) {
                    // Retry bumps cardRefreshTick, the counter for the cards, leaving the boards
                    // alone.
                    LoadError(cardError, "deck-browser-cards-retry") { cardRefreshTick.intValue += 1 }
                } else if (cards.value == null && selectedStack != null) {
                    // The spinner needs both no cards yet and a selected stack. With no stack
                    // chosen and cards null, the else branch shows visibleCards instead.
                    CircularProgressIndicator(Modifier.testTag("deck-browser-cards-loading"))
                } else {
                    // The height cap of 400 dp makes longer card lists scroll inside that space.
                    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 400.dp)) {
                        // Items are keyed by card id, and LazyColumn requires unique keys, so two
                        // cards with the same id in visibleCards make it throw.
                        items(visibleCards, key = { (it as CardState).id }) { item ->
                            val card = item as CardState
                            // With no onInsert, insert stays null and the item gets no insert
                            // action. Otherwise the link is built from the card when the action
                            // runs.
                            val insert = onInsert?.let { insert -> { insert(cardLink(card)) } }
                            // The composer and 0 changed flags are passed explicitly. Opening a
                            // card only stores its id in openCardId.
                            DeckCardListItem(card, { openCardId.value = card.id }, insert, currentComposer, 0)
                        }
                    }
                }
            }
        }
    }

    /** The board and list of the cards shown; every list of every board can be chosen. */
    @Composable
    private fun ListPicker(loadedBoards: List<DeckBoard>) {
        // The menu's open state is remembered locally, so it survives recomposition of this picker
        // only.
        val expanded = remember { mutableStateOf(false) }
        // selectedBoardId must hold a Long or null. An id that matches no loaded board gives null,
        // and the button falls back to the choose-list text.
        val board = loadedBoards.firstOrNull { it.id == selectedBoardId.value as Long? }
        Box {
            OutlinedButton({ expanded.value = true }, Modifier.fillMaxWidth().testTag("deck-browser-list")) {
                Text(if (board != null && selectedStack != null) "${board.title} / ${selectedStack.title}" else stringResource(R.string.deck_choose_list))
            }
            // Tapping outside the menu closes it through the dismiss callback.
            DropdownMenu(expanded.value, { expanded.value = false }) {
                // There is one entry per stack of each board, so a board without stacks adds no
                // entries.
                for (each in loadedBoards) {
                    for (stack in each.stacks) {
                        // A choice sets the board and stack ids together before closing. The test
                        // tag carries both ids, e.g. board 3, stack 7 gives
                        // "deck-browser-list-3-7".
                        DropdownMenuItem(
                            text = { Text("${each.title} / ${stack.title}") },
                            onClick = {
                                selectedBoardId.value = each.id
                                selectedStackId.value = stack.id
                                expanded.value = false
                            },
                            modifier = Modifier.testTag("deck-browser-list-${each.id}-${stack.id}"),
                        )
                    }
                }
            }
        }
    }

    /**
     * Emits two sibling composables with no container; inside Body's Column they stack vertically.
     */
    @Composable
    private fun LoadError(message: String, tag: String, retry: () -> Unit) {
        // The message is shown as given, in the theme's error color.
        Text(message, color = MaterialTheme.colorScheme.error)
        // The caller supplies the test tag, which tells the boards retry apart from the cards
        // retry.
        TextButton(retry, Modifier.testTag(tag)) { Text(stringResource(R.string.deck_retry)) }
    }

    /** The Markdown link to [card], labelled with its plain title (or its id), as a created card's link. */
    private fun cardLink(card: CardState): String {
        // plainTitle collapses white space and trims, and a blank title falls back to the id. For
        // example, " Fix\n bug " gives "Fix bug", and an all-space title on card 42 gives "42".
        val label = DeckCardLinks.plainTitle(card.title) ?: card.id.toString()
        // Backslashes are escaped first, so the ones added before brackets are not doubled. For
        // example, a[b]\ becomes a\[b\]\\.
        val escaped = label.replace("\\", "\\\\").replace("[", "\\[").replace("]", "\\]")
        // The target is cardUrl on the account's server. For example, board 3, card 42 gives "[Fix
        // bug](<server>/index.php/apps/deck/#/board/3/card/42)".
        return "[$escaped](${DeckCardLinks.cardUrl(account.serverUrl, card.boardId, card.id)})"
    }
}
