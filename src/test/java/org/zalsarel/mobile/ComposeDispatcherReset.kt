package org.zalsarel.mobile

import androidx.compose.ui.platform.AndroidUiDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric empties the main looper between tests, while Compose's UI dispatcher (which also
 * applies global snapshot writes) is one object for the whole JVM: a dispatch that an app thread
 * posted as a test ended is dropped, and the dispatcher's "scheduled" flag stays set, so it never
 * posts again and no later screen gets idle. Before each test this runs the dispatcher's callback
 * at once (a run with nothing pending only clears the flags); a post would be dropped too, as
 * Robolectric resets the loopers after this plugin.
 */
class ComposeDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        (AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher) as Runnable).run()
    }
}
