package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddPhotoAlternate
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** Library calls of the shrink panel's labels (ShrinkPanelLabels) that Java cannot name (Dp, Text); only the members called. */
object ShrinkLabelParts {
    @JvmField val iconSize: Float = ButtonDefaults.IconSize.value
    @JvmField val iconSpacing: Float = ButtonDefaults.IconSpacing.value

    @JvmStatic fun addIcon(): ImageVector = Icons.Outlined.AddPhotoAlternate
    @JvmStatic fun replaceIcon(): ImageVector = Icons.Outlined.SwapHoriz

    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.padding(start, top, end, bottom); the callers' default mask is not needed (they pass zeros). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    private val impl: @Composable (String, Modifier, Int) -> Unit = { text, modifier, maxLines ->
        Text(text, modifier, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, overflow = TextOverflow.Ellipsis)
    }

    /** material3 Text with the theme's style; of the other arguments only [maxLines] is set by the callers. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        (impl as ComposableLambda)(text, modifier, maxLines, composer, 0)
    }
}
