package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import unnamed.ShrunkImage

/** Saves [shrunk] into the note, replacing the original when [replace] is true, and reports the result. */
@Suppress("TooGenericExceptionCaught")
internal suspend fun saveShrink(
    actions: NoteImageShrinkActions,
    shrunk: ShrunkImage,
    replace: Boolean,
    context: Context,
    onSaved: () -> Unit,
    resources: Resources,
    saving: MutableState<Boolean>,
) {
    try {
        actions.save(shrunk, replace)
        Toast.makeText(
            context,
            if (replace) R.string.image_shrink_replaced else R.string.image_shrink_added,
            Toast.LENGTH_SHORT,
        ).show()
        // Runs only after the save has succeeded and its Toast is shown.
        onSaved()
    } catch (e: CancellationException) {
        // Cancellation is not a save failure; let it propagate.
        throw e
    } catch (e: Exception) {
        // The failure Toast shows longer and falls back to a generic message when the exception
        // has none.
        Toast.makeText(
            context,
            e.message ?: resources.getString(R.string.image_shrink_failed),
            Toast.LENGTH_LONG,
        ).show()
    } finally {
        // Reset on success, failure and cancellation alike.
        saving.value = false
    }
}
