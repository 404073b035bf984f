/*
 * Maps each NoteSummary in an incoming list to a summary item, keeping order, and forwards the new
 * list.
 */
package org.zalsarel.mobile.data

import unnamed.NoteSummary
import unnamed.ResultTransform
import unnamed.toNoteSummaryItem

class SearchResultCollector(
    val downstream: ResultTransform
) : ResultTransform {

    override suspend fun apply(value: Any?) {
        // A null or non-list value throws here.
        val list = value as List<NoteSummary>
        val mapped = ArrayList<Any?>(list.size)
        for (m in list) {
            mapped.add(m.toNoteSummaryItem())
        }
        downstream.apply(mapped)
    }
}
