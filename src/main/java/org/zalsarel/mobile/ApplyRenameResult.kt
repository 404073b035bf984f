/*
 * Applies a finished note rename to the open editor and its draft. When renameNote succeeds and
 * new content was supplied, that content is retitled if the heading is being replaced. It is then
 * written into the EditText by swapping only the changed span and copied into draft. The finally
 * block clears the saving and renaming flags whether the rename succeeds, fails or throws.
 */
package org.zalsarel.mobile

import android.text.Editable
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.NoteTitles

internal suspend fun applyRenameResult(
    component: ApplicationComponent,
    localId: String,
    title: String,
    replaceHeading: Boolean,
    source: String?,
    editor: MutableState<MarkdownEditText?>,
    draft: MutableState<String?>,
    savingRename: MutableState<Boolean>,
    renaming: MutableState<Boolean>,
    editing: MutableState<Boolean>
) {
    try {
        if (component.renameNote(localId, title, replaceHeading, source)) {
            source?.let { newContent ->
                val adjusted = if (replaceHeading) {
                    NoteTitles.applyTitle(newContent, title)
                } else {
                    newContent
                }
                editor.value?.let { editText ->
                    val text: Editable? = editText.text
                    if (text != null && text.toString() != adjusted) {
                        editText.editBoundaryListener?.invoke()
                        replaceChangedText(text, text.toString(), adjusted)
                        val manager: InputMethodManager? = editText.inputMethodManager
                        // The text was changed outside the input connection, so restartInput makes
                        // the keyboard drop its cached copy of it.
                        manager?.restartInput(editText)
                    }
                }
                draft.value = adjusted
            }
        }
    } finally {
        savingRename.value = false
        renaming.value = false
        if (editing.value) {
            editor.value?.commitKeyboardComposition()
        }
    }
}

/** Replaces only the part of [text] (holding [old]) that differs from [new], so the cursor and spans elsewhere stay. */
private fun replaceChangedText(text: Editable, old: String, new: String) {
    val prefix = old.commonPrefixWith(new).length
    // The suffix is measured only after the prefix, so the two ranges never overlap: old "abcXdc"
    // and new "abcYdc" give prefix 3 and suffix 2, replacing old[3,4) with new[3,4).
    val suffix = old.substring(prefix).commonSuffixWith(new.substring(prefix)).length
    text.replace(prefix, old.length - suffix, new, prefix, new.length - suffix)
}
