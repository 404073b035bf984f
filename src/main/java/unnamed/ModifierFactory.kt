package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Modifier factories whose library JVM names are mangled (Dp parameters), for compiled-form Java callers. */
object ModifierFactory {
    // The annotation editor's modifiers (ImageAnnotationEditorKt).
    @JvmStatic fun brushBackground(modifier: Modifier, brush: GradientBrush): Modifier = modifier.background(brush.brush)
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, end: Float, top: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
    @JvmStatic fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = if (default and 2 != 0) 0.dp else vertical.dp)
    /** [horizontal] and [vertical] padding in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** A square [size] in dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** [all] padding in dp on every side. */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Padding in dp per edge; the `default` mask of the callers marks edges left at 0. */
    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** foundation clickable; [role] is a semantics Role or null; `default` bits of the callers are not needed (all values given). */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, role = role as Role?, onClick = onClick)

    /** Arrangement.spacedBy([space] dp). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** A [width] dp border of the packed [color] around a [cornerRadius] dp rounded shape (AccountListContent's card). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, cornerRadius: Float): Modifier =
        modifier.border(width.dp, Color(color.toULong()), RoundedCornerShape(cornerRadius.dp))

    /** Padding in dp per edge (CategoryListContent); the `default` mask marks edges left at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** verticalScroll([state]) as CategoryListContent passes it: ([reverseScrolling], [enabled]). */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, reverseScrolling: Boolean, enabled: Boolean): Modifier =
        modifier.verticalScroll(state, enabled, reverseScrolling = reverseScrolling)

    private val scrollState: @Composable () -> ScrollState = { rememberScrollState() }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberScrollState(composer: Composer): ScrollState = (scrollState as Function2<Composer, Int, ScrollState>)(composer, 0)

    @JvmStatic
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /** The up arrow icon of the notes folder picker, built once (NoteFolderPickerLabels). */
    @JvmField
    var arrowUpwardIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
}
