package org.zalsarel.mobile

import unnamed.ShrunkImage

/** Deletes [previous]'s temp file, tolerating a missing one. */
internal fun deletePreviousShrink(previous: ShrunkImage?) = previous?.file?.delete()
