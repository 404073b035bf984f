/*
 * Collector that forwards each NoteItem downstream as Pair(enabled, count), one pair per item, and
 * suspends until the downstream collector takes it.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.FlowCollector
import unnamed.NoteItem

internal class PairEmitter(
    @JvmField val downstream: FlowCollector<Pair<Boolean?, Int?>>,
) : FlowCollector<NoteItem> {
    override suspend fun emit(value: NoteItem) {
        val item: NoteItem = value
        val pair = Pair(item.enabled, item.count)
        downstream.emit(pair)
    }
}
