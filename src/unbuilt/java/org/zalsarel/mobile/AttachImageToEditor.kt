/*
 * Loads an image through the importer and writes a Markdown image link over the editor's current
 * selection. Selected non-blank text becomes the alt text, the buffer is rewritten through
 * TextEditUtils and the cursor moves past the link. A failure shows a Toast with the error message
 * or a fallback string.
 */
package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import org.zalsarel.mobile.markdown.MarkdownEditText

internal suspend fun attachImageToEditor(
    importer: Callback,
    editor: MutableState<MarkdownEditText?>,
    context: Context,
    resources: Resources,
    importingImage: MutableState<Any?>
) {
    runCatching {
        importer.load()
    }.onSuccess { image ->
        val view = editor.value
        if (view != null) {
            val alt = image.description
            val markdownPath = image.markdownPath
            val text = view.text
            if (text != null) {
                view.notifyDirtyStateChanged?.invoke()
                val current = text.toString()
                // Clamping and ordering the ends handles negative values and backward selections:
                // start 8, end 3 on 5 characters gives the range 3 to 5.
                val rawStart = view.selectionStart.coerceAtLeast(0)
                val rawEnd = view.selectionEnd.coerceAtLeast(0)
                val selectionStart = minOf(rawStart, rawEnd).coerceIn(0, current.length)
                val selectionEnd = maxOf(rawStart, rawEnd).coerceIn(selectionStart, current.length)
                val selectedText = current.substring(selectionStart, selectionEnd)
                // Selected text becomes the alt text; otherwise the image description is used
                val selectionAlt = (selectedText.takeIf(String::isNotBlank) ?: alt)
                    .replace("\r", " ")
                    .replace("\n", " ")
                    .replace("\\", "\\\\")
                    .replace("[", "\\[")
                    .replace("]", "\\]")
                // Backslashes are escaped before brackets so no added escape is doubled: alt a]b
                // yields ![a\]b](path).
                val insertion = "![${selectionAlt}]($markdownPath)"
                val next = current.replaceRange(selectionStart, selectionEnd, insertion)
                val cursor = selectionStart + insertion.length
                TextEditUtils.replaceText(text, current, next)
                view.setSelection(cursor)
            }
        }
        editor.value?.notifyDirtyContentChanged()
    }.onFailure { error ->
        if (error is CancellationException) throw error
        Toast.makeText(
            context,
            error.message ?: resources.getString(R.string.insert_image_failed),
            Toast.LENGTH_LONG
        ).show()
    }
    // Runs after a success or a shown failure, but not after a rethrown cancellation.
    importingImage.value = null
}
