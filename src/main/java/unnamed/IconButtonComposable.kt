package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Forwards Java callers to material3 Icon (its JVM name is mangled by the Color parameter). */
object IconButtonComposable {
    private val icon: @Composable (ImageVector, String?, Modifier?, Long?) -> Unit = { vector, description, modifier, tint ->
        Icon(vector, description, modifier ?: Modifier, if (tint == null) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()))
    }

    /** Icon(imageVector, contentDescription, modifier, tint); bit 8 of [default] set: the default tint (LocalContentColor). */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun IconButton(vector: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        (icon as ComposableLambda)(
            vector, description, modifier, if (default and 8 != 0) null else tint, composer, 0,
        )

    /** The same Icon under the name the notes folder picker's labels use (NoteFolderPickerLabels). */
    @JvmStatic
    fun icon(vector: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        IconButton(vector, description, modifier, tint, composer, changed, default)

    /** A dialog's warning line (the notes folder picker's missing folder): StatusMessages.warningText. */
    @JvmStatic
    fun warningText(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        StatusMessages.warningText(text, modifier, composer, changed, default)

    /** An error text with a retry button (the notes folder picker's listing error): DeckEditParts.errorState. */
    @JvmStatic
    fun errorRetry(
        message: String, tag: String, onRetry: () -> Unit, retryTag: String, retryLabel: String?, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = org.zalsarel.mobile.DeckEditParts.errorState(message, tag, onRetry, retryTag, retryLabel, enabled, composer, changed, default)

    /** A progress indicator tagged [tag] (the notes folder picker's loading): DeckEditParts.loading. */
    @JvmStatic
    fun loading(changed: Int, default: Int, composer: Composer, tag: String) =
        org.zalsarel.mobile.DeckEditParts.loading(changed, default, composer, tag)
}
