/*
 * Checks moving and copying notes from MainActivity's selection menu. The test seeds notes on the
 * server, imports the account and launches the activity. It selects rows by long click and then
 * plain clicks, and picks a target folder in the category dialog through transfer. The local note
 * list is read with local, and after a refresh the server's list is read with onServer. Both are
 * reduced to sorted (title, category) pairs, so the two sides compare as equal lists. A read-only
 * note must stay in place, and the failure dialog must show the move-rejected text.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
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

/** From MainActivity's selection menu: move selected notes to another folder and copy one, with the change-category dialog; a refused move shows the transfer failure. */
@RunWith(RobolectricTestRunner::class)
class NoteMoveCopyTest {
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

    /** An account whose notes (title to folder) are on the server. */
    private fun account(vararg notes: Pair<String, String>): String {
        // Notes are put on the server before the import, so the first sync brings them all in;
        // each body is "text of " plus the title.
        notes.forEach { (title, folder) -> server.putNote(user, folder, title, "text of $title") }
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        return runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.id
    }

    /**
     * Waits up to 30 s until at least one node carries the tag.
     */
    private fun waitFor(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Takes only the first emission of the note list and sorts by the pair's string form, e.g.
     * "(Plan, Home)". The order of the list does not matter, and equal notes compare equal against
     * onServer.
     */
    private fun local(accountId: String) =
        runBlocking { app.component.noteRepository.observeNoteList(accountId).first() }.map { it.title to it.category }.sortedBy { it.toString() }

    private fun onServer() = server.notes(user).map { it.title to it.category }.sortedBy { it.toString() }

    /**
     * The folder row is awaited because the category dialog fills in after the menu item is
     * clicked; the dialog applies the choice only on confirm.
     */
    private fun transfer(menuItem: String, folderRow: String) {
        compose.onNodeWithTag("note-selection-menu").performClick()
        compose.onNodeWithTag(menuItem).performClick()
        waitFor(folderRow)
        compose.onNodeWithTag(folderRow).performClick()
        compose.onNodeWithTag("confirm-note-category").performClick()
    }

    @Test
    fun twoSelectedNotesMoveToAnotherFolderAndACopyKeepsTheOriginal() {
        val accountId = account("Plan" to "", "Budget" to "", "Garden" to "Home")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("swipe-note-Plan")
            // A long click starts the selection with Plan, and a plain click on Budget adds it;
            // Garden is already in Home and stays unselected.
            compose.onNodeWithTag("swipe-note-Plan").performTouchInput { longClick() }
            compose.onNodeWithTag("swipe-note-Budget").performClick()
            transfer("move-notes", "note-category-Home")
            // Sorted by string: "(Budget, Home)" < "(Garden, Home)" < "(Plan, Home)".
            val moved = listOf("Budget" to "Home", "Garden" to "Home", "Plan" to "Home")
            compose.waitUntil(30_000) { compose.waitForIdle(); local(accountId) == moved }
            runBlocking { app.component.refresh(accountId) }
            // The local result is awaited first, then a refresh uploads it before the server's
            // list is compared.
            assertEquals(moved, onServer())

            compose.onNodeWithTag("swipe-note-Plan").performTouchInput { longClick() }
            // Copying to the root folder adds a second Plan and leaves the one in Home.
            transfer("copy-notes", "note-category-root")
            // "(Plan, )" sorts before "(Plan, Home)" because ')' comes before 'H'.
            val copied = listOf("Budget" to "Home", "Garden" to "Home", "Plan" to "", "Plan" to "Home")
            compose.waitUntil(30_000) { compose.waitForIdle(); local(accountId) == copied }
            runBlocking { app.component.refresh(accountId) }
            assertEquals(copied, onServer())
            compose.waitForIdle()
        }
    }

    @Test
    fun aReadOnlyNoteIsNotMovedAndTheFailureIsShown() {
        // putNote's return value identifies the note for setNoteReadOnly; Rules is in place before
        // account imports the account.
        server.setNoteReadOnly(user, server.putNote(user, "", "Rules", "text of Rules"), true)
        val accountId = account("Garden" to "Home")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("swipe-note-Rules")
            compose.onNodeWithTag("swipe-note-Rules").performTouchInput { longClick() }
            transfer("move-notes", "note-category-Home")
            waitFor("note-transfer-failure")
            compose.onNodeWithText(app.getString(R.string.note_move_rejected)).assertExists()
            // Nothing moved locally: "(Garden, Home)" sorts before "(Rules, )", and Rules keeps
            // its original category.
            assertEquals(listOf("Garden" to "Home", "Rules" to ""), local(accountId))
            // Closes the failure dialog, so the activity is not left with it open.
            compose.onNodeWithText(app.getString(R.string.action_close)).performClick()
            compose.waitForIdle()
        }
    }
}
