package org.zalsarel.mobile

import unnamed.MissingSource
import unnamed.NoteItemSource

/**
 * Non-null values must be NoteItem or the cast throws. Null becomes MissingSource carrying the
 * fallback.
 */
class NoteSourceMapper(
    val upstream: unnamed.ResultTransform,
    val fallback: unnamed.BookmarksSource,
) : unnamed.ResultTransform {
    override suspend fun apply(value: Any?) =
        upstream.apply(value?.let { NoteItemSource(it as unnamed.NoteItem) } ?: MissingSource(fallback))
}
