package org.zalsarel.mobile

import unnamed.Account
import unnamed.Note
import unnamed.NoteShare

class DeleteNoteShareAction(
    private val component: ApplicationComponent,
    private val share: NoteShare,
) {
    /**
     * Deletes [share] through the active backend's sharing role.
     */
    suspend operator fun invoke(account: Account, response: Note) {
        component.requireSharing().deleteNoteShare(account, share)
    }
}
