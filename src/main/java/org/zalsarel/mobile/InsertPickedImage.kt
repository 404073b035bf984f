/*
 * Imports a picked image into the note and splices a Markdown image link into the editor text.
 * launchInsertPickedImage only starts the coroutine, and insertPickedImage does the import, the
 * text edit and the input method restart. It clears importingImage after a successful import, a
 * failed import or a cancelled one.
 */
package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.zalsarel.mobile.markdown.MarkdownEditText

/**
 * Imports [uri] via [ApplicationComponent.importImage] and inserts a Markdown image link in place
 * of the editor selection, or at the cursor. A non-blank selection becomes the alt text.
 */
/** Launches [insertPickedImage] in [scope] (the note screen's image picker result). */
fun launchInsertPickedImage(
    scope: CoroutineScope,
    component: ApplicationComponent,
    localId: String,
    uri: Uri,
    editor: MutableState<MarkdownEditText?>,
    context: Context,
    resources: Resources,
    importingImage: MutableState<Boolean>,
): Job = scope.launch { insertPickedImage(component, localId, uri, editor, context, resources, importingImage) }

private suspend fun insertPickedImage(
    component: ApplicationComponent,
    localId: String,
    uri: Uri,
    editor: MutableState<MarkdownEditText?>,
    context: Context,
    resources: Resources,
    importingImage: MutableState<Boolean>,
) {
    // Only failures of the import itself land in onFailure; exceptions thrown inside onSuccess
    // propagate.
    runCatching {
        component.importImage(localId, uri)
    }.onSuccess { resource ->
        val editText = editor.value
        if (editText != null) {
            val text = editText.text
            if (text != null) {
                editText.editBoundaryListener?.invoke()
                val source = text.toString()
                // Negative selection values become 0. A backwards selection, such as anchor 7 and
                // cursor 3, yields start 3 and end 7.
                val selectionStart = editText.selectionStart.coerceAtLeast(0)
                val selectionEnd = editText.selectionEnd.coerceAtLeast(0)
                val start = minOf(selectionStart, selectionEnd).coerceIn(0, source.length)
                // Clamping keeps start <= end <= length, so substring and replace cannot go out of
                // range.
                val end = maxOf(selectionStart, selectionEnd).coerceIn(start, source.length)
                val selected = source.substring(start, end)
                // Backslashes are escaped before the brackets, so the backslashes added in front
                // of brackets are not doubled again.
                val alt = (if (selected.isNotBlank()) selected else resource.name)
                    .replace("\r", " ")
                    .replace("\n", " ")
                    .replace("\\", "\\\\")
                    .replace("[", "\\[")
                    .replace("]", "\\]")
                val markdown = "![$alt](${resource.link})"
                // Puts the cursor just after the inserted link, for example start 3 plus a link of
                // length 20 gives 23.
                val cursor = markdown.length + start
                text.replace(start, end, markdown)
                editText.setSelection(cursor)
            }
        }
        // editor.value is read again, and this also runs when the editor had no text.
        editor.value?.let { it.inputMethodManager?.restartInput(it) }
    }.onFailure { error ->
        if (error is CancellationException) {
            importingImage.value = false
            throw error
        }
        // Falls back to the localized message when the error has none.
        val message = error.message ?: resources.getString(R.string.insert_image_failed)
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
    importingImage.value = false
}
