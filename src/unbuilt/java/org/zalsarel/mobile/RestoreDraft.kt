/*
 * Saves the restored text through toggleTask, mirrors it into the draft state, then runs the
 * leave-edit-mode callback.
 */
package org.zalsarel.mobile

import unnamed.BeforeChangeListener
import unnamed.MutableStateHolder

private suspend fun restoreDraft(component: ApplicationComponent, localId: String, restored: String, leaveEditMode: BeforeChangeListener, draft: MutableStateHolder<String?>) {
    component.toggleTask(localId, restored)
    draft.value = restored
    leaveEditMode.invoke()
}
