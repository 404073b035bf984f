package org.zalsarel.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import unnamed.BookmarksSource
import unnamed.MissingBookmark

/**
 * Each new key cancels the search for the previous key; an unknown key emits one MissingBookmark
 * instead of a note list.
 */
private fun bookmarkNotes(
    component: ApplicationComponent,
    accountId: String,
    selectedKeys: Flow<String>):
        Flow<Any> =
    selectedKeys.flatMapLatest { key ->
        val bookmark = BookmarksSource.find(key)
        if (bookmark == null) {
            flowOf(MissingBookmark(key))
        } else {
            component.noteRepository.searchNotes(accountId, bookmark.category, bookmark.title)
                .map { notes -> bookmark to notes }
        }
    }
