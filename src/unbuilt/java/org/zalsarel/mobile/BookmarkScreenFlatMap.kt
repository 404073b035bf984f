package org.zalsarel.mobile

import kotlinx.coroutines.flow.FlowCollector
import org.zalsarel.mobile.data.NotesFlow
import unnamed.FailureCollector
import unnamed.NoteLinkParser
import unnamed.NoteReference
import unnamed.NoteTransactions
import unnamed.NotesQuery
import unnamed.ReferenceFlow
import unnamed.observeTables

/**
 * Передаёт в collector поток заметок для пути bookmark.
 *
 * Если путь не разбирается как ссылка на заметку, собирается поток по самому пути;
 * иначе наблюдается таблица `notes` для найденной папки и имени файла.
 */
internal suspend fun FlowCollector<Any?>.collectBookmarkNotes(
    component: ApplicationComponent,
    accountId: String,
    ownerPath: String?
) {
    val link = NoteLinkParser.parse(ownerPath)
    // A path that does not parse as a note link still gets a flow built from the raw path.
    val source = if (link == null) {
        ReferenceFlow(NoteReference(ownerPath), 0)
    } else {
        // This throws ClassCastException unless the store's dao is a NoteTransactions.
        val dao = component.noteStore2.dao as NoteTransactions
        NoteLinkFlow(
            NotesFlow(
                observeTables(
                    dao.database,
                    arrayOf("notes"),
                    NotesQuery(accountId, link.folder, link.name, dao, 11)
                )
            ),
            link
        )
    }
    // A FailureCollector throws its stored cause before anything is collected.
    if (this is FailureCollector) throw cause
    source.collect(this)
}
