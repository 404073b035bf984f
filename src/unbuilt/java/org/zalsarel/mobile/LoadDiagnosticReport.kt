/*
 * Reads the diagnostic report on the IO dispatcher and publishes it, or the supplied failure
 * message, into the holder.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.MutableStateHolder

suspend fun loadDiagnosticReport(
    component: ApplicationComponent,
    diagnosticsLoadFailedMessage: String,
    diagnosticReport: MutableStateHolder<String>,
) {
    // The assignment runs after withContext returns, back on the caller's context, so only the
    // read happens on IO.
    diagnosticReport.value = withContext(Dispatchers.IO) {
        try {
            component.readDiagnosticReport()
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Exception) {
            diagnosticsLoadFailedMessage
        }
    }
}
