package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.Toast

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.AnnotationHistory
import unnamed.CoroutineDispatchers
import unnamed.ImageItem

/**
 * Saves the annotated image through [save] (as a replacement when [replace] is set), confirming with a
 * toast and calling [onSaved] on success. Cancellation is rethrown; other failures show an error toast.
 * The saving flag is cleared in every case.
 */
internal class SaveAnnotatedImageWithResultAction(
    private val save: suspend (Bitmap, Boolean) -> Unit,
    private val replace: Boolean,
    private val context: Context,
    private val onSaved: () -> Unit,
    private val resources: Resources,
    private val image: ImageItem,
    private val history: AnnotationHistory,
    private val choosingSave: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
) {

    /**
     * Renders the annotated bitmap, saves it, confirms with a toast, leaves the save choice and calls
     * [onSaved]; failures show the exception's message or a localized fallback.
     */
    suspend operator fun invoke() {
        try {
            val annotated =
                withContext(CoroutineDispatchers.background) {
                    AnnotatedBitmapTask(image, history).invoke(this)
                }
            save(annotated, replace)
            val message =
                if (replace) R.string.image_annotation_replaced else R.string.image_annotation_added
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            // The save choice closes only after a successful save; on failure it stays open so the
            // user can try again.
            choosingSave.value = false
            onSaved()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Uses the localized fallback only when the exception carries no message.
            val message = e.message ?: resources.getString(R.string.image_annotation_failed)
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        } finally {
            // Cleared on success, failure and cancellation alike, so the saving flag cannot stay
            // set.
            saving.value = false
        }
    }
}
