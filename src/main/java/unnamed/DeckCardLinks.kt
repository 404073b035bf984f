package unnamed

/**
 * Links to Deck cards written into notes: `<server>/index.php/apps/deck/#/board/<board>/card/<card>`
 * (the Deck web app's card address; `index.php` and `#/` are optional when parsing).
 * DeckLinks (pattern, parse, buildCardLink/buildCardUrl) are this object.
 */
object DeckCardLinks {
    /** The longest card title the Deck app accepts. */
    const val MAX_TITLE_LENGTH = 255

    /** A card address; group 1 is the server part, groups 2 and 3 the board and card ids. */
    @JvmField
    val pattern = Regex("""^(.*?)/(?:index\.php/)?apps/deck/(?:#/)?board/(\d+)/card/(\d+)/?$""")

    /** A card title is 1 to [MAX_TITLE_LENGTH] characters and not blank. */
    @JvmStatic
    fun isValidTitle(title: String?): Boolean =
        title != null && title.isNotBlank() && title.length <= MAX_TITLE_LENGTH

    /** The title on one line with runs of white space collapsed, or null when nothing is left. */
    @JvmStatic
    fun plainTitle(title: String?): String? =
        title?.replace(Regex("""\s+"""), " ")?.trim()?.takeIf { it.isNotEmpty() }

    /** The web address of card [cardId] on board [boardId] of the server at [serverUrl]. */
    @JvmStatic
    fun cardUrl(serverUrl: String, boardId: Long, cardId: Long): String =
        serverUrl.trimEnd('/') + "/index.php/apps/deck/#/board/" + boardId + "/card/" + cardId

    /** The card a link points at when it is a card address on the server at [serverUrl], else null. */
    @JvmStatic
    fun parse(link: String?, serverUrl: String): CardKey? {
        val match = pattern.matchEntire(link?.trim() ?: return null) ?: return null
        if (!match.groupValues[1].trimEnd('/').equals(serverUrl.trimEnd('/'), ignoreCase = true)) return null
        val boardId = match.groupValues[2].toLongOrNull() ?: return null
        val cardId = match.groupValues[3].toLongOrNull() ?: return null
        return CardKey(boardId, cardId)
    }
}
