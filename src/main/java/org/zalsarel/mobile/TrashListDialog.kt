package org.zalsarel.mobile

import androidx.compose.foundation.clickable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.TrashHidden
import unnamed.TrashState
import unnamed.TrashedNote

/**
 * The server-trash list (its compiled body is missing: ContentLambda2 variant 1 and
 * ComposeSwitchLambda case 1 are renderings of it that lean on search pieces that exist nowhere):
 * the trashed notes, newest first, a search over their names and contents, and a tap that picks
 * one for the restore dialog.
 */
@Composable
fun TrashListDialog(items: List<TrashedNote>, onDismiss: () -> Unit, onSelect: (TrashedNote) -> Unit) {
    var query by rememberSaveable { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("trash-dialog"),
        title = { Text(stringResource(R.string.remote_trash)) },
        text = {
            if (items.isEmpty()) {
                Text(stringResource(R.string.trash_empty), Modifier.testTag("trash-empty"))
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier.fillMaxWidth().testTag("trash-search"),
                        singleLine = true,
                    )
                    val needle = query.trim()
                    val shown = items.filter {
                        needle.isEmpty() || it.noteName.contains(needle, true) || it.data.contains(needle, true)
                    }
                    if (shown.isEmpty()) {
                        Text(stringResource(R.string.trash_search_empty), Modifier.testTag("trash-search-empty"))
                    } else {
                        LazyColumn(Modifier.heightIn(max = 320.dp)) {
                            items(shown, key = { it.path + "\u0000" + it.timestamp }) { note ->
                                Column(
                                    Modifier.fillMaxWidth().clickable { onSelect(note) }.padding(vertical = 6.dp)
                                        .testTag("trashed-note-" + note.fileName),
                                ) {
                                    Text(note.noteName, style = MaterialTheme.typography.bodyLarge)
                                    Text(note.dateString, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("close-trash")) {
                Text(stringResource(R.string.action_close))
            }
        },
    )
}

/** For compiled-form callers (the note list calls `trashListDialog(items, dismiss, select, composer, 0)`). */
object TrashDialogs {
    private val list: @Composable (List<TrashedNote>, () -> Unit, (TrashedNote) -> Unit) -> Unit =
        { items, onDismiss, onSelect -> TrashListDialog(items, onDismiss, onSelect) }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun trashListDialog(
        items: List<TrashedNote>, onDismiss: () -> Unit, onSelect: (TrashedNote) -> Unit, composer: Composer, changed: Int,
    ) {
        (list as ComposableLambda)(items, onDismiss, onSelect, composer, 0)
    }
}

/** The title of the move-to-trash confirmation (the notes waiting for it are [notes]). */
class TrashDialogTitle(@JvmField val notes: Any?, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    private val title: @Composable () -> Unit = { Text(stringResource(R.string.action_move_to_trash)) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (title as Function2<Composer, Int, Unit>)(composer, 0)
    }
}

/**
 * Closes the trash dialog while it loads: the request id moves on, so the running load's result is
 * dropped (trashLoad publishes only for the latest id), and the dialog is hidden.
 */
class TrashDismissAction(
    @JvmField val trashRequestId: MutableIntState,
    @JvmField val trashState: MutableState<TrashState>,
    @JvmField val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        trashRequestId.intValue++
        trashState.value = TrashHidden
    }
}
