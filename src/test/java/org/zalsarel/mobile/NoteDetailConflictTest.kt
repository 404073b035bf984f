/*
 * Covers the note detail's sync-problem banners in MainActivity against a stub server. Each test
 * imports a note, lets the list show it, changes it on the server, changes or deletes it there,
 * changes it locally, and calls refresh so that the sync meets both changes. The test then opens
 * the note, follows the banner, and picks a resolution. resolveWith covers the two conflict
 * choices that leave the local note with the server's text, and its check lambda covers what
 * differs between them. Separate tests cover merging and the missing-note choices.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/**
 * From MainActivity: a note changed here and on the server is in conflict; the note's banner opens the resolution: the
 * server's version wins, or wins while the local text is kept as a copy. A note changed here and deleted on the server is
 * missing there; its banner opens the choice: drop the local copy (back to the list) or upload it again (editable again).
 */
@RunWith(RobolectricTestRunner::class)
class NoteDetailConflictTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Each test gets its own server, because JUnit builds a fresh instance for every test.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager instance between tests.
        WorkManagerImpl.setDelegate(null)
    }

    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** Makes the note "Plan" conflict (changed here and on the server, then synced) and opens the resolution with [button]. */
    private fun resolveWith(button: String, check: (accountId: String, localId: String) -> Unit) {
        val id = server.putNote(user, "", "Plan", "first steps")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The note must be stored locally before it is edited on both sides, so the test waits
            // for it in the list.
            awaitTag("swipe-note-Plan")
            compose.waitForIdle()
            // single() holds because the server has just this one note.
            val localId = runBlocking { app.component.noteRepository.observeNoteList(account.id).first() }.single().localId
            // The server's edit comes first and the local edit second, so that the refresh below
            // meets a change on both sides.
            server.editNote(user, id, content = "server steps")
            runBlocking { app.component.replaceNoteContent(localId, "local steps") }
            runBlocking { app.component.refresh(account.id) }
            // The refresh leaves the server's text in place, so the local edit did not simply
            // overwrite it.
            assertEquals("server steps", server.note(user, id)!!.content)
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Resolve conflict").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Resolve conflict").performClick()
            awaitTag(button)
            // The button may lie below the visible part of the resolution, so it is scrolled to
            // first.
            compose.onNodeWithTag(button).performScrollTo().performClick()
            // Both choices passed here must leave the local note holding the server's text.
            compose.waitUntil(30_000) { compose.waitForIdle(); contentOf(localId) == "server steps" }
            compose.waitUntil(30_000) { compose.onAllNodesWithTag(button).fetchSemanticsNodes().isEmpty() }
            // Called inside the scenario, so checks run while the activity is still alive.
            check(account.id, localId)
            compose.waitForIdle()
        }
    }

    @Test
    fun theServersVersionResolvesAConflict() = resolveWith("use-server-conflict-version") { accountId, _ ->
        assertEquals(emptyList<Any>(), runBlocking { app.component.noteRepository.getPendingNotes(accountId) })
    }

    @Test
    fun keepingTheLocalCopyTakesTheServersVersionAndUploadsTheCopy() = resolveWith("keep-local-conflict-copy") { accountId, _ ->
        runBlocking { app.component.refresh(accountId) }
        assertEquals(listOf("local steps", "server steps"), server.notes(user).map { it.content }.sorted())
    }

    @Test
    fun mergingTakesTheLocalTextAndTheServersStar() {
        val id = server.putNote(user, "", "Plan", "first steps")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Plan")
            compose.waitForIdle()
            val localId = runBlocking { app.component.noteRepository.observeNoteList(account.id).first() }.single().localId
            // Only the star changes on the server, while the text changes locally, so a merge can
            // take one part from each side.
            server.editNote(user, id, favorite = true)
            runBlocking { app.component.replaceNoteContent(localId, "local steps") }
            runBlocking { app.component.refresh(account.id) }
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Resolve conflict").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Resolve conflict").performClick()
            awaitTag("merge-conflict-versions")
            compose.onNodeWithTag("merge-conflict-versions").performScrollTo().performClick()
            // The merge button disappearing marks the end of the resolution.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("merge-conflict-versions").fetchSemanticsNodes().isEmpty() }
            runBlocking { app.component.refresh(account.id) }
            // The server ends up with the local text and the star it had set.
            assertEquals("local steps", server.note(user, id)!!.content)
            assertEquals(true, server.note(user, id)!!.favorite)
            compose.waitForIdle()
        }
    }

    @Test
    fun aNoteMissingOnTheServerIsDroppedOrUploadedAgain() {
        // Two notes are made, so one can be dropped and the other uploaded again in the same run.
        val ids = listOf("Gone", "Plan").map { server.putNote(user, "", it, "first steps") }
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Plan")
            compose.waitForIdle()
            // Maps each title to its local id, because the server ids stop meaning anything once
            // the notes are deleted there.
            val notes = runBlocking { app.component.noteRepository.observeNoteList(account.id).first() }.associate { it.title to it.localId }
            ids.forEach { server.deleteNote(user, it) }
            // Editing both notes after the server deletes them makes each one missing on the
            // server rather than just gone.
            notes.values.forEach { runBlocking { app.component.replaceNoteContent(it, "local steps") } }
            runBlocking { app.component.refresh(account.id) }
            for ((title, choice) in listOf("Gone" to "Delete local copy", "Plan" to "Upload again")) {
                awaitTag("swipe-note-$title")
                compose.onNodeWithTag("swipe-note-$title").performClick()
                compose.waitUntil(30_000) { compose.onAllNodesWithText("Resolve missing note").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Resolve missing note").performClick()
                compose.waitUntil(30_000) { compose.onAllNodesWithText(choice).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText(choice).performClick()
                // The choice's button disappearing marks the end of that note's resolution before
                // the next note is opened.
                compose.waitUntil(30_000) { compose.onAllNodesWithText(choice).fetchSemanticsNodes().isEmpty() }
            }
            // Dropping the local copy removes the note from the local repository, so getNote gives
            // null.
            assertEquals(null, contentOf(notes.getValue("Gone")))
            // The uploaded note can be edited again, so its edit action reappears.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Edit note", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            runBlocking { app.component.refresh(account.id) }
            // After syncing, the server holds only "Plan", with the local text.
            assertEquals(listOf("Plan" to "local steps"), server.notes(user).map { it.title to it.content })
            compose.waitForIdle()
        }
    }

    /**
     * Null when the repository no longer has the note.
     */
    private fun contentOf(id: String) = runBlocking { app.component.noteRepository.getNote(id) }?.content
}
