/*
 * Gives callers that pass a Composer explicitly access to material3's navigation drawer and its
 * remembered state. It does this by casting composable lambdas to the function shapes they compile
 * to. rememberDrawer calls the drawer lambda with the composer and 0. modalDrawer passes its five
 * drawer arguments, the composer and 0 to the modal lambda, leaving scrimColor and changed unused.
 */
package unnamed

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Forwards compiled-form Kotlin callers to material3 ModalNavigationDrawer (mangled) and rememberDrawerState. */
object NavigationDrawers {
    /**
     * The state starts closed, and rememberDrawerState keeps it across recompositions of the same
     * call site.
     */
    private val drawer: @Composable () -> DrawerState = { rememberDrawerState(DrawerValue.Closed) }
    /**
     * Both content arguments must be composable () -> Unit lambdas for the casts to succeed. A
     * null modifier becomes the empty Modifier.
     */
    @Suppress("UNCHECKED_CAST")
    private val modal: @Composable (Any, Modifier?, DrawerState, Boolean, Any) -> Unit =
        { drawerContent, modifier, drawerState, gesturesEnabled, content ->
            ModalNavigationDrawer(
                drawerContent = drawerContent as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                drawerState = drawerState,
                gesturesEnabled = gesturesEnabled,
                content = content as @Composable () -> Unit,
            )
        }

    /**
     * The cast matches the compiled form of a parameterless composable lambda: the composer, then
     * a changed mask of 0.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberDrawer(composer: Composer): DrawerState = (drawer as Function2<Composer, Int, DrawerState>)(composer, 0)

    /** The scrim colour is always the library default (the callers pass 0 with its default bit). */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun modalDrawer(
        drawerContent: Any, modifier: Modifier?, drawerState: DrawerState, gesturesEnabled: Boolean, scrimColor: Long,
        content: Any, composer: Composer, changed: Int,
    ) = (modal as ComposableLambda)(
        drawerContent, modifier, drawerState, gesturesEnabled, content, composer, 0,
    )
}
