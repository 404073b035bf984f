/*
 * Tests CaptureNoteActivity launched with only an account id, as from a widget. On start it asks
 * the camera, via ACTION_IMAGE_CAPTURE, to write a photo to a FileProvider URI, and a RESULT_OK
 * turns that photo into a new note. The note's local id is carried in the URI's file name,
 * widget-<id>.jpg. The test reads the id there, writes bytes into the matching file under
 * filesDir/camera and delivers the result itself. It then waits for the note, the open-note
 * request and the MainActivity start, and syncs to check the photo lands in the notes folder's
 * media directory.
 */
package org.zalsarel.mobile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.nextcloud.android.sso.SsoStandIn
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.Account
import unnamed.Note
import unnamed.OpenNoteRequest

/**
 * Camera from a widget: CaptureNoteActivity hands the camera a FileProvider URI, the
 * camera's photo (a file put where the camera writes) becomes a new note with the image linked, and
 * the sync uploads the photo where the link points.
 */
@RunWith(RobolectricTestRunner::class)
class CaptureNoteActivityTest {
    private lateinit var server: NextcloudStubServer
    private lateinit var app: ZalsaRelApplication
    private lateinit var account: Account
    private val user = SsoStandIn.DEFAULT_USER

    @Before
    fun setUp() {
        server = NextcloudStubServer().start()
        app = ApplicationProvider.getApplicationContext()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        forgetFileProviderRoots()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls up to 200 times with 20 ms sleeps, idling the main looper each round, until getNote
     * finds the note.
     */
    private fun awaitNote(id: String): Note {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { app.component.noteRepository.getNote(id) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no note $id")
    }

    @Test
    fun aWidgetPhotoBecomesANoteThatSyncs() {
        val intent = Intent(app, CaptureNoteActivity::class.java).putExtra("accountId", account.id)
        ActivityScenario.launch<CaptureNoteActivity>(intent).use { scenario ->
            lateinit var activity: CaptureNoteActivity
            scenario.onActivity { activity = it }
            // The camera was asked to write into the app's FileProvider.
            val camera = shadowOf(activity).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
            assertEquals("org.zalsarel.mobile.fileprovider", output.authority)
            // For example, the segment widget-abc.jpg gives the id abc.
            val localId = output.lastPathSegment!!.removePrefix("widget-").removeSuffix(".jpg")

            // The device's camera writes the photo there and reports success.
            val photo = "jpeg photo".toByteArray()
            // The test writes here because this file is the one the URI names, and the activity
            // reads the photo from it.
            File(app.filesDir, "camera/widget-$localId.jpg").writeBytes(photo)
            // Delivers RESULT_OK with an empty Intent; with EXTRA_OUTPUT set, the photo travels
            // through the file.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())

            val note = awaitNote(localId)
            // Either extension, jpg or webp, is accepted for the stored image; the note content
            // doubles as the failure message.
            assertTrue(note.content, Regex("""!\[image]\(media/image-$localId\.(jpg|webp)\)\n""").matches(note.content))
            // Waits up to 50 rounds for the activity to finish; once it is finishing, each
            // remaining round returns at once.
            repeat(50) { if (activity.isFinishing) return@repeat; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(OpenNoteRequest(localId), app.component.openNoteRequest.value)
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

            runBlocking { app.component.refresh(account.id) }
            val notesPath = server.settings(user).first
            // Exactly one server file may contain the media name; its extension is left open.
            val uploaded = server.files(user).single { it.contains("/media/image-$localId.") }
            // The photo must be directly inside the notes folder's media directory.
            assertEquals("$notesPath/media/", uploaded.substringBeforeLast('/') + "/")
            assertArrayEquals(photo, server.file(user, uploaded))
        }
    }
}
