/*
 * Robolectric tests for the editor toolbar's insert tools, each run through the shared editing
 * helper. The helper stores the server note "Plan" ("a b"), opens it in the editor and puts the
 * cursor after "a ". It then runs the test's steps, finishes editing and waits until the saved
 * text matches a pattern. An optional before block runs on the note list first, which one test
 * uses to pick a date format in the settings. One test also refreshes the account and checks that
 * the inserted text reached the stub server.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: the editor toolbar's insert tools (insert date, insert link with the page's title). */
@RunWith(RobolectricTestRunner::class)
class NoteEditorInsertToolsTest {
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
     * Edits the server's note "Plan" ("a b", cursor after "a "), runs [steps], finishes editing; the saved text must match
     * [saved]. [before] runs on the note list first. Returns the account's id.
     */
    private fun editing(saved: Regex, before: () -> Unit = {}, steps: (editor: () -> MarkdownEditText) -> Unit): String {
        // Every test starts from the same note, so the inserted text always lands between "a " and
        // "b".
        server.putNote(user, "", "Plan", "a b")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Plan").fetchSemanticsNodes().isNotEmpty() }
            // Runs after the list has loaded and before the note is opened, so settings changed
            // here already apply in the editor.
            before()
            compose.onNodeWithText("Plan").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Edit note", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Edit note", useUnmergedTree = true).performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("editor-toolbar-bold").fetchSemanticsNodes().isNotEmpty() }
            var view: MarkdownEditText? = null
            // Offset 2 is just after "a " in "a b".
            scenario.onActivity { view = editorIn(it.window.decorView); view!!.setSelection(2) }
            steps { view!! }
            compose.onNodeWithTag("finish-editing").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
            // The account holds only the note "Plan", so single() picks its local id for the
            // repository check.
            val localId = runBlocking { app.component.noteRepository.observeNoteList(account.id).first() }.single().localId
            compose.waitUntil(30_000) {
                // waitForIdle lets the save triggered by finish-editing complete before the stored
                // content is matched.
                compose.waitForIdle(); runBlocking { app.component.noteRepository.getNote(localId) }?.content?.matches(saved) == true
            }
        }
        return account.id
    }

    @Test
    fun insertDatePutsTodayInTheDefaultFormatAtTheCursor() {
        // Any yyyy-MM-dd shaped date counts, directly before "b" with no added space; only the
        // digit pattern is checked, not today's value.
        editing(Regex("a \\d{4}-\\d{2}-\\d{2}b")) { editor ->
            compose.onNodeWithTag("editor-toolbar-insert-date").performScrollTo().performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); editor().text.matches(Regex("a \\d{4}-\\d{2}-\\d{2}b")) }
        }
    }

    @Test
    fun insertLinkTakesThePageTitleFromTheServer() {
        // A page on the stub server whose title the dialog must fetch and fill in.
        val url = "${server.baseUrl}/index.php/login"
        // fromLiteral escapes the brackets and parentheses, so the saved note must equal this
        // Markdown link exactly.
        editing(Regex.fromLiteral("a [Login - Nextcloud]($url)b")) { editor ->
            compose.onNodeWithTag("editor-toolbar-link").performScrollTo().performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Insert link").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("URL").performTextInput(url)
            // Waiting for the title text shows the fetch from the server finished before OK is
            // pressed.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Login - Nextcloud").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("OK").performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); editor().text.toString() == "a [Login - Nextcloud]($url)b" }
        }
    }

    @Test
    fun insertDateUsesTheFormatChosenInTheSettings() {
        // Today's date in the dd.MM.yyyy preset that the before block selects in the settings.
        val today = "a ${LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))}b"
        val accountId = editing(Regex.fromLiteral(today), before = {
            compose.onNodeWithTag("note-list-menu").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("settings").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("settings").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("open-insert-date-formats").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("open-insert-date-formats").performScrollTo().performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("insert-date-preset-dd.MM.yyyy").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("insert-date-preset-dd.MM.yyyy").performScrollTo().performClick()
            compose.onNodeWithText("Close").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("insert-date-formats-dialog").fetchSemanticsNodes().isEmpty() }
        }) { editor ->
            compose.onNodeWithTag("editor-toolbar-insert-date").performScrollTo().performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); editor().text.toString() == today }
        }
        // Pushes the saved note to the stub server, whose single note must then carry the same
        // date.
        runBlocking { app.component.refresh(accountId) }
        assertEquals(today, server.notes(user).single().content)
    }
}
