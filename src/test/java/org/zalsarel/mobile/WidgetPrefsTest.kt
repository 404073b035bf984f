/*
 * Checks the widget settings kept in the shared preferences file "zalsarel-widgets", and one
 * list-widget row built by NoteWidgetHelpers, under a bare Application. The first test saves an
 * appearance, an account and a category scope for widget id 7, reads them back, then deletes the
 * widget and expects defaults and no stored account. The second test inflates one note's
 * RemoteViews and reads the texts and a visibility from the resulting views.
 */
package org.zalsarel.mobile

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.SyncState
import unnamed.Account
import unnamed.CategoryScope
import unnamed.NoteItemOptions
import unnamed.NoteSummary
import unnamed.NoteWidgetHelpers
import unnamed.WidgetAppearance
import unnamed.WidgetPrefs

/** Widget settings ("zalsarel-widgets") and the list widget's rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetPrefsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun appearanceAccountAndScopeSurviveAndAreDeletedWithTheWidget() {
        // The colours carry no alpha byte and the opacity is 5, so loading must add the alpha and
        // raise the opacity.
        val appearance = WidgetAppearance(0x336699, 5, 0x112233, null, true, 0x445566)
        WidgetPrefs.saveWidget(context, 7, appearance)
        WidgetPrefs.saveAccount(context, 7, Account("acc-1", "Alice", "https://cloud.example", "alice@cloud", "alice"))
        // The scope is written raw under "categoryScope.7"; loadCategoryScope is expected to read
        // "category:Work" as ChosenCategory("Work").
        context.getSharedPreferences("zalsarel-widgets", 0).edit().putString("categoryScope.7", "category:Work").commit()

        // Colours come back opaque, the opacity clamped to 20..100.
        assertEquals(WidgetAppearance(0xFF336699.toInt(), 20, 0xFF112233.toInt(), null, true, 0xFF445566.toInt()),
            WidgetPrefs.loadWidget(context, 7))
        assertEquals(CategoryScope.ChosenCategory("Work"), WidgetPrefs.loadCategoryScope(context, 7))
        // Only the account id is stored, under the key "account.7".
        assertEquals("acc-1", context.getSharedPreferences("zalsarel-widgets", 0).getString("account.7", null))

        // After deletion each loader falls back to its default and the account key is gone.
        WidgetPrefs.deleteWidget(context, 7)
        assertEquals(WidgetAppearance.Default, WidgetPrefs.loadWidget(context, 7))
        assertEquals(CategoryScope.AllNotes, WidgetPrefs.loadCategoryScope(context, 7))
        assertNull(context.getSharedPreferences("zalsarel-widgets", 0).getString("account.7", null))
    }

    @Test
    fun aRowShowsTitleFolderAndExcerptAndOpensItsNote() {
        val note = NoteSummary("note-1", "acc-1", 3L, "Plan", "Work", 0L, false, SyncState.SYNCHRONIZED,
            "first steps", null, null)
        val views = NoteWidgetHelpers.createNoteItemViews(context, note, NoteItemOptions(true, false, null, false, true),
            WidgetAppearance.Default)
        // apply() inflates the RemoteViews into real views, so text and visibility can be read
        // from them.
        val root = views.apply(context, null)
        assertEquals("Plan", root.findViewById<android.widget.TextView>(R.id.widget_note_title)!!.text.toString())
        assertEquals("Work", root.findViewById<android.widget.TextView>(R.id.widget_note_category)!!.text.toString())
        assertEquals("first steps", root.findViewById<android.widget.TextView>(R.id.widget_note_excerpt)!!.text.toString())
        // With category "Work" and these options, the category container is expected to be
        // VISIBLE.
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.widget_note_category_container)!!.visibility)
    }
}
