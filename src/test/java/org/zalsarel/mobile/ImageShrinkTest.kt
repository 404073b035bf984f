/*
 * Drives the image viewer's shrink panel through MainActivity against a stub Nextcloud server.
 * Each test stores a noisy 1600 x 1200 JPEG and a note "Photo" linking it, imports the account,
 * and taps the image through tapLoadedImage. It then presses the viewer's shrink button. One test
 * picks a smaller size, replaces the image, and checks that the note on the server now links a
 * new, smaller JPEG of that width. The other deletes the original between opening the viewer and
 * pressing shrink, and checks the panel's error text.
 */
package org.zalsarel.mobile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import java.io.ByteArrayOutputStream
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.zalsarel.stubs.NextcloudStubServer

/** "Shrink" from MainActivity: the image viewer's shrink panel shrinks a note's image and saves it into the note. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageShrinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager instance so that the next test's application does
        // not reuse this one.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Waits up to 30 seconds until at least one node carries the tag. It matches the merged tree
     * only.
     */
    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * This is a getter, so it asks the server each time rather than caching a path at
     * construction.
     */
    private val notesPath get() = server.settings(user).first

    /** A note "Photo" showing the image [jpeg] stored beside it, opened in MainActivity, its image tapped; [beforeShrink] runs before the viewer's shrink button is pressed. */
    private fun openShrinkPanel(scenario: ActivityScenario<MainActivity>, beforeShrink: () -> Unit = {}) {
        // Waits for the shrink button, which appears only once the viewer has opened on the loaded
        // image.
        compose.tapLoadedImage(scenario, "Photo")
        awaitTag("image-viewer-shrink")
        // Runs after the viewer is open and before shrink is pressed, so a test can change the
        // server state between the two steps.
        beforeShrink()
        compose.onNodeWithTag("image-viewer-shrink").performClick()
    }

    private fun storeNote(jpeg: ByteArray): Pair<Long, String> {
        // The image goes under the notes folder at media/photo.jpg, and the note's relative link
        // points there. Both are on the server before the account is imported.
        server.putFile(user, "$notesPath/media/photo.jpg", jpeg)
        val id = server.putNote(user, "", "Photo", "![photo](media/photo.jpg)")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // Returns the server's note id and the local account id; the first test needs both to sync
        // and read the note back.
        return id to runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.id
    }

    /** A 1600 x 1200 JPEG of noise: 2048 is no smaller than its longest side, so the panel starts at its own size. */
    private fun noisePhoto(): ByteArray {
        // A fixed seed makes the same noise on every run, so the sizes compared below are
        // repeatable.
        val random = Random(7)
        val photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888)
        // OR-ing with 0xFF shl 24 forces every pixel fully opaque while the other three channels
        // stay random.
        photo.setPixels(IntArray(1600 * 1200) { random.nextInt() or (0xFF shl 24) }, 0, 1600, 0, 0, 1600, 1200)
        // Quality 100 on random noise gives a large JPEG, so re-encoding at a smaller width is
        // expected to give fewer bytes.
        return ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
    }

    @Test
    fun replaceSavesTheShrunkImageIntoTheNote() {
        val jpeg = noisePhoto()
        val (id, accountId) = storeNote(jpeg)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openShrinkPanel(scenario)
            // At the image's own size the panel shows its no-savings state; waiting for it shows
            // the panel has measured the original.
            awaitTag("image-shrink-no-savings")
            compose.onNodeWithTag("image-shrink-size-1536").performClick()
            // 1536 is 0.96 of 1600, and 1200 × 0.96 = 1152. So the panel should show 1,536 ×
            // 1,152, with grouping separators.
            compose.waitUntil(30_000) { compose.onAllNodes(hasText("1,536 × 1,152", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Replace image").performClick()
            // The viewer closing is the sign that the replacement was saved.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("image-viewer-image").fetchSemanticsNodes().isEmpty() }
            // Syncs the local change up, so the server's note content below carries the new link.
            runBlocking { app.component.refresh(accountId) }
            // The new link must name a fresh media/image-…jpg file, not the old photo.jpg.
            val link = Regex("""!\[photo]\((media/image-[^)]+\.jpg)\)""").find(server.note(user, id)!!.content)!!.groupValues[1]
            val shrunk = server.file(user, "$notesPath/$link")!!
            // The new file must be both smaller in bytes and exactly 1536 pixels wide.
            assertTrue(shrunk.size < jpeg.size)
            assertEquals(1536, BitmapFactory.decodeByteArray(shrunk, 0, shrunk.size).width)
            // Lets pending Compose work settle before the scenario closes.
            compose.waitForIdle()
        }
    }

    @Test
    fun anOriginalTheServerNoLongerHasIsReported() {
        storeNote(noisePhoto())
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openShrinkPanel(scenario) { server.deleteFile(user, "$notesPath/media/photo.jpg") }
            awaitTag("image-shrink-error")
            compose.onNodeWithTag("image-shrink-error").assertTextEquals("The original image is not available.")
            compose.waitForIdle()
        }
    }
}
