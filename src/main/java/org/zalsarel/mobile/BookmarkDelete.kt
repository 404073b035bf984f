/*
 * Asks the application component to apply a DeleteBookmarkCallback for the bookmark's url on this
 * note, then shows the success or error text in the snackbar. Any exception other than
 * cancellation counts as a failed delete. The finally block resets deleting and pendingDeletion
 * before the snackbar appears, even when the call throws.
 */
package org.zalsarel.mobile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.Note
import unnamed.Bookmark
import unnamed.DeleteBookmarkCallback

/**
 * Удаляет bookmark через тот же application component и показывает в snackbar
 * сообщение об успехе или об ошибке.
 */
internal suspend fun deleteBookmark(
    component: ApplicationComponent,
    note: Note,
    bookmark: Bookmark,
    snackbar: SnackbarHostState,
    deleteSuccess: String,
    deleteError: String,
    deleting: MutableState<Boolean>,
    pendingDeletion: MutableState<Bookmark?>
) {
    val deleted = try {
        component.changeBookmark(
            note.accountId,
            note.localId,
            DeleteBookmarkCallback(bookmark.url)
        )
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being caught below as a
        // failed delete.
        throw error
    } catch (_: Exception) {
        false
    } finally {
        deleting.value = false
        pendingDeletion.value = null
    }
    snackbar.showSnackbar(if (deleted) deleteSuccess else deleteError)
}
