package org.zalsarel.mobile

import org.zalsarel.mobile.data.NoteAtFlow
import unnamed.BookmarksSource
import unnamed.ComposeFunction
import unnamed.ResultTransform

/**
 * Every repository value passes through NoteSourceMapper, so the collector receives a source
 * wrapper, never null.
 */
class NoteFlowSource(
    val repository: NoteAtFlow,
    val fallback: BookmarksSource,
) : ComposeFunction {
    override suspend fun collect(collector: ResultTransform) =
        repository.collect(NoteSourceMapper(collector, fallback))
}
