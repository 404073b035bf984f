/*
 * Returns the synced diagnostic report, or the given message when it fails; cancellation is
 * rethrown so the coroutine still stops.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException

internal suspend fun loadDiagnosticsOrDefault(
    component: ApplicationComponent,
    diagnosticsLoadFailedMessage: String,
): String =
    try {
        component.syncDiagnosticReport()
    } catch (error: CancellationException) {
        throw error
    } catch (_: Exception) {
        diagnosticsLoadFailedMessage
    }
