package org.zalsarel.mobile

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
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

/** From MainActivity: an account whose access was lost shows it above the list; its reconnect (sign-in, or the folder picker for a local folder) syncs it again. */
@RunWith(RobolectricTestRunner::class)
class AccountReconnectTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    @get:Rule
    val temporary = TemporaryFolder()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        System.clearProperty(SsoStandIn.TOKEN_PROPERTY)
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aRefusedAccountIsReconnectedThroughSignIn() {
        server.putNote(SsoStandIn.DEFAULT_USER, "", "Before", "a")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitTag("swipe-note-Before")
            // The password changes on the server: the stored credentials are refused (401).
            server.addUser(SsoStandIn.DEFAULT_USER, "changed")
            runBlocking { app.component.refresh(account.id) }
            // The refusal shows above the list; only that state makes the message start the reconnect.
            val refused = hasTestTag("sync-status") and hasClickAction()
            compose.waitUntil(30_000) { compose.onAllNodes(refused).fetchSemanticsNodes().isNotEmpty() }
            System.setProperty(SsoStandIn.TOKEN_PROPERTY, "changed")
            server.putNote(SsoStandIn.DEFAULT_USER, "", "After", "b")
            compose.onNode(refused).performClick()
            // The account chooser, then the Files app's grant screen, answer as the stand-in's user.
            for (answer in listOf(SsoStandIn.chooseAccountResult(), SsoStandIn.grantResult())) {
                compose.waitForIdle()
                scenario.onActivity { activity ->
                    val started = shadowOf(activity).nextStartedActivityForResult
                    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, answer)
                }
            }
            awaitTag("swipe-note-After")
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("sync-status").fetchSemanticsNodes().isEmpty() }
            compose.waitForIdle()
        }
    }

    @Test
    fun aLocalFolderWhoseAccessWasLostIsPickedAgain() {
        val root = temporary.newFolder("notes")
        File(root, "Plan.md").writeText("first steps")
        FolderDocumentsProvider.root = root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        runBlocking { app.component.addLocalFolder(FolderDocumentsProvider.treeUri()) }
        val local = runBlocking { app.component.accountRepository.observeAccounts().first { it.isNotEmpty() } }.single()
        runBlocking { app.component.refresh(local.id) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitTag("swipe-note-Plan")
            // The system takes back the folder's grant: the next sync finds no access.
            app.contentResolver.releasePersistableUriPermission(FolderDocumentsProvider.treeUri(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            runBlocking { app.component.refresh(local.id) }
            val refused = hasTestTag("sync-status") and hasClickAction()
            compose.waitUntil(30_000) { compose.onAllNodes(refused).fetchSemanticsNodes().isNotEmpty() }
            File(root, "Later.md").writeText("more")
            compose.onNode(refused).performClick()
            compose.waitForIdle()
            // The system folder picker answers with the same folder.
            scenario.onActivity { activity ->
                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.intent.action)
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(FolderDocumentsProvider.treeUri()))
            }
            awaitTag("swipe-note-Later")
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("sync-status").fetchSemanticsNodes().isEmpty() }
            compose.waitForIdle()
        }
    }
}
