/*
 * Fetches an image file's info from ImageShrinker; the result may be null.
 */
package org.zalsarel.mobile

import java.io.File
import unnamed.ImageInfo

internal fun loadImageInfo(file: File): ImageInfo? = ImageShrinker.getImageInfo(file)
