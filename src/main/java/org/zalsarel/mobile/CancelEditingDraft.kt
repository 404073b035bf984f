/*
 * Saves the markdown draft and leaves edit mode only if saving succeeds.
 */
package org.zalsarel.mobile

suspend fun cancelEditingDraft(
    component: ApplicationComponent,
    localId: String,
    markdown: String,
    leaveEditMode: () -> Unit,
) {
    if (component.saveDraft(localId, markdown)) leaveEditMode()
}
