package org.zalsarel.mobile

import androidx.compose.runtime.ProduceStateScope
import java.time.ZonedDateTime
import kotlinx.coroutines.delay

/**
 * Updates the produced value to the current time once per wall-clock second,
 * aligned to second boundaries so it doesn't drift.
 */
internal suspend fun ProduceStateScope<ZonedDateTime>.tickNow() {
    while (true) {
        // At 12,300 ms this waits 700 ms and wakes at 13,000; the loop ends only on cancellation.
        delay(1_000L - System.currentTimeMillis() % 1_000L)
        value = ZonedDateTime.now()
    }
}
