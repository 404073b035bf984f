/*
 * Checks note tags against a tag database on the server at Notes/notes.sqlite. Each test puts
 * notes and that file on the server, imports the account and launches MainActivity. It then waits
 * in awaitTagsMirrored until the board store reports tags as available, and only then uses the tag
 * UI. One test adds a tag in a note's tag dialog, downloads the server's file and queries it with
 * SQLite. The other sets the list's tag filter and checks which rows remain.
 */
package org.zalsarel.mobile

import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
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
import org.zalsarel.mobile.core.NoteTagAvailability
import org.zalsarel.stubs.NextcloudStubServer
import java.io.File

/** From MainActivity: a tag put on a note in its menu's tag dialog reaches the desktop's tag file on the server; the list's tag filter. */
@RunWith(RobolectricTestRunner::class)
class NoteTagsTest {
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
     * Waits up to 30 s until at least one node carries the tag.
     */
    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aTagAddedInTheNoteMenuIsWrittenToTheTagFile() {
        server.putNote(user, "", "Plan", "first steps")
        // The tag file is uploaded before the account import, so the first sync can mirror it.
        server.putFile(user, "Notes/notes.sqlite", desktopTagFile(app))
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Plan")
            // Tags must be mirrored before the note is opened, or the tag dialog would have no
            // entries to show.
            awaitTagsMirrored(account.id)
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            awaitTag("note-menu")
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("edit-note-tags").performClick()
            // Work is already on Plan before anything is added, since only Home is typed in and
            // the final check expects both.
            awaitTag("note-tag-Work")
            compose.onNodeWithTag("note-tags-new").performTextInput("Home")
            compose.onNodeWithTag("note-tags-add").performClick()
            compose.waitForIdle()
            // Pushes the new link into the server's tag file before that file is read.
            runBlocking { app.component.refresh(account.id) }
            // The server's bytes are written to a cache file, because SQLiteDatabase opens
            // databases by path.
            val copy = File(app.cacheDir, "server-copy.sqlite").apply { writeBytes(server.file(user, "Notes/notes.sqlite")!!) }
            val db = SQLiteDatabase.openDatabase(copy.path, null, SQLiteDatabase.OPEN_READONLY)
            // Joins the link table with the tag table for Plan.md and collects names in order; the
            // sequence ends when moveToNext returns false.
            val linked = db.rawQuery(
                "SELECT t.name FROM noteTagLink l JOIN tag t ON t.id = l.tag_id WHERE l.note_file_name = 'Plan.md' ORDER BY t.name", null,
            ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
            db.close()
            // Work from the uploaded file plus the Home just added, in name order.
            assertEquals(listOf("Home", "Work"), linked)
        }
    }

    @Test
    fun theTagFilterListsOnlyTheTaggedNotes() {
        server.putNote(user, "", "Plan", "first steps")
        server.putNote(user, "", "Recipe", "flour")
        server.putFile(user, "Notes/notes.sqlite", desktopTagFile(app))
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Recipe")
            awaitTagsMirrored(account.id)
            // Filtering by Work must hide Recipe and keep Plan, so Plan carries Work in the
            // uploaded file and Recipe does not.
            compose.onNodeWithTag("note-list-menu").performClick()
            compose.onNodeWithTag("tag-filter-selector").performClick()
            compose.onNodeWithTag("tag-filter-Work").performClick()
            compose.onNodeWithTag("close-tag-filter").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Recipe").fetchSemanticsNodes().isEmpty() }
            awaitTag("swipe-note-Plan")
        }
    }

    /** The tag entries show once the sync has mirrored the desktop's tag file. */
    private fun awaitTagsMirrored(accountId: String) = compose.waitUntil(30_000) {
        // waitForIdle lets the sync and UI progress between polls; only the first emission of the
        // board state is read each time.
        compose.waitForIdle()
        runBlocking { app.component.boardStore.observe(accountId).first() }.availability == NoteTagAvailability.AVAILABLE
    }
}
