package org.zalsarel.mobile

import unnamed.MissingSource
import unnamed.NoteItemSource

/**
 * Non-null values must be Note or the cast throws. Null becomes MissingSource carrying the
 * fallback.
 */
class NoteSourceMapper(
    val upstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val fallback: unnamed.BookmarksSource,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) =
        upstream.emit(value?.let { NoteItemSource(it as unnamed.Note) } ?: MissingSource(fallback))
}
