/*
 * Moves one note to the trash by passing its local id as a single-item list.
 */
package org.zalsarel.mobile

import unnamed.NoteSummary

suspend fun moveToTrashAction(component: ApplicationComponent, accountId: String, note: NoteSummary) {
  component.moveNotesToTrash(accountId, listOf(note.localId))
}
