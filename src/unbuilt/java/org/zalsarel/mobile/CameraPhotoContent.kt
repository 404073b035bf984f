/*
 * Loads a photo from the held file, or yields null when it is not a regular file.
 */
package org.zalsarel.mobile

import java.io.File

import kotlinx.coroutines.CoroutineScope
import unnamed.loadPhoto

class CameraPhotoContent(
    private val file: File,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? =
        file.takeIf(File::isFile)?.let { loadPhoto(it) }
}
