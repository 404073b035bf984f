package org.zalsarel.mobile

import android.os.Looper
import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.markdown.MarkdownEditText

fun leaveEditMode(
    editorReference: MarkdownEditText?,
    isEditing: MutableState<Boolean>,
) {
    if (editorReference != null) {
        val commit = { editorReference.commitKeyboardComposition() }
        // Run directly when already on the editor's looper, otherwise post to its handler
        val editorHandler = editorReference.handler
        if (Looper.myLooper() == editorHandler.looper) commit() else editorHandler.post { commit() }
    }
    // If the commit was posted, this line runs before it, so composing text can still be pending
    // here.
    isEditing.value = false
}
