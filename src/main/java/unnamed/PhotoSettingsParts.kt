/*
 * Holds the image shrink flags and photo resolution as immutable data classes, plus static helpers
 * around Compose APIs. Colours cross these helpers as Longs that carry Color.value bits, and
 * Color(long.toULong()) turns them back. Each composable helper invokes a stored @Composable
 * lambda through ComposableLambda with changed 0, and every content argument must itself be a
 * ComposableLambda. The segmented size buttons combine these pieces with PhotoSizeSelect for
 * clicks and PhotoSizeLabel for labels.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import org.zalsarel.mobile.core.ImageOrigin
import org.zalsarel.mobile.core.PhotoSize

/** The settings' image shrink flags (preferences saveImagesAsWebp, shrinkCameraPhotos, shrinkChosenImages, shrinkAnnotatedImages). */
data class ImageShrinkSettings(
    @JvmField val saveImagesAsWebp: Boolean,
    @JvmField val shrinkCameraPhotos: Boolean,
    @JvmField val shrinkChosenImages: Boolean,
    @JvmField val shrinkAnnotatedImages: Boolean,
) {
    /**
     * The when covers every ImageOrigin without an else branch, so a new ImageOrigin entry needs a
     * branch here before the code builds.
     */
    fun shouldShrink(origin: ImageOrigin): Boolean = when (origin) {
        ImageOrigin.CAMERA -> shrinkCameraPhotos
        ImageOrigin.CHOSEN -> shrinkChosenImages
        ImageOrigin.ANNOTATED -> shrinkAnnotatedImages
    }
}

/** The settings' photo resolution (preferences reducePhotoResolution, photoSize). */
data class PhotoResolution(@JvmField val reducePhotoResolution: Boolean, @JvmField val photoSize: PhotoSize)

/** Library calls of ImageShrinkSettingsKt that Java cannot name (Dp, Color, TextUnit parameters; composables). */
object PhotoSettingsParts {
    /**
     * Grows the content vertically while fading it in. shrinkOut below is the reverse: it shrinks
     * vertically while fading out.
     */
    @JvmStatic fun expandIn(): EnterTransition = expandVertically() + fadeIn()

    @JvmStatic fun shrinkOut(): ExitTransition = shrinkVertically() + fadeOut()

    /**
     * Invokes the stored composable through Function2 with changed 0, so the colour is read from
     * the MaterialTheme of the caller's composition.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun onSurfaceVariant(composer: Composer): Long = (variant as Function2<Composer, Int, Long>)(composer, 0)

    private val variant: @Composable () -> Long = { MaterialTheme.colorScheme.onSurfaceVariant.value.toLong() }

    /**
     * Indices 0 to 3 select the four named roles. Any other index, such as the 4 that onSurface
     * passes, yields onSurface.
     */
    private val colors: @Composable (Int) -> Long = { which ->
        val scheme = MaterialTheme.colorScheme
        when (which) {
            0 -> scheme.primary
            1 -> scheme.onPrimary
            2 -> scheme.secondaryContainer
            3 -> scheme.onSecondaryContainer
            else -> scheme.onSurface
        }.value.toLong()
    }

    /**
     * Uses the same kind of invoke through Function3: the index first, then the composer and
     * changed 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun color(which: Int, composer: Composer): Long = (colors as Function3<Int, Composer, Int, Long>)(which, composer, 0)

    @JvmStatic fun primary(composer: Composer): Long = color(0, composer)

    @JvmStatic fun onPrimary(composer: Composer): Long = color(1, composer)

    @JvmStatic fun secondaryContainer(composer: Composer): Long = color(2, composer)

    @JvmStatic fun onSecondaryContainer(composer: Composer): Long = color(3, composer)

    @JvmStatic fun onSurface(composer: Composer): Long = color(4, composer)

    /**
     * Rebuilds the Color from its packed bits, replaces only the alpha and repacks it. An opaque
     * colour with alpha 0.5f keeps its red, green and blue and comes back half transparent.
     */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /**
     * The Float is taken as dp, so 12f gives corners of 12 dp. height below reads its Float the
     * same way.
     */
    @JvmStatic fun roundedCorner(size: Float): Shape = RoundedCornerShape(size.dp)

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * Runs content, cast to ComposableLambda, with changed 0 inside a Surface whose colour and
     * content colour are unpacked from the Longs.
     */
    private val surfaceImpl: @Composable (Modifier, Shape, Long, Long, Any) -> Unit = { modifier, shape, color, contentColor, content ->
        Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong())) { (content as ComposableLambda).invoke(currentComposer, 0) }
    }

    /** material3 Surface(modifier, shape, color, contentColor, content) (elevations and border left at their defaults). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        (surfaceImpl as ComposableLambda).invoke(modifier, shape, color, contentColor, content, composer, 0)
    }

    /**
     * Sets no colour of its own, so the colour comes from style and Text's defaults.
     */
    private val labelImpl: @Composable (String, Modifier, TextStyle) -> Unit = { value, modifier, style -> Text(value, modifier, style = style) }

    /** material3 Text(text, modifier, style). */
    @JvmStatic
    fun label(value: String, modifier: Modifier, style: TextStyle, composer: Composer) {
        (labelImpl as ComposableLambda).invoke(value, modifier, style, composer, 0)
    }

    /**
     * Invokes the content with the row scope as its first argument, so SegmentedButton calls
     * inside it run in SingleChoiceSegmentedButtonRowScope.
     */
    private val row: @Composable (Modifier, Any) -> Unit = { modifier, content ->
        SingleChoiceSegmentedButtonRow(modifier) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    /** SingleChoiceSegmentedButtonRow(modifier, space (default), content). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun segmentedRow(modifier: Modifier, space: Float, content: Any, composer: Composer, changed: Int) {
        (row as ComposableLambda).invoke(modifier, content, composer, 0)
    }

    /**
     * Passes the unpacked colour to Text explicitly, and style supplies the remaining text
     * attributes.
     */
    private val text: @Composable (String, Modifier, Long, TextStyle) -> Unit = { value, modifier, color, style ->
        Text(value, modifier, Color(color.toULong()), style = style)
    }

    /** material3 Text(text, modifier, color, style). */
    @JvmStatic
    fun text(value: String, modifier: Modifier, color: Long, style: TextStyle, composer: Composer) {
        (text as ComposableLambda).invoke(value, modifier, color, style, composer, 0)
    }

    /** ShrinkLambda kind 1 (missing): one segmented button per photo size; the click is PhotoSizeSelect, the label PhotoSizeLabel. */
    private val sizeButtons: @Composable (SingleChoiceSegmentedButtonRowScope, PhotoResolution, (PhotoResolution) -> Unit) -> Unit =
        { scope, settings, onChange ->
            val sizes = PhotoSize.entries
            sizes.forEachIndexed { index, size ->
                with(scope) {
                    // A button is selected when its size equals settings.photoSize, so exactly one
                    // shows as chosen. itemShape(index, count) rounds only the outer corners of
                    // the first and last buttons, and the test tag uses the lowercased entry name,
                    // so an entry LARGE gets photo-size-large.
                    SegmentedButton(
                        settings.photoSize == size, PhotoSizeSelect(onChange, settings, size),
                        SegmentedButtonDefaults.itemShape(index, sizes.size), Modifier.testTag("photo-size-" + size.name.lowercase()),
                    ) { PhotoSizeLabel(size).invoke(currentComposer, 0) }
                }
            }
        }

    @JvmStatic
    fun sizeButtons(scope: Any?, settings: PhotoResolution, onChange: Any, composer: Composer) {
        // Casts onChange unchecked to (PhotoResolution) -> Unit. On a click it receives the copy
        // that PhotoSizeSelect builds.
        @Suppress("UNCHECKED_CAST")
        (sizeButtons as ComposableLambda).invoke(scope, settings, onChange as (PhotoResolution) -> Unit, composer, 0)
    }
}
