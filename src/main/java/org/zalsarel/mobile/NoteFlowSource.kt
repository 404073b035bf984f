/*
 * Wraps a nullable note flow so that collecting it passes every emission through NoteSourceMapper
 * with the fallback source.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.BookmarksSource
import unnamed.Note

class NoteFlowSource(
    val repository: Flow<Note?>,
    val fallback: BookmarksSource,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        repository.collect(NoteSourceMapper(collector, fallback))
}
