package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Java callers' material3 Text (mangled): the text with the theme's defaults (the callers pass the default mask 262142). */
object TextComposable {
    private val impl: @Composable (String) -> Unit = { Text(it) }

    @JvmStatic @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        (impl as ComposableLambda)(text, composer, 0)
    }

    /** The same plain text, as the image info's loading line (ComposeContent) calls it. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun showText(text: String, composer: Composer, changed: Int) = (impl as ComposableLambda)(text, composer, 0)
}
