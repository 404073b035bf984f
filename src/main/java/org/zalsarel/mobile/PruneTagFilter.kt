/*
 * Removes tag filter entries that no longer match any known tag chain, but only while tags are
 * available.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.NoteTagObservation
import unnamed.TreeOpApplier

suspend fun pruneTagFilter(tagState: State<NoteTagObservation>, tagFilter: MutableState<List<String>>) {
    val tags = tagState.value
    if (tags.availability != NoteTagAvailability.AVAILABLE) {
        return
    }

    // Each chain's second part is joined with the unit separator character, so a filter entry must
    // use this same joined form to be kept.
    val validTags = TreeOpApplier.buildChains(tags.tags).map { group -> group.second.joinToString("\u001f") }
        .toSet()
    tagFilter.value = tagFilter.value.filter { tag -> tag in validTags }
}
