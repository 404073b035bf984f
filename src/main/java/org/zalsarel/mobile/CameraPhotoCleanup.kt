/*
 * Deletes the held file when invoked, returning true only if deletion succeeded.
 */
package org.zalsarel.mobile

import java.io.File

import kotlinx.coroutines.CoroutineScope

class CameraPhotoCleanup(
    private val file: File,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean = file.delete()
}
