package org.zalsarel.mobile.backend.nextcloud

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.Account
import unnamed.Note
import unnamed.PullRequest

/** NextcloudBackend against the stub server, through the single-sign-on stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextcloudBackendStubServerTest {
    /**
     * Set in start before every test; a new server each time keeps notes and app switches from
     * leaking between tests.
     */
    private lateinit var server: NextcloudStubServer
    private lateinit var backend: NextcloudBackend
    private lateinit var account: Account

    @Before
    fun start() {
        server = NextcloudStubServer(0).start()
        val application = ApplicationProvider.getApplicationContext<Application>()
        SsoStandIn.storeAccount(application, SsoStandIn.account())
        backend = NextcloudBackend(application)
        account = Account("acc-1", "Alice", server.baseUrl, SsoStandIn.accountName(), SsoStandIn.user())
    }

    @After
    fun stop() = server.stop()

    /**
     * Builds a LOCALLY_MODIFIED note with the fixed local id "local-1" for this account. The
     * remote id and etag vary per call, and the positional flags and nulls follow Note's
     * constructor.
     */
    private fun note(remoteId: Long?, title: String, content: String, etag: String?) = Note(
        "local-1", account.id, remoteId, title, content, "", 1_700_000_000L, etag, false, false,
        SyncState.LOCALLY_MODIFIED, null, null, null, null, null, 1L,
    )

    @Test
    fun discoveryPrefersTheZalsaRelAppThenTheNotesAppElseFails() = runBlocking {
        val viaExtension = backend.discoverAccount(account)
        assertEquals("1.4", viaExtension.apiVersion)
        assertEquals("/apps/zalsarel/api/v1/", viaExtension.apiBasePath)

        server.extensionApp = false
        val viaNotes = backend.discoverAccount(account)
        assertEquals("1.4", viaNotes.apiVersion)
        assertNull(viaNotes.apiBasePath)

        server.notesApp = false
        try {
            backend.discoverAccount(account)
            fail("a server without a notes app must be refused")
        } catch (e: BackendException.NotesAppMissing) {
            // expected
        }
        // The capabilities request reached the OCS capabilities endpoint.
        assertTrue(server.requests().any { it.startsWith("GET /ocs/v2.php/cloud/capabilities") })
    }

    @Test
    fun chunkedPullThenNotModified() = runBlocking {
        val discovered = backend.discoverAccount(account)
        // More notes than one chunk holds (ChunkFetcher.CHUNK_SIZE is 100).
        val count = 120
        // 120 notes are more than one chunk of 100, so the pull needs at least one chunkCursor
        // request.
        repeat(count) { server.putNote("alice", "", "Note $it", "text $it") }
        // The server prunes by whole seconds: let the notes' change time lie before the first pull.
        Thread.sleep(1100)

        // Timestamp 0 and no ETag ask for everything.
        val first = backend.pull(discovered, PullRequest(0L, null))!!
        // Every note came in full in one of the chunks (the last chunk lists the others again by id).
        assertEquals(count, first.notes.filter { it.title != null }.map { it.id }.toSet().size)
        assertTrue(server.requests().any { it.startsWith("GET /apps/zalsarel/api/v1/notes") && "chunkCursor=" in it })
        assertTrue(first.collectionEtag != null && first.lastModifiedEpochSeconds > 0)

        // Nothing changed: the ids-only listing, then (with its ETag) 304 Not Modified.
        val second = backend.pull(discovered, PullRequest(first.lastModifiedEpochSeconds, first.collectionEtag))!!
        val third = backend.pull(discovered, PullRequest(second.lastModifiedEpochSeconds, second.collectionEtag))!!
        assertTrue(third.empty)
        assertTrue(third.notes.isEmpty())
        // A 304 changes nothing, so the third pull hands the second pull's ETag back.
        assertEquals(second.collectionEtag, third.collectionEtag)
    }

    @Test
    fun updateWithAStaleEtagIsAConflict() = runBlocking {
        val discovered = backend.discoverAccount(account)
        val created = backend.create(discovered, note(null, "Shopping", "milk", null))
        val updated = backend.update(discovered, note(created.id, "Shopping", "milk, eggs", created.etag))
        assertEquals("milk, eggs", updated.content)

        // Another client changes the note; the app still holds the older etag.
        server.editNote("alice", created.id, content = "bread")
        try {
            backend.update(discovered, note(created.id, "Shopping", "milk, eggs, tea", updated.etag))
            fail("a stale If-Match must be refused")
        } catch (e: BackendException.Conflict) {
            // expected
        }
        assertEquals("bread", backend.get(discovered, created.id)!!.content)

        backend.delete(discovered, created.id)
        // A note already gone counts as deleted.
        backend.delete(discovered, created.id)
        try {
            backend.get(discovered, created.id)
            fail("a deleted note must be missing")
        } catch (e: BackendException.RemoteMissing) {
            // expected
        }
    }

    @Test
    fun anAccountWithoutSingleSignOnIsRemoved() = runBlocking {
        try {
            backend.discoverAccount(account.copy(ssoAccountName = "nobody@127.0.0.1"))
            fail("an unknown account must fail")
        } catch (e: BackendException.AccountRemoved) {
            // expected
        }
    }
}
