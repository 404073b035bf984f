/*
 * Adapts Compose and Material 3 library calls to the call shapes the insert-date formats sheet and
 * a few other screens use. Most forwarders are static functions that take the composer, a changed
 * mask and often a default mask next to the real arguments; wrapper classes delegate to library
 * modifiers, shapes, arrangements and measure policies. Composable forwarders keep a @Composable
 * lambda in a private val and invoke it as a ComposableLambda with the caller's composer and a
 * changed mask of 0, so only the arguments handed into that lambda reach the library. Theme values
 * come from one composition local with a computed default that reads the MaterialTheme in effect.
 * Colors travel as Long bit patterns and color() turns them back into Color.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy as LibColumnMeasurePolicy
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowMeasurePolicy as LibRowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Updater
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment as LibAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// Forwarders for the insert-date formats sheet (org.zalsarel.mobile.InsertDateUi, InsertDateComposable, compiled
// form) under the names it calls; only the members called.

private fun color(value: Long) = Color(value.toULong())

/**
 * Raw packed bits of the Color as a Long; color() above reverses it, so a color sent through a
 * Long field comes back with the same value.
 */
private fun Color.bits() = value.toLong()

/**
 * Exposes the composer's empty-slot sentinel, the value a remembered slot holds before anything is
 * stored, so callers can compare a rememberedValue() result against it.
 */
object ComposerEmpty {
    @JvmField val EMPTY: Any = Composer.Empty
}

/**
 * Copies the array's elements into a read-only list in the same order; an empty array gives an
 * empty list.
 */
object Lists {
    @JvmStatic fun <T> of(items: Array<T>): List<T> = items.toList()
}

/**
 * Null-safe structural equality: two nulls are equal, a null and a non-null are not, and otherwise
 * equals() decides.
 */
object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
}

/**
 * Always throws NoWhenBranchMatchedException; the Nothing return type lets a caller use the call
 * as the value of a branch that must not be reached.
 */
object Errors {
    @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}

/** Iterates a list (the enum entries); the byte is the R8 kind of the first commit's iterator (0: a list). */
class EntriesIterator(private val entries: List<*>, kind: Byte) : Iterator<Any?> by entries.iterator()

/** Arrangement.spacedBy([space]) (the first commit's spaced arrangement with its alignment). */
class SpacedArrangement(space: Float, rtlMirror: Boolean, alignment: SpacingAlignment) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/**
 * Holds no state; it only types the third parameter of SpacedArrangement, whose spacing comes from
 * space alone.
 */
open class SpacingAlignment

/** The insert-date content column's arrangement: spacedBy(12) ([Logger] is its alignment slot). */
class RoundedCornerSpec(space: Float, rtlMirror: Boolean, alignment: Logger) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/**
 * Holds no state; it only types the third parameter of RoundedCornerSpec, whose spacing also comes
 * from space alone, for example 12f giving spacedBy(12.dp).
 */
class Logger

/** Modifier.weight in a row or column ([fill]). */
class WeightModifier(weight: Float, fill: Boolean) : Modifier by weightOf(weight, fill)

/**
 * Builds the weight through RowScopeInstance, so the child gets a share of the leftover space in
 * proportion to its weight and, with fill true, fills that share; WeightModifier delegates every
 * Modifier call to this result.
 */
private fun weightOf(weight: Float, fill: Boolean): Modifier = with(RowScopeInstance) { Modifier.weight(weight, fill) }

/** The plain modifier the insert-date content starts its chains from. */
object Alignment : Modifier by Modifier

/** An alignment of the sheet's rows (vertical) or columns (horizontal). */
class VerticalAlignment(@JvmField val alignment: Any)

/**
 * Shared alignments; centerVertically is wrapped so that RowLayout.measurePolicy can cast it back
 * to a vertical alignment.
 */
object Alignments {
    @JvmField val start: LibAlignment.Horizontal = LibAlignment.Start
    @JvmField val centerVertically = VerticalAlignment(LibAlignment.CenterVertically)
}

/**
 * Alignment constants for box, row and column call sites, each wrapped in the type the receiving
 * parameter expects.
 */
object BoxAlignment {
    @JvmField val top: LibAlignment = LibAlignment.TopStart
    @JvmField val bottomCenter = BoxAlign(LibAlignment.BottomCenter)
    @JvmField val center = BoxAlign(LibAlignment.Center)
    @JvmField val centerVertically = RowAlignment(LibAlignment.CenterVertically)
    @JvmField val centerVertical = VerticalAlignment(LibAlignment.Start)
    @JvmField val start: LibAlignment.Horizontal = LibAlignment.Start
}

/**
 * The default vertical arrangement: children stacked from the top with no space between them.
 */
object BoxSpec {
    @JvmField val DEFAULT: Arrangement.Vertical = Arrangement.Top
}

/**
 * Each of these four wrappers hands every MeasurePolicy call to the policy it is built with; the
 * separate types only match the parameter types their callers declare.
 */
class ColumnMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy
class RowMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy
class ColumnPolicy(policy: MeasurePolicy) : MeasurePolicy by policy
class BoxMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/**
 * Every call builds a new policy from the arrangement and alignment; the composer and mask are
 * taken for the call shape only, so nothing is remembered between compositions.
 */
object ColumnLayout {
    /** The shared file row's text column (FileShareDialogLambda). */
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: LibAlignment.Horizontal, composer: Composer, changed: Int) =
        ColumnPolicy(LibColumnMeasurePolicy(arrangement, alignment))
    /**
     * The same policy as columnPolicy, typed as ColumnMeasurePolicy for callers that expect that
     * type.
     */
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: LibAlignment.Horizontal, composer: Composer, changed: Int) =
        ColumnMeasurePolicy(LibColumnMeasurePolicy(arrangement, alignment))
}

/**
 * Row policies from the library's RowMeasurePolicy; the vertical alignment arrives wrapped and is
 * unwrapped before use.
 */
object RowLayout {
    /** The shared file row (FileShareDialogLambda). */
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: RowAlignment, composer: Composer, changed: Int) =
        RowPolicy(LibRowMeasurePolicy(arrangement, alignment.alignment))
    /**
     * Precondition: the wrapper must hold a vertical alignment, as Alignments.centerVertically
     * does; any other value fails the cast with ClassCastException.
     */
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: VerticalAlignment, composer: Composer, changed: Int) =
        RowMeasurePolicy(LibRowMeasurePolicy(arrangement, alignment.alignment as LibAlignment.Vertical))
}

/** The insert-date content's columns (the first commit names their measure policies Box). */
object LayoutComposables {
    /** The annotation tool panel's column. */
    @JvmStatic fun rememberColumnPolicy(arrangement: Arrangement.Vertical, alignment: LibAlignment.Horizontal, composer: Composer, changed: Int) =
        ColumnPolicy(LibColumnMeasurePolicy(arrangement, alignment))
    /**
     * Builds a column measure policy; the wrapped alignment must be horizontal or the cast throws,
     * and BoxAlignment.centerVertical, which wraps Start, passes.
     */
    @JvmStatic fun Box(arrangement: Arrangement.Vertical, alignment: VerticalAlignment, composer: Composer, changed: Int) =
        BoxMeasurePolicy(LibColumnMeasurePolicy(arrangement, alignment.alignment as LibAlignment.Horizontal))

    /** A column's measure policy (the image info sections). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: LibAlignment.Horizontal, composer: Composer, changed: Int) =
        ColumnLayoutPolicy(LibColumnMeasurePolicy(arrangement, alignment))
}

/**
 * materialize resolves composed modifiers against the current composer, which a layout node needs
 * before it takes the modifier; formatsIcon returns the outlined event icon.
 */
object UiFactories {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun formatsIcon(): ImageVector = Icons.Outlined.Event
}

/**
 * Material button forwarders: a null modifier becomes the plain Modifier, and each call passes its
 * own changed mask of 0 in place of the caller's.
 */
object ComposeLayout {
    /** A tool toggle of the annotation tool panel. */
    @JvmStatic fun IconToggleButton(
        checked: Boolean, onCheckedChange: Function1<Any?, Any?>, modifier: Modifier?, enabled: Boolean, colors: MaterialTextLayoutScope,
        interaction: Any?, content: Any, composer: Composer, changed: Int,
    ) = (toggleImpl as ComposableLambda)(checked, onCheckedChange, modifier ?: Modifier, enabled, colors, content, composer, 0)

    /**
     * The content slot runs as a ComposableLambda with the current composer and mask 0 inside the
     * toggle; colors.colors() supplies the button's colors and onChange gets the new checked
     * value.
     */
    private val toggleImpl: @Composable (Boolean, Function1<Any?, Any?>, Modifier, Boolean, MaterialTextLayoutScope, Any) -> Unit =
        { checked, onChange, modifier, enabled, colors, content ->
            androidx.compose.material3.IconToggleButton(checked, { onChange(it) }, modifier, enabled, colors = colors.colors()) {
                (content as ComposableLambda).invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
    /** An icon button with the annotation editor's palette. */
    @JvmStatic fun iconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonPalette, interaction: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = (iconButtonImpl as ComposableLambda)(onClick, modifier ?: Modifier, enabled || default and 4 != 0, colors, content, composer, 0)

    /**
     * iconButton above forces enabled to true when bit 4 of the default mask is set, so a call
     * with enabled false and default 4 still gives an enabled button; with default 0 the enabled
     * argument stands.
     */
    private val iconButtonImpl: @Composable (() -> Unit, Modifier, Boolean, IconButtonPalette, Any) -> Unit = { onClick, modifier, enabled, colors, content ->
        androidx.compose.material3.IconButton(onClick, modifier, enabled, colors.colors()) { (content as ComposableLambda).invoke(androidx.compose.runtime.currentComposer, 0) }
    }
    /**
     * Same as UiFactories.materialize, for callers that reach it through this object.
     */
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Sets a property of the layout node being emitted. */
object UiSupport {
    /**
     * Goes through Compose's Updater, which applies the setter to the node being emitted only
     * while it is inserted or when the value differs from the one remembered; the setter is cast
     * to a ComposeUiNode extension taking Any?, so it must accept the value's real type.
     */
    @JvmStatic fun set(setter: Function2<*, *, Unit>, composer: Composer, value: Any?) =
        Updater<ComposeUiNode>(composer).set(value, setter as ComposeUiNode.(Any?) -> Unit)

    /**
     * A full-width clickable settings row: the icon, then the label over a smaller summary, with
     * 12 dp between icon and text and 12 dp of vertical padding; the tag makes the row findable in
     * UI tests.
     */
    private val navItem: @Composable (ImageVector, String, () -> Unit, String, String) -> Unit = { icon, label, onClick, tag, summary ->
        androidx.compose.foundation.layout.Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).testTag(tag).padding(vertical = 12.dp),
            Arrangement.spacedBy(12.dp), LibAlignment.CenterVertically,
        ) {
            // The null content description leaves the icon out of accessibility output; the label
            // beside it names the row.
            Icon(icon, null)
            androidx.compose.foundation.layout.Column {
                Text(label)
                // The summary uses bodySmall in onSurfaceVariant, so it reads as secondary to the
                // label above it.
                Text(summary, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }

    /** A settings entry with an icon, its label and a summary line; [onClick] opens what it names. */
    @JvmStatic fun toolbarAction(
        icon: ImageVector, label: String, onClick: () -> Unit, tag: String, flag: Boolean, summary: String,
        composer: Composer, changed: Int, default: Int,
    ) = (navItem as ComposableLambda)(icon, label, onClick, tag, summary, composer, 0)
}

/**
 * Writes the hash into the emitted node through UiSupport.set, so it follows the same
 * insert-or-changed rule.
 */
object KeyHashUpdater {
    @JvmStatic fun setCompositeKeyHash(hash: Int, composer: Composer, setter: Function2<*, *, Unit>, same: Composer) =
        UiSupport.set(setter, composer, hash)
}

/**
 * The same path as KeyHashUpdater.setCompositeKeyHash: the int goes to the node through the given
 * setter.
 */
object PathBuilderKt {
    @JvmStatic fun setInt(hash: Int, composer: Composer, setter: Function2<*, *, Unit>, same: Composer) =
        UiSupport.set(setter, composer, hash)
}

/**
 * Android composition locals: context and configuration are the library's own locals, while
 * resources are derived from the current context.
 */
object AndroidLocals {
    @JvmField val localContext: CompositionLocal<android.content.Context> = androidx.compose.ui.platform.LocalContext
    /**
     * Computed default: each read takes LocalContext at that point, so the resources follow
     * whatever context the surrounding composition provides.
     */
    @JvmField val localResources: CompositionLocal<android.content.res.Resources> =
        compositionLocalWithComputedDefaultOf { androidx.compose.ui.platform.LocalContext.currentValue.resources }
    @JvmField val localConfiguration: CompositionLocal<android.content.res.Configuration> = LocalConfiguration
}

object FontFamilies {
    /**
     * The library's monospace family, for style copies made through UiHelpers.copyWith.
     */
    @JvmField val monospace: FontFamily = FontFamily.Monospace
}

/** The sheet's theme values, read from the MaterialTheme in place. */
class ThemeValues(@JvmField val colors: Colors, @JvmField val typography: Typography, @JvmField val shapes: Shapes) {
    /**
     * Colors as Long bit patterns that color() turns back; mutedText holds onSurfaceVariant,
     * highlight primaryContainer, and the pill pair secondaryContainer and onSecondaryContainer.
     */
    class Colors(
        @JvmField val mutedText: Long, @JvmField val highlight: Long, @JvmField val pillContainer: Long,
        @JvmField val pillContent: Long, @JvmField val onSurface: Long,
    ) : ColorScheme() // the annotation tool panel's checked colors and its cached toggle colors
    /**
     * labelStyle is labelLarge, captionStyle bodySmall, bodyStyle bodyLarge, and bodyMedium is the
     * theme's bodyMedium.
     */
    class Typography(
        @JvmField val labelStyle: TextStyle, @JvmField val captionStyle: TextStyle, @JvmField val bodyStyle: TextStyle,
        @JvmField val bodyMedium: TextStyle,
    )
    /**
     * Only the theme's medium corner shape is kept.
     */
    class Shapes(@JvmField val medium: Shape)
}

object MaterialLocals {
    @JvmField
    val localTheme: CompositionLocal<ThemeValues> = compositionLocalWithComputedDefaultOf {
        val colors = LocalColorScheme.currentValue
        val typography = LocalTypography.currentValue
        // primary and onPrimary are set on the ColorScheme part after construction, since the
        // Colors constructor does not take them.
        ThemeValues(
            ThemeValues.Colors(
                colors.onSurfaceVariant.bits(), colors.primaryContainer.bits(), colors.secondaryContainer.bits(),
                colors.onSecondaryContainer.bits(), colors.onSurface.bits(),
            ).also { it.primary = colors.primary.bits(); it.onPrimary = colors.onPrimary.bits() },
            ThemeValues.Typography(typography.labelLarge, typography.bodySmall, typography.bodyLarge, typography.bodyMedium),
            ThemeValues.Shapes(LocalShapes.currentValue.medium),
        )
    }
}

/**
 * Aliases under other names; localTheme and themeKey are the same local object, so values read
 * through either match.
 */
object CompositionKeys {
    @JvmField val localTheme: CompositionLocal<ThemeValues> = MaterialLocals.localTheme
    @JvmField val themeLocal: CompositionLocal<NodeHolder> = ThemeLocals.localTheme
    @JvmField val themeKey: CompositionLocal<ThemeValues> = MaterialLocals.localTheme
    @JvmField val appTheme: CompositionLocal<AppTheme> = AppTheme.local
}

/**
 * Each accessor consumes the theme local through the composer and returns one part of the result;
 * it must be called during composition.
 */
object ThemeAccess {
    @JvmStatic fun colors(composer: Composer): ThemeValues.Colors = composer.consume(MaterialLocals.localTheme).colors
    @JvmStatic fun typography(composer: Composer): ThemeValues.Typography = composer.consume(MaterialLocals.localTheme).typography
    @JvmStatic fun shapes(composer: Composer): ThemeValues.Shapes = composer.consume(MaterialLocals.localTheme).shapes
}

/**
 * One corner radius in dp on all four corners; RoundedShape(8f) is RoundedCornerShape(8.dp).
 */
class RoundedShape(size: Float) : Shape by RoundedCornerShape(size.dp)

object Shapes {
    @JvmField val circle: Shape = CircleShape
    @JvmStatic fun rounded(size: Float) = RoundedShape(size)
}

/** A semantics role by its number (3: RadioButton). */
class SemanticRole(@JvmField val value: Int)

/**
 * Only selected and onClick reach the library's selectable, with the RadioButton role on every
 * call whatever SemanticRole holds.
 */
object Clickables {
    @JvmStatic fun selectable(modifier: Modifier, selected: Boolean, enabled: Boolean, role: SemanticRole, onClick: () -> Unit, default: Int): Modifier =
        modifier.selectable(selected, role = Role.RadioButton, onClick = onClick)
}

object UiHelpers {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** [style] with the font family set (the first commit's copy with its default mask). */
    @JvmStatic fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: FontFamily, letterSpacing: Long,
        background: Long, textDecoration: Any?, default: Int,
    ): TextStyle = style.copy(fontFamily = fontFamily)

    /**
     * Wraps the text with an empty selection at position 0.
     */
    @JvmStatic fun textFieldValue(text: String) = TextFieldValue(text)

    /** [map]'s value of [key] (kotlin getValue, in the first commit's argument order). */
    @JvmStatic fun X(key: Any?, map: Map<Any?, Any?>): Any? = map.getValue(key)

    /**
     * Each item goes through transform and then toString, joined by separator with no prefix or
     * postfix; an empty list gives an empty string.
     */
    @JvmStatic fun joinToString(items: List<Any?>, separator: String, prefix: String?, postfix: String?, transform: (Any?) -> Any?, default: Int): String =
        items.joinToString(separator) { transform(it).toString() }

    /** [pattern] applied to [time], or null when it is no usable pattern. */
    @JvmStatic fun formatSample(pattern: String, time: ZonedDateTime, locale: Locale): String? =
        if (pattern.isBlank()) null else runCatching { DateTimeFormatter.ofPattern(pattern, locale).format(time) }.getOrNull()

    /**
     * Runs produceState with the initial value and hands its ProduceStateScope to the producer,
     * which must be the sheet's clock class or the cast throws; the State holds initial until that
     * producer's coroutine assigns a new value.
     */
    private val produce: @Composable (Any?, Any) -> State<Any?> = { initial, producer ->
        produceState(initial) { (producer as org.zalsarel.mobile.`InsertDateFormatsUiKt$rememberTickingNow$now$2$1`).produce(this) }
    }

    /** produceState([initial]) kept current by the sheet's clock ([producer]). */
    @JvmStatic fun produceState(initial: Any?, producer: Any, composer: Composer): State<Any?> =
        (produce as Function4<Any?, Any, Composer, Int, State<Any?>>)(initial, producer, composer, 0)
}

object Radios {
    /**
     * The null onClick leaves tap handling to the surrounding selectable row, so the row and its
     * radio act as one control.
     */
    private val radio: @Composable (Boolean) -> Unit = { selected -> RadioButton(selected, null) }

    /**
     * Only selected reaches the button; colors and enabled keep the library defaults.
     */
    @JvmStatic fun radioButton(selected: Boolean, onClick: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, default: Int) =
        (radio as ComposableLambda)(selected, composer, 0)
}

object Surfaces {
    /**
     * Container and content colors arrive as Long bits and are rebuilt with color(); the body runs
     * as a ComposableLambda inside the surface.
     */
    private val impl: @Composable (Modifier, Shape, Long, Long, Any) -> Unit = { modifier, shape, container, content, body ->
        Surface(modifier, shape, color(container), color(content)) { (body as ComposableLambda)(currentComposerValue(), 0) }
    }

    /**
     * A null modifier becomes Modifier; elevations and border keep the library defaults.
     */
    @JvmStatic fun surface(
        modifier: Modifier?, shape: Shape, containerColor: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = (impl as ComposableLambda)(modifier ?: Modifier, shape, containerColor, contentColor, content, composer, 0)
}

/**
 * Returns the composer of the calling composition, so a composable lambda body can pass it on when
 * invoking a ComposableLambda.
 */
@Composable
internal fun currentComposerValue(): Composer = androidx.compose.runtime.currentComposer

object Notices {
    /**
     * A warning line: the error-tinted warning icon and the message in bodySmall and the error
     * color, 8 dp apart and centered vertically.
     */
    private val impl: @Composable (String, Modifier) -> Unit = { message, modifier ->
        androidx.compose.foundation.layout.Row(modifier, Arrangement.spacedBy(8.dp), LibAlignment.CenterVertically) {
            Icon(Icons.Outlined.Warning, null, tint = MaterialTheme.colorScheme.error)
            Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * Forwards only the message and modifier; the caller's masks are replaced by 0.
     */
    @JvmStatic fun warning(message: String, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
        (impl as ComposableLambda)(message, modifier, composer, 0)
}

object FlowLayouts {
    /**
     * FlowRow with only the caller's horizontal arrangement; the content gets the FlowRowScope as
     * its first argument, so it must be a ComposableLambda taking that scope, the composer and a
     * mask.
     */
    private val impl: @Composable (Arrangement.Horizontal, Any) -> Unit = { arrangement, content ->
        FlowRow(horizontalArrangement = arrangement) { (content as ComposableLambda)(this, currentComposerValue(), 0) }
    }

    /**
     * Modifier, vertical arrangement, overflow and the item and line limits keep FlowRow's
     * defaults.
     */
    @JvmStatic fun flowRow(
        modifier: Modifier?, horizontal: Arrangement.Horizontal, vertical: Any?, overflow: Any?, maxItems: Int, maxLines: Int,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = (impl as ComposableLambda)(horizontal, content, composer, 0)
}

object Lambdas {
    /**
     * This and both ComposeUtils functions go to ComposableLambdas.rememberComposableLambda with
     * the same key, block and composer.
     */
    @JvmStatic fun composable(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableLambdas.rememberComposableLambda(key, block, composer)
}

object ComposeUtils {
    /** The remembered composable lambda (the annotation editor's slots). */
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableLambdas.rememberComposableLambda(key, block, composer)
    /** The remembered composable lambda, typed as the caller's parameter wants it. */
    @JvmStatic fun <T> rememberCachedValue(key: Int, block: Any, composer: Composer): T =
        ComposableLambdas.rememberComposableLambda(key, block, composer) as T
}

/** The sheet's slots and the custom pattern field's focus. */
object ComposeParts {
    /**
     * These slots hold no state; the title and label read their strings from resources during
     * composition.
     */
    @JvmField val dialogIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Event, null) }
    @JvmField val dialogTitle: @Composable () -> Unit = { Text(androidx.compose.ui.res.stringResource(org.zalsarel.mobile.R.string.insert_date_formats)) }
    @JvmField val customPatternLabel: @Composable () -> Unit = { Text(androidx.compose.ui.res.stringResource(org.zalsarel.mobile.R.string.insert_date_custom)) }
    /**
     * Inset by 2 dp; the null description leaves the check mark out of accessibility output.
     */
    @JvmField val checkIcon: @Composable () -> Unit = { Icon(Icons.Filled.Check, null, Modifier.padding(2.dp)) }

    /**
     * The requester must be attached through this modifier before requestFocus() is called on it,
     * or that call throws IllegalStateException.
     */
    @JvmStatic fun withFocusRequester(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    private val dialog: @Composable (() -> Unit, Any, Modifier, Any, Any, Any, Any) -> Unit =
        { onDismiss, confirm, modifier, dismiss, icon, title, text ->
            AlertDialog(
                onDismiss, { (confirm as ComposableLambda)(currentComposerValue(), 0) }, modifier,
                { (dismiss as ComposableLambda)(currentComposerValue(), 0) },
                icon as @Composable () -> Unit, title as @Composable () -> Unit,
                { (text as ComposableLambda)(currentComposerValue(), 0) },
            )
        }

    /** material3 AlertDialog in its compiled argument order (onDismiss, confirm, modifier, dismiss, icon, title, text, ...). */
    @JvmStatic fun alertDialog(
        onDismiss: () -> Unit, confirm: Any, modifier: Modifier, dismiss: Any, icon: Any, title: Any, text: Any, shape: Any?,
        containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: Composer,
        changed: Int, default: Int,
    ) = (dialog as ComposableLambda)(onDismiss, confirm, modifier, dismiss, icon, title, text, composer, 0)
}

object SegmentedButtons {
    /**
     * Runs the content with the SingleChoiceSegmentedButtonRowScope as its first argument, so
     * buttons built in it can use that scope; space is not passed on and the row keeps the
     * library's spacing.
     */
    private val row: @Composable (Modifier, Any) -> Unit = { modifier, content ->
        SingleChoiceSegmentedButtonRow(modifier) { (content as ComposableLambda)(this, currentComposerValue(), 0) }
    }

    /** SingleChoiceSegmentedButtonRow(modifier, space, content). */
    @JvmStatic fun singleChoiceRow(modifier: Modifier, space: Float, content: Any, composer: Composer, changed: Int) =
        (row as ComposableLambda)(modifier, content, composer, 0)
}

object IconsSetG {
    /** A coroutine scope bound to the composition (remembered by the caller). */
    @JvmStatic fun compositionScope(context: kotlin.coroutines.CoroutineContext, composer: Composer): CoroutineScope =
        androidx.compose.runtime.createCompositionCoroutineScope(context, composer)

    private val effectOnce: @Composable (Any?, Function2<*, *, *>) -> Unit = { key, block ->
        LaunchedEffect(key) {
            // The block takes the effect's scope and a Continuation;
            // suspendCoroutineUninterceptedOrReturn hands it the effect's continuation and returns
            // its result or the suspension marker, so the block runs as the effect body.
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> (block as Function2<Any?, Any?, Any?>).invoke(this, c) }
        }
    }

    /** LaunchedEffect(key) running [block] (a compiled suspend lambda: (CoroutineScope, Continuation)). */
    @JvmStatic fun launchedEffect(block: Function2<*, *, *>, composer: Composer, key: Any?) = (effectOnce as ComposableLambda)(key, block, composer, 0)
    /**
     * Two-key form: a running block is cancelled and started again when key1 or key2 changes
     * between compositions, and cancelled when the effect leaves the composition.
     */
    private val effect: @Composable (Any?, Any?, Any) -> Unit = { key1, key2, block ->
        LaunchedEffect(key1, key2) { kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { c -> (block as Function2<Any?, Any?, Any?>).invoke(this, c) } }
    }

    @JvmStatic fun LaunchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        (effect as ComposableLambda)(key1, key2, block, composer, 0)
}

object Painters {
    // The annotation editor's sizes (ImageAnnotationEditorKt).
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    /**
     * Bits 1 and 2 of the default mask mark min and max as unset; widthRange(m, 200f, 0f, 2) gives
     * widthIn(200.dp, Dp.Unspecified), a lower bound only.
     */
    @JvmStatic fun widthRange(modifier: Modifier, min: Float, max: Float, default: Int): Modifier =
        modifier.widthIn(if (default and 1 != 0) androidx.compose.ui.unit.Dp.Unspecified else min.dp, if (default and 2 != 0) androidx.compose.ui.unit.Dp.Unspecified else max.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * Built once and shared by every caller, since a plain modifier chain holds no per-use state.
     */
    @JvmField val fillSize: Modifier = Modifier.fillMaxSize()
    /**
     * mergeDescendants true merges the children's semantics into this node, so for example a row
     * with a radio and a label reads as one element.
     */
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>): Modifier =
        modifier.semantics(mergeDescendants, properties)
}

/** The preset list's semantics (kind 23: its rows form one selectable group). */
class ListItemSemantics(private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Marks the node as a selectable group, so accessibility services treat the radio rows inside
     * it as one set of choices.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.selectableGroup()
}

/** The custom section's fade; the ints are the callers' default masks. */
object TransitionSpecs {
    /**
     * These four return library transitions with their default specs; the spec, scale and mask
     * arguments do not change them.
     */
    @JvmStatic fun fadeIn(spec: Any?, mask: Int): androidx.compose.animation.EnterTransition = androidx.compose.animation.fadeIn()
    @JvmStatic fun fadeOut(spec: Any?, mask: Int): androidx.compose.animation.ExitTransition = androidx.compose.animation.fadeOut()
    /**
     * fadeInSpec and fadeOutSpec give vertical expand and shrink, so combined with fadeIn and
     * fadeOut the custom section grows and collapses while it fades.
     */
    @JvmStatic fun fadeInSpec(spec: Any?, initialScale: Float, mask: Int): androidx.compose.animation.EnterTransition = androidx.compose.animation.expandVertically()
    @JvmStatic fun fadeOutSpec(spec: Any?, targetScale: Float, mask: Int): androidx.compose.animation.ExitTransition = androidx.compose.animation.shrinkVertically()
}

object Intrinsics {
    /**
     * Same null-safe equality as Equality.areEqual.
     */
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
