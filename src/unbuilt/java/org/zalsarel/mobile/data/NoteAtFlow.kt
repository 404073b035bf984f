/*
 * Wraps a source flow so each emitted Note reaches the collector through NoteAtCollector.
 */
package org.zalsarel.mobile.data

import unnamed.Flow
import unnamed.ResultTransform
import unnamed.SourceFlow

class NoteAtFlow(val source: SourceFlow) : Flow {

    override suspend fun collect(collector: ResultTransform) {
        source.collect(NoteAtCollector(collector))
    }
}
