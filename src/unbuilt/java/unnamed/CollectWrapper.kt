/*
 * Each collect call creates a fresh slot holding ModifierUtils.NO_VALUE, passes upstream a
 * collector built by c from this wrapper, the slot and the downstream collector, and reports
 * suspension or VoidResult.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Forwards collection to [upstream] through a collector whose shared slot starts as [ModifierUtils.NO_VALUE].
 */
class CollectWrapper(@JvmField val upstream: ValueFlow) : ValueFlow {
    override fun collect(collector: ResultTransform, continuation: ContinuationHandle): Any? {
        val host = Ref.ObjectRef<Any?>()
        host.element = ModifierUtils.NO_VALUE
        val forwarding = kotlinx.coroutines.flow.c(this, host, collector)
        val result = upstream.collect(forwarding, continuation)
        // Suspension is passed back untouched so the caller can resume later.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return VoidResult.INSTANCE
    }
}
