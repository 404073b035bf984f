package org.zalsarel.mobile

/** Deletes [previous]'s temp file, tolerating a missing one. */
internal fun deletePreviousShrink(previous: ShrunkImage?) = previous?.file?.delete()
