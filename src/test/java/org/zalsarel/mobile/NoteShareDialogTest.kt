/*
 * Drives MainActivity's share dialog against the test server. Each test first sets server switches
 * such as password enforcement, minimum password length, sharing and public links. It then creates
 * a synced note with syncedNote, launches the activity and opens the dialog through
 * openShareDialog. Dialog states are recognised by test tags: loading, retry, load error, create,
 * link and done. The results are checked on the server's share list, on the clipboard and on the
 * chooser intent the activity starts. The switches are set before the launch so that the dialog's
 * first load already sees them.
 */
package org.zalsarel.mobile

import android.content.ClipboardManager
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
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
import org.robolectric.Shadows
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: the note menu's share dialog creates a public link with a password, copies or sends it and stops sharing after a confirmation. */
@RunWith(RobolectricTestRunner::class)
class NoteShareDialogTest {
    /**
     * Empty rule; it finds the nodes of the activity launched by ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * One running server per test instance, stopped in tearDown.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager instance before the next test builds its own.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aPasswordProtectedLinkIsCreatedCopiedAndStopped() {
        // With a password required, the dialog offers the password field before any link exists.
        server.passwordEnforced = true
        syncedNote()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openShareDialog()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-password").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("note-share-password").performTextInput("correct horse")
            compose.onNodeWithTag("note-share-create").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-link").fetchSemanticsNodes().isNotEmpty() }
            // single() also checks that exactly one share was created; its token is what the
            // copied link must end with.
            val share = server.shares(SsoStandIn.DEFAULT_USER).single()
            assertTrue(share.hasPassword)
            // Copying shows the link-copied text first; the wait below lasts until the copy-link
            // text is present again.
            compose.onNodeWithTag("note-share-copy").performClick()
            compose.onNodeWithText(app.getString(R.string.share_note_link_copied)).assertExists()
            compose.waitUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.share_note_copy_link)).fetchSemanticsNodes().isNotEmpty() }
            scenario.onActivity {
                // The clipboard is read on the activity's thread; the copied text ends with the
                // share's token.
                val clip = it.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
                assertTrue(clip.endsWith(share.token))
            }
            // Tapping the public-link switch only asks for confirmation: the share still exists
            // until stop-confirm is clicked.
            compose.onNodeWithTag("note-share-public-link").performClick()
            compose.onNodeWithText(app.getString(R.string.share_note_stop_message)).assertExists()
            compose.waitForIdle()
            assertEquals(1, server.shares(SsoStandIn.DEFAULT_USER).size)
            compose.onNodeWithTag("note-share-stop-confirm").performClick()
            // The link row disappears once the stop is done, and the server then holds no share.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-link").fetchSemanticsNodes().isEmpty() }
            compose.waitForIdle()
            assertEquals(0, server.shares(SsoStandIn.DEFAULT_USER).size)
        }
    }

    @Test
    fun sendLinkOffersTheLinkToTheSystemShareSheet() {
        syncedNote()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openShareDialog()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-create").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("note-share-create").performClick()
            // An enabled change-password button is taken as the sign that the new link has loaded
            // and the dialog is no longer busy.
            compose.waitUntil(30_000) { compose.onAllNodes(hasTestTag("note-share-change-password") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // Invokes the button's click action directly instead of sending a touch.
            compose.onNodeWithTag("note-share-send").performSemanticsAction(SemanticsActions.OnClick)
            val token = server.shares(SsoStandIn.DEFAULT_USER).single().token
            scenario.onActivity {
                // The chooser is the next activity started; its EXTRA_INTENT carries the
                // ACTION_SEND intent whose text ends with the token.
                val chooser = Shadows.shadowOf(it).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                // The untyped getParcelableExtra overload is deprecated, hence the suppression.
                @Suppress("DEPRECATION")
                val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals(Intent.ACTION_SEND, send.action)
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(token))
            }
            compose.waitForIdle()
        }
    }

    @Test
    fun aShareThatFailedToLoadLoadsOnRetry() {
        // With sharing off, loading fails: the dialog offers retry and no create button.
        server.sharingEnabled = false
        syncedNote()
        ActivityScenario.launch(MainActivity::class.java).use {
            openShareDialog()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-retry").fetchSemanticsNodes().isNotEmpty() }
            assertTrue(compose.onAllNodesWithTag("note-share-create").fetchSemanticsNodes().isEmpty())
            // Sharing is switched back on before retrying, so the second load succeeds, the create
            // button appears and the load error is gone.
            server.sharingEnabled = true
            compose.onNodeWithTag("note-share-retry").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-create").fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithTag("note-share-load-error").fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aGeneratedPasswordMeetsThePolicyAndProtectsTheLink() {
        server.passwordEnforced = true
        // The generated password must be exactly as long as this minimum, 24 characters.
        server.passwordMinLength = 24
        syncedNote()
        ActivityScenario.launch(MainActivity::class.java).use {
            openShareDialog()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-generate-password").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("note-share-generate-password").performClick()
            compose.waitForIdle()
            // Reads the field's current text through its EditableText semantics property, since
            // the value is generated inside the dialog.
            val shown = compose.onNodeWithTag("note-share-password").fetchSemanticsNode().config[SemanticsProperties.EditableText].text
            assertEquals(24, shown.length)
            // The password must contain at least one lower-case letter, one upper-case letter, one
            // digit and one of the listed symbols.
            assertTrue(shown.any { it.isLowerCase() } && shown.any { it.isUpperCase() } && shown.any { it.isDigit() } && shown.any { it in "-_.!?#%+=" })
            compose.onNodeWithTag("note-share-create").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-link").fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            assertTrue(server.shares(SsoStandIn.DEFAULT_USER).single().hasPassword)
        }
    }

    @Test
    fun theLinksPasswordIsChangedFromTheEditor() {
        syncedNote()
        ActivityScenario.launch(MainActivity::class.java).use {
            openShareDialog()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-create").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("note-share-create").performClick()
            compose.waitUntil(30_000) { compose.onAllNodes(hasTestTag("note-share-change-password") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // No password is required here, so the link is first created without one.
            assertTrue(!server.shares(SsoStandIn.DEFAULT_USER).single().hasPassword)
            compose.onNodeWithTag("note-share-change-password").performClick()
            compose.onNodeWithTag("note-share-password").performTextInput("correct horse")
            // The editor's field is reused: typing and saving sets the password on the existing
            // share.
            compose.onNodeWithTag("note-share-save-password").performSemanticsAction(SemanticsActions.OnClick) // clipped in the test window
            compose.waitUntil(30_000) { compose.onAllNodes(hasTestTag("note-share-change-password") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.waitForIdle()
            assertTrue(server.shares(SsoStandIn.DEFAULT_USER).single().hasPassword)
        }
    }

    @Test
    fun publicLinksTurnedOffOnTheServerLeaveOnlyDone() {
        // With public links off, loading still succeeds but leaves nothing to create or stop; only
        // the done button remains.
        server.publicLinksEnabled = false
        syncedNote()
        ActivityScenario.launch(MainActivity::class.java).use {
            openShareDialog()
            // Both conditions are needed: the absence checks below would also pass while the
            // dialog is still loading.
            compose.waitUntil(30_000) {
                compose.onAllNodesWithTag("note-share-done").fetchSemanticsNodes().isNotEmpty() &&
                    compose.onAllNodesWithTag("note-share-loading").fetchSemanticsNodes().isEmpty()
            }
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithTag("note-share-load-error").fetchSemanticsNodes().isEmpty())
            assertTrue(compose.onAllNodesWithTag("note-share-create").fetchSemanticsNodes().isEmpty())
            assertTrue(compose.onAllNodesWithTag("note-share-public-link").fetchSemanticsNodes().isEmpty())
            compose.onNodeWithTag("note-share-done").performClick()
            // Done closes the whole dialog.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("note-share-dialog").fetchSemanticsNodes().isEmpty() }
        }
    }

    /**
     * Imports the account and creates the note locally before the launch; the refresh uploads the
     * note, so the share can be made for a note the server knows.
     */
    private fun syncedNote() {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        runBlocking { app.component.createNote(account.id, "Shopping list", "Milk") }
        runBlocking { app.component.refresh(account.id) }
    }

    /** Opens the note from the list and its menu's share item. */
    private fun openShareDialog() {
        // The list row's tag includes the title, space and all; the row is clicked through its
        // text.
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Shopping list").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Shopping list").performClick()
        // The markdown view shows that the note is open before its menu is used.
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("note-menu").performClick()
        compose.onNodeWithTag("share-note").performClick()
    }
}
