/*
 * Forwards into a collector a list of the current notes, tags and trash values, then one value per
 * account, emitting a new list whenever any of them changes.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import unnamed.Account

class AccountStateTransform(private val component: ApplicationComponent) {
    suspend fun transform(collector: FlowCollector<Any?>, accounts: List<Account>) {
        val p = component.preferences
        val parts: List<Flow<Any?>> = listOf(
            p.notesFlow, p.tagsFlow, p.trashFlow.map { it }
        ) + accounts.map { p.flowFor(it.id).asStateFlow() }
        // No list is emitted until every part has produced a value.
        collector.emitAll(combine(parts) { it.toList() })
    }
}
