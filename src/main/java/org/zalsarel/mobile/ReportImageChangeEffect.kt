/*
 * Each time current changes, calls the latest reportImageChange callback unless current is image
 * itself.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import unnamed.ImageItem

@Composable
private fun reportImageChangeEffect(
    current: ImageItem,
    image: ImageItem,
    reportImageChange: State<(ImageItem) -> Unit>,
) {
    LaunchedEffect(current) {
        // Comparing identity means an equal but distinct item is still reported.
        if (current !== image) {
            reportImageChange.value(current)
        }
    }
}
