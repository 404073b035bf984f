/*
 * Leaves edit mode only when the component reports the draft saved.
 */
package org.zalsarel.mobile

internal suspend fun saveDraftAndLeave(
    component: ApplicationComponent,
    localId: String,
    source: String,
    leaveEditMode: () -> Unit
) {
    if (component.saveDraft(localId, source)) {
        leaveEditMode()
    }
}
