/*
 * Drives MainActivity under Robolectric to check how an account's notes folder is chosen with the
 * folder picker, and what happens once it is chosen. Each test seeds NextcloudStubServer with
 * files, imports the account through app.component and refreshes once, so the app and the server
 * agree before the activity starts. The test then walks the UI by test tags. openPicker needs the
 * activity to be running, because it waits for the account menu before clicking through to the
 * settings screen. tearDown stops the server and resets the WorkManagerImpl delegate, so the next
 * test's instance starts with neither.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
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

/** Jobs 1.18 from MainActivity: the account's note settings choose the notes folder with the folder picker (WebDAV listing). */
@RunWith(RobolectricTestRunner::class)
class NoteFolderPickerTest {
    /**
     * createEmptyComposeRule launches no activity of its own, so each test starts MainActivity
     * with ActivityScenario and the rule attaches to whatever is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The server is started when the class is constructed, so every test gets its own running
     * server, and tearDown must stop it.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Stores the SSO account first, then imports it and returns the local id that tags such as
     * "account-settings-<id>" are built from.
     */
    private fun account(): String {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        return runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.id
    }

    /**
     * Counting matches with onAllNodesWithTag lets the condition return false while the node is
     * absent, so the wait polls for up to 30 seconds instead of failing at once.
     */
    private fun waitFor(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** The accounts screen's note settings button, then the notes path's browse button. */
    private fun openPicker(accountId: String, edit: () -> Unit = {}) {
        waitFor("account-menu")
        compose.onNodeWithTag("account-menu").performClick()
        compose.onNodeWithTag("manage-accounts").performClick()
        waitFor("account-settings-$accountId")
        // performScrollTo brings the account's row into view before the click, in case the list
        // places it off screen.
        compose.onNodeWithTag("account-settings-$accountId").performScrollTo().performClick()
        // The "file-extension" field marks that the note settings screen has opened.
        waitFor("file-extension")
        // edit runs before the browse button is pressed, so the picker opens on the edited notes
        // path; the missing-folder test relies on this.
        edit()
        compose.onNodeWithTag("browse-notes-folder").performClick()
    }

    @Test
    fun aFolderPickedOnTheServerBecomesTheNotesFolder() {
        server.putNote(user, "", "Plan", "old folder")
        server.putFile(user, "Archive/Todo.md", "# Todo\nnew folder".toByteArray())
        val accountId = account()
        // Refreshing before launch fills the local store from the server before the screens read
        // it.
        runBlocking { app.component.refresh(accountId) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openPicker(accountId)
            waitFor("note-folder-picker-summary")
            // Going up one level from the current notes folder reaches the listing that holds
            // Archive.
            compose.onNodeWithTag("note-folder-picker-up").performClick()
            waitFor("note-folder-picker-Archive")
            compose.onNodeWithTag("note-folder-picker-Archive").performClick()
            // The summary is awaited again because the picker reloads its listing after entering
            // Archive.
            waitFor("note-folder-picker-summary")
            compose.onNodeWithTag("note-folder-picker-path").assertTextContains("Archive")
            compose.onNodeWithTag("note-folder-picker-select").performClick()
            // Select only fills the notes-path field; nothing reaches the server until the
            // settings are saved.
            compose.onNodeWithTag("notes-path").assertTextContains("Archive")
            compose.onNodeWithTag("save-account-settings").performClick()
            // Saving closes the settings screen, and the server is checked only after
            // "file-extension" has gone.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("file-extension").fetchSemanticsNodes().isEmpty() }
            // The first element of server.settings is expected to hold the notes path that was
            // just saved.
            assertEquals("Archive", server.settings(user).first)
            runBlocking { app.component.refresh(accountId) }
            val titles = runBlocking { app.component.noteRepository.observeNoteList(accountId).first() }.map { it.title }
            assertEquals(listOf("Todo"), titles)
            // waitForIdle lets pending composition finish before the scenario closes.
            compose.waitForIdle()
        }
    }

    @Test
    fun aNotesFolderThatDoesNotExistIsSaidAndThePickerShowsItsParent() {
        // Only Archive exists on the server, so "Archive/Gone" names a folder that is not there.
        server.putFile(user, "Archive/Todo.md", "# Todo\n".toByteArray())
        val accountId = account()
        runBlocking { app.component.refresh(accountId) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openPicker(accountId) { compose.onNodeWithTag("notes-path").performTextReplacement("Archive/Gone") }
            waitFor("note-folder-picker-summary")
            // The picker falls back to the nearest existing parent, Archive, and also shows the
            // missing-folder message.
            compose.onNodeWithTag("note-folder-picker-path").assertTextContains("Archive")
            compose.onNodeWithText(app.getString(R.string.note_folder_picker_missing)).assertExists()
            compose.waitForIdle()
        }
    }
}
