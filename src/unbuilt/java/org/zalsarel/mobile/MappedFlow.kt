/*
 * Turns the source ReadState's NoteItem flow into a flow of (enabled, count) pairs by collecting
 * it through a PairEmitter.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NoteItem
import unnamed.ReadState

internal class MappedFlow(
    @JvmField val source: ReadState<NoteItem>
) : Flow<Pair<Boolean?, Int?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Boolean?, Int?>>) {
        source.flow.collect(PairEmitter(collector))
    }
}
