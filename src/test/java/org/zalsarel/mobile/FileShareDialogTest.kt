/*
 * Starts MainActivity with an ACTION_SEND intent for a small text file and checks where the file
 * ends up. share builds the intent through the app's FileProvider, with or without a read grant.
 * The dialog's choices are tapped through inDialog, so text elsewhere on screen is not matched.
 * assertUploaded finds the attachment link in a note and compares the server's copy with bytes.
 * The first test imports the account and creates a note before the activity starts, so that this
 * note can be picked as the existing note.
 */
package org.zalsarel.mobile

import android.content.Intent
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: a file shared into the app goes into a new note or an existing one, uploaded beside the notes. */
@RunWith(RobolectricTestRunner::class)
class FileShareDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER
    /**
     * The shared file's content, later compared byte for byte with the copy the server stores.
     */
    private val bytes = "Milk, eggs".toByteArray()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aSharedFileGoesIntoANewNoteAndIntoAnExistingNote() {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val accountId = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.id
        // A local note that the second share picks under "Existing note". Its local id is used
        // afterwards to look up its remote id.
        val existingId = runBlocking { app.component.createNote(accountId, "Shopping list") }
        runBlocking { app.component.refresh(accountId) }
        ActivityScenario.launch<MainActivity>(share(true)).use {
            awaitTag("file-share-dialog")
            inDialog("New note").performClick()
            inDialog("Create note").performClick()
            // The wait ends once a note's rendered view is on screen.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
        }
        // The new note is found by its title "list", the shared file's name without its ending.
        // single fails if there is no such note or more than one.
        val created = runBlocking { app.component.noteRepository.observeNoteList(accountId).first() }.single { it.title == "list" }
        assertUploaded(runBlocking { app.component.noteRepository.getNote(created.localId) }!!.content)
        ActivityScenario.launch<MainActivity>(share(true)).use {
            awaitTag("file-share-dialog")
            inDialog("Existing note").performClick()
            inDialog("Shopping list").performClick()
            inDialog("Attach").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("file-share-dialog").fetchSemanticsNodes().isEmpty() }
        }
        // This refresh is what lets the next lines read a remote id and the server's copy of the
        // note. A missing remoteId fails at the !!.
        runBlocking { app.component.refresh(accountId) }
        val remoteId = runBlocking { app.component.noteRepository.getNote(existingId) }!!.remoteId!!
        assertUploaded(server.note(user, remoteId)!!.content)
    }

    @Test
    fun aShareWithoutReadGrantShowsItsErrorUntilClosed() {
        // Without FLAG_GRANT_READ_URI_PERMISSION the app cannot read the URI, so the failure panel
        // appears instead of the dialog.
        ActivityScenario.launch<MainActivity>(share(false)).use {
            awaitTag("file-share-failed")
            compose.onNodeWithText(app.getString(R.string.shared_file_unreadable)).assertExists()
            compose.onNodeWithTag("file-share-close").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("file-share-failed").fetchSemanticsNodes().isEmpty() }
            // After the panel is closed, no pending change is left for the unreadable share.
            assertNull(app.component.pendingChanges.value)
        }
    }

    /** A share of the text file list.txt, with or without a read grant. */
    private fun share(grant: Boolean): Intent {
        forgetFileProviderRoots()
        // FileProvider.getUriForFile throws unless the provider maps this folder. The file is
        // written again for each share.
        val file = File(app.filesDir, "camera/list.txt").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val uri = FileProvider.getUriForFile(app, "org.zalsarel.mobile.fileprovider", file)
        // With no grant the flag is 0, so no flag is added.
        return Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(if (grant) Intent.FLAG_GRANT_READ_URI_PERMISSION else 0)
    }

    /** [content] links list.txt, and the server holds it under that link. */
    private fun assertUploaded(content: String) {
        // The link text must be list.txt, pointing at attachments/list- followed by 32 hex digits
        // and .txt. If nothing matches, link is null and the !! below fails.
        val link = Regex("""\[list\.txt]\((attachments/list-[0-9a-f]{32}\.txt)\)""").find(content)
        // The link is relative to the notes folder taken from the server settings, and content
        // serves as the failure message.
        assertArrayEquals(content, bytes, server.file(user, server.settings(user).first + "/" + link!!.groupValues[1]))
    }

    /**
     * Only nodes inside the share dialog match, since a name like "Shopping list" can also be
     * shown behind the dialog.
     */
    private fun inDialog(text: String) = compose.onNode(hasText(text) and hasAnyAncestor(hasTestTag("file-share-dialog")))

    /**
     * Calling waitForIdle on each poll lets the composition settle before the nodes are counted.
     */
    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.waitForIdle(); compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }
}
