package org.zalsarel.mobile

/** Returns the component's note conflict result for [localId]. */
suspend fun awaitNoteConflict(component: ApplicationComponent, localId: String) = component.noteConflict(localId)
