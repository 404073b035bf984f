package org.zalsarel.mobile

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.stubs.NextcloudStubServer

/** The note list's per-account note settings dialog (accountDialog): loads the server's settings and saves a new file extension. */
@RunWith(RobolectricTestRunner::class)
class AccountNoteSettingsDialogTest {
    private val compose = createComposeRule()
    private lateinit var server: NextcloudStubServer

    /** The stub server runs around the compose rule, whose ComponentActivity no manifest declares here. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            server = NextcloudStubServer().start()
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }

        override fun after() {
            server.stop()
            WorkManagerImpl.setDelegate(null)
        }
    }).around(compose)

    @Test
    fun loadsTheSettingsAndSavesANewFileExtension() {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        var dismissed = false
        compose.setContent { accountDialog(app.component, account, { dismissed = true }, null, currentComposer, 0, 8) }
        compose.waitUntil(30_000) { compose.onAllNodesWithTag("file-extension").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("notes-path").assertTextContains("Notes")
        compose.onNodeWithTag("file-extension").assertTextContains("md")
        compose.onNodeWithTag("file-extension").performTextClearance()
        compose.onNodeWithTag("file-extension").performTextInput("txt")
        compose.onNodeWithTag("save-account-settings").performClick()
        compose.waitUntil(30_000) { compose.waitForIdle(); dismissed }
        assertEquals(".txt", server.settings(SsoStandIn.DEFAULT_USER).second)
    }
}
