/*
 * Stores the markdown draft, then exits edit mode only when saveDraft returns true.
 */
package org.zalsarel.mobile

suspend fun finishEditingDraft(
    component: ApplicationComponent,
    localId: String,
    markdown: String,
    leaveEditMode: () -> Unit,
) {
    if (component.saveDraft(localId, markdown)) leaveEditMode()
}
