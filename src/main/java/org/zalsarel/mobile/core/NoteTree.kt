package org.zalsarel.mobile.core

import unnamed.NoteSummary

/** The notes of an account in the order of its folder tree. */
object NoteTree {
    /** Folder by folder (a folder before its subfolders), each folder's notes by title. */
    fun noteList(notes: List<NoteSummary>): List<NoteSummary> = notes.sortedWith(
        compareBy<NoteSummary, String>(String.CASE_INSENSITIVE_ORDER) { it.category.replace('/', '\u0000') }
            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.title },
    )
}
