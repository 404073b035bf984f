package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The slots and colours AccountScreenButtons names (the first commit's ComposableSingletons members
 * and its button colour helpers, written from those callers).
 */
object AccountScreenSlots {
    @JvmField val manageAccountsTitle: @Composable () -> Unit = { Text(stringResource(R.string.manage_accounts)) }
    @JvmField val manageAccountsCloseIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.action_close)) }
    @JvmField val removeAccountLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_remove)) }

    private val buttonColors: @Composable (Long) -> ButtonColors = { ButtonDefaults.textButtonColors(contentColor = Color(it.toULong())) }
    private val localContentColor: @Composable () -> Long = { LocalContentColor.current.value.toLong() }

    /** material3 text button colours with the packed [contentColor] (the callers default the container colour). */
    @JvmStatic @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun textButtonColors(containerColor: Long, contentColor: Long, composer: Composer, default: Int): ButtonColors =
        (buttonColors as Function3<Long, Composer, Int, ButtonColors>)(contentColor, composer, 0)

    /** The current LocalContentColor, packed. */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun contentColor(composer: Composer): Long = (localContentColor as Function2<Composer, Int, Long>)(composer, 0)
}
