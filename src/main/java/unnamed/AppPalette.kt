package unnamed

/**
 * What the note list's rows take from the list (written from the callers: SwipeableNoteItem and
 * NoteListItem's row): the note's own colour (none while the notes carry no colour), the card
 * border, the highlighted row, selection mode, and the folder and preview lines of the row.
 */
class AppPalette(
    val noteColor: Int?,
    val showBorder: Boolean,
    @JvmField val highlightIndex: Int?,
    @JvmField val selectionMode: Boolean,
    val showCategory: Boolean,
    val showPreview: Boolean,
)
