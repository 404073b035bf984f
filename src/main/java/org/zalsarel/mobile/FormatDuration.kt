@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import java.util.Locale

/**
 * Negative input is treated as zero. Minutes are not wrapped into hours: 125000 ms gives "2:05"
 * and 3725000 ms gives "62:05". Locale.ROOT keeps the digits ASCII whatever the device locale.
 */
fun formatDuration(millis: Int): String {
    val clamped = if (millis < 0) 0 else millis
    val totalSeconds = clamped / 1000
    return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
}
