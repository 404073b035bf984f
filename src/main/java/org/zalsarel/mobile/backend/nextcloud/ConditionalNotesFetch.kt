package org.zalsarel.mobile.backend.nextcloud

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Ref

import unnamed.PullRequest
import unnamed.PullResult

class ConditionalNotesFetch(
    private val request: PullRequest,
) : (CapabilitiesApi, NotesApi, ZalsaRelApi) -> PullResult {
    override fun invoke(capabilitiesApi: CapabilitiesApi, notesApi: NotesApi, zalsaRelApi: ZalsaRelApi): PullResult {

        val request = request
        // Counts the requests made by the chunk fetcher.
        val requestCount = Ref.IntRef()

        return try {
            // requestCount is shared with the fetcher so the catch block can tell whether the
            // first request failed.
            NextcloudNoteHelpers.collectChunkedNotes(request, ChunkFetcher(requestCount, notesApi, request))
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
            if (cause !is NotesHttpException || cause.statusCode != 304 || requestCount.element != 1) {
                throw NextcloudNoteHelpers.mapToBackendException(cause)
            }
            // Echoes the request's own etag and lastModified, with the not-modified flag set.
            PullResult(emptyList(), request.collectionEtag, request.lastModifiedEpochSeconds, true)
        }
    }
}
