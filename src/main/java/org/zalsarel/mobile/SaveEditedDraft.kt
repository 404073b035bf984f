/*
 * Saves the draft for the note and ignores the boolean result.
 */
package org.zalsarel.mobile

internal suspend fun saveEditedDraft(
    component: ApplicationComponent,
    localId: String,
    source: String
) {
    component.saveDraft(localId, source)
}
