package org.zalsarel.mobile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.zalsarel.stubs.NextcloudStubServer

/**
 * From MainActivity: tapping an audio attachment link of the rendered note opens the audio dialog; its in-app
 * choice opens the player, whose "Open with" hands the attachment to another app.
 */
@RunWith(RobolectricTestRunner::class)
class AudioAttachmentLinkTest {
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
     * Polls for up to 30 s until at least one node carries the tag; waitUntil throws when the time
     * runs out.
     */
    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Searches the view tree depth first. A TextView counts only once its layout exists, so the
     * link text is drawn and the later tap at (4, 4) can land on it.
     */
    private fun rendered(view: View): Boolean = when (view) {
        is TextView -> view.text.startsWith("Audio recording") && view.layout != null
        is ViewGroup -> (0 until view.childCount).any { rendered(view.getChildAt(it)) }
        else -> false
    }

    @Test
    fun anAudioLinkOpensTheDialogThenThePlayerThenAnotherApp() {
        // Each file the shadow player opens reports a 5000 ms duration and no preparation delay,
        // which is what lets the seek bar become enabled further down.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }
        // The file is stored under the folder named by the first value of the user's settings, so
        // the note's relative link attachments/voice.m4a resolves to it.
        server.putFile(user, server.settings(user).first + "/attachments/voice.m4a", ByteArray(64) { it.toByte() })
        server.putNote(user, "", "Recording", "[Audio recording](attachments/voice.m4a)")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            SsoStandIn.storeAccount(app, SsoStandIn.account())
            runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
            awaitTag("swipe-note-Recording")
            compose.onNodeWithTag("swipe-note-Recording").performClick()
            compose.waitUntil(30_000) {
                compose.waitForIdle()
                var done = false
                scenario.onActivity { done = rendered(it.window.decorView) }
                done
            }
            compose.onNodeWithTag("markdown-view").performTouchInput { click(Offset(4f, 4f)) }
            awaitTag("audio-opening-dialog")
            compose.onNodeWithTag("audio-open-internal").performClick()
            awaitTag("audio-player") // the attachment fetched from the server and prepared by the (Robolectric) media player
            compose.onNodeWithTag("audio-seek").assertIsEnabled() // its length is known
            compose.onNodeWithText(app.getString(R.string.open_with)).performClick() // to another app, through the FileProvider
            // peekNextStartedActivity only looks at the intent without taking it, so the intent is
            // still there for nextStartedActivity to take on the next line.
            compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "audio/mp4", opened.action to opened.type)
            assertEquals("org.zalsarel.mobile.fileprovider", opened.data!!.authority)
            compose.waitForIdle()
        }
    }
}
