/*
 * Moves one note into the current item's folder, and only after the move completes runs the
 * back-to-list callback.
 */
package org.zalsarel.mobile

import unnamed.BeforeChangeListener
import unnamed.NoteItem

private suspend fun moveNoteBackToList(component: ApplicationComponent, current: NoteItem, localId: String, onBackToList: BeforeChangeListener) {
    component.moveNotes(current.folderId, listOf(localId))
    onBackToList.invoke()
}
