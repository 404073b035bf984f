/*
 * Routes every value of the source flow through NoteCollector before it reaches the collector.
 */
package org.zalsarel.mobile.data

import unnamed.Flow
import unnamed.ResultTransform
import unnamed.SourceFlow

class NoteFlow(val source: SourceFlow) : Flow {

    override suspend fun collect(collector: ResultTransform) {
        source.collect(NoteCollector(collector))
    }
}
