/*
 * Passes a new, possibly null, source for one note to the component.
 */
package org.zalsarel.mobile

internal suspend fun NoteDetailUpdateSource(
    component: ApplicationComponent,
    localId: String,
    source: String?,
) {
    component.updateSource(localId, source)
}
