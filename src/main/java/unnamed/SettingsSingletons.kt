package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/** Fixed slots of the note settings form (NoteSettingsForm, compiled-form Java), written from its calls. */
object SettingsSingletons {
    /** The notes path field's label. */
    @JvmField
    val notesPathLabel: @Composable () -> Unit = { Text(stringResource(R.string.note_settings_notes_folder)) }
}
