package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.MarkdownEditorUtils
import unnamed.MutableStateHolder
import unnamed.NoteActions

/**
 * Imports [uri] via [ApplicationComponent.importImage] and inserts a Markdown image link in place
 * of the editor selection, or at the cursor. A non-blank selection becomes the alt text.
 */
private suspend fun NoteActions.insertPickedImage(
    component: ApplicationComponent,
    localId: String,
    uri: Uri,
    editor: MutableStateHolder<MarkdownEditText?>,
    context: Context,
    resources: Resources,
    importingImage: MutableStateHolder<Boolean>,
) {
    runCatching {
        component.importImage(localId, uri)
    }.onSuccess { resource ->
        val editText = editor.value
        if (editText != null) {
            val text = editText.text
            if (text != null) {
                editText.beforeChangeListener?.onBeforeChange()
                val source = text.toString()
                // Android reports -1 for the selection offsets when there is none, so clamp them
                // to zero.
                val selectionStart = editText.selectionStart.coerceAtLeast(0)
                val selectionEnd = editText.selectionEnd.coerceAtLeast(0)
                // The selection may run backwards, so order its ends and keep both within the
                // text.
                val start = minOf(selectionStart, selectionEnd).coerceIn(0, source.length)
                val end = maxOf(selectionStart, selectionEnd).coerceIn(start, source.length)
                val selected = source.substring(start, end)
                // Backslashes are escaped first, so the escapes added for brackets are not
                // doubled. Line breaks become spaces to keep the link on one line. For example,
                // a]b becomes a\]b.
                val alt = (if (selected.isNotBlank()) selected else resource.name)
                    .replace("\r", " ")
                    .replace("\n", " ")
                    .replace("\\", "\\\\")
                    .replace("[", "\\[")
                    .replace("]", "\\]")
                val markdown = "![$alt](${resource.id})"
                // This puts the cursor just after the link. For example, start 4 and "![x](7)"
                // give 11.
                val cursor = markdown.length + start
                MarkdownEditorUtils.replaceText(text, source, source.replaceRange(start, end, markdown).toString())
                editText.setSelection(cursor)
            }
        }
        editor.value?.notifyAfterChange()
    }.onFailure { error ->
        val message = error.message ?: resources.getString(R.string.insert_image_failed)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
    // This is reset after both success and failure.
    importingImage.value = false
}
