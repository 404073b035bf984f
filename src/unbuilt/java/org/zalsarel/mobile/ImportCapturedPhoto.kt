/*
 * Sends a captured photo file to importCameraPhoto under the note's localId.
 */
package org.zalsarel.mobile

import java.io.File

suspend fun importCapturedPhoto(component: ApplicationComponent, localId: String, file: File) =
    component.importCameraPhoto(localId, file)
