/*
 * Two button rows for the sync diagnostics dialog, each built as a (Composer, Int) slot around a
 * stored composable body. Both rows share the report state: the copy, share and clear buttons stay
 * disabled while it is null and enable once it holds a value. Copy and share read the loaded
 * report text. Clear launches the suspending clearDiagnosticReport in the given coroutine scope
 * and hands it the report state. Close only flips the caller's visibility state to false.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.R
import org.zalsarel.mobile.clearDiagnosticReport

/**
 * The sync diagnostics dialog's confirm buttons: copy the report to the clipboard (under
 * [clipLabel]) or share it as plain text. Both wait until the report is loaded.
 */
class DiagnosticsCopyButton(
    private val report: MutableState<Any?>,
    private val context: Context,
    private val clipLabel: String,
) : Function2<Composer, Int, Unit> {
    /**
     * Reading report.value inside the body subscribes this composition to the state, so the
     * buttons recompose and enable once the report is loaded; a non-null value that is not a
     * String fails the cast with ClassCastException.
     */
    private val content: @Composable () -> Unit = {
        val text = report.value as String?
        Row {
            // The click uses the text captured when the body last composed; the null check matches
            // the enabled flag, so a click while still loading does nothing.
            TextButton(
                onClick = { text?.let { copy(it) } },
                enabled = text != null,
                modifier = Modifier.testTag("copy-diagnostics"),
            ) { Text(stringResource(R.string.diagnostics_copy)) }
            TextButton(
                onClick = { text?.let { share(it) } },
                enabled = text != null,
                modifier = Modifier.testTag("share-diagnostics"),
            ) { Text(stringResource(R.string.diagnostics_share)) }
        }
    }

    /**
     * Replaces whatever is on the system clipboard with a plain-text clip labelled clipLabel.
     */
    private fun copy(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(clipLabel, text))
    }

    /**
     * The same clipLabel serves as the subject extra and as the chooser title.
     */
    private fun share(text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, clipLabel)
            .putExtra(Intent.EXTRA_TEXT, text)
        // FLAG_ACTIVITY_NEW_TASK goes on the chooser intent, since starting an activity from a
        // context that is not an Activity throws without it.
        context.startActivity(Intent.createChooser(send, clipLabel).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>)(composer, changed)
}

/**
 * The sync diagnostics dialog's dismiss buttons: clear the recorded diagnostics (then show the
 * report again, or [clearFailedMessage]) and close the dialog.
 */
class DiagnosticsDismissButtons(
    private val scope: CoroutineScope,
    private val report: MutableState<Any?>,
    private val component: ApplicationComponent,
    private val clearFailedMessage: String,
    private val visible: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    /**
     * The clear click launches into scope rather than running inline, so the suspending clear does
     * not block composition, and the dialog stays open while it runs.
     */
    private val content: @Composable () -> Unit = {
        Row {
            TextButton(
                onClick = { scope.launch { clearDiagnosticReport(component, clearFailedMessage, report) } },
                enabled = report.value != null,
                modifier = Modifier.testTag("clear-diagnostics"),
            ) { Text(stringResource(R.string.diagnostics_clear)) }
            // Close is always enabled, even while the report is still null, so the dialog can be
            // dismissed before loading ends.
            TextButton(
                onClick = { visible.value = false },
                modifier = Modifier.testTag("close-diagnostics"),
            ) { Text(stringResource(R.string.action_close)) }
        }
    }

    /**
     * Same cast as in the copy buttons: the stored body runs with the given composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>)(composer, changed)
}
