/*
 * Tests ConditionalNotesFetch with dynamic proxies in place of the three API interfaces it takes,
 * so no network is involved. Only the NotesApi proxy does anything: it pops scripted Answers off a
 * queue and wraps each one in a FixedCall. A FixedCall returns a Retrofit success for 2xx statuses
 * and an error response otherwise. Every listing call also records its chunk cursor, null for the
 * first, unchunked request, so a test can check the order of requests. Each pull starts from a
 * PullRequest holding 1000 and "\"old\"", which the 304 case expects to get back unchanged.
 */
package org.zalsarel.mobile.backend.nextcloud

import java.lang.reflect.Proxy
import okhttp3.Headers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.BackendException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.PullRequest

/** The chunked, conditional notes pull, against scripted answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConditionalNotesFetchTest {
    /**
     * One scripted HTTP reply. The notes are returned only when the status is in 200..299, and the
     * headers are sent with either outcome.
     */
    private class Answer(val status: Int, val notes: List<RemoteNoteDto> = emptyList(), val headers: Map<String, String> = emptyMap())

    /**
     * A synchronous-only Call whose execute always rebuilds the same response from its Answer. A
     * 2xx status gives Response.success with the headers. Any other status gives Response.error,
     * with an empty body and a raw okhttp response carrying the status and headers.
     */
    private class FixedCall(private val answer: Answer) : Call<List<RemoteNoteDto>> {
        override fun execute(): Response<List<RemoteNoteDto>> {
            val headers = Headers.Builder().apply { answer.headers.forEach { (k, v) -> add(k, v) } }.build()
            return if (answer.status in 200..299) Response.success(answer.notes, headers)
            else Response.error(ByteArray(0).toResponseBody(null), okhttp3.Response.Builder().code(answer.status)
                .message("x").protocol(okhttp3.Protocol.HTTP_1_1).headers(headers)
                .request(okhttp3.Request.Builder().url("http://127.0.0.1/notes").build()).build())
        }
        /**
         * enqueue and request throw, so a test fails if the fetch uses anything but execute.
         */
        override fun enqueue(callback: Callback<List<RemoteNoteDto>>) = throw UnsupportedOperationException()
        override fun isExecuted() = false
        override fun cancel() {}
        override fun isCanceled() = false
        /**
         * clone hands back the same object, so a cloned call replays the same scripted reply.
         */
        override fun clone(): Call<List<RemoteNoteDto>> = this
        override fun request(): okhttp3.Request = throw UnsupportedOperationException()
        override fun timeout(): okio.Timeout = okio.Timeout.NONE
    }

    /** A NotesApi whose notes listings answer [answers] in turn; [cursors] records each chunk cursor. */
    private fun notesApi(answers: List<Answer>, cursors: MutableList<String?>): NotesApi {
        // Listing calls consume the answers in order. A fetch that makes more requests than were
        // scripted hits removeFirst on an empty deque and throws.
        val queue = ArrayDeque(answers)
        // Dispatches on the method name. For getNotesChunk the cursor is read from the fourth
        // argument. Any other NotesApi method throws, so each test proves the fetch calls only
        // these two.
        return Proxy.newProxyInstance(NotesApi::class.java.classLoader, arrayOf(NotesApi::class.java)) { _, method, args ->
            when (method.name) {
                "getNotes" -> { cursors.add(null); FixedCall(queue.removeFirst()) }
                "getNotesChunk" -> { cursors.add(args[3] as String); FixedCall(queue.removeFirst()) }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as NotesApi
    }

    /**
     * The CapabilitiesApi and ZalsaRelApi proxies answer null to every method.
     */
    private fun pull(answers: List<Answer>, cursors: MutableList<String?> = ArrayList()) =
        ConditionalNotesFetch(PullRequest(1000L, "\"old\"")).invoke(
            Proxy.newProxyInstance(CapabilitiesApi::class.java.classLoader, arrayOf(CapabilitiesApi::class.java)) { _, _, _ -> null } as CapabilitiesApi,
            notesApi(answers, cursors),
            Proxy.newProxyInstance(ZalsaRelApi::class.java.classLoader, arrayOf(ZalsaRelApi::class.java)) { _, _, _ -> null } as ZalsaRelApi,
        )

    @Test
    fun chunksAreFollowedUntilNoCursorAndTheLastHeadersWin() {
        val cursors = ArrayList<String?>()
        val result = pull(listOf(
            Answer(200, listOf(RemoteNoteDto(1, "e1", title = "a")), mapOf("ETag" to "\"c1\"", "X-Notes-Chunk-Cursor" to "k1", "X-Notes-Chunk-Pending" to "2")),
            Answer(200, listOf(RemoteNoteDto(2, "e2", title = "b")), mapOf("ETag" to "\"c2\"", "X-Notes-Chunk-Cursor" to "k2", "X-Notes-Chunk-Pending" to "1")),
            Answer(200, listOf(RemoteNoteDto(3, "e3", title = "c"), RemoteNoteDto(4)),
                mapOf("ETag" to "\"c3\"", "Last-Modified" to "Sun, 06 Nov 1994 08:49:37 GMT")),
        ), cursors)
        assertEquals(listOf(null, "k1", "k2"), cursors)
        assertEquals(listOf(1L, 2L, 3L, 4L), result.notes.map { it.id })
        assertEquals("\"c3\"", result.collectionEtag)
        assertEquals(784111777L, result.lastModifiedEpochSeconds)
        assertEquals(false, result.empty)
    }

    @Test
    fun notModifiedOnTheFirstRequestIsAnEmptyResult() {
        val result = pull(listOf(Answer(304)))
        assertTrue(result.empty)
        assertTrue(result.notes.isEmpty())
        assertEquals("\"old\"", result.collectionEtag)
        assertEquals(1000L, result.lastModifiedEpochSeconds)
    }

    @Test
    fun notModifiedOnALaterChunkIsAProtocolError() {
        try {
            pull(listOf(
                Answer(200, listOf(RemoteNoteDto(1, "e1")), mapOf("X-Notes-Chunk-Cursor" to "k1", "X-Notes-Chunk-Pending" to "1")),
                Answer(304),
            ))
            fail("a 304 after the first chunk must fail")
        } catch (e: BackendException.Protocol) {
            // expected
        }
    }

    @Test
    fun inconsistentChunkHeadersFail() {
        val broken = listOf(
            // pending notes announced, but no cursor to fetch them
            listOf(Answer(200, headers = mapOf("X-Notes-Chunk-Pending" to "3"))),
            // a cursor with nothing pending
            listOf(Answer(200, headers = mapOf("X-Notes-Chunk-Cursor" to "k", "X-Notes-Chunk-Pending" to "0"))),
            // a pending count that is no number
            listOf(Answer(200, headers = mapOf("X-Notes-Chunk-Pending" to "many"))),
            // the same cursor twice would loop for ever
            listOf(Answer(200, headers = mapOf("X-Notes-Chunk-Cursor" to "k")), Answer(200, headers = mapOf("X-Notes-Chunk-Cursor" to "k"))),
        )
        // Each scenario runs a fresh pull, so answers left over from one cannot feed the next.
        for (answers in broken) {
            try {
                pull(answers)
                fail("accepted $answers")
            } catch (e: BackendException.Protocol) {
                // expected
            }
        }
    }
}
