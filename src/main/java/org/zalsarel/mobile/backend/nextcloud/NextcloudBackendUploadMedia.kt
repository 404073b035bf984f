package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.ShareRequestHandler

internal class NextcloudBackendUploadMedia(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val notesPath: String,
    private val fileName: String,
    private val mimeType: String,
    private val content: ByteArray,
) {
    suspend operator fun invoke(): String {
        try {
            // fileName, mimeType and content go into UploadImageAction, which NotesFolderCall
            // combines with notesPath; a non-String result fails the cast.
            return backend.runFileCall(
                account,
                backend.gson,
                NotesFolderCall(account, notesPath) { api, dav -> UploadImageAction(fileName, mimeType, content).invoke(ShareRequestHandler(api), dav) },
            ) as String
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
