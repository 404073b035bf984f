/*
 * Opens and restores the drawer's server-trash dialog. Both paths take a new request id by
 * incrementing trashRequestId and show TrashLoading before any work starts. They then launch
 * trashLoad or restoreTrashedNoteAndReload with that id and the counter itself. Restoring first
 * clears the selected item, which closes the confirm dialog.
 */
package org.zalsarel.mobile

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.NoteSummary
import unnamed.TrashLoading
import unnamed.TrashState
import unnamed.TrashedNote

/**
 * Opens the server-trash dialog of [accountId]: shows it loading and starts a load under a new
 * request id (the drawer's `remote-trash` item).
 */
fun openRemoteTrash(
    scope: CoroutineScope,
    component: ApplicationComponent,
    accountId: String,
    folders: State<List<NoteSummary>?>,
    trashLoadFailedMessage: String,
    trashRequestId: MutableIntState,
    trashState: MutableState<TrashState>,
) {
    // Pre-increment, so the new value is the id. For example, the counter goes from 3 to 4 and the
    // load runs as request 4.
    val requestId = ++trashRequestId.intValue
    // Set before launching, so the dialog shows loading in the same frame, even before the
    // coroutine starts.
    trashState.value = TrashLoading
    scope.launch {
        trashLoad(requestId, component, accountId, folders, trashLoadFailedMessage, trashRequestId, trashState)
    }
}

/**
 * The restore dialog's confirm button (tag `restore-trashed-note`): closes the dialog, shows the
 * trash loading and restores [trashItem], then lists the trash again (restoreTrashedNoteAndReload).
 */
class RestoreTrashContent(
    @JvmField val scope: CoroutineScope,
    @JvmField val trashRequestId: MutableIntState,
    @JvmField val selectedTrashItem: MutableState<TrashedNote?>,
    @JvmField val trashState: MutableState<TrashState>,
    @JvmField val folders: State<List<NoteSummary>?>,
    @JvmField val trashItem: TrashedNote,
    @JvmField val accountId: String,
    @JvmField val trashRestoreFailedMessage: String,
    @JvmField val component: ApplicationComponent,
) : Function2<Composer, Int, Unit> {
    /**
     * Built once per instance, so every recomposition reuses the same content and the same restore
     * reference.
     */
    private val button: @Composable () -> Unit = {
        TextButton(onClick = ::restore, modifier = Modifier.testTag("restore-trashed-note")) {
            Text(stringResource(R.string.trash_restore))
        }
    }

    private fun restore() {
        // Taken before the launch, so a later open or restore gets a higher id than this one.
        val requestId = ++trashRequestId.intValue
        // Clearing the selection closes the confirm dialog before the restore starts.
        selectedTrashItem.value = null
        trashState.value = TrashLoading
        scope.launch {
            restoreTrashedNoteAndReload(
                requestId, component, accountId, trashItem, folders, trashRestoreFailedMessage, trashRequestId, trashState,
            )
        }
    }

    /**
     * The caller's changed flags are not passed on; the button content always receives 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (button as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
