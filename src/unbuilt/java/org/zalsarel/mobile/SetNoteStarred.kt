/*
 * Toggles starring by passing the opposite of the note's current starred flag.
 */
package org.zalsarel.mobile

import unnamed.NoteData

suspend fun setNoteStarred(component: ApplicationComponent, note: NoteData) {
    component.setNoteStarred(note.id, !note.starred)
}
