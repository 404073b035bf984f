/*
 * Runs a transaction on the component, then reloads the diagnostic report and stores it; if either
 * step throws, the clear-failure message is stored instead, while cancellation propagates.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private suspend fun clearDiagnostics(
    component: ApplicationComponent,
    diagnosticsClearFailedMessage: String,
    diagnosticReport: MutableState<String>,
) {
    val report =
        try {
            component.runInTransaction()
            component.syncDiagnosticReport()
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            diagnosticsClearFailedMessage
        }
    diagnosticReport.value = report
}
