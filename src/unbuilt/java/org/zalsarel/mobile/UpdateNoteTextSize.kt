/*
 * Applies the current note text size in scaled pixels to the editor and to the rendered view, each
 * only when present.
 */
package org.zalsarel.mobile

import android.util.TypedValue
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.ErrorState
import unnamed.MutableStateHolder
import unnamed.RenderedNoteView

private fun updateNoteTextSize(editor: MutableStateHolder<MarkdownEditText?>, noteTextSizeSp: ErrorState<Int>, renderedView: MutableStateHolder<RenderedNoteView?>) {
    // Either view may be absent; a null holder skips only that view.
    editor.value?.setTextSize(TypedValue.COMPLEX_UNIT_SP, noteTextSizeSp.value.toFloat())
    renderedView.value?.setTextSize(TypedValue.COMPLEX_UNIT_SP, noteTextSizeSp.value.toFloat())
}
