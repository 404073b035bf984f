/*
 * Exposes an upstream flow as a FlowSource whose collect wraps each downstream sink in PairingFlow
 * before subscribing upstream.
 */
package org.zalsarel.mobile

import unnamed.FlowSink
import unnamed.FlowSource
import unnamed.ObservableFlow

class MappedFlowCollector(
    upstream: ObservableFlow,
) : FlowSource {
    val upstreamFlow: FlowSource = upstream

    override suspend fun collect(collector: FlowSink) {
        upstreamFlow.collect(PairingFlow(collector))
    }
}
