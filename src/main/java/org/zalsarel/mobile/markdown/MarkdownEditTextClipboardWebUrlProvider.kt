/*
 * Reads the clipboard through the edit text's context and passes the lone item's text to
 * WebUrlExtractor; a missing service, clip or text yields null.
 */
package org.zalsarel.mobile.markdown

import android.content.ClipboardManager
import android.content.Context
import unnamed.WebUrlExtractor

// Offers a web URL only when the clipboard holds exactly one item.
internal class MarkdownEditTextClipboardWebUrlProvider(
    private val editText: MarkdownEditText,
) : () -> String? {
    override fun invoke(): String? {
        val clipboardManager =
            editText.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = clipboardManager?.primaryClip ?: return null
        if (clip.itemCount != 1) {
            return null
        }

        // An item holding only a URI or intent has no text, so it returns null here.
        val text = clip.getItemAt(0).text?.toString() ?: return null
        return WebUrlExtractor.extract(text)
    }
}
