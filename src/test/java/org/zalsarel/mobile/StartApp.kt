/*
 * Boots the application under Robolectric next to a NextcloudStubServer, reports how many accounts
 * the repository holds, then builds the activity named by the "activity" system property and
 * prints the text it can find on screen. screenText walks the classic view tree and hands any
 * Compose root to semanticsText, which walks the unmerged semantics tree so that each node's own
 * strings are listed. The finally block stops the server and clears the WorkManager delegate,
 * whether the run returns early, ends normally or throws.
 */
package org.zalsarel.mobile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.zalsarel.stubs.NextcloudStubServer

/**
 * The README's start command: Robolectric runs ZalsaRelApplication and an activity (MainActivity, or the one named by
 * -Dactivity=Name) against the stub server, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        // Integer.getInteger falls back to 0 when the "nextcloud.stub.port" property is unset or
        // not a number.
        val server = NextcloudStubServer(Integer.getInteger("nextcloud.stub.port", 0)).start()
        try {
            val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
            // first() takes only the flow's current value, so runBlocking returns instead of
            // collecting forever.
            val accounts = runBlocking { app.component.accountRepository.observeAccounts().first() }
            println("Stub server: ${server.baseUrl}")
            println("${app.javaClass.simpleName} started; accounts: ${accounts.size}")
            val name = System.getProperty("activity", "MainActivity")
            // An unknown class name ends the run after the application lines rather than failing
            // the test.
            val activityClass = try {
                Class.forName("org.zalsarel.mobile.$name").asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("$name is not in the build yet (it waits in src/unbuilt): the start ends at the application.")
                return
            }
            // setup() takes the activity through create, start and resume, and idling the main
            // looper runs the work it has posted before the screen is read.
            val activity = Robolectric.buildActivity(activityClass).setup().get()
            ShadowLooper.idleMainLooper()
            println("$name shows:")
            screenText(activity.window.decorView).forEach { println("  $it") }
        } finally {
            server.stop()
            WorkManagerImpl.setDelegate(null)
        }
    }

    /**
     * The Compose root is tested before ViewGroup, because it is also a ViewGroup and its content
     * has to come from semantics. Hidden or blank TextViews are dropped.
     */
    private fun screenText(view: View): List<String> = when {
        view is ViewRootForTest -> semanticsText(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView && view.isShown && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsText(node: SemanticsNode): List<String> {
        // Each node gives up to three strings, in this order: its text pieces joined by spaces,
        // its editable text, and its content description in brackets. For example, text ["a", "b"]
        // with description ["Back"] gives "a b" and "[Back]". Blank strings are filtered out.
        val own = listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.EditableText)?.text,
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "[$it]" },
        ).filter { it.isNotBlank() }
        // Pre-order: a node's own strings come before its children's, depth first.
        return own + node.children.flatMap(::semanticsText)
    }
}
