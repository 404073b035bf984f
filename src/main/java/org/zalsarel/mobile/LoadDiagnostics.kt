/*
 * Builds the diagnostic report on the default dispatcher, then, back in the caller's context,
 * writes the report or the failure message into the Compose state.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadDiagnostics(
    component: ApplicationComponent,
    diagnosticsLoadFailedMessage: String,
    diagnosticReport: MutableState<String>,
) {
    val report =
        withContext(Dispatchers.Default) {
            loadDiagnosticsOrDefault(component, diagnosticsLoadFailedMessage)
        }
    diagnosticReport.value = report
}
