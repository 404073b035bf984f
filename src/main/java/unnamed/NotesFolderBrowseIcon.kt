package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The notes path field's trailing icon (NoteSettingsForm; the first commit's StateLambda id 1):
 * puts true into [browse] (the notes folder picker's flag); disabled while [saving] and until the
 * settings ([settings]) are loaded.
 */
class NotesFolderBrowseIcon(browse: MutableState<Any?>, saving: MutableState<Any?>, settings: MutableState<Any?>) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        IconButton(
            onClick = { browse.value = true },
            enabled = saving.value != true && settings.value != null,
            modifier = Modifier.testTag("browse-notes-folder"),
        ) { Icon(Icons.Outlined.FolderOpen, stringResource(R.string.note_folder_picker_title)) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, changed)
}
