package org.zalsarel.mobile

import unnamed.NoteItem

suspend fun moveToTrashAction(component: ApplicationComponent, accountId: String, note: NoteItem) {
  // Trashes just this one note through the batch call.
  component.moveNotesToTrash(accountId, listOf(note.path))
}
