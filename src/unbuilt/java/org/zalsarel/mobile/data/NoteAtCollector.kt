/*
 * Converts a single nullable Note to its note item and forwards it; null passes through as null.
 */
package org.zalsarel.mobile.data

import unnamed.Note
import unnamed.ResultTransform
import unnamed.toNoteItem

class NoteAtCollector(
    val downstream: ResultTransform
) : ResultTransform {

    override suspend fun apply(value: Any?) {
        val note = value as Note?
        downstream.apply(note?.toNoteItem())
    }
}
