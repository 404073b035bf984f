/*
 * Passes a link path change for one note to the component.
 */
package org.zalsarel.mobile

internal suspend fun NoteDetailUpdateLinks(
    component: ApplicationComponent,
    localId: String,
    path: List<String>,
    linked: Boolean,
) {
    component.updatePath(localId, path, linked)
}
