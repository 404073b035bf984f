package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.SwitchLambda
import unnamed.TagFileContentLambda

internal class NextcloudBackendUploadTagFile(
    private val backend: NextcloudBackend,
    private val account: Account,
    private val content: ByteArray,
    private val etag: String?,
) {
    /**
     * etag may be null and goes to TagFileContentLambda as is; a non-String result fails the cast
     * inside the try.
     */
    suspend operator fun invoke(): String {
        try {
            return backend.runFileCall(
                account,
                backend.gson,
                SwitchLambda(account, TagFileContentLambda(content, etag, 23), backend),
            ) as String
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
