/*
 * Drives AudioNoteActivity under Robolectric against a stub Nextcloud server. The first tap on the
 * record button must request RECORD_AUDIO, and the granted result starts recording. A second tap
 * stops it, and saving creates a note whose content links the recording. setUp imports an SSO
 * account before each test so the intent can carry a real account id, and awaitNote polls because
 * the save finishes asynchronously. A final refresh checks that the bytes put in the activity's
 * audio file reach the server under the notes folder's attachments path.
 */
package org.zalsarel.mobile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.Account
import unnamed.Note
import unnamed.OpenNoteRequest

/**
 * Record an audio note: the recorder asks for the microphone first, records (the
 * recorder's output is a file put where MediaRecorder writes), saves an audio note linking the
 * recording, and the sync uploads the recording where the link points.
 */
@RunWith(RobolectricTestRunner::class)
class AudioNoteActivityTest {
    /**
     * An empty rule: ActivityScenario launches the activity, and the rule only reaches the Compose
     * tree of whatever activity is showing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: NextcloudStubServer
    private lateinit var app: ZalsaRelApplication
    private lateinit var account: Account
    /**
     * The stub server files notes per user, so server lookups at the end use this name.
     */
    private val user = SsoStandIn.DEFAULT_USER

    @Before
    fun setUp() {
        // Each test gets its own stub server, and tearDown stops it.
        server = NextcloudStubServer().start()
        app = ApplicationProvider.getApplicationContext()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // runBlocking because importAccount suspends; the returned id is what the activity's
        // intent carries.
        account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Polls up to 200 times with 20 ms sleeps. Each round idles the main looper so posted work
     * runs, and `return it` leaves awaitNote as soon as getNote finds the note.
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
    fun recordingAfterThePermissionBecomesAnAudioNoteThatSyncs() {
        val intent = Intent(app, AudioNoteActivity::class.java)
            .putExtra("accountId", account.id)
            .putExtra("category", "Voice")
        ActivityScenario.launch<AudioNoteActivity>(intent).use { scenario ->
            // No microphone permission yet: the record button asks for it instead of recording.
            compose.onNodeWithTag("audio-record").performClick()
            lateinit var activity: AudioNoteActivity
            scenario.onActivity { activity = it }
            // Robolectric's shadow keeps the last permission request; a non-null request shows the
            // click asked instead of recording.
            val request = shadowOf(activity).lastRequestedPermission
            assertNotNull(request)
            assertArrayEquals(arrayOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions)
            assertEquals(false, activity.recording.value)

            // Granted: the launcher starts the recording.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
            // Robolectric shows no dialog, so the activity's callback is called directly, reusing
            // the request code the activity chose.
            activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED),
            )
            // Runs the work the grant posted before the recording state is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.recording.value)

            // The device writes the recording here.
            val recorded = "m4a audio".toByteArray()
            // Nothing records under Robolectric, so the test writes the bytes into the file the
            // activity records into.
            activity.audioFile.writeBytes(recorded)
            compose.onNodeWithTag("audio-record").performClick() // now "Stop"
            assertTrue(activity.hasRecording.value)

            compose.onNodeWithTag("audio-save").performClick()
            // The note's local id is the audio file's name, so one name fixes both the note id and
            // the attachment name.
            val localId = activity.audioFile.nameWithoutExtension
            val note = awaitNote(localId)
            assertEquals("Voice", note.category)
            // One Markdown link line with a trailing newline; for example, id abc gives "[Audio
            // recording](../attachments/audio-abc.m4a)\n".
            assertEquals("[Audio recording](../attachments/audio-$localId.m4a)\n", note.content)
            // Waits up to 30 s, idling Compose on each check, for the component to publish the
            // request to open the saved note.
            compose.waitUntil(30_000) { compose.waitForIdle(); app.component.openNoteRequest.value != null }
            assertEquals(OpenNoteRequest(localId), app.component.openNoteRequest.value)
            assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

            // The sync uploads the recording where the note's link points.
            runBlocking { app.component.refresh(account.id) }
            // The first element of settings is the server's notes folder path; the attachment path
            // is built under it.
            val notesPath = server.settings(user).first
            // Byte-equal to what the test wrote, so the upload sent the file unchanged.
            assertArrayEquals(recorded, server.file(user, "$notesPath/attachments/audio-$localId.m4a"))
            // single() also requires exactly one note on the server.
            assertTrue(server.notes(user).single().content.contains("../attachments/audio-$localId.m4a"))
        }
    }
}
