/*
 * Clears the editor state's dirty flag when invoked.
 */
package org.zalsarel.mobile.markdown

import unnamed.EditorState

internal class MarkdownEditorBindingResetDirty(
    private val state: EditorState,
) : () -> Unit {
    override fun invoke() {
        state.isDirty = false
    }
}
