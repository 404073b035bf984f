/*
 * Launches the camera into a private file shared through a FileProvider URI, then turns the photo
 * into a captured note for the intent's account, refreshes both widget kinds and opens
 * MainActivity. The image URI, local id and processing flag are kept in the saved instance state,
 * so a recreated activity continues the same capture. While processing is set after recreation,
 * savePhoto runs again instead of the camera relaunching. A marker file named after the local id
 * also sets the processing flag.
 */
package org.zalsarel.mobile

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.OpenNoteRequest

class CaptureNoteActivity : ComponentActivity() {
    private var imageUri: Uri? = null
    /**
     * Names both the photo file and the marker file and becomes the note's local id, so it is
     * restored before either path is used.
     */
    private var localId = UUID.randomUUID().toString()
    private val processing = mutableStateOf(false)
    private val acceptedMarkerFile: File
        get() = File(filesDir, "camera/widget-$localId.accepted")

    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { enqueued ->
        if (!enqueued) {
            // A false result means no photo was taken, so the URI entry, the local file and any
            // marker are removed before closing.
            imageUri?.let { contentResolver.delete(it, null, null) }
            imageFile?.delete()
            acceptedMarkerFile.delete()
            finish()
            return@registerForActivityResult
        }
        // Set before saving, so a recreation during the save restores the flag and resumes the
        // save rather than reopening the camera.
        processing.value = true
        imageUri?.let { savePhoto(it) } ?: finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = savedInstanceState?.getString(KEY_IMAGE_URI)?.toUri()
        localId = savedInstanceState?.getString(KEY_LOCAL_ID) ?: localId
        // The marker alone sets processing, but the resume branch below also needs a saved state.
        processing.value = savedInstanceState?.getBoolean(KEY_PROCESSING) == true ||
                acceptedMarkerFile.exists()
        setContent { Surface(Modifier.fillMaxSize()) {} }
        if (savedInstanceState != null && processing.value) {
            imageUri?.let(::savePhoto)
            return
        }
        if (savedInstanceState == null) {
            // With localId "abc" the camera writes to filesDir/camera/widget-abc.jpg; mkdirs
            // ensures the camera folder exists before the URI is handed out.
            val photo = File(filesDir, "camera/widget-$localId.jpg").also { file ->
                file.parentFile?.mkdirs()
            }
            imageUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photo)
            // If launching throws, for example when no app handles the capture intent, the empty
            // file is removed and the user is told.
            if (runCatching { takePictureLauncher.launch(requireNotNull(imageUri)) }.isFailure) {
                photo.delete()
                Toast.makeText(this, R.string.widget_camera_unavailable, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_IMAGE_URI, imageUri?.toString())
        outState.putString(KEY_LOCAL_ID, localId)
        outState.putBoolean(KEY_PROCESSING, processing.value)
        super.onSaveInstanceState(outState)
    }

    // Local copy of the photo behind the current image URI.
    private val imageFile: File? get() = imageUri?.lastPathSegment?.let { segment ->
        File(filesDir, "camera/${segment.substringAfter("camera/")}")
    }

    private fun savePhoto(uri: Uri) {
        // Without an accountId extra nothing is saved and the activity just closes.
        val accountId = intent.getStringExtra("accountId") ?: run {
            finish()
            return
        }
        lifecycleScope.launch {
            val component = (applicationContext as ZalsaRelApplication).component
            val result = try {
                // No local file, or a null from prepareCameraPhoto, falls back to image/jpeg.
                val contentType = imageFile?.let { component.prepareCameraPhoto(it) }
                    ?: "image/jpeg"
                // Any throwable is wrapped here, cancellation included; onFailure rethrows
                // cancellation.
                Result.success(component.createCapturedNote(accountId, localId, uri, "", contentType).localId)
            } catch (error: Throwable) {
                Result.failure(error)
            }
            result.onSuccess { noteId ->
                imageFile?.delete()
                acceptedMarkerFile.delete()
                val manager = AppWidgetManager.getInstance(this@CaptureNoteActivity)
                for (widgetId in manager.getAppWidgetIds(
                    ComponentName(this@CaptureNoteActivity, NoteListWidgetProvider::class.java)
                )) {
                    NoteListWidgetProvider.updateWidget(this@CaptureNoteActivity, manager, widgetId)
                }
                // Ids are read here, but the updates run in a new IO scope rather than
                // lifecycleScope, so finish below does not cancel them.
                val singleWidgetIds = manager.getAppWidgetIds(
                    ComponentName(this@CaptureNoteActivity, SingleNoteWidgetProvider::class.java)
                )
                CoroutineScope(Dispatchers.IO).launch {
                    singleWidgetIds.forEach { widgetId ->
                        SingleNoteWidgetProvider.updateWidget(
                            this@CaptureNoteActivity,
                            manager,
                            widgetId
                        )
                    }
                }
                // Only sets a request when none is pending, so an earlier unhandled request wins.
                component.openNoteRequest.compareAndSet(
                    null,
                    OpenNoteRequest(noteId)
                )
                startActivity(
                    Intent(this@CaptureNoteActivity, MainActivity::class.java)
                        .setAction(Intent.ACTION_MAIN)
                )
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // Shows the error's message or the fallback string, then opens MainActivity
                // without a note request.
                Toast.makeText(
                    this@CaptureNoteActivity,
                    error.message ?: getString(R.string.widget_picture_failed),
                    Toast.LENGTH_LONG
                ).show()
                startActivity(Intent(this@CaptureNoteActivity, MainActivity::class.java))
            }
            // Runs after either branch.
            finish()
        }
    }

    private companion object {
        /**
         * Bundle keys for the state written in onSaveInstanceState and read back in onCreate.
         */
        const val KEY_IMAGE_URI = "imageUri"
        const val KEY_LOCAL_ID = "localId"
        const val KEY_PROCESSING = "processing"
    }
}
