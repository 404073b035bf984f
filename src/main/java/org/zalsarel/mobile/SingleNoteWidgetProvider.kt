/*
 * Draws single-note home-screen widgets from a note id saved per widget. onUpdate passes the ids
 * to updateAllWidgets inside an IO coroutine and keeps the broadcast alive with goAsync.
 * updateWidget reads the stored id, loads the note from the app's repository and passes it to
 * renderNote. renderNote builds the RemoteViews with the theme, text and a tap intent. onDeleted
 * drops the saved settings of each removed widget.
 */
package org.zalsarel.mobile

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.NoteWidgetHelpers
import unnamed.WidgetPrefs

/** The single note home-screen widget: one note's title and text; a tap opens the note. */
class SingleNoteWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Keeps the broadcast alive after onUpdate returns, so the coroutine can finish its reads
        // and draws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                updateAllWidgets(appWidgetIds, context, appWidgetManager)
            } finally {
                // In finally, so the pending broadcast is released even when an update throws.
                pending.finish()
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (id in appWidgetIds) WidgetPrefs.deleteWidget(context, id)
    }

    companion object {
        /** Reads the widget's note and draws it; a note that is gone leaves an empty widget. */
        @JvmStatic
        suspend fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
            // A widget with no stored note id returns here without drawing, so its current views
            // stay as they are.
            val noteId = context.getSharedPreferences("zalsarel-widgets", Context.MODE_PRIVATE)
                .getString("note.$appWidgetId", null) ?: return
            // The cast needs ZalsaRelApplication to be the application class.
            val component = (context.applicationContext as ZalsaRelApplication).component
            val note = component.noteRepository.getNote(noteId)
            // A deleted note draws an empty title and a null content, which hides the excerpt.
            renderNote(context, manager, appWidgetId, noteId, note?.title ?: "", note?.content)
        }

        /** Draws [title] and, once known, [content] of the note [localId]. */
        @JvmStatic
        @JvmOverloads
        fun renderNote(
            context: Context, manager: AppWidgetManager, appWidgetId: Int, localId: String, title: String,
            content: String? = null,
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_single_note)
            NoteWidgetHelpers.applyWidgetTheme(views, WidgetPrefs.loadWidget(context, appWidgetId))
            val row = WidgetPrefs.loadWidget(context, appWidgetId).row
            NoteWidgetHelpers.setPrimaryTextColor(context, views, R.id.widget_note_title, row)
            NoteWidgetHelpers.setSecondaryTextColor(context, views, R.id.widget_note_excerpt, row)
            views.setTextViewText(R.id.widget_note_title, title)
            views.setTextViewText(R.id.widget_note_excerpt, content ?: "")
            // Blank text is hidden as well as null. For example, content "  " is set as the text
            // but the excerpt is GONE.
            views.setViewVisibility(R.id.widget_note_excerpt, if (content.isNullOrBlank()) View.GONE else View.VISIBLE)
            // The note id in the data URI makes each widget's intent distinct, so one widget's
            // PendingIntent cannot pick up another's extras.
            val open = Intent(context, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .putExtra("noteId", localId)
                .setData(Uri.parse("zalsarel://widget/note/$localId"))
            // The request code is the widget id, and FLAG_UPDATE_CURRENT swaps in this note id
            // whenever the widget is redrawn.
            views.setOnClickPendingIntent(
                R.id.widget_background,
                PendingIntent.getActivity(context, appWidgetId, open,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
            )
            manager.updateAppWidget(appWidgetId, views)
        }
    }
}
