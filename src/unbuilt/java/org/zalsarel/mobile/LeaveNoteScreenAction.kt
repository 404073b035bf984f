package org.zalsarel.mobile

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.markdown.MarkdownEditText

internal suspend fun leaveNoteScreen(
    editorDelegate: MutableState<MarkdownEditText?>,
    onBackToList: () -> Unit,
) {
    // With no editor there is nothing to flush, but the list is still shown.
    val editor = editorDelegate.value
    if (editor != null) {
        val flush = { editor.flushPendingChange() }
        // Run directly when already on the editor's looper, otherwise hand it over to the editor's handler.
        val handler: Handler = editor.editorHandler
        if (Looper.myLooper() == handler.looper) {
            flush()
        } else {
            handler.post { flush() }
        }
    }
    // When the flush was posted, this navigation can happen before the pending change is written.
    onBackToList()
}
