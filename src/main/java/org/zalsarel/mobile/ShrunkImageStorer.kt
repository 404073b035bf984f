/*
 * Saves a shrunk image at a source position in the note's rendered content.
 */
package org.zalsarel.mobile

import unnamed.ShrunkImage

internal suspend fun storeShrunkImage(
    component: ApplicationComponent,
    localId: String,
    renderedContent: String,
    sourceIndex: Int?,
    shrunk: ShrunkImage,
    keep: Boolean,
) {
    // Throws IllegalArgumentException when no source index is given.
    val index = requireNotNull(sourceIndex)
    component.saveShrunkImage(localId, renderedContent, index, shrunk, keep)
}
