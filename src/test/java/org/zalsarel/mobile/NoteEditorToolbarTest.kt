/*
 * Robolectric tests for the Markdown editor's toolbar in MainActivity. The shared editing helper
 * puts a note "Plan" on the stub server, opens it in the editor and runs the test's steps. Steps
 * get the ActivityScenario and a getter for the editor view. The helper then finishes editing and
 * waits until the repository's text matches a pattern. Tool buttons are pressed through tap, which
 * scrolls to a tag, clicks and waits for the editor text. Other tests cover the help dialog, the
 * hint shown while labels are off, and the image tool's picker, whose result ends up as a file on
 * the server.
 */
package org.zalsarel.mobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.assertAny
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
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
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: the Markdown editor's formatting toolbar (EditorToolbar, EditorToolAction, applyMarkdownFormat). */
@RunWith(RobolectricTestRunner::class)
class NoteEditorToolbarTest {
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
     * Opens the server's note "Plan" ([content]) in the editor, runs [steps] with the editor view, finishes editing and
     * waits until the note's text matches [saved]; returns the account's id.
     */
    private fun editing(content: String, saved: Regex, steps: (scenario: ActivityScenario<MainActivity>, editor: () -> MarkdownEditText) -> Unit): String {
        // The empty category keeps the note outside any folder; the account holds only this note,
        // which single() below relies on.
        server.putNote(user, "", "Plan", content)
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Plan").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Plan").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Edit note", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Edit note", useUnmergedTree = true).performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("editor-toolbar-bold").fetchSemanticsNodes().isNotEmpty() }
            var view: MarkdownEditText? = null
            // editorIn, given the decor view, yields the editor; steps read it through a getter so
            // the view is taken on the activity's thread.
            scenario.onActivity { view = editorIn(it.window.decorView) }
            steps(scenario) { view!! }
            compose.onNodeWithTag("finish-editing").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
            val localId = runBlocking { app.component.noteRepository.observeNoteList(account.id).first() }.single().localId
            compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { app.component.noteRepository.getNote(localId) }?.content?.matches(saved) == true }
        }
        return account.id
    }

    /**
     * performScrollTo is needed because tools may lie outside the toolbar's visible part; the wait
     * ends once the editor text equals expected.
     */
    private fun tap(tag: String, editor: () -> MarkdownEditText, expected: String) {
        compose.onNodeWithTag(tag).performScrollTo().performClick()
        compose.waitUntil(30_000) { compose.waitForIdle(); editor().text.toString() == expected }
    }

    @Test
    fun boldAndHeadingFromTheToolbarReachTheServer() {
        val account = editing("buy milk", Regex.fromLiteral("# buy **milk**")) { scenario, editor ->
            scenario.onActivity { editor().setSelection(4, 8) }
            tap("editor-toolbar-bold", editor, "buy **milk**")
            // The heading tool prefixes the line with "# " and leaves the bold markers in place.
            tap("editor-toolbar-heading", editor, "# buy **milk**")
        }
        // Sends the saved note to the server, whose single note must hold both formats.
        runBlocking { app.component.refresh(account) }
        assertEquals("# buy **milk**", server.notes(user).single().content)
    }

    @Test
    fun aTaskItemIsUndoneAndRedoneFromTheToolbar() {
        editing("milk", Regex.fromLiteral("- [ ] milk")) { _, editor ->
            tap("editor-toolbar-task", editor, "- [ ] milk")
            // Undo removes the whole task prefix in one step, and redo puts it back.
            tap("editor-toolbar-undo", editor, "milk")
            tap("editor-toolbar-redo", editor, "- [ ] milk")
        }
    }

    @Test
    fun theHelpItemListsTheToolsAndCloses() {
        editing("milk", Regex.fromLiteral("milk")) { _, _ ->
            compose.onNodeWithTag("editor-toolbar-help").performScrollTo().performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("editor-toolbar-help-dialog").fetchSemanticsNodes().isNotEmpty() }
            // Each label must occur at least once inside the help dialog; the same text may also
            // appear elsewhere on the screen.
            for (label in listOf("Undo", "Bold", "Insert date")) {
                compose.onAllNodesWithText(label, useUnmergedTree = true).assertAny(hasAnyAncestor(hasTestTag("editor-toolbar-help-dialog")))
            }
            compose.onNodeWithTag("editor-toolbar-help-close").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("editor-toolbar-help-dialog").fetchSemanticsNodes().isEmpty() }
        }
    }

    /**
     * Matches only nodes with the text that sit inside the hint, not toolbar items with the same
     * label.
     */
    private fun hintButton(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(hasTestTag("editor-toolbar-hint")))

    @Test
    fun theHintShowsWhileTheLabelsAreOffAndItsButtonsWork() {
        // Set before launch so the hint is shown as soon as the editor opens.
        app.component.preferenceStore.setShowEditorToolbarLabels(false)
        editing("milk", Regex.fromLiteral("milk")) { _, _ ->
            compose.onNodeWithTag("editor-toolbar-hint").assertIsDisplayed()
            hintButton("Editor settings").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Note settings").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Close").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Note settings").fetchSemanticsNodes().isEmpty() }
            hintButton("Show toolbar labels").performClick()
            // Turning labels on from the hint removes the hint and stores the preference.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("editor-toolbar-hint").fetchSemanticsNodes().isEmpty() }
            assertTrue(app.component.preferenceStore.showToolbarLabels.value)
        }
    }

    @Test
    fun theImageToolPicksAnImageAndLinksItAtTheCursor() {
        // Registers the png extension's MIME type, which Robolectric's MimeTypeMap does not know
        // by default.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val bytes = "png image".toByteArray()
        // The picked image is a small file in the app's cache with known bytes, checked against
        // the upload at the end.
        val picked = File(app.cacheDir, "holiday.png").apply { writeBytes(bytes) }
        // The link must be an image to media/image- followed by 32 hex digits and .png; group 1
        // captures that relative path.
        val linked = Regex("""See: !\[holiday\.png]\((media/image-[0-9a-f]{32}\.png)\)""")
        var link = ""
        editing("See: ", linked) { scenario, editor ->
            scenario.onActivity { editor().setSelection(5) }
            compose.onNodeWithTag("editor-toolbar-image").performScrollTo().performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT to "image/*", started.intent.action to started.intent.type)
                // Answers that request with RESULT_OK and the picked file's Uri, as if the user
                // had chosen it.
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
            }
            compose.waitUntil(30_000) { compose.waitForIdle(); linked.matches(editor().text) }
            // Keeps the generated relative path so the upload can be found on the server
            // afterwards.
            link = linked.find(editor().text)!!.groupValues[1]
        }
        // The first value of the user's settings on the stub server, joined with the link, is the
        // file path where the picked bytes must have been stored.
        assertArrayEquals(bytes, server.file(user, "${server.settings(user).first}/$link"))
    }
}
