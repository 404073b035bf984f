package org.zalsarel.mobile

import org.zalsarel.mobile.core.NoteTagAvailability

/**
 * Drops filter entries whose tag chain no longer exists, but only once tags are available.
 */
internal fun resolveTagFilter(tagState: ErrorState<NoteTagState>, tagFilter: MutableStateHolder<List<String>>) {
  if (tagState.value.tagAvailability != NoteTagAvailability.AVAILABLE) {
    return
  }
  // Each tag chain is keyed by its parts joined with the unit separator.
  val validKeys = TreeOpApplier.buildChains(tagState.value.tags).mapTo(LinkedHashSet()) { (_, keys) -> keys.joinToString("\u001f") { it.name } }
  tagFilter.value = tagFilter.value.filter { it in validKeys }
}
