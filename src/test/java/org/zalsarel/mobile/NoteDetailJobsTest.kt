/*
 * Robolectric tests that drive MainActivity from the note list into one note's detail screen and
 * check each job against the note repository, the preference store, the rendered views or the stub
 * server. Every test runs against a NextcloudStubServer started per test instance, with an account
 * imported from SsoStandIn. Most tests call noteWith to store a note titled "Shopping list" with
 * the given text. They then call openNote to tap it and wait for the rendered "markdown-view"
 * before using the menu, find or touch input. Slow steps are awaited through compose.waitUntil
 * with a 30 second limit rather than fixed sleeps.
 */
package org.zalsarel.mobile

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DeckCardLinks
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: the note detail screen's system back, task boxes and Deck card links in the rendered view, rename, find, move to another folder, note information and text size. */
@RunWith(RobolectricTestRunner::class)
class NoteDetailJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A new stub server starts for each test instance, and tearDown stops it after every test.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager delegate so the next test does not reuse work
        // scheduled against this test's application and server.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aSystemBackAfterSavingReturnsToTheList() {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        // Creates the note empty, so the text the editor saves later is the only content it has.
        runBlocking { app.component.createNote(account.id, "Shopping list", "") }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Shopping list").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Shopping list").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Edit note", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Edit note", useUnmergedTree = true).performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-editor").fetchSemanticsNodes().isNotEmpty() }
            // editorIn returns the editor view found under the activity's decor view; setText on
            // it stands in for typing, and "finish-editing" then saves the note.
            scenario.onActivity { editorIn(it.window.decorView)!!.setText("Milk") }
            compose.onNodeWithTag("finish-editing").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
            // Drives the activity's back dispatcher directly; the test passes only if the list row
            // appears again.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Shopping list").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun tappingATaskBoxInTheViewChecksIt() {
        val id = noteWith("- [ ] Milk")
        ActivityScenario.launch(MainActivity::class.java).use {
            openNote()
            // Clicks 4 pixels from the left edge at the vertical centre of the single-line view,
            // where the leading box of "- [ ] Milk" is drawn.
            compose.onNodeWithTag("markdown-view").performTouchInput { click(Offset(4f, centerY)) }
            // waitForIdle inside the condition lets the pending write finish before the repository
            // is read again; the box must flip to "[x]".
            compose.waitUntil(30_000) { compose.waitForIdle(); contentOf(id) == "- [x] Milk" }
        }
    }

    @Test
    fun leavingANoteWithTasksLetsItsViewGo() {
        noteWith("- [ ] Milk")
        // The application-wide map of task drag controllers, weakly keyed by the rendered view.
        val controllers = app.component.attachmentFetcher.viewTags
        ActivityScenario.launch(MainActivity::class.java).use { openNote() }
        var tries = 0
        // The weakly held key is only dropped after a garbage collection, so this retries GC with
        // 20 ms pauses, at most 50 times (about one second), before asserting.
        while (controllers.isNotEmpty() && tries++ < 50) { System.gc(); Thread.sleep(20) }
        assertTrue(controllers.isEmpty())
    }

    @Test
    fun aDeckCardLinkInTheViewOpensTheLinkDialog() {
        val board = server.addBoard(SsoStandIn.DEFAULT_USER, "Work")
        val card = server.addCard(SsoStandIn.DEFAULT_USER, board, server.addStack(SsoStandIn.DEFAULT_USER, board, "To do"), "Linked card")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val serverUrl = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.serverUrl
        // The Markdown link target is the card URL that DeckCardLinks builds from the account's
        // server URL, board and card, so tapping it must open the Deck dialog.
        noteWith("[Card](" + DeckCardLinks.cardUrl(serverUrl, board, card) + ")")
        ActivityScenario.launch(MainActivity::class.java).use {
            openNote()
            compose.onNodeWithTag("markdown-view").performTouchInput { click(Offset(4f, centerY)) }
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("deck-open-in-app").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun renamingTheNoteFromItsMenu() {
        val id = noteWith("Milk")
        ActivityScenario.launch(MainActivity::class.java).use {
            openNote()
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("rename-note").performClick()
            // Replaces the whole field text, so the old title does not stay in front of the new
            // one.
            compose.onNodeWithTag("note-name-field").performTextReplacement("Groceries")
            compose.onNodeWithTag("confirm-rename-note").performClick()
            // Passes only once the repository's copy of the note carries the new title.
            compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { app.component.noteRepository.getNote(id) }?.title == "Groceries" }
        }
    }

    @Test
    fun findInNoteCountsTheMatches() {
        noteWith("Milk, eggs and more milk")
        ActivityScenario.launch(MainActivity::class.java).use {
            openNote()
            compose.onNodeWithTag("find-in-note").performClick()
            compose.onNodeWithTag("note-find-field").performTextInput("milk")
            // The query "milk" must match both "Milk" and "milk", so the counter reads "1 of 2"
            // only if the search ignores case.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("1 of 2", substring = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun movingTheNoteToAnotherFolderFromItsMenuReachesTheServer() {
        // A server note in folder "Work" makes "Work" an existing category once the account is
        // refreshed.
        server.putNote(SsoStandIn.DEFAULT_USER, "Work", "Plan", "first steps")
        val id = noteWith("Milk")
        val accountId = runBlocking { app.component.noteRepository.getNote(id) }!!.accountId
        // The refresh before launch pulls the server's notes, so "Work" is offered in the category
        // picker.
        runBlocking { app.component.refresh(accountId) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openNote()
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("change-note-category").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Work").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Work").performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { app.component.noteRepository.getNote(id) }?.category == "Work" }
            // This second refresh pushes the local category change to the stub server before the
            // activity closes.
            runBlocking { app.component.refresh(accountId) }
            compose.waitForIdle()
        }
        // The title "Shopping list" comes from noteWith, and the server copy must now sit in
        // "Work".
        assertEquals("Work", server.notes(SsoStandIn.DEFAULT_USER).single { it.title == "Shopping list" }.category)
    }

    @Test
    fun noteInformationCountsWordsAndLines() {
        noteWith("Milk, eggs and bread\nbutter")
        ActivityScenario.launch(MainActivity::class.java).use {
            openNote()
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("note-information").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-information-dialog").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.note_info_words)).assertExists()
            // "Milk, eggs and bread\nbutter" has five words (Milk, eggs, and, bread, butter) and
            // two lines, hence "5" and "2".
            compose.onNodeWithText("5").assertExists()
            compose.onNodeWithText("2").assertExists()
        }
    }

    @Test
    fun theMenuEnlargesTheNoteText() {
        noteWith("Milk")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openNote()
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("increase-note-text-size").performClick()
            compose.waitForIdle()
            // One tap on the enlarge item must leave 18 in the stored note text size.
            assertEquals(18, app.component.preferenceStore.noteTextSize.value)
            scenario.onActivity {
                val view = textViewOf(it.window.decorView, "Milk")!!
                // applyDimension turns 18 sp into pixels with the device's display metrics; the
                // rendered TextView's size must match within 0.01 px.
                assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, it.resources.displayMetrics), view.textSize, 0.01f)
            }
        }
    }

    /**
     * Depth-first search of the view tree; it returns the first TextView in child order whose
     * whole text equals text, or null.
     */
    private fun textViewOf(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textViewOf(view.getChildAt(it), text) }
        else -> null
    }

    private fun noteWith(content: String): String {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        // Always titles the note "Shopping list", the row openNote and the assertions look for;
        // the returned id is the repository's id for the note.
        val id = runBlocking { app.component.createNote(account.id, "Shopping list") }
        // The content is set in a separate step after creation.
        runBlocking { app.component.replaceNoteContent(id, content) }
        return id
    }

    private fun openNote() {
        // Waits for the list row by its swipe tag, then for the rendered view, so callers start on
        // the detail screen in view mode.
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Shopping list").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Shopping list").performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
    }

    private fun contentOf(id: String) = runBlocking { app.component.noteRepository.getNote(id) }?.content

}
