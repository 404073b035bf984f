/*
 * Lets callers reach the material3 Surface through a plain static method, with colors passed as
 * raw Long bits and sizes as float dp. A default bit mask picks, field by field, between the given
 * value and a fallback: the theme surface color, the matching content color, a rectangle shape,
 * zero elevations or no border.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Forwards compiled-form callers to material3 Surface (its JVM name is mangled); `default` bits pick the library defaults. */
object SurfaceComposables {
    /**
     * The bits are 1 modifier, 2 shape, 4 color, 8 content color, 16 tonal elevation, 32 shadow
     * elevation and 64 border. With default 12, for example, the container is the theme surface
     * and the content color is derived from it, while the other values are used as given. A null
     * modifier or shape falls back even when its bit is clear.
     */
    @Suppress("UNCHECKED_CAST")
    private val impl: @Composable (Modifier?, Shape?, Long, Long, Float, Float, BorderStroke?, Any, Int) -> Unit =
        { modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, default ->
            val container = if (default and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
            Surface(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                shape = if (default and 2 != 0 || shape == null) RectangleShape else shape,
                color = container,
                contentColor = if (default and 8 != 0) contentColorFor(container) else Color(contentColor.toULong()),
                tonalElevation = if (default and 16 != 0) 0.dp else tonalElevation.dp,
                shadowElevation = if (default and 32 != 0) 0.dp else shadowElevation.dp,
                border = if (default and 64 != 0) null else border,
                content = content as @Composable () -> Unit,
            )
        }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = (impl as ComposableLambda)(
        modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, default, composer, 0,
    )
}
