/*
 * Covers the full-screen image viewer opened from a note rendered in MainActivity. openImage
 * stores a 40 x 30 red PNG and a note "Picture" that links only that image, imports the account,
 * and taps the image. The tests then drive the close button, the info sheet (size, resolution,
 * aspect ratio, copying the link, opening shrink), the copy button, zoom by double tap, pinch and
 * fit, and single taps that hide and show the top bar and the dialog window's system bars.
 * tapLoadedImage and imageLoaded are shared with the shrink test. They wait until the rendered
 * TextView holds a loaded image wide enough to tap.
 */
package org.zalsarel.mobile

import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.pinch
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import io.noties.markwon.image.AsyncDrawableSpan
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: tapping an image of the rendered note opens the image viewer; its close, info and copy buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageViewerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Each test gets its own server, because JUnit builds a fresh instance for every test.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager instance between tests.
        WorkManagerImpl.setDelegate(null)
    }

    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /** A note whose only content is a 40 x 30 PNG stored beside it on the server, opened and its image tapped once it has loaded. */
    private fun openImage(scenario: ActivityScenario<MainActivity>) {
        val png = ByteArrayOutputStream()
        // A 40 x 30 bitmap reduces to a 4:3 aspect ratio, which is what the info test checks; PNG
        // keeps it lossless.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, png)
        // Stored under the notes folder at media/red.png, the path the note's relative link names.
        server.putFile(user, server.settings(user).first + "/media/red.png", png.toByteArray())
        server.putNote(user, "", "Picture", "![red](media/red.png)")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        compose.tapLoadedImage(scenario, "Picture")
        // The viewer's image node appears only once the tap has opened it.
        awaitTag("image-viewer-image")
    }


    @Test
    fun tappingAnImageOpensTheViewerAndCloseEndsIt() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openImage(it)
            // The viewer shows the image's relative link as text.
            compose.onNodeWithText("media/red.png").assertExists()
            compose.onNodeWithTag("image-viewer-close").performClick()
            // Closing is done once the viewer's image node has left the tree.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("image-viewer-image").fetchSemanticsNodes().isEmpty() }
            // The rendered note is still there behind the closed viewer.
            compose.onNodeWithTag("markdown-view").assertExists()
        }
    }

    @Test
    fun infoShowsTheFileAndItsSizeCopiesItsLinkAndOpensShrink() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openImage(it)
            compose.onNodeWithTag("image-viewer-info").performClick()
            // Resolution and file size are filled in later than the sheet itself, so each is
            // awaited.
            awaitTag("image-info-resolution")
            awaitTag("image-info-file-size")
            // The file-size line names the format, here PNG.
            compose.onNodeWithTag("image-info-file-size").assertTextContains("PNG")
            compose.onNodeWithTag("image-info-resolution").assertTextContains("40 × 30")
            // 40:30 divided by their common factor 10 gives 4:3.
            compose.onNodeWithTag("image-info-aspect-ratio").assertTextContains("4:3")
            // A bitmap compressed here carries no EXIF, so the photo section's heading must not
            // appear at all.
            compose.onAllNodesWithText(app.getString(R.string.image_info_section_photo)).assertCountEquals(0) // no EXIF: no photo section
            compose.onNodeWithTag("image-info-file").assertTextContains("media/red.png")
            compose.onNodeWithTag("image-info-copy-link").performClick()
            // Copy link puts the relative link from the note, not a full URL, on the clipboard.
            assertEquals("media/red.png", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            // The shrink entry may lie below the visible part of the sheet, so it is scrolled to
            // first.
            compose.onNodeWithTag("image-info-shrink").performScrollTo().performClick()
            // Choosing shrink dismisses the info sheet before the shrink panel opens.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("image-info").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText(app.getString(R.string.image_shrink)).assertExists() // the shrink panel's title
            compose.waitForIdle()
        }
    }

    @Test
    fun copyPutsThePngOnTheClipboard() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openImage(it)
            compose.onNodeWithTag("image-viewer-copy").performClick()
            val clipboard = app.getSystemService(ClipboardManager::class.java)!!
            // waitForIdle inside the condition lets the copy's Compose-side work run between
            // polls.
            compose.waitUntil(30_000) { compose.waitForIdle(); clipboard.hasPrimaryClip() }
            val uri = clipboard.primaryClip!!.getItemAt(0).uri
            // The clip holds a content URI from the app's FileProvider, not a file path.
            assertEquals("org.zalsarel.mobile.fileprovider", uri.authority)
            // single() requires exactly one file in copied-images, so the copy must write one file
            // per press.
            val copied = File(app.cacheDir, "copied-images").listFiles()!!.single()
            assertTrue(uri.path!!.endsWith("/" + copied.name))
            // Decoding the copied file gives back the 40-pixel width, so the copy is the full
            // image.
            assertEquals(40, BitmapFactory.decodeFile(copied.path).width)
            compose.waitForIdle()
        }
    }

    /** A double tap zooms in (the top bar's fit button shows) and a second one zooms back; a pinch zooms, fit resets. */
    @Test
    fun doubleTapAndPinchZoomAndFitResets() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openImage(it)
            val fit = app.getString(R.string.image_viewer_fit)
            // The fit button's text shows only while the image is zoomed, so its presence stands
            // for zoomed.
            val fitShown = { compose.onAllNodesWithText(fit).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("image-viewer-image").performTouchInput { doubleClick() }
            compose.waitUntil(10_000, fitShown)
            compose.onNodeWithTag("image-viewer-image").performTouchInput { doubleClick() }
            // A second double tap zooms back out, so the fit button must disappear.
            compose.waitUntil(10_000) { !fitShown() }
            compose.onNodeWithTag("image-viewer-image").performTouchInput {
                // Two fingers start 20 px either side of the centre and spread to 200 px. Their
                // spacing grows from 40 to 400 px, a tenfold spread, which zooms in.
                pinch(center - Offset(20f, 0f), center - Offset(200f, 0f), center + Offset(20f, 0f), center + Offset(200f, 0f))
            }
            compose.waitUntil(10_000, fitShown)
            // Pressing fit resets the zoom, so the fit button hides again.
            compose.onNodeWithText(fit).performClick()
            compose.waitUntil(10_000) { !fitShown() }
            compose.waitForIdle()
        }
    }

    /** A single tap, once the double-tap timeout has passed, hides the top bar and the viewer window's system bars; a second shows them. */
    @Test
    fun singleTapHidesAndShowsTheTopBarAndTheSystemBars() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openImage(it)
            // The viewer lives in its own dialog window, so its insets are read from that dialog's
            // decor view rather than the activity's.
            val decor = ShadowDialog.getLatestDialog().window!!.decorView
            // waitForIdle runs first so that the check sees the recomposed tree.
            val barShown = { compose.waitForIdle(); compose.onAllNodesWithTag("image-viewer-close").fetchSemanticsNodes().isNotEmpty() }
            val systemBarsShown = { ViewCompat.getRootWindowInsets(decor)!!.isVisible(WindowInsetsCompat.Type.statusBars()) }
            assertTrue(systemBarsShown())
            compose.onNodeWithTag("image-viewer-image").performClick()
            // Right after the click the bar is still shown, because a single tap is only acted on
            // once the double-tap timeout has passed.
            assertTrue(barShown())
            // Advancing the Compose clock by one second passes that timeout, so the tap takes
            // effect.
            compose.mainClock.advanceTimeBy(1_000)
            assertFalse(barShown())
            // The status bars count as hidden in the dialog window's insets once the top bar
            // hides.
            assertFalse(systemBarsShown())
            compose.onNodeWithTag("image-viewer-image").performClick()
            compose.mainClock.advanceTimeBy(1_000)
            assertTrue(barShown())
            assertTrue(systemBarsShown())
        }
    }
}

/** Opens the note [title] from the list and taps its image once the rendered view has loaded it. */
internal fun ComposeTestRule.tapLoadedImage(scenario: ActivityScenario<MainActivity>, title: String) {
    waitUntil(30_000) { onAllNodesWithTag("swipe-note-$title").fetchSemanticsNodes().isNotEmpty() }
    onNodeWithTag("swipe-note-$title").performClick()
    waitUntil(30_000) { onAllNodesWithTag("markdown-view").fetchSemanticsNodes().isNotEmpty() }
    waitUntil(30_000) {
        waitForIdle()
        var loaded = false
        // onActivity runs the check on the main thread; the result leaves the lambda through a
        // local var.
        scenario.onActivity { loaded = imageLoaded(it.window.decorView) }
        loaded
    }
    waitForIdle()
    // The note's only content is the image, so a click at (4, 4) in the view's top-left lands on
    // it.
    onNodeWithTag("markdown-view").performTouchInput { click(Offset(4f, 4f)) }
}

/**
 * Walks the view tree depth first and is true only for a TextView whose spans include an
 * AsyncDrawableSpan with a loaded result. The first line's right edge must also reach the
 * drawable's width, so the view has been laid out at the loaded size. With no layout yet, the edge
 * counts as 0 and the check fails. For a drawable 40 pixels wide, getLineRight(0) must be at least
 * 40.
 */
private fun imageLoaded(view: View): Boolean = when (view) {
    is TextView -> (view.text as? Spanned)?.let { text ->
        text.getSpans(0, text.length, AsyncDrawableSpan::class.java).any { it.drawable.hasResult() && (view.layout?.getLineRight(0) ?: 0f) >= it.drawable.bounds.width() }
    } == true
    is ViewGroup -> (0 until view.childCount).any { imageLoaded(view.getChildAt(it)) }
    else -> false
}
