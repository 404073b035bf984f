package org.zalsarel.mobile.backend.nextcloud

import com.nextcloud.android.sso.api.NextcloudAPI
import com.nextcloud.android.sso.api.NextcloudRetrofitApiBuilder
import unnamed.Account

/**
 * Runs a WebDAV [action] in the account's notes folder: [action] gets the connection and the
 * folder's WebDAV path ("/remote.php/dav/files/<user>/<notesPath>/"). The folder is [notesPath], or
 * the one the notes settings name when [notesPath] is null.
 */
internal class NotesFolderCall(
    private val account: Account,
    private val notesPath: String?,
    private val action: (NextcloudAPI, String) -> Any?,
) : (NextcloudAPI) -> Any? {
    override fun invoke(api: NextcloudAPI): Any? {
        val folder = notesPath ?: NextcloudNoteHelpers.loadNotesSettings(
            NextcloudRetrofitApiBuilder(api, account.apiBasePath ?: NextcloudBackend.NOTES_API_BASE).create(NotesApi::class.java),
        ).notesPath
        return action(api, NextcloudBackend.buildDavPath(account, folder))
    }
}
