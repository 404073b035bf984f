package org.zalsarel.mobile

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import unnamed.WidgetPrefs

/** Job 1.19: a widget is placed through AppWidgetManager, configured, drawn, and its row opens the note. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aPlacedListWidgetIsConfiguredAndDrawn() {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(NoteListWidgetProvider::class.java, R.layout.widget_note_list)
        val configure = Intent(app, WidgetConfigurationActivity::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
        ActivityScenario.launchActivityForResult<WidgetConfigurationActivity>(configure).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithText(account.displayName).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(account.displayName).performClick()
            compose.onNodeWithText(app.getString(R.string.widget_category_all)).performClick()
            compose.onNodeWithTag("widget-save").performClick()
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        }
        assertEquals(CategoryScope.AllNotes, WidgetPrefs.loadCategoryScope(app, id))
        val empty = widgets.getViewFor(id).findViewById<TextView>(R.id.widget_empty)!!
        assertEquals(app.getString(R.string.widget_all_notes), empty.text.toString())
    }

    @Test
    fun aWidgetRowOpensItsNote() {
        val open = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).putExtra("noteId", "note-7")
        ActivityScenario.launch<MainActivity>(open).use {
            assertEquals(OpenNoteRequest("note-7"), app.component.openNoteRequest.value)
        }
    }
}
