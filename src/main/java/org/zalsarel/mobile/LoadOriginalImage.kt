/*
 * Loads the note's original image file and its info into shared Compose states. On success it
 * publishes the pair and may clear the longest-edge cap. On failure it publishes an error message
 * instead.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ImageInfo as ShrinkInfo

@Suppress("TooGenericExceptionCaught")
internal suspend fun loadOriginalImage(
    actions: NoteImageShrinkActions,
    resources: Resources,
    maxDimension: MutableState<Int?>,
    original: MutableState<Pair<File, ShrinkInfo>?>,
    loadError: MutableState<String?>,
) {
    try {
        val file = actions.original()
        // Info is read on the IO dispatcher. A null result becomes an exception, so it takes the
        // error path below.
        val info = withContext(Dispatchers.IO) {
            ImageShrinker.getImageInfo(file)
        } ?: throw IllegalStateException(resources.getString(R.string.image_shrink_original_unavailable))
        // Drop a longest-edge cap that is not smaller than the image's longest edge.
        val cap = maxDimension.value
        // For example, a cap of 4000 on a 3000×2000 image is cleared, because the cap could not
        // shrink that image.
        if (cap != null && cap >= maxOf(info.width, info.height)) {
            maxDimension.value = null
        }
        original.value = file to info
    } catch (e: CancellationException) {
        // Cancellation is not a load failure; let it propagate.
        throw e
    } catch (e: Exception) {
        // Any other failure, including missing info, leaves original unset and shows a message
        // through loadError.
        loadError.value = e.message ?: resources.getString(R.string.image_shrink_failed)
    }
}
