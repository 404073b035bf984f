package org.zalsarel.mobile

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import unnamed.NoteWidgetHelpers
import unnamed.WidgetPrefs

/**
 * The note list home-screen widget: the notes of one account (all, or those without a folder, or
 * one folder's) as rows filled by [NoteListWidgetService]; a row opens its note in MainActivity.
 */
class NoteListWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (id in appWidgetIds) updateWidget(context, appWidgetManager, id)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (id in appWidgetIds) WidgetPrefs.deleteWidget(context, id)
    }

    companion object {
        /** Redraws the widget's frame and asks its list for fresh rows. */
        @JvmStatic
        fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_note_list)
            NoteWidgetHelpers.applyWidgetTheme(views, WidgetPrefs.loadWidget(context, appWidgetId))
            val service = Intent(context, NoteListWidgetService::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The data makes each widget's intent distinct, so each gets its own list factory.
            service.data = Uri.parse(service.toUri(Intent.URI_INTENT_SCHEME))
            views.setRemoteAdapter(R.id.widget_list, service)
            views.setEmptyView(R.id.widget_list, R.id.widget_empty)
            views.setTextViewText(R.id.widget_empty, context.getString(R.string.widget_all_notes))
            // Each row fills in the note id (NoteWidgetHelpers.createNoteItemViews).
            val open = Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
            views.setPendingIntentTemplate(
                R.id.widget_list,
                PendingIntent.getActivity(context, appWidgetId, open,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE),
            )
            manager.updateAppWidget(appWidgetId, views)
            manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
        }
    }
}
