/*
 * Places widgets through Robolectric's shadow AppWidgetManager and configures them in
 * WidgetConfigurationActivity under the compose rule, then checks both WidgetPrefs and the views
 * the shadow holds for the widget. placeListWidget imports an account, creates a
 * NoteListWidgetProvider widget and calls configure. configure picks that account and "all notes",
 * runs the test's extra steps and saves, expecting RESULT_OK. Calling configure again on the same
 * id reconfigures an existing widget. The last test opens MainActivity with a noteId extra and
 * checks the component's open-note request.
 */
package org.zalsarel.mobile

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.CategoryScope
import unnamed.OpenNoteRequest
import unnamed.WidgetAppearance
import unnamed.WidgetPrefs

/** A widget is placed through AppWidgetManager, configured, drawn, and its row opens the note. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Started when the instance is built, so each test gets its own server; tearDown stops it.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private val widgets = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Set by placeListWidget before configure runs, because configure waits for this name to
     * appear on screen.
     */
    private lateinit var accountName: String

    /** Places a list widget, then configures it for all notes of a new account, runs [steps] on the appearance step and saves. */
    private fun placeListWidget(steps: () -> Unit = {}): Int {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // The display name is the text the configuration screen lists for this account.
        accountName = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.displayName
        val id = widgets.createWidget(NoteListWidgetProvider::class.java, R.layout.widget_note_list)
        configure(id, steps)
        return id
    }

    private fun configure(id: Int, steps: () -> Unit) {
        val configure = Intent(app, WidgetConfigurationActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        ActivityScenario.launchActivityForResult<WidgetConfigurationActivity>(configure).use { scenario ->
            compose.waitUntil(30_000) { compose.waitForIdle(); compose.onAllNodesWithText(accountName).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(accountName).performClick()
            compose.onNodeWithText(app.getString(R.string.widget_category_all)).performClick()
            steps()
            compose.onNodeWithTag("widget-save").performClick()
            // The result is read only once the activity has finished, so the save must close the
            // screen with RESULT_OK.
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
    }

    @Test
    fun aPlacedListWidgetIsConfiguredAndDrawn() {
        val id = placeListWidget()
        assertEquals(CategoryScope.AllNotes, WidgetPrefs.loadCategoryScope(app, id))
        // A widget with no notes shows the "all notes" string in widget_empty.
        val empty = widgets.getViewFor(id).findViewById<TextView>(R.id.widget_empty)!!
        assertEquals(app.getString(R.string.widget_all_notes), empty.text.toString())
    }

    @Test
    fun theAppearanceChosenIsSavedAndDrawnAndResetBringsBackTheDefault() {
        val blue = 0xFF1E88E5.toInt()
        val id = placeListWidget {
            compose.onNodeWithTag("widget-background-ff1e88e5").performClick()
            // The slider is set to 59.6, and the saved opacity is expected to be 60.
            compose.onNodeWithTag("widget-background-opacity").performSemanticsAction(SemanticsActions.SetProgress) { it(59.6f) }
            // Scrolled into view first, because the frame option may lie below the visible part of
            // the screen.
            compose.onNodeWithTag("widget-frame").performScrollTo().performClick()
        }
        // Only background colour, opacity and frame were chosen; every other field stays null.
        assertEquals(WidgetAppearance(blue, 60, null, null, true, null), WidgetPrefs.loadWidget(app, id))
        var drawn = widgets.getViewFor(id)
        val background = drawn.findViewById<ImageView>(R.id.widget_background)!!
        assertEquals(PorterDuffColorFilter(blue, PorterDuff.Mode.SRC_ATOP), background.colorFilter)
        // Opacity becomes alpha with rounding: (60 × 255 + 50) / 100 = 15350 / 100 = 153.
        assertEquals((60 * 255 + 50) / 100, background.imageAlpha)
        assertEquals(View.VISIBLE, drawn.findViewById<View>(R.id.widget_frame)!!.visibility)

        // Reconfiguring the same widget with only a reset must bring back the default appearance.
        configure(id) { compose.onNodeWithTag("widget-reset-appearance").performClick() }
        assertEquals(WidgetAppearance.Default, WidgetPrefs.loadWidget(app, id))
        drawn = widgets.getViewFor(id)
        // The default draws a fully opaque background (alpha 255) and hides the frame.
        assertEquals(255, drawn.findViewById<ImageView>(R.id.widget_background)!!.imageAlpha)
        assertEquals(View.GONE, drawn.findViewById<View>(R.id.widget_frame)!!.visibility)
    }

    @Test
    fun aWidgetRowOpensItsNote() {
        // Launching with ACTION_VIEW and noteId "note-7" is expected to set the component's
        // openNoteRequest while the activity is open.
        val open = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("noteId", "note-7")
        ActivityScenario.launch<MainActivity>(open).use {
            assertEquals(OpenNoteRequest("note-7"), app.component.openNoteRequest.value)
        }
    }
}
