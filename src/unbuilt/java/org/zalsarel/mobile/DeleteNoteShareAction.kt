package org.zalsarel.mobile

import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import unnamed.Account
import unnamed.ApiResponse
import unnamed.NoteShare

class DeleteNoteShareAction(
    private val component: ApplicationComponent,
    private val share: NoteShare,
) {
    /**
     * The cast throws ClassCastException unless the sharing backend is a NextcloudBackend.
     */
    suspend operator fun invoke(account: Account, response: ApiResponse) {
        (component.requireSharing() as NextcloudBackend).deleteNoteShare(account, share)
    }
}
