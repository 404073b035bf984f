package org.zalsarel.mobile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.Bookmark
import unnamed.Note

/** The coroutine BookmarkEditAction launches (the first commit's BookmarkScreen$1$2$1$1). */
fun editBookmarkBlock(
    component: ApplicationComponent,
    note: Note,
    bookmark: Bookmark,
    replacement: Bookmark,
    snackbar: SnackbarHostState,
    editSuccess: String,
    deleting: MutableState<Boolean>,
    editFailed: MutableState<Boolean>,
    pendingEdit: MutableState<Bookmark?>,
): suspend CoroutineScope.() -> Unit = {
    editBookmark(component, note, bookmark, replacement, snackbar, editSuccess, deleting, editFailed, pendingEdit)
}

/** The coroutine BookmarkDeleteAction launches (the first commit's BookmarkScreen$2$2$1$1$1). */
fun deleteBookmarkBlock(
    component: ApplicationComponent,
    note: Note,
    bookmark: Bookmark,
    snackbar: SnackbarHostState,
    deleteSuccess: String,
    deleteError: String,
    deleting: MutableState<Boolean>,
    pendingDeletion: MutableState<Bookmark?>,
): suspend CoroutineScope.() -> Unit = {
    deleteBookmark(component, note, bookmark, snackbar, deleteSuccess, deleteError, deleting, pendingDeletion)
}
