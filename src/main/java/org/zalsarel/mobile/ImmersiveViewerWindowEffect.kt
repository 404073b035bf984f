package org.zalsarel.mobile

import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Shows or hides the window's system bars; androidx.core's insets controller picks the implementation by
 * SDK level (30 (R) and up, or older).
 */
@Composable
internal fun immersiveViewerWindowEffect(window: Window, view: View, systemBarsVisible: Boolean) {
    // Keyed on the flag, so bars are shown or hidden again each time it changes.
    LaunchedEffect(systemBarsVisible) {
        val controller = WindowCompat.getInsetsController(window, view)
        if (systemBarsVisible) controller.show(WindowInsetsCompat.Type.systemBars()) else controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
