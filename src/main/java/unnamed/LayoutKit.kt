/*
 * Draws the note list's folder drawer inside a ModalDrawerSheet: a header with the account name
 * and an include-subfolders switch, then a lazy list with the root entry, a new-folder entry and
 * the visible folders. It keeps no selection or expansion state of its own; each change goes out
 * through onSelect, onExpandedChange or onSubfoldersChange and comes back as new parameters. The
 * remembered FolderDialogs is the one shared state: the create, rename and delete buttons set its
 * fields, and its Show call draws the matching dialog.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FolderDelete
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R
import org.zalsarel.mobile.data.FolderScope

/** The note list's folder drawer (written from its caller, FolderDrawerContent). */
object LayoutKit {
    /**
     * The account name, "All notes" and the folder tree (a folder's subfolders shown when its
     * lower-cased path is in [expanded]), each with its note count; a click selects the folder,
     * the arrow expands or collapses it, the switch includes subfolders. Drawn only while [open].
     * "New folder" under the root and each folder's rename and delete buttons open the folder
     * dialogs ([FolderDialogs], which need the [account], [drawerState] and [expandedFolders]).
     */
    @JvmStatic
    @Composable
    fun drawerContent(
        account: Account,
        folderTree: NoteFolderTree,
        folderScope: FolderScope,
        expanded: Set<*>,
        onExpandedChange: (Any?) -> Any?,
        onSelect: (Any?) -> Any?,
        onSubfoldersChange: (Any?) -> Any?,
        open: Boolean,
        drawerState: DrawerState,
        expandedFolders: MutableState<List<String>>,
    ) {
        // remember keeps one FolderDialogs across recompositions, so a flag set by a click
        // survives the recomposition that the click triggers.
        val dialogs = remember { FolderDialogs() }
        // Called before the open check, so a dialog started from the drawer stays shown while the
        // drawer is closed.
        dialogs.Show(account, folderTree, folderScope, onSelect, drawerState, expandedFolders)
        ModalDrawerSheet(Modifier.fillMaxWidth()) {
            // A closed drawer gets an empty sheet, and the lazy list is not composed.
            if (!open) return@ModalDrawerSheet
            Text(account.displayName, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.folders_include_subfolders), Modifier.weight(1f))
                // The switch shows folderScope.recursive and only reports the new value; it flips
                // once the caller passes a new scope.
                Switch(folderScope.recursive, { onSubfoldersChange(it) }, Modifier.testTag("folder-subfolders"))
            }
            LazyColumn {
                // The fixed key 0 is an Int, so it never clashes with the String path keys of the
                // folder rows.
                item(key = 0) {
                    NavigationDrawerItem(
                        label = { Text(stringResource(R.string.folders_root)) },
                        badge = { Text(folderTree.totalNoteCount.toString()) },
                        selected = folderScope.path.isEmpty(),
                        onClick = { onSelect("") },
                        modifier = Modifier.testTag("folder-root"),
                    )
                    // Kept in the same item as the root entry so it always sits directly under it.
                    NavigationDrawerItem(
                        label = { Text(stringResource(R.string.category_new)) },
                        icon = { Icon(Icons.Filled.Add, null) },
                        selected = false,
                        onClick = { dialogs.creatingFolder.value = true },
                        modifier = Modifier.padding(start = 16.dp).testTag("new"),
                    )
                }
                // The predicate gets each folder and decides whether its subfolders are listed;
                // the folder Work/Notes is checked as work/notes, the form that expanded holds.
                val folders = folderTree.flatten { (it as FolderNode).path.asciiKey() in expanded }
                // Paths serve as the LazyColumn keys, so two folders with the same path would
                // break the list's unique-key rule.
                items(folders, key = { (it as FolderNode).path }) { item ->
                    val folder = item as FolderNode
                    val key = folder.path.asciiKey()
                    // This open shadows the drawer's open parameter and means the folder is
                    // expanded.
                    val open = key in expanded
                    // Each row is indented 16 dp per slash in its path, so a/b/c sits 32 dp in.
                    NavigationDrawerItem(
                        label = { Text(folder.name) },
                        icon = {
                            if (folder.children.isEmpty()) {
                                // A folder without subfolders gets a blank 24 dp space (12 dp
                                // padding on each side) in place of the arrow, so its name lines
                                // up with its siblings.
                                Spacer(Modifier.padding(12.dp))
                            } else {
                                // Builds a new set rather than changing expanded: with expanded
                                // {"work"}, a click on the open Work folder passes the empty set.
                                IconButton({ onExpandedChange(if (open) expanded - key else expanded + key) }) {
                                    Icon(if (open) Icons.Filled.KeyboardArrowDown else Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
                                }
                            }
                        },
                        badge = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(folder.totalNoteCount.toString())
                                // Setting the path makes FolderDialogs show the rename dialog for
                                // this folder on the next composition.
                                IconButton({ dialogs.renamingFolderPath.value = folder.path }, Modifier.testTag("rename-folder-" + folder.path)) {
                                    Icon(Icons.Filled.Edit, stringResource(R.string.folders_rename_title))
                                }
                                IconButton({ dialogs.deletingFolderPath.value = folder.path }, Modifier.testTag("delete-folder-" + folder.path)) {
                                    Icon(Icons.Filled.FolderDelete, stringResource(R.string.folders_delete_title))
                                }
                            }
                        },
                        selected = folderScope.path == folder.path,
                        onClick = { onSelect(folder.path) },
                        modifier = Modifier.padding(start = (16 * folder.path.count { it == '/' }).dp).testTag("folder-" + folder.path),
                    )
                }
            }
        }
    }
}

/** Lower-cases A-Z only, as ExpandedFoldersInit keys the expanded folders. */
private fun String.asciiKey(): String = map { if (it in 'A'..'Z') it + 32 else it }.joinToString("")
