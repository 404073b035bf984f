package org.zalsarel.mobile

import org.zalsarel.mobile.core.NoteTagAvailability

suspend fun pruneTagFilter(tagState: ReadState<TagState>, tagFilter: MutableState<List<String>>) {
    val tags = tagState.value
    // Until tags are available, the filter is left intact rather than emptied.
    if (tags.availability != NoteTagAvailability.AVAILABLE) {
        return
    }

    // Filter entries must equal a group's names joined by the unit separator.
    val validTags = TagGrouping.groupByTag(tags.tagNames).map { group -> group.second.joinToString("\u001f") }
        .toSet()
    tagFilter.value = tagFilter.value.filter { tag -> tag in validTags }
}
