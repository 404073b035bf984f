package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

/**
 * The note list dialogs' slots that read or write one state (SettingsLambda kinds 0 and 17 to 21,
 * moved out): 0 the diagnostics dialog's text (the report in `state`, or loading while null),
 * 17 close-settings and 18 close-appearance (set `state` false), 19 the move-to-trash dialog's
 * cancel (pending notes = null), 20 the about dialog's close (false), 21 the restore dialog's
 * cancel (selected trash item = null).
 */
class NoteListDialogLambda(private val state: MutableState<Any?>, private val type: Byte) : Function2<Composer, Int, Unit> {
    private val diagnosticsText: @Composable () -> Unit = {
        Column(
            Modifier.heightIn(max = 520.dp).verticalScroll(rememberScrollState()).testTag("diagnostic-report"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(stringResource(R.string.diagnostics_privacy_notice), style = MaterialTheme.typography.bodyMedium)
            // A null report means it is still being produced, so a loading indicator is
            // shown.
            val s = state.value as String?
            if (s == null) {
                CircularProgressIndicator(Modifier.testTag("diagnostics-loading"))
            } else {
                Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceContainer) {
                    SelectionContainer {
                        Text(
                            s,
                            Modifier.padding(12.dp).testTag("diagnostic-report-text"),
                            fontFamily = FontFamily.Monospace,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
    }

    private val button: @Composable (String?, Int, Any?) -> Unit = { tag, label, closed ->
        TextButton(onClick = { state.value = closed }, modifier = if (tag == null) Modifier else Modifier.testTag(tag)) {
            Text(stringResource(label))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val b = button as androidx.compose.runtime.internal.ComposableLambda
        when (type.toInt()) {
            0 -> (diagnosticsText as Function2<Composer, Int, Unit>)(composer, changed)
            // The test tags give UI tests a fixed handle on these buttons.
            17 -> b("close-settings", R.string.action_close, false, composer, 0)
            18 -> b("close-appearance", R.string.action_close, false, composer, 0)
            19 -> b(null, R.string.action_cancel, null, composer, 0)
            20 -> b(null, R.string.action_close, false, composer, 0)
            else -> b(null, R.string.action_cancel, null, composer, 0)
        }
    }
}
