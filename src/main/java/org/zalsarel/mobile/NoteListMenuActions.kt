package org.zalsarel.mobile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import unnamed.NoteSummary
import unnamed.TrashState

/** The note list menu's "bookmarks-menu" click (written from DrawerContent): closes the menu, shows the bookmarks. */
class BookmarksMenuAction(
    private val showBookmarks: () -> Any?,
    private val menuExpanded: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        showBookmarks()
    }
}

/** The note list menu's "remote-trash" click (written from DrawerContent): closes the menu, lists the server trash. */
class RemoteTrashAction(
    private val scope: CoroutineScope,
    private val menuExpanded: MutableState<Any?>,
    private val trashRequestId: MutableIntState,
    private val trashState: MutableState<TrashState>,
    private val component: ApplicationComponent,
    private val accountId: String,
    private val folders: State<List<NoteSummary>?>,
    private val trashLoadFailedMessage: String,
) : () -> Unit {
    override fun invoke() {
        menuExpanded.value = false
        openRemoteTrash(scope, component, accountId, folders, trashLoadFailedMessage, trashRequestId, trashState)
    }
}
