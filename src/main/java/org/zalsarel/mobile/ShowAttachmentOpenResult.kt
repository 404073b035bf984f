/*
 * Turns an attachment-open result into a short toast: ordinal 0 shows nothing, 1 the
 * download-failed text, 2 the no-viewer text, and any other ordinal throws.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import android.widget.Toast

fun showAttachmentOpenResult(context: Context, result: AttachmentOpenResult) {
    val ordinal = result.ordinal
    if (ordinal != 0) {
        val messageRes: Int
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw NoWhenBranchMatchedException()
            }
            messageRes = R.string.attachment_no_viewer
        } else {
            messageRes = R.string.attachment_download_failed
        }
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
}
