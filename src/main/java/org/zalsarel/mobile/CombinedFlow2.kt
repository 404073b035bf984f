/*
 * Combines the flows into one flow of arrays: once every flow has produced a value,
 * combineInternal emits an array sized to flows.size that holds each flow's latest value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zalsarel.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedFlow2(
    @JvmField val flows: Array<Flow<Any?>>
) : Flow<Array<Any?>> {
    override suspend fun collect(collector: FlowCollector<Array<Any?>>) {
        val flows = this.flows
        collector.combineInternal(flows, { arrayOfNulls(flows.size) }, { values -> emit(values) })
    }
}
