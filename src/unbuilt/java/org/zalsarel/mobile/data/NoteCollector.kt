/*
 * Forwards each incoming Note as its note item, sending null downstream when the value is null.
 */
package org.zalsarel.mobile.data

import unnamed.Note
import unnamed.ResultTransform
import unnamed.toNoteItem

class NoteCollector(
    val downstream: ResultTransform
) : ResultTransform {

    override suspend fun apply(value: Any?) {
        val note = value as Note?
        downstream.apply(note?.toNoteItem())
    }
}
