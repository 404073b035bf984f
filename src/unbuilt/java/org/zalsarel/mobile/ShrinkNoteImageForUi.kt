/*
 * Extension that delegates to the component's shrinkNoteImage with the given file and shrinking.
 */
package org.zalsarel.mobile

import java.io.File
import org.zalsarel.mobile.core.ImageShrinking

internal suspend fun ApplicationComponent.shrinkNoteImageForUi(
    file: File,
    shrinking: ImageShrinking,
) = shrinkNoteImage(file, shrinking)
