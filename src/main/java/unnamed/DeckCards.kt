package unnamed

/** A Deck card: [boardId] and [cardId] find it on the server. */
data class CardKey(val boardId: Long, val cardId: Long)

/** A Deck stack (list) of a board: where cards are listed and created. */
data class BoardStackKey(val boardId: Long, val stackId: Long)

/** The editable fields of a card; [dueAt] in epoch milliseconds, null for no due date. */
data class CardDraft(val title: String?, val description: String?, val dueAt: Long?)

/**
 * A Deck card as the server last reported it. [doneAt] is the ISO-8601 instant it was marked done,
 * null when open; [doneSupported] is false when the server's Deck app does not know "done";
 * [editable] when the board may be changed by this user.
 */
data class CardState(
    @JvmField val id: Long,
    @JvmField val boardId: Long,
    @JvmField val stackId: Long,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val dueAt: Long?,
    @JvmField val order: Int,
    @JvmField val archived: Boolean,
    @JvmField val doneAt: String?,
    @JvmField val doneSupported: Boolean,
    @JvmField val editable: Boolean,
) {
    fun isDone(): Boolean = doneAt != null
}

/** The stack a card was moved to: its [targetName] and [id]. */
data class ListRef(val targetName: String, val id: Long)

/** A card after marking it done or open, and the done stack it was [moved] to, if any. */
data class CardResult(val card: CardState, val moved: ListRef?)

/** A Deck board with its stacks; [editable] when this user may change it. */
data class DeckBoard(val id: Long, val title: String, val editable: Boolean, val stacks: List<DeckStack>)

/** A stack (list) of a Deck board. */
data class DeckStack(val id: Long, val title: String)
