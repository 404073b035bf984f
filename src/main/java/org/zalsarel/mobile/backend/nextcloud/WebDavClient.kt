package org.zalsarel.mobile.backend.nextcloud

import com.nextcloud.android.sso.aidl.NextcloudRequest
import com.nextcloud.android.sso.api.NextcloudAPI
import com.nextcloud.android.sso.exceptions.NextcloudHttpRequestFailedException

/** WebDAV requests of one account, sent through the single-sign-on [api]. */
class WebDavClient(@JvmField val api: NextcloudAPI) {
    /**
     * Sends [request]. A 2xx answer gives its ETag and, when [maxBytes] > 0, its whole body (more
     * than [maxBytes] bytes fails); any other status throws WebDavStatusException.
     */
    fun execute(request: NextcloudRequest, maxBytes: Int): WebDavResponse {
        val response = try {
            api.performNetworkRequestV2(request)
        } catch (e: NextcloudHttpRequestFailedException) {
            throw WebDavStatusException(e.statusCode).apply { initCause(e) }
        }
        response.body.use { stream ->
            val body = if (maxBytes > 0) {
                NextcloudNoteHelpers.readLimited(stream, maxBytes, "The server's answer is larger than $maxBytes bytes")
            } else {
                null
            }
            return WebDavResponse(body, response.getPlainHeader("ETag")?.value)
        }
    }
}

/** A 2xx WebDAV answer: its body (null when not read) and its ETag header. */
class WebDavResponse(@JvmField val body: ByteArray?, @JvmField val etag: String?)
