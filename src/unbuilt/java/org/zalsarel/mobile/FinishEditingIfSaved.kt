package org.zalsarel.mobile

import unnamed.BeforeChangeListener

/** Calls [leaveEditMode] when [ApplicationComponent.hasUnsavedChanges] returns true for [source]. */
private suspend fun finishEditingIfSaved(
    component: ApplicationComponent,
    localId: String,
    source: String,
    leaveEditMode: BeforeChangeListener,
) {
    // Nothing happens when hasUnsavedChanges returns false for this source.
    if (component.hasUnsavedChanges(localId, source)) {
        leaveEditMode.onBeforeChange()
    }
}
