/*
 * Animates appearance to 1 over 220 ms with FastOutSlowInEasing when the call enters composition.
 */
package org.zalsarel.mobile

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
private fun fadeInEffect(appearance: Animatable<Float, AnimationVector1D>) {
    // The Unit key means recompositions never restart the fade.
    LaunchedEffect(Unit) {
        appearance.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 220, easing = FastOutSlowInEasing),
        )
    }
}
