package org.zalsarel.mobile

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ImageItem

/**
 * The image viewer's copy button (NoteStateLaunchAction's image case, kind 2): [copying] is set before the copy
 * starts, and copyImageFeedbackEffect clears it when the copy has returned.
 */
class NoteListActionContinuation(
    private val scope: CoroutineScope,
    private val copying: MutableState<Boolean>,
    private val context: Context,
    private val image: ImageItem,
    private val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        copying.value = true
        scope.launch { copyImageFeedbackEffect(context, image, copying) }
    }
}
