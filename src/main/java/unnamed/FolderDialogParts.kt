package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/** The labels and colours FolderDialogSlots names (the first commit's singletons and danger palette, written from those callers). */
object FolderDialogParts {
    @JvmField val deleteFolderContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.folders_delete)) }
    @JvmField val closeRenameFailureContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_close)) }

    private val danger: @Composable () -> ButtonColors = { ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error) }

    /** Text button colours in the theme's error colour (the danger palette). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun dangerColors(composer: Composer): ButtonColors = (danger as Function2<Composer, Int, ButtonColors>)(composer, 0)
}
