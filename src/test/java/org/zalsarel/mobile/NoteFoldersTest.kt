/*
 * Tests the folder drawer in MainActivity against NextcloudStubServer: creating a folder, renaming
 * it, deleting it, and the errors shown in the rename dialog. Each test puts notes on the server
 * by title and folder, imports the account and opens the drawer. It then works the dialogs and
 * checks the result in the server's files, its notes and its trash. openDrawer waits for a listed
 * note titled Plan and a Work folder in the drawer, and every test seeds Plan in Work so that this
 * wait can succeed.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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

/** From MainActivity's folder drawer: create, rename (reaching the server) and delete a folder; the rename dialog's name errors. */
@RunWith(RobolectricTestRunner::class)
class NoteFoldersTest {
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
        notes.forEach { (title, folder) -> server.putNote(user, folder, title, "text of $title") }
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        return runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.id
    }

    private fun waitFor(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waiting for Plan's row first ensures the list has loaded before the drawer opens; the
     * folder-Work row then shows that the drawer lists folders.
     */
    private fun openDrawer() {
        waitFor("swipe-note-Plan")
        compose.onNodeWithTag("folder-navigation").performClick()
        waitFor("folder-Work")
    }

    @Test
    fun aFolderNamedRootIsListedBelowTheRootRow() {
        // A folder literally named "root" is expected to get its own row with a rename button,
        // separate from the drawer's root row.
        account("Plan" to "Work", "Old" to "root")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithTag("rename-folder-root").assertExists()
        }
    }

    @Test
    fun aNewFolderIsCreatedOnTheServer() {
        account("Plan" to "Work")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithTag("new").performClick()
            // A nested path creates both levels, and the wait below expects the deepest one on the
            // server.
            compose.onNodeWithTag("new-folder-path").performTextInput("Projects/2027")
            compose.onNodeWithTag("confirm-new-folder").performClick()
            // Calling waitForIdle inside the condition drives Compose between polls; the trailing
            // slash marks the folder as an entry in the server's file list under Notes.
            compose.waitUntil(30_000) { compose.waitForIdle(); "Notes/Projects/2027/" in server.files(user) }
            compose.waitForIdle()
        }
    }

    @Test
    fun aRenamedFolderMovesItsNotesOnTheServer() {
        val accountId = account("Plan" to "Work", "Garden" to "Home")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithTag("rename-folder-Work").performClick()
            compose.onNodeWithTag("rename-folder-name").performTextReplacement("Jobs")
            compose.onNodeWithTag("confirm-rename-folder").performClick()
            waitFor("folder-Jobs")
            // The refresh runs after the Jobs row appears so that both sides have settled before
            // the server's notes are read.
            runBlocking { app.component.refresh(accountId) }
            // Only Plan's category changes to Jobs; Garden in Home must stay untouched.
            assertEquals(mapOf("Plan" to "Jobs", "Garden" to "Home"), server.notes(user).associate { it.title to it.category })
            compose.waitForIdle()
        }
    }

    @Test
    fun aRenameBlockedByAReadOnlyNoteIsReported() {
        // The id returned by putNote marks Plan as read-only, so the rename cannot move it.
        server.setNoteReadOnly(user, server.putNote(user, "Work", "Plan", "text of Plan"), true)
        account()
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithTag("rename-folder-Work").performClick()
            compose.onNodeWithTag("rename-folder-name").performTextReplacement("Jobs")
            compose.onNodeWithTag("confirm-rename-folder").performClick()
            waitFor("close-folder-rename-failure")
            // The plural is resolved for a count of 1, matching the single blocked note.
            compose.onNodeWithText(app.resources.getQuantityString(R.plurals.folders_rename_blocked, 1, 1)).assertExists()
            compose.onNodeWithTag("close-folder-rename-failure").performClick()
            // After the failure is closed, the folder keeps its old name.
            compose.onNodeWithTag("folder-Work").assertExists()
            compose.waitForIdle()
        }
    }

    @Test
    fun aTakenOrEmptyNameIsRefused() {
        account("Plan" to "Work", "Garden" to "Home")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithTag("rename-folder-Work").performClick()
            // "Home" is already a folder, so the taken-name message appears and confirm stays
            // disabled.
            compose.onNodeWithTag("rename-folder-name").performTextReplacement("Home")
            compose.onNodeWithText(app.getString(R.string.folders_exists)).assertExists()
            compose.onNodeWithTag("confirm-rename-folder").assertIsNotEnabled()
            // A name of one space is refused too, with the folders_name_slash message.
            compose.onNodeWithTag("rename-folder-name").performTextReplacement(" ")
            compose.onNodeWithText(app.getString(R.string.folders_name_slash)).assertExists()
            compose.onNodeWithTag("confirm-rename-folder").assertIsNotEnabled()
            compose.onNodeWithTag("cancel-rename-folder").performClick()
            compose.waitForIdle()
        }
    }

    @Test
    fun aDeletedFolderTrashesItsNotesAndLeavesTheServer() {
        account("Plan" to "Work", "Garden" to "Home")
        ActivityScenario.launch(MainActivity::class.java).use {
            openDrawer()
            compose.onNodeWithTag("delete-folder-Work").performClick()
            compose.onNodeWithTag("confirm-delete-folder").performClick()
            // Deletion is awaited until "Notes/Work/" leaves the server's file list. After that,
            // Garden must be the only note left and the trash must hold one entry, Plan.
            compose.waitUntil(30_000) { compose.waitForIdle(); "Notes/Work/" !in server.files(user) }
            assertEquals(listOf("Garden"), server.notes(user).map { it.title })
            assertEquals(1, server.trash(user).size)
            compose.waitForIdle()
        }
    }
}
