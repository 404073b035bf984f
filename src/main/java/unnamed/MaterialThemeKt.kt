/*
 * Gives Java callers a static entry to material3's MaterialTheme, which applies the given color
 * scheme around the content.
 */
package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Forwards compiled-form Kotlin callers to material3 MaterialTheme; a null shapes or typography takes the current one. */
object MaterialThemeKt {
    /**
     * The content arrives as Any and is cast to a composable lambda here, so any other object
     * fails only when the theme is composed.
     */
    @Suppress("UNCHECKED_CAST")
    private val impl: @Composable (ColorScheme, Shapes?, Typography?, Any) -> Unit = { colorScheme, shapes, typography, content ->
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes ?: MaterialTheme.shapes,
            typography = typography ?: MaterialTheme.typography,
            content = content as @Composable () -> Unit,
        )
    }

    /**
     * Runs impl with the caller's composer but passes 0, not changed, as its change bits.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun MaterialTheme(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography?, content: Any, composer: Composer, changed: Int) =
        (impl as ComposableLambda)(colorScheme, shapes, typography, content, composer, 0)
}
