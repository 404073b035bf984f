package org.zalsarel.mobile.core

/** What a note search matches. */
enum class NoteSearchScope { TITLE_AND_CONTENT, TITLE }
