/*
 * Trashes one note under the current note's account, then navigates back to the list.
 */
package org.zalsarel.mobile

import unnamed.Note

internal suspend fun moveNoteToTrash(
    component: ApplicationComponent,
    current: Note,
    localId: String,
    onBackToList: () -> Unit,
) {
    component.moveNotesToTrash(current.accountId, listOf(localId))
    onBackToList()
}
