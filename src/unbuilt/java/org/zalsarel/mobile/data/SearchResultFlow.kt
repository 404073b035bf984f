/*
 * Wraps a source flow so each emitted list passes through SearchResultCollector before the
 * collector.
 */
package org.zalsarel.mobile.data

import unnamed.Flow
import unnamed.ResultTransform
import unnamed.SourceFlow

class SearchResultFlow(val source: SourceFlow) : Flow {

    override suspend fun collect(collector: ResultTransform) {
        source.collect(SearchResultCollector(collector))
    }
}
