/*
 * Wraps a ChannelFlowOperator so that a collector can be passed to it through a suspend invoke
 * call.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

private class ChannelFlowOperatorCollectWithContextUndispatched(private val owner: ChannelFlowOperator) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // Hands the collector unchanged to the owner's f and returns when that call returns.
        owner.f(collector)
    }
}
