package org.zalsarel.mobile

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The main activity's content: the compiled setContent body, which hosts the themed notes
 * navigation with the activity's reload callback and [onReconnectAccount].
 */
@Composable
fun MainScreen(onReconnectAccount: (String) -> Unit) {
    MainActivityReconnectContent(LocalActivity.current as MainActivity, onReconnectAccount)(currentComposer, 0)
}
