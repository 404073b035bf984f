/*
 * Records one audio note from the microphone and hands it to the app component as a captured note.
 * Recording goes to an .m4a file named by localId under filesDir/audio. Saving first creates a
 * sibling ".accepted" marker, and localId survives through the saved instance state. If the
 * activity is recreated with that marker present, onCreate saves again. A successful save deletes
 * both files, refreshes both widget kinds and opens MainActivity on the new note. The recording
 * state fields are Compose state read by the recorder screen.
 */
package org.zalsarel.mobile

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import unnamed.AudioNoteContent
import unnamed.OpenNoteRequest

class AudioNoteActivity : ComponentActivity() {
    /**
     * Random per fresh launch; onCreate replaces it with the saved value after recreation, so the
     * same files are found again.
     */
    private var localId = UUID.randomUUID().toString()
    private var recorder: MediaRecorder? = null
    @JvmField val recording = mutableStateOf(false)
    @JvmField val hasRecording = mutableStateOf(false)
    @JvmField val acceptedExists = mutableStateOf(false)
    val isAcceptedFileExists: Boolean get() = acceptedExists.value

    val audioFile get() = File(filesDir, "audio/$localId.m4a")
    /**
     * Empty marker meaning the user chose to save; its presence also stops onDestroy from deleting
     * the audio.
     */
    private val acceptedFile get() = File(filesDir, "audio/$localId.accepted")

    /**
     * On denial there is nothing to record, so the activity closes.
     */
    private val recordPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startRecording()
            } else {
                Toast.makeText(this, R.string.audio_permission_required, Toast.LENGTH_LONG).show()
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localId = savedInstanceState?.getString("localId") ?: localId
        // Every save needs the account id, so without it the activity ends at once.
        if (intent.getStringExtra("accountId") == null) {
            finish()
            return
        }

        // A nonzero length means a finished recording from before recreation is still on disk.
        hasRecording.value = audioFile.length() > 0
        acceptedExists.value = acceptedFile.exists()

        setContent {
            // The recorder screen (AppTheme, Surface, Column): its record button is startAgain
            // (stopRecording while recording), its stop button stopRecording, its save button
            // saveRecording.
            AudioNoteContent(this, 2.toByte()).invoke(currentComposer, 0)
        }

        // An accepted but unfinished save is retried, for example after the activity was recreated
        // mid-save.
        if (acceptedExists.value) {
            saveRecording()
        }
    }

    /** The record button: drops any earlier recording and records again. */
    fun startAgain() {
        // The running recorder is stopped before its output file is deleted and recorded over.
        stopRecording()
        audioFile.delete()
        acceptedFile.delete()
        acceptedExists.value = false
        hasRecording.value = false
        requestRecording()
    }

    /**
     * RECORD_AUDIO is asked for before the first recording; once granted the launcher starts it.
     */
    private fun requestRecording() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startRecording()
        } else {
            recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    fun saveRecording() {
        // Set before the coroutine so the screen reflects the save at once; it is reset to false
        // on failure.
        acceptedExists.value = true
        lifecycleScope.launch {
            try {
                // The marker must exist before the note is created; check throws if it cannot be
                // made, which lands in the catch below.
                acceptedFile.let { check(it.exists() || it.createNewFile()) }
                val component = (application as ZalsaRelApplication).component
                val accountId = requireNotNull(intent.getStringExtra("accountId"))
                val audio = Uri.fromFile(audioFile)
                val category = intent.getStringExtra("category").orEmpty()
                val progress = component.createCapturedNote(
                    accountId,
                    localId,
                    audio,
                    category,
                )
                // Files are deleted only after createCapturedNote returns, so a failure leaves the
                // audio to retry.
                audioFile.delete()
                acceptedFile.delete()
                val manager = AppWidgetManager.getInstance(this@AudioNoteActivity)
                val wids = manager.getAppWidgetIds(
                    ComponentName(
                        this@AudioNoteActivity,
                        NoteListWidgetProvider::class.java
                    )
                )
                wids.forEach { appWidgetId ->
                    NoteListWidgetProvider.updateWidget(
                        this@AudioNoteActivity,
                        manager,
                        appWidgetId
                    )
                }
                val noteWidgetIds = manager.getAppWidgetIds(
                    ComponentName(
                        this@AudioNoteActivity,
                        SingleNoteWidgetProvider::class.java
                    )
                )
                // Single-note widgets are refreshed on a separate IO scope not tied to this
                // activity, so finish() below does not cancel it.
                CoroutineScope(Dispatchers.IO).launch {
                    updateAllWidgets(
                        noteWidgetIds,
                        this@AudioNoteActivity,
                        manager
                    )
                }
                component.openNoteRequest.value = OpenNoteRequest(progress.localId)
                startActivity(Intent(
                    this@AudioNoteActivity,
                    MainActivity::class.java
                ))
                finish()
            } catch (e: Exception) {
                // Cancellation is rethrown so the lifecycle scope can end normally; other errors
                // allow another save attempt.
                if (e is CancellationException) throw e
                acceptedExists.value = false
                Toast.makeText(
                    this@AudioNoteActivity,
                    R.string.audio_save_failed,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("localId", localId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Leaving the screen ends any recording; stopRecording keeps the file if it holds data.
     */
    override fun onStop() {
        stopRecording()
        super.onStop()
    }

    override fun onDestroy() {
        stopRecording()
        // The audio is dropped only when the activity is really closing without an accepted save.
        if (isFinishing && !acceptedFile.exists()) audioFile.delete()
        super.onDestroy()
    }

    private fun startRecording() {
        val output = audioFile
        output.parentFile?.mkdirs()
        recorder = MediaRecorder().also { mediaRecorder ->
            try {
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // AAC at 96 000 bit/s and 44 100 Hz; the output is capped at 10 × 1024 × 1024 = 10
                // 485 760 bytes.
                mediaRecorder.setAudioEncodingBitRate(96_000)
                mediaRecorder.setAudioSamplingRate(44_100)
                mediaRecorder.setOutputFile(output.absolutePath)
                mediaRecorder.setMaxFileSize(10L * 1024 * 1024)
                // Any info event, such as reaching the size cap, or any error ends the recording.
                mediaRecorder.setOnInfoListener { _, _, _ -> stopRecording() }
                mediaRecorder.setOnErrorListener { _, _, _ -> stopRecording() }
                mediaRecorder.prepare()
                mediaRecorder.start()
                recording.value = true
            } catch (_: Exception) {
                mediaRecorder.release()
                recorder = null
                output.delete()
                Toast.makeText(
                    this,
                    R.string.audio_record_failed,
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
    }

    fun stopRecording() {
        recorder?.let { mediaRecorder ->
            recorder = null
            // MediaRecorder.stop throws when no valid audio was captured, for example when stopped
            // right after start.
            val stopped = runCatching { mediaRecorder.stop() }.isSuccess
            mediaRecorder.release()
            recording.value = false
            // A recording counts only when stop succeeded and the file is nonempty; otherwise it
            // is deleted and the user told.
            hasRecording.value = stopped && audioFile.length() > 0
            if (!hasRecording.value) {
                audioFile.delete()
                Toast.makeText(this, R.string.audio_record_failed, Toast.LENGTH_LONG).show()
            }
        }
    }
}
