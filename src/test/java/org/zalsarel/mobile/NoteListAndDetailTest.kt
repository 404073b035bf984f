/*
 * Checks the note list and detail screens of MainActivity: a note created through app.component is
 * listed and opens in its detail screen, and a note created in the UI keeps its text after the
 * user leaves and reopens it. The note editor is a classic View, not a Compose node, so the test
 * finds it with editorIn and sets its text directly. Saved text is read back from the repository's
 * pending notes by savedContent. editorIn is a top-level function in this package, so it is also
 * visible to the package's other files.
 */
package org.zalsarel.mobile

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.stubs.NextcloudStubServer

/** Jobs 1.3 and 1.7 from MainActivity: an account's notes are listed, a note opens in its detail screen, and a new note's edit survives leaving and reopening it. */
@RunWith(RobolectricTestRunner::class)
class NoteListAndDetailTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theListShowsTheNoteAndOpensIt() {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        // The note is created locally in folder "" before launch; its row is tagged
        // "swipe-note-<title>".
        runBlocking { app.component.createNote(account.id, "Shopping list", "") }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Shopping list").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Shopping list").performClick()
            // The "markdown-view" node marks the detail screen, where the title is expected to be
            // displayed again.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("note-menu").assertIsDisplayed()
            compose.onNodeWithText("Shopping list").assertIsDisplayed()
        }
    }

    @Test
    fun aCreatedNoteKeepsItsEditAfterLeavingAndReopening() {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("create-note").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("create-note").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-editor").fetchSemanticsNodes().isNotEmpty() }
            // onActivity runs on the main thread with the live window, so the editor view can be
            // found and its text set there.
            scenario.onActivity { editorIn(it.window.decorView)!!.setText("Milk and eggs") }
            compose.onNodeWithTag("finish-editing").performClick()
            // waitForIdle inside the condition lets the editor's save run between polls until the
            // stored content matches.
            compose.waitUntil(30_000) { compose.waitForIdle(); savedContent(account.id) == "Milk and eggs" }
            compose.onNodeWithContentDescription("Back").performClick()
            // The title is taken from the repository because the app, not the test, chose it for
            // the new note.
            val title = runBlocking { app.component.noteRepository.getPendingNotes(account.id) }.single().title
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-$title").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("swipe-note-$title").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
            // After the note is reopened, its stored content must still be the edited text.
            assertEquals("Milk and eggs", savedContent(account.id))
        }
    }

    /**
     * singleOrNull gives null when there are no pending notes or several, so a wait on this value
     * keeps polling instead of throwing.
     */
    private fun savedContent(accountId: String) =
        runBlocking { app.component.noteRepository.getPendingNotes(accountId) }.singleOrNull()?.content
}

/** The note editor's view inside an activity's window. */
fun editorIn(view: View): MarkdownEditText? = when (view) {
    is MarkdownEditText -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editorIn(view.getChildAt(it)) }
    else -> null
}
