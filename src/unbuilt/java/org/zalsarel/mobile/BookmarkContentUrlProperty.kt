package org.zalsarel.mobile

import unnamed.NamedItem

// Property reference to a bookmark's URL, used by BookmarkContent.
internal val bookmarkUrl = NamedItem::url
