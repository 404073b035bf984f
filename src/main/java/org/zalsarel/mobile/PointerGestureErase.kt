package org.zalsarel.mobile

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import unnamed.AnnotationHistory
import unnamed.DrawCommand

/** eraseAt with the pointer scope's pixel density (the gesture's `density` is the scope's, a Float). */
internal fun PointerGestureHandler.Companion.eraseAt(
    history: AnnotationHistory,
    working: MutableState<List<DrawCommand>?>,
    density: Float,
    fitScale: Float,
    scale: MutableFloatState,
    point: Offset,
) = eraseAt(history, working, Density(density), fitScale, scale, point)
