package org.zalsarel.mobile.markdown

import unnamed.BeforeChangeListener
import unnamed.EditorState

internal class MarkdownEditorBindingResetDirty(
    private val state: EditorState,
) : BeforeChangeListener {
    /**
     * Only clears the dirty flag; nothing here sets it back.
     */
    override fun invoke() {
        state.isDirty = false
    }
}
