package org.zalsarel.mobile

import android.appwidget.AppWidgetManager
import android.content.Context

// Refresh every given Single Note widget, one after another.
suspend fun updateAllWidgets(ids: IntArray, context: Context, manager: AppWidgetManager) {
    // Sequential: each update finishes before the next; an empty array does nothing.
    for (id in ids) SingleNoteWidgetProvider.updateWidget(context, manager, id)
}
