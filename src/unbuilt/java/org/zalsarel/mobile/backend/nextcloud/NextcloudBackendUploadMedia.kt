package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.MediaUploadLambda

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
            // fileName, mimeType and content go into UploadImageAction, which MediaUploadLambda
            // combines with notesPath; a non-String result fails the cast.
            return backend.runFileCall(
                account,
                backend.gson,
                MediaUploadLambda(UploadImageAction(fileName, mimeType, content), backend, account, notesPath, 8),
            ) as String
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
