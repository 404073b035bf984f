/*
 * Robolectric tests for the note versions screen, reached from the detail screen's menu. Each test
 * first builds history on the stub server: putNote followed by editNote leaves earlier contents in
 * server.versions for the note's path. Version rows are found by a tag ending in the version's
 * timestamp. The first test restores a version and follows it from a pending local note, through
 * refresh, to the server's copy. The second test filters the list with a search query and reads
 * the preview and the summary.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: a note changed on the server keeps its earlier version, which the note menu lists and restores. */
@RunWith(RobolectricTestRunner::class)
class NoteDetailVersionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Waits up to 30 seconds for at least one node with the tag; most steps call it before acting
     * on that tag.
     */
    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun anEarlierVersionIsListedAndRestored() {
        // The empty string places the note outside any folder; the returned id is used later to
        // read the server's copy.
        val id = server.putNote(user, "", "Plan", "first steps")
        val path = server.editNote(user, id, content = "second steps").path
        // One edit leaves exactly one earlier version, and single() fails the test otherwise.
        val version = server.versions(user, path).single()
        assertEquals("first steps", version.content)
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Plan")
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            awaitTag("note-menu")
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("note-versions").performClick()
            // Row tags are "note-version-" plus the version's timestamp, so the test can pick this
            // exact version.
            awaitTag("note-version-" + version.timestamp)
            compose.onNodeWithTag("note-version-" + version.timestamp).performClick()
            compose.onNodeWithTag("note-version-preview").assertTextEquals("first steps")
            compose.onNodeWithText("Restore").performClick()
            compose.onNodeWithTag("confirm-restore-note-version").performClick()
            // A restore first becomes a pending local change; the wait ends when the account's
            // only pending note holds the old text.
            compose.waitUntil(30_000) { compose.waitForIdle(); pendingContent(account.id) == "first steps" }
            // The refresh sends the pending change to the server, so the server's note must now
            // read "first steps" again.
            runBlocking { app.component.refresh(account.id) }
            assertEquals("first steps", server.note(user, id)!!.content)
            // After that sync no pending note remains for the account.
            compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { app.component.noteRepository.getPendingNotes(account.id) }.isEmpty() }
            awaitTag("markdown-view")
            compose.waitForIdle()
        }
    }

    @Test
    fun searchingTheVersionsKeepsOnlyThoseThatHoldTheQuery() {
        val id = server.putNote(user, "", "Plan", "buy apples", modified = 1_700_000_000L)
        server.editNote(user, id, content = "buy pears")
        val path = server.editNote(user, id, content = "buy nothing").path
        // Two edits leave two versions, taken in the order the server lists them: "buy pears"
        // first, then the first text "buy apples".
        val (pears, apples) = server.versions(user, path)
        assertEquals("buy apples", apples.content)
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Plan")
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            awaitTag("note-menu")
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("note-versions").performClick()
            awaitTag("note-version-" + pears.timestamp)
            // "APPLE" in capitals must still match "buy apples", so the filter ignores case and
            // matches part of a word.
            compose.onNodeWithTag("note-version-search").performTextInput("APPLE")
            // The "buy pears" row disappears once the filter is applied, which also shows the
            // filter has run.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-version-" + pears.timestamp).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithTag("note-version-" + apples.timestamp).performClick()
            compose.onNodeWithTag("note-version-preview").assertTextEquals("buy apples")
            // One of the two versions holds the query, so the summary reads "Found in 1 of 2
            // versions".
            compose.onNodeWithTag("note-version-search-summary").assertTextEquals("Found in 1 of 2 versions")
            compose.waitForIdle()
        }
    }

    /**
     * singleOrNull yields null when the account has no pending notes or more than one, so the wait
     * above keeps polling.
     */
    private fun pendingContent(accountId: String) =
        runBlocking { app.component.noteRepository.getPendingNotes(accountId) }.singleOrNull()?.content
}
