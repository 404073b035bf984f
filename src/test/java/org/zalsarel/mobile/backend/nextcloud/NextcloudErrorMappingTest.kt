/*
 * Tests the single place where Nextcloud failures become BackendException kinds. fromHttpStatus
 * maps a status to a kind. mapToBackendException handles SSO-layer failures, NotesHttpException
 * and IO or JSON failures. unwrapToBackendException peels RuntimeException wrappers before
 * mapping.
 */
package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.stream.MalformedJsonException
import com.nextcloud.android.sso.exceptions.NextcloudHttpRequestFailedException
import java.io.IOException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.BackendException

/** The HTTP status and failure mapping every Nextcloud call goes through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NextcloudErrorMappingTest {
    /**
     * The NotesHttpException with the same status is handed in as the cause for the mapped
     * exception.
     */
    private fun forStatus(status: Int) = NextcloudNoteHelpers.fromHttpStatus(status, NotesHttpException(status))

    @Test
    fun statusesMapToTheirKinds() {
        assertTrue(forStatus(401) is BackendException.Authentication)
        assertTrue(forStatus(403) is BackendException.Permission)
        assertTrue(forStatus(507) is BackendException.InsufficientStorage)
        assertTrue(forStatus(900) is BackendException.FilesAppUnavailable)
        // Timeouts, locks, rate limits and every 5xx listed except 507 must map to Retryable,
        // including unusual codes such as 550 and 599.
        for (status in listOf(408, 423, 429, 500, 502, 503, 506, 508, 550, 599)) {
            assertTrue("HTTP $status retries", forStatus(status) is BackendException.Retryable)
        }
        // A 304, the 4xx codes listed and the out-of-range 600 all count as protocol errors, so
        // they are not retried.
        for (status in listOf(304, 400, 404, 409, 412, 600)) {
            assertTrue("HTTP $status is a protocol error", forStatus(status) is BackendException.Protocol)
        }
    }

    @Test
    fun failuresOfTheSsoLayerAndParsingMapLikeStatuses() {
        // The SSO library's failure carries status 503 and must map the way a plain 503 does.
        val failed = NextcloudHttpRequestFailedException(null, 503, null)
        assertTrue(NextcloudNoteHelpers.mapToBackendException(failed) is BackendException.Retryable)
        assertTrue(NextcloudNoteHelpers.mapToBackendException(NotesHttpException(401)) is BackendException.Authentication)
        // Malformed JSON is an IOException, yet it must not be retried.
        assertTrue(NextcloudNoteHelpers.mapToBackendException(MalformedJsonException("x")) is BackendException.Protocol)
        assertTrue(NextcloudNoteHelpers.mapToBackendException(IOException("reset")) is BackendException.Retryable)
        // Plain RuntimeException wrappers are peeled off before mapping.
        val wrapped = RuntimeException(RuntimeException(NotesHttpException(507)))
        assertTrue(NextcloudNoteHelpers.unwrapToBackendException(wrapped) is BackendException.InsufficientStorage)
    }
}
