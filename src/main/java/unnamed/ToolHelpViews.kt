/*
 * Gives Java callers plain functions for Compose values that need dp units or a composer: spacing,
 * padding with size, the theme's muted colour, small title and body styles, and the help dialog's
 * icon and title content. Each theme getter runs a stored composable lambda with the caller's
 * composer, so it reads the theme in effect at that point and must be called during composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

/** The toolbar help menu's layout pieces (EditorToolbarKt.ToolbarMenu and ToolHelpRow), forwarded to Compose (mangled names). */
object ToolHelpViews {
    @JvmStatic fun spaced(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /**
     * Padding is applied before size, so the size constrains the content inside the padding. For
     * example, 16, 4, 24 pads 16.dp at the start and 4.dp on top around a 24.dp square.
     */
    @JvmStatic fun startPadding(modifier: Modifier, start: Float, top: Float, size: Float): Modifier =
        modifier.padding(start = start.dp, top = top.dp).size(size.dp)

    /**
     * Color.value is a ULong, and toLong keeps the same 64 bits, so Java gets the packed colour as
     * a plain Long.
     */
    private val muted: @Composable () -> Long = { MaterialTheme.colorScheme.onSurfaceVariant.value.toLong() }
    private val title: @Composable () -> TextStyle = { MaterialTheme.typography.titleSmall }
    private val body: @Composable () -> TextStyle = { MaterialTheme.typography.bodySmall }

    /**
     * A parameterless composable lambda is called as a function of the composer and a
     * changed-flags int; 0 passes no changed bits.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun mutedColor(composer: Composer): Long = (muted as Function2<Composer, Int, Long>)(composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun titleStyle(composer: Composer): TextStyle = (title as Function2<Composer, Int, TextStyle>)(composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun bodyStyle(composer: Composer): TextStyle = (body as Function2<Composer, Int, TextStyle>)(composer, 0)

    /**
     * A null content description marks the icon as decorative, so accessibility services read only
     * the title.
     */
    private val icon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.HelpOutline, contentDescription = null) }
    private val heading: @Composable () -> Unit = { Text(stringResource(R.string.toolbar_help_title)) }

    /** The help dialog's icon and title slots. */
    @JvmField val dialogIcon: ComposableLambda = icon as ComposableLambda
    @JvmField val dialogTitle: ComposableLambda = heading as ComposableLambda
}
