package org.zalsarel.mobile

import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import unnamed.Api30SystemUi
import unnamed.ModernSystemBarsController
import unnamed.MutableStateFactory
import unnamed.ViewRootHolder
import unnamed.WindowSystemUi

/**
 * Picks the system-bar implementation by SDK level: 35 (VANILLA_ICE_CREAM) and up, 30 (R) and up,
 * or older.
 */
@Composable
private fun immersiveViewerWindowEffect(window: Window, view: View, systemBarsVisible: Boolean) {
    // Keyed on the flag, so bars are shown or hidden again each time it changes.
    LaunchedEffect(systemBarsVisible) {
        val root = ViewRootHolder(view)
        val controller: MutableStateFactory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ModernSystemBarsController(window, root)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Api30SystemUi(window, root)
        } else {
            WindowSystemUi(window, root)
        }
        if (systemBarsVisible) controller.showSystemBars() else controller.hideSystemBars()
    }
}
