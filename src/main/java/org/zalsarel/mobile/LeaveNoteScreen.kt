package org.zalsarel.mobile

import android.os.Looper
import org.zalsarel.mobile.markdown.MarkdownEditText

fun leaveNoteScreen(
    onBackToList: () -> Unit,
    editorReference: MarkdownEditText?,
) {
    if (editorReference != null) {
        val commit = { editorReference.commitKeyboardComposition() }
        // Run directly when already on the editor's looper, otherwise post to its handler
        val editorHandler = editorReference.handler
        if (Looper.myLooper() == editorHandler.looper) commit() else editorHandler.post { commit() }
    }
    // Navigation happens at once; a posted commit can still run later on the editor's looper.
    onBackToList()
}
