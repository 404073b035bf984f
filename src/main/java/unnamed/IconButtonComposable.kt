package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/** Forwards Java callers to material3 Icon (its JVM name is mangled by the Color parameter). */
object IconButtonComposable {
    private val icon: @Composable (ImageVector, String?, Modifier?, Long?) -> Unit = { vector, description, modifier, tint ->
        Icon(vector, description, modifier ?: Modifier, if (tint == null) androidx.compose.material3.LocalContentColor.current else Color(tint.toULong()))
    }

    /** Icon(imageVector, contentDescription, modifier, tint); bit 8 of [default] set: the default tint (LocalContentColor). */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun IconButton(vector: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        (icon as ComposableLambda)(
            vector, description, modifier, if (default and 8 != 0) null else tint, composer, 0,
        )
}
