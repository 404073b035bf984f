package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

// The image viewer's shrink panel (ImageShrinkPanelContent) names these library types and calls under its own names.

/** A state holder of the panel (MutableState). */
typealias WritableState = MutableState<Any?>

/** A one-argument callback of the panel. */
typealias Lambda1 = (Any?) -> Unit

/** A composable content lambda in compiled form (scope, composer, changed). */
typealias Lambda3 = (Any?, Any?, Any?) -> Any?

/** The panel's "saved" callback. */
typealias SelectDialog = () -> Unit

/** A progress indicator beside a message (the panel while the original image loads). */
object LoadingMessage {
    private val impl: @Composable (String) -> Unit = { message ->
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator()
            Text(message)
        }
    }

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun show(message: String, composer: Composer, changed: Int) {
        (impl as ComposableLambda)(message, composer, 0)
    }
}
