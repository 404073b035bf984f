/*
 * Assigns one note to an account by passing its hydratePath as a single-item list.
 */
package org.zalsarel.mobile

import unnamed.NoteData

class NoteAccountAssignment(
    private val component: ApplicationComponent,
    private val accountId: String,
    private val note: NoteData,
) {
    suspend operator fun invoke() {
        component.assignNotesToAccount(accountId, listOf(note.hydratePath))
    }
}
