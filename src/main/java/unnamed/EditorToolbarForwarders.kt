/*
 * Static entry points through which Java toolbar code reaches Kotlin-only Compose APIs. Modifier
 * helpers return the receiver chained with clickable, combinedClickable, drawBehind, padding or
 * height, turning plain floats into dp. Composable helpers keep a @Composable lambda and invoke it
 * as a ComposableLambda with the caller's composer and change flags 0. Many of them accept extra
 * default and mask arguments in the caller's shape but pass on only what their body names, so
 * Material3 supplies the rest.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R
import androidx.compose.ui.window.PopupProperties

/** The editor toolbar's modifiers and menu pieces, called through ModifierUtils, PaddingUtils and SizeUtils (BookmarksContentParts.kt). */
object ToolbarModifiers {
    /**
     * The click role is decided by role(), so a DefaultLambda of 0 marks the target as a button
     * for accessibility.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: DefaultLambda, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled, onClickLabel, role(role), onClick)

    /**
     * Long click and plain click share one modifier; onLongClickLabel is what accessibility
     * services announce for the long press.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun combinedClickable(
        modifier: Modifier, enabled: Boolean, role: DefaultLambda, onLongClickLabel: String?, onLongClick: () -> Unit, onClick: () -> Unit, mask: Int,
    ): Modifier = modifier.combinedClickable(enabled = enabled, role = role(role), onLongClickLabel = onLongClickLabel, onLongClick = onLongClick, onClick = onClick)

    /**
     * Only value 0 yields Role.Button; any other value, such as 1, yields null, leaving the
     * element with no declared role.
     */
    private fun role(role: DefaultLambda): Role? = if (role.value == 0) Role.Button else null

    /**
     * Takes every HorizontalDivider default; the thickness and color given to divider are not
     * forwarded here.
     */
    private val horizontalDivider: @Composable () -> Unit = { HorizontalDivider() }

    /** Material3's HorizontalDivider with its defaults (the heading level menu's divider). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        (horizontalDivider as ComposableLambda)(composer, 0)
    }

    /** The heading level menu's item that clears the heading: its text and its icon. */
    private val plainText: @Composable () -> Unit = { Text(stringResource(R.string.heading_level_none)) }
    /**
     * The null content description makes the icon decorative, since the item's text already names
     * the action.
     */
    private val plainIcon: @Composable () -> Unit = { Icon(Icons.Filled.TextFields, null) }

    /**
     * Exposed as ComposableLambda fields so Java can hand them directly to MenuItems.item as the
     * text and leadingIcon slots.
     */
    @JvmField
    val plainTextLabel: ComposableLambda = plainText as ComposableLambda

    @JvmField
    val plainTextIcon: ComposableLambda = plainIcon as ComposableLambda

    /**
     * onDraw runs behind the modified element's own content on each draw pass.
     */
    @JvmStatic
    fun drawBehind(modifier: Modifier, onDraw: (DrawScope) -> Unit): Modifier = modifier.drawBehind(onDraw)

    /**
     * The floats are dp values: symmetricPadding(m, 12f, 8f, 0) pads 12.dp left and right and 8.dp
     * top and bottom.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /**
     * Fixes the height in dp, for example 1f becomes 1.dp, while the width stays open.
     */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

/**
 * Vertical counterpart of the toolbar's divider, with thickness and color actually applied.
 */
object ComparisonUtils {
    /**
     * Color(color.toULong()) reads the Long as Compose's packed color bits, so the caller must
     * pass a value packed the way Color stores it, not an ARGB int.
     */
    private val divider: @Composable (Modifier, Float, Long) -> Unit = { modifier, thickness, color ->
        VerticalDivider(modifier, if (thickness == 0f) DividerDefaults.Thickness else thickness.dp, Color(color.toULong()))
    }

    /** A vertical divider; thickness 0 takes the default thickness. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalDivider(modifier: Modifier, thickness: Float, color: Long, composer: Composer, changed: Int) {
        (divider as ComposableLambda)(modifier, thickness, color, composer, 0)
    }
}

/**
 * Wraps toolbar content in a Material3 plain tooltip.
 */
object ComposerApplier {
    /**
     * The tooltip state is remembered inside this body, so each call site keeps its own visibility
     * state across recompositions; content runs in TooltipBox's anchor slot with the current
     * composer.
     */
    private val tooltip: @Composable (String, Boolean, ComposableLambda) -> Unit = { title, focusable, content ->
        TooltipBox(
            TooltipDefaults.rememberPlainTooltipPositionProvider(), { PlainTooltip { Text(title) } }, rememberTooltipState(), focusable = focusable,
        ) { content(currentComposer, 0) }
    }

    /** [content] with a plain tooltip showing [title]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun withTooltip(title: String, focusable: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
        (tooltip as ComposableLambda)(title, focusable, content, composer, 0)
    }
}

/**
 * Bridges the activity's back press to Compose.
 */
object MenuIcons {
    /**
     * While enabled is true, a system back press calls onBack instead of the default back
     * behaviour; with false, it passes through.
     */
    private val back: @Composable (Boolean, () -> Unit) -> Unit = { enabled, onBack -> BackHandler(enabled, onBack) }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int) {
        (back as ComposableLambda)(enabled, onBack, composer, 0)
    }
}

/**
 * Creates a snapshot state with Compose's default structural equality policy.
 */
object AccountIcons {
    @JvmStatic
    fun mutableStateOf(value: Any?) = androidx.compose.runtime.mutableStateOf(value)
}

/**
 * Shows the Material3 dropdown menu on behalf of Java callers.
 */
object DropdownMenu {
    /**
     * content receives the menu's column scope as its first argument, then the current composer
     * and flags 0.
     */
    private val menu: @Composable (Boolean, () -> Unit, Modifier, PopupProperties, ComposableLambda) -> Unit = { expanded, onDismiss, modifier, properties, content ->
        DropdownMenu(expanded, onDismiss, modifier, properties = properties) { content(this, currentComposer, 0) }
    }

    /** The Material3 dropdown menu; offset 0, no scroll state, shape, colour 0 or elevation 0 take its defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(
        expanded: Boolean, onDismiss: () -> Unit, modifier: Modifier, offset: Long, scrollState: ScrollState?, properties: PopupProperties,
        shape: Shape?, containerColor: Long, tonalElevation: Float, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) {
        (menu as ComposableLambda)(expanded, onDismiss, modifier, properties, content, composer, 0)
    }
}

/** The draw-scope members BorderColorFactory calls that Java cannot name (Dp, Size and Color parameters). */
object DrawScopes {
    /**
     * Converts through the draw scope's density: at density 2.0, toPx(scope, 4f) returns 8f.
     */
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    /** The drawing area's size packed as Size does: width's float bits high, height's low. */
    @JvmStatic
    fun packedSize(context: DrawContext): Long =
        (context.size.width.toRawBits().toLong() shl 32) or (context.size.height.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * Fills path with the packed color using drawPath's default fill style.
     */
    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, color: Long) = scope.drawPath(path, Color(color.toULong()))
}

/**
 * Builds dropdown menu items for Java callers.
 */
object MenuItems {
    /**
     * A null leadingIcon leaves the item with no leading icon slot rather than an empty one.
     */
    private val menuItem: @Composable (ComposableLambda, () -> Unit, Modifier, ComposableLambda?) -> Unit = { text, onClick, modifier, leadingIcon ->
        DropdownMenuItem({ text(currentComposer, 0) }, onClick, modifier, leadingIcon?.let { icon -> { icon(currentComposer, 0) } })
    }

    /** Material3's DropdownMenuItem with [text], [onClick], [modifier] and [leadingIcon]; the rest take its defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun item(
        text: ComposableLambda, onClick: () -> Unit, modifier: Modifier, leadingIcon: ComposableLambda?, trailingIcon: ComposableLambda?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, composer: Composer, changed: Int, defaults: Int,
    ) {
        (menuItem as ComposableLambda)(text, onClick, modifier, leadingIcon, composer, 0)
    }
}
