package unnamed

/** How a note list widget draws its rows. */
class NoteItemOptions(
    @JvmField val showCategory: Boolean,
    @JvmField val compact: Boolean,
    @JvmField val categoryColor: Int?,
    @JvmField val showCategoryBackground: Boolean,
    @JvmField val showExcerpt: Boolean,
)
