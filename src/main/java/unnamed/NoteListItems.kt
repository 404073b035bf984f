package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.NoteListEmpty
import org.zalsarel.mobile.SwipeableNoteItem

/**
 * The items of the note list (the LazyColumn content of PullRefreshContent): the notes, or the
 * empty-list message. A click opens the note ([openNote] with the search query and the note id),
 * or while notes are selected toggles its selection; a long press selects it.
 */
class NoteListItems(
    @JvmField val syncState: AccountStatus?,
    @JvmField val notes: List<*>?,
    @JvmField val filterByTags: Boolean,
    @JvmField val searchQuery: MutableState<Any?>,
    @JvmField val hasSelection: Boolean,
    @JvmField val selectedNotes: MutableState<Any?>,
    @JvmField val openNote: Function2<String?, String, Unit>,
    @JvmField val scope: CoroutineScope,
    @JvmField val component: ApplicationComponent,
    @JvmField val accountId: String,
    @JvmField val showCategory: State<Any?>,
    @JvmField val showNotePreview: State<Any?>,
    @JvmField val tagIndex: State<Any?>,
    @JvmField val compactList: State<Any?>,
    @JvmField val accentColor: State<Any?>,
    @JvmField val swipeNoteActions: State<Any?>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        // Null notes are still loading: nothing is listed yet.
        val shown = (notes ?: return) as List<NoteSummary>
        if (shown.isEmpty()) {
            list.item(key = "notes-empty") { NoteListEmpty(searchQuery.value as String, filterByTags) }
            return
        }
        list.items(shown, key = { it.localId }) { note ->
            val selected = (selectedNotes.value as List<String>).contains(note.localId)
            val toggle = {
                val ids = selectedNotes.value as List<String>
                selectedNotes.value = if (note.localId in ids) ids - note.localId else ids + note.localId
            }
            val compact = compactList.value as Boolean
            // The note's tags, keyed as the list's tag filter keys them (file name with ".md", folder).
            val tags = tagIndex.value as NoteTagObservation
            val tagIds = tags.links[NoteTagKey(note.title + ".md", note.category.trim('/'))].orEmpty()
            val tagNames = tags.tags.filter { it.id in tagIds }.map { it.name }
            SwipeableNoteItem(
                note = note,
                isSelected = selected,
                isSelectionMode = hasSelection,
                isPinned = false,
                hasTag = tagNames.isNotEmpty(),
                tagNames = tagNames,
                isExpanded = compact,
                palette = AppPalette(null, false, null, hasSelection, showCategory.value as Boolean, showNotePreview.value as Boolean && !compact),
                swipeActionsEnabled = swipeNoteActions.value as Boolean,
                onNoteClick = { if (hasSelection) toggle() else openNote((searchQuery.value as String).ifBlank { null }, note.localId) },
                onNoteLongClick = toggle,
                onNoteAction = { scope.launch { component.setFavorite(note.localId, !note.favorite) } },
                onSwipeToDelete = { scope.launch { component.moveNotesToTrash(accountId, listOf(note.localId)) } },
            )
        }
    }
}

/** Kind 1: the sync status row's reconnect action, [onReconnect] for the account [accountId] (R8-merged lambda). */
class FolderCallback(
    @JvmField val onReconnect: Function1<String, Unit>,
    @JvmField val accountId: String,
    @JvmField val kind: Byte,
) : () -> Unit {
    override fun invoke() = onReconnect(accountId)
}
