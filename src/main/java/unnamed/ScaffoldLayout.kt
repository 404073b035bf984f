/*
 * Lets compiled-form callers reach material3 Scaffold through one composable lambda. scaffold
 * passes every argument and the default bit mask to impl. impl replaces each slot whose bit is
 * set, or whose value is null, with the library default and casts the rest to their Compose types.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Forwards compiled-form callers to material3 Scaffold (its JVM name is mangled); `default` bits pick the library defaults. */
object ScaffoldLayout {
    /**
     * The bits run 1 modifier, 2 topBar, 4 bottomBar, 8 snackbarHost, 16 FAB, 32 FAB position, 64
     * container colour, 128 content colour and 256 insets. For default 192 the container is
     * colorScheme.background and the content colour is contentColorFor that background. With the
     * 32 bit clear, fabPosition must lie in 0..3, since the list index throws otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private val impl: @Composable (Modifier?, Any?, Any?, Any?, Any?, Int, Long, Long, WindowInsets?, Any, Int) -> Unit =
        { modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets, content, default ->
            val container = if (default and 64 != 0) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
            Scaffold(
                modifier = if (default and 1 != 0 || modifier == null) Modifier else modifier,
                topBar = if (default and 2 != 0 || topBar == null) ({}) else topBar as @Composable () -> Unit,
                bottomBar = if (default and 4 != 0 || bottomBar == null) ({}) else bottomBar as @Composable () -> Unit,
                snackbarHost = if (default and 8 != 0 || snackbarHost == null) ({}) else snackbarHost as @Composable () -> Unit,
                floatingActionButton = if (default and 16 != 0 || fab == null) ({}) else fab as @Composable () -> Unit,
                floatingActionButtonPosition = if (default and 32 != 0) FabPosition.End else listOf(FabPosition.Start, FabPosition.Center, FabPosition.End, FabPosition.EndOverlay)[fabPosition],
                containerColor = container,
                contentColor = if (default and 128 != 0) contentColorFor(container) else Color(contentColor.toULong()),
                contentWindowInsets = if (default and 256 != 0 || insets == null) ScaffoldDefaults.contentWindowInsets else insets,
                content = { padding -> (content as ComposableLambda)(padding, currentComposer, 0) },
            )
        }

    /**
     * The caller's changed value is dropped, and impl receives 0 and 0 as its changed masks, so no
     * argument is marked as already known unchanged.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        fabPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = (impl as ComposableLambda)(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor,
        contentWindowInsets, content, default, composer, 0, 0,
    )
}
