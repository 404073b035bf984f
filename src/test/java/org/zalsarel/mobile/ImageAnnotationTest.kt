/*
 * Opens an image from a note in MainActivity, moves it into the annotation editor and drives the
 * editor by touch. The tests cover a stroke with undo and redo before a save that replaces the
 * image, a close that asks before discarding, and a text label that is added, edited and deleted.
 * storeNote puts a white PNG and a note linking it on the stub server and imports the account.
 * openTheEditor and drawOnTheImage then lead from the note to the editor. After a save, the note
 * and the new file are read back from the server and the PNG is decoded to check its size and one
 * pixel.
 */
package org.zalsarel.mobile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.zalsarel.stubs.NextcloudStubServer

/** "Annotation" from MainActivity: the image viewer's annotate button opens the editor; a stroke, undo, redo, save. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageAnnotationTest {
    /**
     * This rule launches no activity, because each test starts MainActivity itself through
     * ActivityScenario.
     */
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

    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The first value of the user's settings on the stub server, used as the folder under which
     * the note's media files are stored.
     */
    private val notesPath get() = server.settings(user).first

    /** A note "Picture" showing a white 40 x 30 PNG stored beside it; its image opened in the viewer, then in the editor. */
    private fun openTheEditor(scenario: ActivityScenario<MainActivity>) {
        compose.tapLoadedImage(scenario, "Picture")
        awaitTag("image-viewer-annotate")
        compose.onNodeWithTag("image-viewer-annotate").performClick()
        awaitTag("image-annotation-canvas")
    }

    /** The editor open, annotated with one pen stroke across the image. */
    private fun drawOnTheImage(scenario: ActivityScenario<MainActivity>) {
        openTheEditor(scenario)
        // The swipe runs 300 pixels horizontally through the canvas centre, so it crosses the
        // middle of the image, which the pixel check after saving relies on.
        compose.onNodeWithTag("image-annotation-canvas").performTouchInput { swipe(center - Offset(150f, 0f), center + Offset(150f, 0f)) }
    }

    private fun storeNote(): Pair<Long, String> {
        val png = ByteArrayOutputStream()
        // Every pixel starts white, so a non-white pixel after saving can only come from the
        // annotation.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, png)
        server.putFile(user, "$notesPath/media/white.png", png.toByteArray())
        val id = server.putNote(user, "", "Picture", "![white](media/white.png)")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // Returns the server id of the note and the local id of the imported account.
        return id to runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.id
    }

    @Test
    fun aStrokeUndoneRedoneAndSavedReplacesTheImageInTheNote() {
        val (id, accountId) = storeNote()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            drawOnTheImage(scenario)
            // Undoing the only stroke leaves nothing to save, so done turns off. Redo brings the
            // stroke back and turns done on again.
            compose.onNodeWithTag("image-annotation-undo").assertIsEnabled().performClick()
            compose.onNodeWithTag("image-annotation-done").assertIsNotEnabled()
            compose.onNodeWithTag("image-annotation-redo").assertIsEnabled().performClick()
            compose.onNodeWithTag("image-annotation-done").assertIsEnabled().performClick()
            awaitTag("image-annotation-save-replace")
            compose.onNodeWithTag("image-annotation-save-replace").performClick()
            // The viewer image leaving the screen is taken as the sign that the save has finished.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("image-viewer-image").fetchSemanticsNodes().isEmpty() }
            runBlocking { app.component.refresh(accountId) }
            // The replaced link keeps the alt text white but points to a new media/image-… .png
            // file. Without a match, the !! fails the test.
            val link = Regex("""!\[white]\((media/image-[^)]+\.png)\)""").find(server.note(user, id)!!.content)!!.groupValues[1]
            val saved = server.file(user, "$notesPath/$link")!!
            val annotated = BitmapFactory.decodeByteArray(saved, 0, saved.size)
            // The saved image keeps the original width of 40.
            assertEquals(40, annotated.width)
            // (20, 15) is the middle of the 40 x 30 image, on the path of the swipe.
            assertNotEquals(Color.WHITE, annotated.getPixel(20, 15))
            compose.waitForIdle()
        }
    }

    /** Closing the editor with a stroke asks first: keep editing stays, discard closes the editor and the note keeps its image. */
    @Test
    fun closingWithAStrokeAsksBeforeDiscarding() {
        val (id, _) = storeNote()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            drawOnTheImage(scenario)
            compose.onNodeWithTag("image-annotation-close").performClick()
            // Keep editing leaves the editor open, so close can be tapped a second time.
            compose.onNodeWithText(app.getString(R.string.image_annotation_keep)).performClick()
            compose.onNodeWithTag("image-annotation-close").performClick()
            compose.onNodeWithText(app.getString(R.string.image_annotation_discard)).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("image-annotation-canvas").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithTag("image-viewer-image").assertExists()
            // The discard left the server's note text exactly as storeNote wrote it.
            assertEquals("![white](media/white.png)", server.note(user, id)!!.content)
            compose.waitForIdle()
        }
    }

    /** The text tool: a tap opens the text dialog with its field focused; the label is added, a tap on it edits it, and delete removes it. */
    @Test
    fun aTextLabelIsAddedThenEditedAndDeleted() {
        storeNote()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openTheEditor(scenario)
            compose.onNodeWithTag("image-annotation-tool-text").performClick()
            // With the text tool chosen, a tap on the canvas opens the text dialog instead of
            // drawing.
            compose.onNodeWithTag("image-annotation-canvas").performClick()
            compose.onNodeWithTag("image-annotation-text-input").assertIsFocused().performTextInput("Hi")
            compose.onNodeWithTag("image-annotation-text-done").performClick()
            // One label counts as a change, so done becomes enabled.
            compose.onNodeWithTag("image-annotation-done").assertIsEnabled()
            // performClick taps the centre again, where the label was placed, so the tap opens
            // that label for editing with its text filled in.
            compose.onNodeWithTag("image-annotation-canvas").performClick()
            compose.onNodeWithText(app.getString(R.string.image_annotation_text_edit)).assertExists()
            compose.onNodeWithTag("image-annotation-text-input").assertTextEquals("Hi")
            compose.onNodeWithTag("image-annotation-text-delete").performClick()
            // Deleting the only label leaves no change, so done is disabled again.
            compose.onNodeWithTag("image-annotation-done").assertIsNotEnabled()
            compose.waitForIdle()
        }
    }
}
