package org.zalsarel.mobile.backend.nextcloud

import com.nextcloud.android.sso.aidl.NextcloudRequest
import java.io.ByteArrayInputStream
import org.zalsarel.mobile.core.BackendException

/**
 * Replaces the notes.sqlite tag database in the notes folder if it still has the given ETag; gives
 * the new ETag. (R8 had merged it into NoteScreenLambda as case 23.)
 */
internal class NotesDatabaseUpload(val first: Any?, val second: Any?) : (WebDavClient, String) -> Any? {
    override fun invoke(p1: WebDavClient, p2: String): Any? {
            val database = first as ByteArray
            val etag = second as String
            val client = p1
            val folder = p2

            // The upload only succeeds while the remote copy still matches the expected ETag
            val response = try {
                val builder = NextcloudRequest.Builder()

                builder.setMethod("PUT")
                // The whole database byte array is always written as notes.sqlite under the given
                // folder.
                builder.setUrl("${folder.trimEnd('/')}/notes.sqlite")
                val contentType = Pair("Content-Type", listOf("application/vnd.sqlite3"))
                NextcloudNoteHelpers.validateEtag(etag)
                // Under HTTP If-Match the server refuses the write when the stored ETag differs,
                // so another writer's copy is not overwritten.
                val ifMatch = Pair("If-Match", listOf(etag))
                builder.setHeader(mapOf(contentType, ifMatch))
                builder.setRequestBodyAsStream(ByteArrayInputStream(database))
                val request = builder.build()
                client.execute(request, 0)
            } catch (e: WebDavStatusException) {
                // 404 becomes RemoteMissing and 412, a failed If-Match, becomes Conflict. Every
                // other status is mapped by fromHttpStatus, and all of them are rethrown.
                val status = e.statusCode
                throw when (status) {
                    404 -> BackendException.RemoteMissing(e)
                    412 -> BackendException.Conflict(e)
                    else -> NextcloudNoteHelpers.fromHttpStatus(e.statusCode, e)
                }
            }
            // This branch yields the new ETag, or null when the server sent none or a blank one.
            val newEtag = response.etag
            return if (newEtag != null && !newEtag.isBlank()) newEtag else null
    }
}
