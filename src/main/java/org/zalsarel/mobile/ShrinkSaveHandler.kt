/*
 * Acts as the save callback and takes the replace flag as its argument. It captures the current
 * preview, marks saving as in progress, then launches saveShrink, which clears the saving flag
 * when it ends.
 */
package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ShrunkImage

/**
 * Starts saving the current preview, as a replacement of the original when [replace] is true.
 */
internal class ShrinkSaveHandler(
    private val scope: CoroutineScope,
    private val preview: MutableState<ShrunkImage?>,
    private val saving: MutableState<Boolean>,
    private val actions: NoteImageShrinkActions,
    private val context: Context,
    private val onSaved: () -> Unit,
    private val resources: Resources,
) : (Boolean) -> Unit {
    override fun invoke(replace: Boolean) {
        // With no preview there is nothing to save, and the saving flag stays untouched.
        val shrunk = preview.value ?: return
        saving.value = true
        // saveShrink shows toasts, so it runs on the main dispatcher, starting at once when the
        // caller is already there.
        scope.launch(Dispatchers.Main.immediate) {
            saveShrink(actions, shrunk, replace, context, onSaved, resources, saving)
        }
    }
}
