/*
 * Adapts a collector of flag and number pairs to receive StatusSnapshot values, forwarding each
 * one as a Pair.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.FlowCollector
import unnamed.StatusSnapshot

class PairingFlow(val upstream: FlowCollector<Pair<Boolean?, Int?>>) : FlowCollector<StatusSnapshot> {
    override suspend fun emit(value: StatusSnapshot) {
        upstream.emit(Pair(value.flag, value.number))
    }
}
