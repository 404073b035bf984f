/*
 * Asks the component to resolve an image path for one note.
 */
package org.zalsarel.mobile

internal suspend fun loadOriginalNoteImage(
    component: ApplicationComponent,
    localId: String,
    path: String,
) = component.resolveImageFile(localId, path)
