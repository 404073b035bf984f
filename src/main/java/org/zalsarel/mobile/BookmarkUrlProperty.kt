package org.zalsarel.mobile

import unnamed.Bookmark

/**
 * Ссылка на свойство url у bookmark.
 */
internal object BookmarkUrlProperty {
    /**
     * The url is the key that edit and delete pass to identify a bookmark.
     */
    fun get(bookmark: Bookmark): String =
        bookmark.url
}
