/*
 * Gives the image viewer's top bar Java-callable entry points to Compose APIs: modifiers built
 * from float dp values and packed Long colours, a material3 Text wrapper, and enter and exit
 * transitions. The callback classes hold state objects shared with the viewer. The close button
 * flips closing and fades appearance to 0 before onDismiss runs. The panel buttons set their flag
 * to true. The copy button shows a progress ring while copying is true. The fit button animates
 * zoom and pan back to a scale of 1. Composable bodies are run by casting them to ComposableLambda
 * or Function2 with the caller's composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PhotoSizeSelectSmall
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.zalsarel.mobile.R

/** Modifier and colour forwarders the image viewer's top bar (unnamed.ImageViewerContent) calls from Java. */
object Modifiers {
    /**
     * The symmetric padding overloads give the same result, and their extra default int changes
     * nothing. For example, 16f and 8f pad 16.dp at each side and 8.dp at the top and bottom.
     */
    @JvmStatic fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color2.withAlpha(alpha, color)
    /**
     * Each Long is read as Color's packed bits. The first colour sits at the top and the last at
     * the bottom, spread evenly over the height.
     */
    @JvmStatic fun verticalGradient(modifier: Modifier, colors: List<Long>): Modifier =
        modifier.background(Brush.verticalGradient(colors.map { Color(it.toULong()) }))
    @JvmStatic fun statusBars(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    @JvmStatic fun cutout(modifier: Modifier): Modifier = modifier.displayCutoutPadding()
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
    /**
     * Modifier.weight is only defined in RowScope, so RowScopeInstance builds it outside a Row
     * block. The result only takes effect on a Row's child.
     */
    @JvmStatic fun weight(weight: Float, fill: Boolean): Modifier = with(RowScopeInstance) { Modifier.weight(weight, fill) }
    @JvmStatic fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    @JvmStatic fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}

/** The title text of the top bar (material3 Text, whose JVM name Java cannot call). */
object Texts {
    /**
     * Exposed so Java can read the current text style from the composition.
     */
    @JvmField val localTextStyle = androidx.compose.material3.LocalTextStyle
    private val style: @Composable () -> TextStyle = { MaterialTheme.typography.titleMedium }
    /**
     * A colour of 0 means the theme or style colour. An overflow of 2 means Ellipsis and any other
     * value means Clip, so overflow = 2 with maxLines = 1 gives one line cut with "…".
     */
    private val impl: @Composable (String, Modifier, Long, Int, Int, TextStyle) -> Unit = { text, modifier, color, overflow, maxLines, style ->
        Text(text, modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()), overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip, maxLines = maxLines, style = style)
    }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun titleStyle(composer: Composer): TextStyle = (style as Function2<Composer, Int, TextStyle>)(composer, 0)

    /**
     * fontSize, letterSpacing, textDecoration, lineHeight, softWrap and minLines are not applied.
     * A negative maxLines, like 0, means no limit.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // 0 for color or maxLines: not given (the insert-date sheet's rows): the theme's color, no line limit;
        // a weight or family that is given (the file-type badge, the date example) replaces the style's
        val styled = style.copy(fontWeight = fontWeight as? FontWeight ?: style.fontWeight, fontFamily = fontFamily as? FontFamily ?: style.fontFamily)
        (impl as ComposableLambda)(text, modifier ?: Modifier, color, overflow, if (maxLines > 0) maxLines else Int.MAX_VALUE, styled, composer, 0)
    }
}

/** The top bar's transitions; the int is the caller's default mask (unused: the defaults are taken where it passes null). */
object Transitions {
    /**
     * The default animation spec is used, not spec. An alpha of 0f fades in from invisible.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun fadeIn(spec: Any?, alpha: Float, mask: Int): EnterTransition = androidx.compose.animation.fadeIn(initialAlpha = alpha)
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun fadeOut(spec: Any?, alpha: Float, mask: Int): ExitTransition = androidx.compose.animation.fadeOut(targetAlpha = alpha)
    /**
     * The offset is the content height times fraction, rounded. For a 120 px bar and a fraction of
     * -1 it starts at -120 px, above its place. A positive fraction starts below.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun slideInVertically(spec: Any?, fraction: Float, mask: Int): EnterTransition = slideInVertically { (it * fraction).roundToInt() }
    /**
     * The argument order differs from the other factories here: the mask comes first and there is
     * no spec.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun slideOutVertically(mask: Int, fraction: Float): ExitTransition = slideOutVertically { (it * fraction).roundToInt() }
}

/** The close button: the viewer fades out (as a dismissing drag does), then [onDismiss] runs; [closing] guards a second close. */
class ViewerCallback(
    private val scope: CoroutineScope,
    private val dismissDrag: MutableFloatState,
    private val closing: MutableState<Any?>,
    private val appearance: Animatable<Float, AnimationVector1D>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Any value but true, including null, counts as not closing.
        if (closing.value == true) return
        // Set before the coroutine starts, so a second tap during the 160 ms fade returns at once.
        closing.value = true
        scope.launch {
            appearance.animateTo(0f, tween(durationMillis = 160, easing = LinearOutSlowInEasing))
            // Runs only after the fade has finished. If the scope is cancelled first, animateTo
            // throws and onDismiss is never called.
            onDismiss()
        }
    }
}

/** The annotate (7), info (8) and shrink (9) buttons: each opens its panel by setting its flag. */
class ClickAction(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Only sets the flag to true. Nothing in this class sets it back.
        state.value = true
    }
}

/** The copy button's content: a progress ring while [copying] holds, else the copy icon. */
class CopyContent(private val copying: MutableState<Any?>, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * A null or false copying value shows the icon. The 24.dp ring matches the icon's default
     * size, so the button keeps its size.
     */
    private val content: @Composable () -> Unit = {
        if (copying.value == true) CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp) else Icon(Icons.Filled.ContentCopy, null)
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, changed)
    }
}

/** The fit button shown while zoomed in: back to the fitted size. */
class ImageViewerPager(
    private val center: Long,
    private val fittedSize: Long,
    private val containerSize: Long,
    private val zoomAnimation: Array<Job?>,
    private val scope: CoroutineScope,
    private val fitLabel: String,
    private val zoom: MutableFloatState,
    private val pan: MutableState<androidx.compose.ui.geometry.Offset>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        TextButton({
            // The centre, fitted size and container size arrive packed in Longs and are unpacked
            // here on each click.
            val middle = org.zalsarel.mobile.unpackOffset(center)
            // Asks for a zoom of 1f, with the centre given as both the first and the last point.
            // The shared job array and the zoom and pan states are passed on, so this animation
            // works on the same state as the viewer's other zoom calls.
            org.zalsarel.mobile.animateImageZoom(middle, zoomAnimation, scope, zoom, pan, org.zalsarel.mobile.unpackSize(fittedSize), org.zalsarel.mobile.unpackSize(containerSize), 1f, middle)
        }) { Text(fitLabel) }
    }

    /**
     * The AnimatedVisibilityScope and the incoming mask are not used, and the content always runs
     * with a mask of 0.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}
