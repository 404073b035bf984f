package org.zalsarel.mobile

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Hands [focus] to [FocusRequester.requestFocus] when the annotation text dialog's effect runs.
 */
internal class AnnotationTextDialogFocusClearer(
    private val focus: FocusRequester,
) {

    /**
     * Each run of the effect requests focus again, so a relaunched effect moves focus back to the
     * dialog field.
     */
    operator fun invoke(scope: CoroutineScope) {
        focus.requestFocus()
    }
}
