/*
 * Clears the sync diagnostics, then rereads the report into the given state, or stores the failure
 * message if either call throws.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import androidx.compose.runtime.MutableState

suspend fun clearDiagnosticReport(
    component: ApplicationComponent,
    diagnosticsClearFailedMessage: String,
    diagnosticReport: MutableState<Any?>,
) {
    diagnosticReport.value = try {
        component.clearSyncDiagnostics()
        component.syncDiagnosticReport()
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Exception) {
        diagnosticsClearFailedMessage
    }
}
