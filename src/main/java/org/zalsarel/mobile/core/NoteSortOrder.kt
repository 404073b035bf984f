package org.zalsarel.mobile.core

/** Order of the note list; the ordinal is what the search query takes. */
enum class NoteSortOrder { LATEST_FIRST, TITLE_ASCENDING, TITLE_DESCENDING }
