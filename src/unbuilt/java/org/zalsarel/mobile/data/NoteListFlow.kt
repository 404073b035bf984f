/*
 * Wraps a source flow so emitted NoteSummary lists arrive at the collector as summary items.
 */
package org.zalsarel.mobile.data

import unnamed.Flow
import unnamed.ResultTransform
import unnamed.SourceFlow

class NoteListFlow(val source: SourceFlow) : Flow {

    override suspend fun collect(collector: ResultTransform) {
        source.collect(NoteListCollector(collector))
    }
}
