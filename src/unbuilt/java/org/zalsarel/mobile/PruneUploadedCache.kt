package org.zalsarel.mobile

import unnamed.sk0
import unnamed.ws1

/** Deletes the note's cached entries that carry an "uploaded" marker file and match the note. */
fun ApplicationComponent.pruneUploadedCache(note: ws1) {
    cacheStore
        .c(note.b)
        .filter { sk0.Z(it.a, "uploaded").isFile && it.a(note.e) }
        .forEach { sk0.V(it.a) }
}
