/*
 * Replaces the bookmark stored under the old url with replacement, through the same changeBookmark
 * path that deletion uses. Exceptions other than cancellation become false. deleting is cleared in
 * finally, so it also resets when the call throws. On failure, pendingEdit and the snackbar are
 * left alone, so the pending replacement stays in place.
 */
package org.zalsarel.mobile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.Note
import unnamed.Bookmark
import unnamed.BookmarkReplaceCallback

/**
 * Редактирует bookmark через application component.
 *
 * При успехе сбрасывает ожидающее изменение и показывает сообщение в snackbar;
 * при ошибке выставляет флаг editFailed.
 */
internal suspend fun editBookmark(
    component: ApplicationComponent,
    note: Note,
    bookmark: Bookmark,
    replacement: Bookmark,
    snackbar: SnackbarHostState,
    editSuccess: String,
    deleting: MutableState<Boolean>,
    editFailed: MutableState<Boolean>,
    pendingEdit: MutableState<Bookmark?>
) {
    val changed = try {
        component.changeBookmark(
            note.accountId,
            note.localId,
            BookmarkReplaceCallback(bookmark.url, replacement)
        )
    } catch (error: CancellationException) {
        // Rethrown so coroutine cancellation is not reported as a failed edit.
        throw error
    } catch (_: Exception) {
        false
    } finally {
        deleting.value = false
    }
    // Set on both outcomes, so a later successful retry clears an earlier failure flag.
    editFailed.value = !changed
    if (changed) {
        pendingEdit.value = null
        snackbar.showSnackbar(editSuccess)
    }
}
