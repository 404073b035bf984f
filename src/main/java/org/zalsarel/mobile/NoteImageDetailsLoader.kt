/*
 * Asks the component for image info on one link within one note.
 */
package org.zalsarel.mobile

internal suspend fun loadNoteImageDetails(
    component: ApplicationComponent,
    localId: String,
    link: String,
) = component.loadImageInfo(localId, link)
