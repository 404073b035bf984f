package org.zalsarel.mobile

import java.io.File

/**
 * Null means no image info could be read from [file].
 */
internal fun loadImageInfo(file: File): ShrinkInfo? = ImageShrinker.getImageInfo(file)
