/*
 * Applies one text size in scaled pixels to both the editor and the rendered view, skipping
 * whichever is null.
 */
package org.zalsarel.mobile

import android.util.TypedValue
import android.widget.TextView
import org.zalsarel.mobile.markdown.MarkdownEditText

internal fun updateNoteTextSize(
    editor: MarkdownEditText?,
    noteTextSizeSp: Float,
    renderedView: TextView?,
) {
    editor?.setTextSize(TypedValue.COMPLEX_UNIT_SP, noteTextSizeSp)
    renderedView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, noteTextSizeSp)
}
