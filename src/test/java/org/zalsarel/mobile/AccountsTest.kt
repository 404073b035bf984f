package org.zalsarel.mobile

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.stubs.FolderDocumentsProvider
import org.zalsarel.stubs.NextcloudStubServer
import java.io.File

/** From MainActivity: a Nextcloud account added through sign-in lists its notes; a second account keeps its notes apart; a local folder account reads and writes the picked folder. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val temporary = TemporaryFolder()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        System.clearProperty(SsoStandIn.USER_PROPERTY)
        System.clearProperty(SsoStandIn.TOKEN_PROPERTY)
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** Answers the account chooser, then the Files app's grant screen, as the stand-in's user. */
    private fun signIn(scenario: ActivityScenario<MainActivity>) {
        for (answer in listOf(SsoStandIn.chooseAccountResult(), SsoStandIn.grantResult())) {
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer)
            }
        }
    }

    @Test
    fun anAccountAddedThroughSignInListsItsNotes() {
        server.putNote(SsoStandIn.DEFAULT_USER, "", "Server note", "from the server")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitTag("add-account")
            compose.onNodeWithTag("add-account").performClick()
            signIn(scenario)
            awaitTag("swipe-note-Server note")
            assertEquals(SsoStandIn.accountName(), runBlocking { app.component.accountRepository.observeAccounts().first() }.single().ssoAccountName)
        }
    }

    @Test
    fun aSecondAccountKeepsItsNotesApart() {
        server.putNote(SsoStandIn.DEFAULT_USER, "", "Alice's note", "a")
        server.addUser("bob", "bob-secret")
        server.putNote("bob", "", "Bob's note", "b")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val alice = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitTag("swipe-note-Alice's note")
            System.setProperty(SsoStandIn.USER_PROPERTY, "bob")
            System.setProperty(SsoStandIn.TOKEN_PROPERTY, "bob-secret")
            compose.onNodeWithTag("account-menu").performClick()
            compose.onNodeWithTag("add-account").performClick()
            signIn(scenario)
            // The added account joins the menu; choosing it lists its notes alone.
            val bob = runBlocking { app.component.accountRepository.observeAccounts().first { it.size == 2 } }.single { it.userId == "bob" }
            compose.onNodeWithTag("account-menu").performClick()
            compose.onNodeWithTag("account-choice-${bob.id}").performClick()
            awaitTag("swipe-note-Bob's note")
            assertEquals(0, compose.onAllNodesWithTag("swipe-note-Alice's note").fetchSemanticsNodes().size)

            compose.onNodeWithTag("account-menu").performClick()
            compose.onNodeWithTag("account-choice-${alice.id}").performClick()
            awaitTag("swipe-note-Alice's note")
            assertEquals(0, compose.onAllNodesWithTag("swipe-note-Bob's note").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun aLocalFolderAccountReadsAndWritesTheFolder() {
        val root = temporary.newFolder("notes")
        File(root, "Plan.md").writeText("first steps")
        FolderDocumentsProvider.root = root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitTag("account-menu")
            compose.onNodeWithTag("account-menu").performClick()
            compose.onNodeWithTag("add-local-folder-menu").performClick()
            compose.onNodeWithTag("add-local-folder").performClick()
            compose.waitForIdle()
            // The system folder picker answers with the folder that the test made.
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.action)
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(FolderDocumentsProvider.treeUri()))
            }
            val local = runBlocking { app.component.accountRepository.observeAccounts().first { it.size == 2 } }
                .single { it.id.startsWith("local-folder-") }
            awaitTag("account-choice-${local.id}")
            compose.onNodeWithTag("account-choice-${local.id}").performClick()
            awaitTag("swipe-note-Plan")
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Edit note", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Edit note", useUnmergedTree = true).performClick()
            awaitTag("markdown-editor")
            scenario.onActivity { editorIn(it.window.decorView)!!.setText("first steps, then more") }
            compose.onNodeWithTag("finish-editing").performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { app.component.noteRepository.getPendingNotes(local.id) }.isNotEmpty() }
            runBlocking { app.component.refresh(local.id) }
            assertEquals("first steps, then more", File(root, "Plan.md").readText())
        }
    }

}
