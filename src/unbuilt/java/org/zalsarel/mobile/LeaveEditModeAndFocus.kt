package org.zalsarel.mobile

import android.os.Looper
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.MutableStateHolder

/** Clears the editor's focus on its handler's thread and leaves edit mode. */
private suspend fun leaveEditModeAndFocus(
    editor: MutableStateHolder<MarkdownEditText?>,
    editing: MutableStateHolder<Boolean>,
) {
    editor.value?.run {
        // A posted run may happen after the view detaches, hence the attachment check.
        val clear = {
            if (isAttachedToWindow) {
                clearFocus()
            }
        }
        // Run directly when already on the editor handler's thread, otherwise post to it.
        if (Looper.myLooper() == mainHandler.looper) {
            clear()
        } else {
            mainHandler.post { clear() }
        }
    }
    // This is set at once, even when the focus clear has only been posted.
    editing.value = false
}
