package org.zalsarel.mobile

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zalsarel.mobile.data.FolderScope

/**
 * The folder drawer's folder click (written from FolderDrawerContent): the list shows the folder
 * at the clicked path ("" = all notes), keeping the subfolders choice, and the drawer closes.
 */
class DrawerClickHandler(
    private val selectFolder: (Any?) -> Any?,
    private val folderScope: FolderScope,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : (Any?) -> Unit {
    override fun invoke(path: Any?) {
        val folder = path as String
        selectFolder(folderScope.copy(path = folder, includeRoot = folder.isEmpty()))
        scope.launch { drawerState.close() }
    }
}
