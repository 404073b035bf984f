package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account

internal class NextcloudBackendUploadTagFile(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val content: ByteArray,
    private val etag: String?,
) {
    /**
     * etag may be null and goes to NotesDatabaseUpload as is; a non-String result fails the cast
     * inside the try.
     */
    suspend operator fun invoke(): String {
        try {
            return backend.runFileCall(
                account,
                backend.gson,
                NotesFolderCall(account, null) { api, dav -> NotesDatabaseUpload(content, etag)(WebDavClient(api), dav) },
            ) as String
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
