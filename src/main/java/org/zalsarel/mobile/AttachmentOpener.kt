/*
 * Downloads note attachments and copies audio or pending files into an "attachments" folder under
 * the app cache, all on the IO dispatcher. Each method wraps its work in runCatching, so any
 * failure yields null rather than an exception. The caller supplies the network step through
 * openAttachment, which gets the endpoint and account name and returns the body stream or null.
 */
package org.zalsarel.mobile

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID

internal class AttachmentOpener(
    private val context: Context,
    private val openAttachment: (String, String) -> InputStream?,
) {
    suspend fun fetch(
        remoteId: Long,
        path: String,
        accountName: String,
        attachmentApiPath: String,
    ): File? = withContext(Dispatchers.IO) {
        runCatching {
            // The endpoint is the API path, the id and an encoded path query, e.g. "/att/" + 7 +
            // "?path=a%2Fb.pdf" for path "a/b.pdf".
            val endpoint = buildString {
                append(attachmentApiPath)
                append(remoteId)
                append("?path=")
                append(URLEncoder.encode(path, StandardCharsets.UTF_8.name()))
            }
            val cacheDir = File(context.cacheDir, "attachments").also { it.mkdirs() }
            // Keeps the last segment, with control characters and slashes replaced by "_" and
            // capped at 120 characters; a path ending in "/" gives a blank name, so "attachment"
            // is used.
            val rawName = path.substringAfterLast('/', path)
                .map { char -> if (char.isISOControl() || char == '/' || char == '\\') '_' else char }
                .joinToString("")
                .take(120)
            val safeName = rawName.ifBlank { "attachment" }
            // Same account, endpoint, note and path always map to the same cache file
            val cacheKey = "$accountName\u0000$attachmentApiPath\u0000$remoteId\u0000$path"
            // A name-based UUID makes the prefix stable per key, so a refetch overwrites the same
            // file.
            val cacheId = UUID.nameUUIDFromBytes(cacheKey.toByteArray(StandardCharsets.UTF_8))
            val cacheFile = File(cacheDir, "$cacheId-$safeName")
            // A null stream skips the copy and returns null; otherwise the copied file is
            // returned.
            openAttachment(endpoint, accountName)
                ?.use { input -> cacheFile.outputStream().use { input.copyTo(it) } }
                ?.let { cacheFile }
        }.getOrNull()
    }

    suspend fun cacheAudio(localId: String, content: ByteArray): File? =
        withContext(Dispatchers.IO) {
            runCatching {
                val cacheDir = File(context.cacheDir, "attachments").also { it.mkdirs() }
                File(cacheDir, "audio-$localId.m4a").apply { writeBytes(content) }
            }.getOrNull()
        }

    suspend fun cachePendingFile(file: File): File? =
        withContext(Dispatchers.IO) {
            runCatching {
                val cacheDir = File(context.cacheDir, "attachments").also { it.mkdirs() }
                // copyTo without overwrite throws if that name already exists, so null is
                // returned.
                File(cacheDir, file.name).also { target ->
                    file.copyTo(target)
                }
            }.getOrNull()
        }
}
