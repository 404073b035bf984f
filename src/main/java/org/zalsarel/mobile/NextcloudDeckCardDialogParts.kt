/*
 * Builds the parts of the dialog that creates a Deck card and links it: a coroutine that loads the
 * account's boards, dismiss and cancel guards, the create button's label, a coroutine that creates
 * the card, and the form body. They share state holders typed as MutableState<Any?>, which each
 * part casts to the type it needs. The saving flag ties them together: while it is true,
 * dismissing, cancelling and every form control are off. The loader fills boards, loadError,
 * boardId and stackId. The form reads those values, and its own edits write title, description,
 * dueAt and the chosen board and list back to the caller's states.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import unnamed.BoardStackKey
import unnamed.DeckBoard
import unnamed.DeckCardLinks

// Pieces of MainActivityKt.NextcloudDeckCardDialog (the "create a Deck card and link it" dialog)
// that no first-commit file holds, written from their callers.

/** `NextcloudDeckUiKt$NextcloudDeckCardDialog$1$1`: loads the account's boards (loadDeckBoards). */
@Suppress("UNCHECKED_CAST")
internal fun deckCardDialogLoad(
    loadError: MutableState<Any?>, boardId: MutableState<Any?>, stackId: MutableState<Any?>, boards: MutableState<Any?>,
    resources: Resources, accountId: String?, component: ApplicationComponent,
): suspend CoroutineScope.() -> Unit = {
    if (accountId != null) {
        // With a null accountId nothing is loaded, and boards, loadError and the chosen ids keep
        // whatever values they already had.
        loadDeckBoards(
            component, accountId, resources, loadError as MutableState<String?>, boardId as MutableState<Long?>,
            stackId as MutableState<Long?>, boards as MutableState<List<DeckBoard>?>,
        )
    }
}

/** DismissRequestLambda(onDismiss, saving, 8): the dialog cannot be dismissed while the card is created. */
internal fun deckCardDialogDismiss(onDismiss: () -> Unit, saving: MutableState<Any?>): () -> Unit = {
    if (!(saving.value as Boolean)) onDismiss()
}

/** DeckDismissButton(onDismiss, saving, 2): the cancel button, disabled while the card is created. */
internal fun deckCardDialogDismissButton(onDismiss: () -> Unit, saving: MutableState<Any?>): @Composable () -> Unit = {
    TextButton(onClick = onDismiss, enabled = !(saving.value as Boolean)) { Text(stringResource(R.string.action_cancel)) }
}

/** StateLabelContent(saving, 3): the create button's text, with a progress indicator while the card is created. */
internal fun deckCardCreateLabel(saving: MutableState<Any?>): @Composable RowScope.() -> Unit = {
    if (saving.value as Boolean) {
        // The spinner is the same 18dp as the add icon in the other branch, so the label keeps its
        // size when saving flips.
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
    } else {
        // The icon has no content description because the text beside it already names the action.
        Icon(Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(18.dp))
    }
    Text(
        stringResource(if (saving.value as Boolean) R.string.deck_creating else R.string.deck_create_and_link),
        Modifier.padding(start = 8.dp),
    )
}

/** NextcloudDeckUiKt$NextcloudDeckCardDialog$3$1$1$1 for Java (unnamed.CreateDeckCardAction). */
@Suppress("UNCHECKED_CAST")
fun createDeckCardBlock(
    component: ApplicationComponent, accountId: String, target: BoardStackKey, onCreated: (Any?) -> Unit, resources: Resources,
    title: MutableState<*>, description: MutableState<*>, dueAt: MutableState<*>, createError: MutableState<*>,
    creating: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    createDeckCard(
        component, accountId, target, onCreated, resources, title as MutableState<String?>, description as MutableState<String?>,
        dueAt as MutableState<Long?>, createError as MutableState<String?>, creating as MutableState<Boolean?>,
    )
}

/**
 * DeckCardFormContent: the dialog's text: the board and list to create the card in (loading, or
 * the load error with a retry), the card's title, description and due date, and the create error.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal fun deckCardFormContent(
    reload: MutableIntState, boardId: MutableState<Any?>, stackId: MutableState<Any?>, dueAt: MutableState<Any?>,
    loadError: MutableState<Any?>, boards: MutableState<Any?>, saving: MutableState<Any?>, titleValid: Boolean,
    title: MutableState<Any?>, description: MutableState<Any?>, saveError: MutableState<Any?>,
): @Composable () -> Unit = {
    val enabled = !(saving.value as Boolean)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The error is checked before the boards, so a load error is shown even when boards still
        // holds a list.
        val error = loadError.value as String?
        val loaded = boards.value as List<DeckBoard>?
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error)
            // Retry only increments reload and does not call the loader here. It is disabled while
            // saving.
            TextButton(onClick = { reload.intValue++ }, enabled = enabled) { Text(stringResource(R.string.deck_retry)) }
        } else if (loaded == null) {
            // A null board list with no error means loading is still under way.
            LinearProgressIndicator(Modifier.fillMaxWidth())
        } else {
            // A null boardId, or an id missing from the loaded list, gives a null board, and the
            // button then shows the placeholder text.
            val board = loaded.firstOrNull { it.id == boardId.value as Long? }
            // The list is searched only within the chosen board, so a stackId from a different
            // board finds nothing.
            val stack = board?.stacks?.firstOrNull { it.id == stackId.value as Long? }
            // The remembered state sits inside the loaded branch, so the menu's open flag is lost
            // whenever the branch leaves composition, for example on a load error.
            val expanded = remember { mutableStateOf(false) }
            Box {
                OutlinedButton(onClick = { expanded.value = true }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.fillMaxWidth()) {
                        Text(board?.title ?: stringResource(R.string.deck_board_and_list), maxLines = 1)
                        Text(stack?.title ?: stringResource(R.string.deck_choose_list), maxLines = 1, style = MaterialTheme.typography.bodySmall)
                    }
                }
                // The menu flattens boards into board/list pairs. For example, board A with lists
                // x and y and board B with list z give "A / x", "A / y" and "B / z". A board with
                // no lists adds no item and cannot be chosen.
                DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                    for (item in loaded) {
                        for (list in item.stacks) {
                            // A click sets both ids together, so the chosen list always belongs to
                            // the chosen board.
                            DropdownMenuItem(
                                text = { Text(item.title + " / " + list.title) },
                                onClick = {
                                    boardId.value = item.id
                                    stackId.value = list.id
                                    expanded.value = false
                                },
                            )
                        }
                    }
                }
            }
        }
        // titleValid comes from the caller. The length limit is shown only when the title is
        // invalid.
        OutlinedTextField(
            value = title.value as String, onValueChange = { title.value = it }, enabled = enabled, singleLine = true,
            label = { Text(stringResource(R.string.deck_card_title_label)) }, isError = !titleValid,
            supportingText = if (titleValid) null else {
                { Text(stringResource(R.string.deck_card_title_too_long, DeckCardLinks.MAX_TITLE_LENGTH)) }
            },
            modifier = Modifier.fillMaxWidth(),
        )
        // The description is free text with no limit checked here.
        OutlinedTextField(
            value = description.value as String, onValueChange = { description.value = it }, enabled = enabled, minLines = 2,
            label = { Text(stringResource(R.string.deck_card_description_label)) }, modifier = Modifier.fillMaxWidth(),
        )
        // picking is local to this form. It controls only whether the date picker dialog is open.
        val picking = remember { mutableStateOf(false) }
        val due = dueAt.value as Long?
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { picking.value = true }, enabled = enabled) {
                // The date is formatted in UTC because the Material date picker reports the chosen
                // day as UTC midnight millis. A local time zone west of UTC would show the day
                // before.
                Text(stringResource(R.string.deck_due_date) + (if (due != null) ": " + DateFormat.getDateInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(due)) else ""))
            }
            if (due != null) {
                // Clearing sets dueAt to null, which removes both this button and the date suffix.
                TextButton(onClick = { dueAt.value = null }, enabled = enabled) { Text(stringResource(R.string.ui_clear)) }
            }
        }
        if (picking.value) {
            // The picker state is created only while the dialog shows, so each opening starts from
            // the current due date.
            val pickerState = rememberDatePickerState(initialSelectedDateMillis = due)
            // Confirm stores selectedDateMillis, which can be null and then clears the due date.
            // Dismiss and cancel leave dueAt unchanged.
            DatePickerDialog(
                onDismissRequest = { picking.value = false },
                confirmButton = {
                    TextButton(onClick = {
                        dueAt.value = pickerState.selectedDateMillis
                        picking.value = false
                    }) { Text(stringResource(android.R.string.ok)) }
                },
                dismissButton = { TextButton(onClick = { picking.value = false }) { Text(stringResource(R.string.action_cancel)) } },
            ) { DatePicker(pickerState) }
        }
        // The create error appears below the fields. Clearing it is left to the code that writes
        // saveError.
        val createError = saveError.value as String?
        if (createError != null) Text(createError, color = MaterialTheme.colorScheme.error)
    }
}
