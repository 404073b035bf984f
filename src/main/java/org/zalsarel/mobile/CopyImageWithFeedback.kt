package org.zalsarel.mobile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageItem

/** Copies [image] to the clipboard as a content URI (copyImageUri's PNG under cache/copied-images); nothing when it can't be written. */
internal suspend fun copyImageWithFeedback(context: Context, image: ImageItem) {
    val uri = withContext(Dispatchers.IO) { copyImageUri(context, image) } ?: return
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newUri(context.contentResolver, image.name, uri))
}
