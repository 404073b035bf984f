package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import unnamed.MutableStateHolder

suspend fun clearDiagnosticReport(
    component: ApplicationComponent,
    diagnosticsClearFailedMessage: String,
    diagnosticReport: MutableStateHolder<String>,
) {
    // The report is read again after clearing, and failure in either step shows the message.
    diagnosticReport.value = try {
        component.clearDiagnostics()
        component.readDiagnosticReport()
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Exception) {
        diagnosticsClearFailedMessage
    }
}
