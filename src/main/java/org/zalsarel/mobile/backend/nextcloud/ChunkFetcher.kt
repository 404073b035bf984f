package org.zalsarel.mobile.backend.nextcloud

import kotlin.jvm.internal.Ref
import unnamed.ChunkPage
import unnamed.ErrorReporter
import unnamed.PullRequest

/**
 * Fetches one chunk of the notes listing: the first with [cursor] null, the next ones with the
 * X-Notes-Chunk-Cursor of the previous answer. Every request is counted in [requestCount]; a status
 * outside 2xx (304 included) throws NotesHttpException.
 */
internal class ChunkFetcher(
    private val requestCount: Ref.IntRef,
    private val notesApi: NotesApi,
    private val request: PullRequest,
) : (String?) -> ChunkPage {
    override fun invoke(cursor: String?): ChunkPage {
        requestCount.element++
        val call = if (cursor == null) {
            notesApi.getNotes(request.lastModifiedEpochSeconds, request.collectionEtag, CHUNK_SIZE)
        } else {
            notesApi.getNotesChunk(request.lastModifiedEpochSeconds, request.collectionEtag, CHUNK_SIZE, cursor)
        }
        val response = call.execute()
        if (!response.isSuccessful) {
            throw NotesHttpException(response.code())
        }
        val body = response.body() ?: ErrorReporter.report("Nextcloud returned an empty notes list", null)
        val headers = response.headers()
        return ChunkPage(
            body.map { it.toDomain()!! },
            headers["ETag"],
            headers.getDate("Last-Modified")?.let { it.time / 1000 },
            headers["X-Notes-Chunk-Cursor"],
            headers["X-Notes-Chunk-Pending"],
        )
    }

    companion object {
        /** Notes per chunk. */
        const val CHUNK_SIZE = 100
    }
}
