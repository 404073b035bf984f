package org.zalsarel.mobile.backend.nextcloud

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import unnamed.ComposableFunction3
import unnamed.NotesFetchRequest
import unnamed.NotesFetchResult

internal class ConditionalNotesFetch(
    private val request: NotesFetchRequest,
) : ComposableFunction3<CapabilitiesApi, NotesApi, ZalsaRelApi, NotesFetchResult> {
    override fun invoke(capabilitiesApi: CapabilitiesApi, notesApi: NotesApi, zalsaRelApi: ZalsaRelApi): NotesFetchResult {
        val extension = NextcloudSupport.NOTE_EXTENSIONS

        val request = request
        // Counts the requests made by the chunk fetcher.
        val requestCount = Ref.IntRef()

        return try {
            // requestCount is shared with the fetcher so the catch block can tell whether the
            // first request failed.
            NextcloudSupport.fetchAllChunks(request, ChunkFetcher(requestCount, notesApi, request))
        } catch (throwable: Throwable) {
            // Unwrap plain RuntimeException wrappers down to the real cause.
            var cause = throwable
            // Only an exact RuntimeException is unwrapped; subclasses stop the loop and are
            // handled as they are.
            while (cause.javaClass == RuntimeException::class.java && cause.cause != null) {
                cause = cause.cause!!
            }
            // Cancellation is rethrown as is, never mapped to a backend error.
            if (cause is CancellationException) {
                throw cause
            }
            // Only a `304 Not Modified` answer to the very first request means nothing changed:
            // answer with an empty, not-modified result. Everything else is mapped and rethrown.
            if (cause !is NotesHttpException || cause.code != 304 || requestCount.element != 1) {
                throw NextcloudSupport.mapException(cause)
            }
            // Echoes the request's own etag and lastModified, with the not-modified flag set.
            NotesFetchResult(emptyList(), request.etag, request.lastModified, true)
        }
    }
}
