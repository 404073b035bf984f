/*
 * Turns an array of flows into one flow that emits a list of each flow's latest value whenever any
 * of them emits.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class FlowArrayCombinerAlt(val flows: Array<Flow<Any?>>) : Flow<List<Any?>> {
    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        combine(*flows) { values -> values.toList() }.collect(collector)
    }
}
