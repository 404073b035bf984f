/*
 * Maps each selected bookmark key to a result stream; flatMapLatest cancels the previous search
 * when a new key arrives.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.NoteSortOrder
import org.zalsarel.mobile.data.FolderScope
import unnamed.BookmarksPaths
import unnamed.MissingBookmark

internal fun bookmarkNotes(
    component: ApplicationComponent,
    accountId: String,
    selectedKeys: Flow<String>):
        Flow<Any> =
    selectedKeys.flatMapLatest { key ->
        val bookmark = BookmarksPaths.parse(key)
        // Unparseable keys emit one MissingBookmark holding the raw key.
        if (bookmark == null) {
            flowOf(MissingBookmark(key))
        } else {
            // Title search within the bookmark's category, newest first; each result pairs the
            // bookmark with its notes.
            component.noteRepository.searchNotes(accountId, bookmark.title, NoteSearchScope.TITLE, NoteSortOrder.LATEST_FIRST, FolderScope(bookmark.category, false, false))
                .map { notes -> bookmark to notes }
        }
    }
