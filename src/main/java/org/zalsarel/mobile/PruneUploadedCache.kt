package org.zalsarel.mobile

import unnamed.Note

/** Deletes the note's cached entries that carry an "uploaded" marker file and match the note. */
fun ApplicationComponent.pruneUploadedCache(note: Note) {
    fileStore
        .listAttachments(note.accountId)
        .filter { it.dir.resolve("uploaded").isFile && note.content.contains(it.file.name) }
        .forEach { it.dir.deleteRecursively() }
}
