package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Modifier factories whose library JVM names are mangled (Dp parameters), for compiled-form Java callers. */
object ModifierFactory {
    /** [horizontal] and [vertical] padding in dp. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}
