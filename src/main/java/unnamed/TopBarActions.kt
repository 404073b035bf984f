/*
 * Renders the note list top bar's action slot by reading and writing state holders owned by its
 * caller. Icon buttons set a menu flag to true, and menu items or dismissal set it to false, so
 * each dropdown's visibility lives in the caller's state. Selection actions launch suspend work on
 * the given coroutine scope, and the dialog states of the selection branch are remembered there.
 * Most of the remaining holders go unchanged to DrawerContent, and the sort menu writes sortOrder.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.ChangeNoteCategoryDialog
import org.zalsarel.mobile.FolderChoice
import org.zalsarel.mobile.NoteTransferFailure
import org.zalsarel.mobile.R
import org.zalsarel.mobile.FailureOrAppearanceContent
import org.zalsarel.mobile.core.NoteSortOrder
import org.zalsarel.mobile.data.FolderScope
import org.zalsarel.mobile.duplicateNotesCheck
import org.zalsarel.mobile.folderDrawerOpen
import org.zalsarel.mobile.transferNotesAndReport

/**
 * The note list top bar's actions (written from its caller NotebookItemContent, in the shape of
 * the first commit's other rendering of them, unnamed/NoteScreenContent.java): with notes selected,
 * the selection menu (move them to the trash, duplicate them, move or copy them to a folder with the
 * change-category dialog, and the transfer-failure dialog); otherwise, unless search is active, the folder
 * navigation button (when folders are remembered) and the list menu (DrawerContent) with its sort
 * menu.
 */
class TopBarActions(
    private val hasSelection: Boolean,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val selectionMenuExpanded: MutableState<Any?>,
    private val notesPendingTrash: MutableState<Any?>,
    private val selectedNotes: MutableState<Any?>,
    private val isSearchActive: MutableState<Any?>,
    private val folderNavigation: State<Any?>,
    private val menuExpanded: MutableState<Any?>,
    private val sortMenuExpanded: MutableState<Any?>,
    private val tagFilterDialogVisible: MutableState<Any?>,
    private val context: Context,
    private val accountId: String,
    private val folderScope: FolderScope,
    private val showBookmarks: () -> Unit,
    private val deckCardsVisible: MutableState<Any?>,
    private val trashRequestId: MutableIntState,
    private val trashState: MutableState<Any?>,
    private val component: ApplicationComponent,
    private val notes: State<Any?>,
    private val trashLoadFailedMessage: String,
    private val settingsDialogVisible: MutableState<Any?>,
    private val aboutDialogVisible: MutableState<Any?>,
    private val sortOrder: MutableState<Any?>,
    private val tagObservation: State<Any?>,
    private val selectedTags: MutableState<Any?>,
    private val deckAvailable: State<Any?>,
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * The lambda is stored so that invoke can call it as a ComposableLambda with the row scope,
     * the composer and no changed bits.
     */
    private val content: @Composable RowScope.() -> Unit = { Actions() }

    /**
     * Inside invoke, the parameter scope is the row scope and hides the coroutine scope property;
     * Actions, reached through content, still uses the property.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, 0)
    }

    @Composable
    private fun Actions() {
        if (hasSelection) {
            // These states are remembered inside the selection branch only, so leaving selection
            // forgets them, and a pending folder choice or failure does not carry into the next
            // selection.
            val transferFailure = remember { mutableStateOf<NoteTransferFailure?>(null) }
            val folderChoice = remember { mutableStateOf<FolderChoice?>(null) }
            Box {
                IconButton(onClick = { selectionMenuExpanded.value = true }, modifier = Modifier.testTag("note-selection-menu")) {
                    Icon(Icons.Filled.MoreVert, contentDescription = stringResource(R.string.selected_note_actions))
                }
                // The holder is typed Any?, so its value is cast to Boolean; a null or non-Boolean
                // value throws here.
                DropdownMenu(expanded = selectionMenuExpanded.value as Boolean, onDismissRequest = { selectionMenuExpanded.value = false }) {
                    // This item moves nothing itself: it copies the selected list into
                    // notesPendingTrash and closes the menu.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.action_move_to_trash)) },
                        onClick = {
                            selectionMenuExpanded.value = false
                            notesPendingTrash.value = selectedNotes.value
                        },
                        modifier = Modifier.testTag("move-notes-to-trash"),
                        leadingIcon = { Icon(Icons.Filled.Delete, contentDescription = null) },
                    )
                    // The menu closes before the coroutine starts. duplicateNotesCheck receives
                    // the ids read at click time, the selection state itself and transferFailure.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.action_duplicate)) },
                        onClick = {
                            selectionMenuExpanded.value = false
                            scope.launch { duplicateNotesCheck(component, accountId, selectedNotes.value as List<String>, selectedNotes as MutableState<List<String>>, transferFailure) }
                        },
                        modifier = Modifier.testTag("duplicate-notes"),
                    )
                    // Move and copy only set folderChoice; the dialog below appears on the next
                    // composition because folderChoice is observed state.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.change_category)) },
                        onClick = {
                            selectionMenuExpanded.value = false
                            folderChoice.value = FolderChoice.MOVE
                        },
                        modifier = Modifier.testTag("move-notes"),
                    )
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.copy_to_category)) },
                        onClick = {
                            selectionMenuExpanded.value = false
                            folderChoice.value = FolderChoice.COPY_NOTE
                        },
                        modifier = Modifier.testTag("copy-notes"),
                    )
                }
            }
            // The dialog is composed while folderChoice is non-null. ids is read again on each
            // composition, and the pick lambda captures the list from the composition that drew
            // it.
            folderChoice.value?.let { choice ->
                val ids = selectedNotes.value as List<String>
                // The folder flow is remembered per accountId, so recomposition keeps one flow,
                // and until it emits the dialog gets an empty list.
                val folders = remember(accountId) { component.noteRepository.observeFolders(accountId) }.collectAsState(emptyList())
                // The choice is cleared before the transfer launches, so the dialog goes away at
                // once; the last lambda clears it with no transfer. Only COPY_NOTE passes true for
                // the copy argument.
                ChangeNoteCategoryDialog(choice, ids.size, folders.value, null, { category ->
                    folderChoice.value = null
                    scope.launch {
                        transferNotesAndReport(
                            component, accountId, ids, category as String, choice == FolderChoice.COPY_NOTE,
                            selectedNotes as MutableState<List<String>>, transferFailure,
                        )
                    }
                }, { folderChoice.value = null })
            }
            // Shown while transferFailure holds a value; the lambda passed in sets it back to
            // null, which removes this content on the next composition.
            transferFailure.value?.let { failure ->
                FailureOrAppearanceContent(failure, { transferFailure.value = null }, 0).invoke(currentComposer, 0)
            }
        } else if (!(isSearchActive.value as Boolean)) {
            // The folder button shows only while folderNavigation is true, and opening the drawer
            // runs inside a launched coroutine.
            if (folderNavigation.value as Boolean) {
                IconButton(onClick = { scope.launch { folderDrawerOpen(drawerState) } }, modifier = Modifier.testTag("folder-navigation")) {
                    Icon(Icons.Filled.Folder, contentDescription = stringResource(R.string.folders_open))
                }
            }
            Box {
                IconButton(onClick = { menuExpanded.value = true }, modifier = Modifier.testTag("note-list-menu")) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                // Both dropdowns sit in one Box and anchor to the same button. Each reads its own
                // flag, and DrawerContent is given both flags.
                DropdownMenu(expanded = menuExpanded.value as Boolean, onDismissRequest = { menuExpanded.value = false }) {
                    // DrawerContent is built anew on each composition and invoked with this menu's
                    // column scope, the ambient composer and no changed bits; its arguments must
                    // keep its constructor's order.
                    DrawerContent(
                        menuExpanded, sortMenuExpanded, scope, drawerState, tagFilterDialogVisible, context, accountId, folderScope,
                        showBookmarks, deckCardsVisible, trashRequestId, trashState, component, notes, trashLoadFailedMessage,
                        settingsDialogVisible, aboutDialogVisible, sortOrder, folderNavigation, tagObservation, selectedTags, deckAvailable,
                    ).invoke(this, currentComposer, 0)
                }
                DropdownMenu(expanded = sortMenuExpanded.value as Boolean, onDismissRequest = { sortMenuExpanded.value = false }) {
                    SortOption(NoteSortOrder.LATEST_FIRST, R.string.sort_latest_first, "sort-option-latest")
                    SortOption(NoteSortOrder.TITLE_ASCENDING, R.string.sort_title_ascending, "sort-option-title-ascending")
                    SortOption(NoteSortOrder.TITLE_DESCENDING, R.string.sort_title_descending, "sort-option-title-descending")
                }
            }
        }
    }

    /**
     * A check icon marks the option equal to the current sortOrder. Picking one stores it and
     * closes the sort menu, leaving menuExpanded untouched.
     */
    @Composable
    private fun SortOption(order: NoteSortOrder, label: Int, tag: String) {
        DropdownMenuItem(
            text = { Text(stringResource(label)) },
            onClick = {
                sortOrder.value = order
                sortMenuExpanded.value = false
            },
            modifier = Modifier.testTag(tag),
            leadingIcon = { if (sortOrder.value == order) Icon(Icons.Filled.Check, contentDescription = null) },
        )
    }
}
