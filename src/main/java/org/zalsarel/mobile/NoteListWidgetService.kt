/*
 * Supplies the rows of note list widgets. The service gives each widget a factory bound to the
 * widget id in its intent. On every data refresh the factory reloads the widget's appearance,
 * account, scope and the account's notes, filters the notes by scope and rebuilds the row options.
 * The row methods then read only these cached fields.
 */
package org.zalsarel.mobile

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import kotlinx.coroutines.runBlocking
import unnamed.CategoryScope
import unnamed.NoteItemOptions
import unnamed.NoteSummary
import unnamed.NoteWidgetHelpers
import unnamed.WidgetAppearance
import unnamed.WidgetPrefs

/** The rows of a note list widget: the notes of the widget's account in its scope. */
class NoteListWidgetService : RemoteViewsService() {
    /**
     * An intent without the widget id extra yields id 0.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NoteListWidgetFactory(applicationContext, intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
}

class NoteListWidgetFactory(
    private val context: Context,
    private val appWidgetId: Int,
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Cached between refreshes, this list is the source for getCount, getViewAt and getItemId.
     */
    private var notes: List<NoteSummary> = emptyList()
    private var appearance: WidgetAppearance = WidgetAppearance.Default
    /**
     * Defaults used until the first onDataSetChanged replaces them.
     */
    private var options = NoteItemOptions(true, false, null, false, true)

    override fun onCreate() = Unit

    /** Runs on a binder thread, so the notes are read blocking. */
    override fun onDataSetChanged() {
        appearance = WidgetPrefs.loadWidget(context, appWidgetId)
        // The account is stored under "account.<widgetId>"; when it is missing, the widget shows
        // no notes.
        val accountId = context.getSharedPreferences("zalsarel-widgets", Context.MODE_PRIVATE)
            .getString("account.$appWidgetId", null)
        val scope = WidgetPrefs.loadCategoryScope(context, appWidgetId)
        // A null account gives an empty list without starting a load.
        val all = if (accountId == null) emptyList() else runBlocking { loadWidgetNotes(context, accountId) }
        // ChosenCategory needs an exact path match, so "work" excludes notes in "work/old", and
        // WithoutCategory keeps only notes with an empty category.
        notes = when (scope) {
            CategoryScope.AllNotes -> all
            CategoryScope.WithoutCategory -> all.filter { it.category.isEmpty() }
            is CategoryScope.ChosenCategory -> all.filter { it.category == scope.categoryPath }
        }
        // Preferences are reread on each refresh, so a widget update picks up changed compact and
        // preview settings.
        val preferences = (context.applicationContext as ZalsaRelApplication).component.preferenceStore
        // The first option is true only for the AllNotes scope.
        options = NoteItemOptions(
            scope == CategoryScope.AllNotes, preferences.compactNoteList.value, null, false,
            preferences.showNotePreview.value,
        )
    }

    /**
     * Drops the cached notes when the host discards the factory.
     */
    override fun onDestroy() {
        notes = emptyList()
    }

    override fun getCount(): Int = notes.size

    /**
     * The position indexes the list from the latest refresh.
     */
    override fun getViewAt(position: Int): RemoteViews =
        NoteWidgetHelpers.createNoteItemViews(context, notes[position], options, appearance)

    /**
     * Null lets the host show its default loading view.
     */
    override fun getLoadingView(): RemoteViews? = null

    /**
     * Tells the host that the rows built by createNoteItemViews use at most two distinct layouts.
     */
    override fun getViewTypeCount(): Int = 2

    /**
     * Ids come from the note's localId hash, so a note keeps its id across refreshes, as
     * hasStableIds promises.
     */
    override fun getItemId(position: Int): Long = notes[position].localId.hashCode().toLong()

    override fun hasStableIds(): Boolean = true
}
