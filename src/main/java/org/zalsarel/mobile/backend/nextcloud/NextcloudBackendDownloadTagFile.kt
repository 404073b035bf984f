/*
 * Downloads through runFileCall with the backend's gson, wrapping NotesDatabaseDownload on a
 * WebDavClient in a NotesFolderCall with a null path; the result may be null.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.TagFileDownload

internal class NextcloudBackendDownloadTagFile(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val etag: String?,
) {
    suspend operator fun invoke(): TagFileDownload? {
        try {
            // etag, null included, goes to NotesDatabaseDownload as given.
            return backend.runFileCall(
                account,
                backend.gson,
                NotesFolderCall(account, null) { api, dav -> NotesDatabaseDownload(etag).invoke(WebDavClient(api), dav) },
            ) as TagFileDownload?
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
