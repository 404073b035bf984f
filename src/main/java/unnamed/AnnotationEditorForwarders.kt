/*
 * Bridges the annotation editor's Java callers to Compose and Material 3, under the names and
 * argument lists those callers use. Each object exposes static members. The composable ones keep
 * the real library call in a private composable lambda and run it through ComposableLambda.invoke,
 * passing the caller's Composer and a changed value of 0, so the call joins the caller's
 * composition. Colors arrive as the raw bits of a Color and are rebuilt by color(). Thin wrappers
 * such as InsetValues and AlignmentValue carry library values under the callers' type names. The
 * closing state holders give the editor an observable zoom and per-tool settings.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowMeasurePolicy as LibRowMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment as LibAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.zalsarel.mobile.AnnotationTool
import org.zalsarel.mobile.RequestCloseAction

// Forwarders for the annotation editor's compiled-form Java (org.zalsarel.mobile.ImageAnnotationEditorKt,
// unnamed.AnnotationToolbarContent) under the names it calls; only the members called.

private fun color(value: Long) = Color(value.toULong())

/**
 * Maps a ClickRole value to a role by list position: 0 Button, 1 Checkbox, 2 Switch, 3
 * RadioButton, 4 Tab, 5 Image. A value of 4 gives Role.Tab, and a value outside 0..5 throws
 * IndexOutOfBoundsException from the lookup.
 */
private fun roleOf(role: ClickRole): Role =
    listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image)[role.value]

object ListBuilders {
    /**
     * Copies the array into a new list, so later writes to the array do not show through it.
     */
    @JvmStatic fun listOf(items: Array<Any?>): List<Any?> = items.toList()
    /** The index overflow of an indexed loop (the share destination choice). */
    @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}





/** The local content color, read as a [Color3]. */
object ContentColorLocal {
    /**
     * The computed default is evaluated where the local is read, so it follows whatever
     * LocalContentColor is provided there. Its Color's ULong bits are carried unchanged as a Long.
     */
    @JvmField val local: CompositionLocal<Color3> =
        compositionLocalWithComputedDefaultOf { Color3(LocalContentColor.currentValue.value.toLong()) }
}


/**
 * Keeps the fallback only when value is 16. For example, pick(16, red) gives red, and pick(blue,
 * red) gives blue.
 */
private fun pick(value: Long, fallback: Long) = if (value != 16L) value else fallback

/** Text button colors; a transparent content color keeps the default (white on the editor's dark bar). */
class ButtonColorSet(
    @JvmField val container: Long, @JvmField val content: Long, @JvmField val disabledContainer: Long, @JvmField val disabledContent: Long,
) {
    /**
     * Returns a new set and leaves this one as it is. Each slot keeps its current value when given
     * 16, and content also keeps it when given 0. From the defaults, withColors(16, 0, 16, 16)
     * returns the same four values, while a real content color replaces only the white.
     */
    fun withColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long) = ButtonColorSet(
        pick(container, this.container), if (content == 0L) this.content else pick(content, this.content),
        pick(disabledContainer, this.disabledContainer), pick(disabledContent, this.disabledContent),
    )
}

/**
 * Every PaddingValues member forwards to the wrapped value, so an instance can be passed wherever
 * PaddingValues is expected, as the button padding is.
 */
class InsetValues(values: PaddingValues) : PaddingValues by values

object ButtonStyles {
    /**
     * Created once when the object loads and shared by every caller; the compact variant below
     * uses Material's tighter text-button padding.
     */
    @JvmField val defaultPadding = InsetValues(ButtonDefaults.ContentPadding)
    @JvmField val compactPadding = InsetValues(ButtonDefaults.TextButtonContentPadding)

    /**
     * Returns the same set on every call: a transparent container, white content, a transparent
     * disabled container and white at 0.38 alpha for disabled content.
     */
    @JvmStatic fun colorsFor(colors: NodeHolder.Colors) =
        ButtonColorSet(0L, Color.White.value.toLong(), 0L, Color.White.copy(alpha = 0.38f).value.toLong())

    /**
     * Unpacks the four packed colors into Material ButtonColors and runs the caller's content with
     * the button's RowScope as its receiver. A null modifier becomes the empty Modifier.
     */
    private val textButtonImpl: @Composable (() -> Unit, Modifier?, Boolean, ButtonColorSet, PaddingValues, Any) -> Unit =
        { onClick, modifier, enabled, colors, padding, content ->
            TextButton(
                onClick, modifier ?: Modifier, enabled,
                colors = ButtonColors(color(colors.container), color(colors.content), color(colors.disabledContainer), color(colors.disabledContent)),
                contentPadding = padding,
            ) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }

    /**
     * ComposableLambda.invoke takes the lambda's six arguments followed by the composer and a
     * changed value. Passing 0 marks every argument as uncertain, so the lambda compares them
     * itself rather than trusting the caller's bits.
     */
    @JvmStatic fun textButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColorSet, elevation: Any?, border: Any?,
        padding: InsetValues, content: Any, composer: Composer, changed: Int, default: Int,
    ) = (textButtonImpl as ComposableLambda)(onClick, modifier, enabled, colors, padding, content, composer, 0)

    /**
     * Same pattern as textButtonImpl, but it keeps Material's default TextButton colors and
     * enabled state.
     */
    private val plainButtonImpl: @Composable (() -> Unit, Modifier?, PaddingValues, Any) -> Unit = { onClick, modifier, padding, content ->
        TextButton(onClick, modifier ?: Modifier, contentPadding = padding) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    /** A text button in the theme's colours with the given padding (the image info's shrink button, ComposeContent). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, padding: InsetValues,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = (plainButtonImpl as ComposableLambda)(onClick, modifier, padding, content, composer, 0)
}

class AlignmentValue(policy: MeasurePolicy) : MeasurePolicy by policy

object BoxPolicies {
    /**
     * Wraps the library's internal maybeCachedBoxMeasurePolicy, which this file can reach only
     * because it suppresses INVISIBLE_MEMBER and INVISIBLE_REFERENCE.
     */
    @JvmStatic fun boxPolicy(alignment: BoxAlign, propagateMinConstraints: Boolean) =
        AlignmentValue(maybeCachedBoxMeasurePolicy(alignment.alignment, propagateMinConstraints))

    private val boxImpl: @Composable (Modifier) -> Unit = { Box(it) }

    /**
     * Emits an empty Box with the given modifier.
     */
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = (boxImpl as ComposableLambda)(modifier, composer, 0)
}


object Arrangements {
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
}

object CornerShapes {
    /** Corners larger than half the side are clamped: a circle. */
    @JvmField val circle = RoundedShape(10000f)
    /**
     * Builds a new RoundedShape on each call, whereas circle is built once and shared.
     */
    @JvmStatic fun rounded(size: Float) = RoundedShape(size)
}


/** Modifier.weight in a row ([fill]). */
class FlagElement(weight: Float, fill: Boolean) : Modifier by WeightModifier(weight, fill)


object ModifierDecorations {
    @JvmField val rectangle: Shape = RectangleShape
    @JvmStatic fun cutoutInsets(modifier: Modifier): Modifier = modifier.displayCutoutPadding()
    @JvmStatic fun bottomInsets(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
    @JvmStatic fun topInsets(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    /**
     * width is read as dp and color as packed Color bits; a width of 1f gives a 1.dp stroke.
     */
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(BorderStroke(width.dp, color(color)), shape)
}

object LayoutModifiers {
    /**
     * Bit 0 of default means enabled was omitted, which counts as enabled: with default = 1 and
     * enabled = false, the element is still clickable. In Kotlin, `and` binds tighter than `!=`,
     * so this reads as enabled || ((default and 1) != 0).
     */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: ClickRole, onClick: () -> Unit, default: Int): Modifier =
        modifier.clickable(enabled = enabled || default and 1 != 0, onClickLabel = label, role = roleOf(role), onClick = onClick)

    /**
     * Runs the caller's content with BoxWithConstraintsScope as its receiver, so the content can
     * read the box's measured constraints.
     */
    private val constraintsBoxImpl: @Composable (Modifier, Any) -> Unit = { modifier, content ->
        BoxWithConstraints(modifier) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    @JvmStatic fun constraintsBox(modifier: Modifier, alignment: Any?, content: Any, composer: Composer, changed: Int) =
        (constraintsBoxImpl as ComposableLambda)(modifier, content, composer, 0)
}


/** The swatch's (24) and the size option's (25) accessibility label. */
class SemanticsLabel(private val label: String, private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the node's content description, which accessibility services announce for the swatch or
     * size option.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = label
    }
}

object ComposeUtils2 {
    private val spacerImpl: @Composable (Modifier) -> Unit = { Spacer(it) }
    /**
     * Callers pass the composer first. spacerImpl's invoke wants the modifier first, so the two
     * are swapped here.
     */
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = (spacerImpl as ComposableLambda)(modifier, composer, 0)
}

internal object BackHandlers {
    /**
     * While enabled, the system back gesture runs action instead of the default back handling.
     * When disabled, back goes to the next handler.
     */
    private val backImpl: @Composable (Boolean, RequestCloseAction) -> Unit = { enabled, action ->
        androidx.activity.compose.BackHandler(enabled) { action() }
    }

    @JvmStatic fun backHandler(enabled: Boolean, action: RequestCloseAction, composer: Composer, changed: Int, default: Int) =
        (backImpl as ComposableLambda)(enabled, action, composer, 0)
}

object AccountTypes {
    /**
     * confirm must be present. Each optional slot that is null becomes a null lambda, so
     * AlertDialog leaves that part out; each present slot runs the caller's content without a
     * receiver.
     */
    private val dialogImpl: @Composable (() -> Unit, Any, Modifier?, Any?, Any?, Any?, Any?) -> Unit =
        { onDismiss, confirm, modifier, dismiss, icon, title, text ->
            AlertDialog(
                onDismiss,
                { (confirm as ComposableLambda).invoke(currentComposer, 0) },
                modifier ?: Modifier,
                dismiss?.let { { (it as ComposableLambda).invoke(currentComposer, 0) } },
                icon?.let { { (it as ComposableLambda).invoke(currentComposer, 0) } },
                title?.let { { (it as ComposableLambda).invoke(currentComposer, 0) } },
                text?.let { { (it as ComposableLambda).invoke(currentComposer, 0) } },
                properties = DialogProperties(),
            )
        }

    /**
     * The dialog is built with default DialogProperties, so a back press or an outside tap calls
     * onDismiss.
     */
    @JvmStatic fun alertDialog(
        onDismiss: () -> Unit, confirm: Any, modifier: Modifier?, dismiss: Any?, icon: Any?, title: Any?, text: Any?, shape: Shape?,
        containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: Composer, changed: Int, default: Int,
    ) = (dialogImpl as ComposableLambda)(onDismiss, confirm, modifier, dismiss, icon, title, text, composer, 0)
}

/** The editor's zoom (a float state under the name the editor remembers it by). */
interface FloatHolder : MutableFloatState

/**
 * Delegates to a snapshot float state, so reads of floatValue during composition or drawing are
 * tracked, and writes cause those readers to update.
 */
class SimpleFloatHolder(value: Float) : FloatHolder, MutableFloatState by mutableFloatStateOf(value)

/** A color or size index per tool (observable). */
class ToolSettingMap : MutableMap<AnnotationTool, Int> by mutableStateMapOf()
