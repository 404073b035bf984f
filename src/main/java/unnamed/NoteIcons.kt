/*
 * Holds two row contents for the account rows' text buttons, each an icon followed by a string
 * resource label. The icons pass a null content description, so the label text alone describes
 * each button to accessibility services.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonRemove
import androidx.compose.material.icons.filled.Settings
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/** The account rows' text button contents (AccountListContent): the account's note settings, and removing the account. */
object NoteIcons {
    /**
     * Both lambdas are built once, when the object is initialized, and run inside the caller's Row
     * through the RowScope receiver, so the icon and text sit side by side.
     */
    @JvmField val settings: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Settings, null)
        Text(stringResource(R.string.note_settings_title))
    }
    @JvmField val remove: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.PersonRemove, null)
        Text(stringResource(R.string.action_remove))
    }
}
