package org.zalsarel.mobile

import android.content.Context
import kotlinx.coroutines.flow.first
import unnamed.NoteSummary

// Reads the account's current note list once from the app-wide component.
suspend fun loadWidgetNotes(context: Context, accountId: String): List<NoteSummary> {
    val component = (context.applicationContext as ZalsaRelApplication).component
    // first() takes one emission and stops collecting, so nothing keeps running.
    return component.noteRepository.observeNoteList(accountId).first()
}
