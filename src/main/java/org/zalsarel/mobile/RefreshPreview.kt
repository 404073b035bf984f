package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageInfo as ShrinkInfo
import unnamed.ShrinkSettings as ShrinkOptions
import unnamed.ShrunkImage

/**
 * Shrinks the original at the current settings and swaps the preview, discarding the previous
 * attempt. The superseded preview's temp file is then removed off the main thread.
 */
@Suppress("TooGenericExceptionCaught")
internal suspend fun refreshPreview(
    actions: NoteImageShrinkActions,
    original: Pair<File, ShrinkInfo>?,
    computing: MutableState<Boolean>,
    preview: MutableState<ShrunkImage?>,
    maxDimension: Int?,
    webp: Boolean,
) {
    val (file, _) = original ?: return
    computing.value = true
    // Kept so its temp file can be deleted once the new result has replaced it.
    val previous = preview.value
    preview.value = try {
        actions.shrink(file, ShrinkOptions(maxDimension, webp))
    } catch (e: CancellationException) {
        // Cancellation is not a shrink failure; let it propagate.
        computing.value = false
        throw e
    } catch (e: Exception) {
        // A failed shrink leaves no preview, but the previous one is still discarded.
        null
    } catch (e: OutOfMemoryError) {
        // Running out of memory is treated like any other shrink failure.
        null
    }
    computing.value = false
    withContext(Dispatchers.IO) { deletePreviousShrink(previous) }
}
