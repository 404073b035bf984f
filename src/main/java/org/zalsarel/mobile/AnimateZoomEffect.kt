/*
 * Runs a spring from 0 to 1 and linearly interpolates scale and offset from their start to their
 * target values, writing each frame into the shared states.
 */
package org.zalsarel.mobile

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

internal suspend fun animateZoomEffect(
    startScale: Float,
    targetScale: Float,
    startOffset: Offset,
    targetOffset: Offset,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
) {
    animate(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = spring(stiffness = 400f),
    ) { fraction, _ ->
        scale.floatValue = startScale + (targetScale - startScale) * fraction
        // At fraction 0.5, offsets (0,0) to (100,40) give (50,20).
        offset.value = startOffset + (targetOffset - startOffset) * fraction
    }
}
