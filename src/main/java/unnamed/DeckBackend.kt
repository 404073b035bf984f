package unnamed

/** The Deck role of a backend: boards, stacks and cards of the server's Deck app. */
interface DeckBackend {
    /** Whether the server's Deck app offers the API this app uses. */
    suspend fun supportsDeck(account: Account): Boolean

    /** Boards this user may add cards to, with their stacks. */
    suspend fun deckBoards(account: Account): List<DeckBoard>

    /** All boards of this user, with their stacks. */
    suspend fun deckBrowseBoards(account: Account): List<DeckBoard>

    suspend fun deckCard(account: Account, ref: CardKey): CardState

    /** The cards of one stack, archived ones too when [includeArchived]. */
    suspend fun deckCards(account: Account, query: BoardStackKey, includeArchived: Boolean): List<CardState>

    suspend fun createDeckCard(account: Account, target: BoardStackKey, draft: CardDraft): CardState

    /** Writes [draft] over [card] unless the card changed on the server meanwhile (Conflict). */
    suspend fun updateDeckCard(account: Account, card: CardState, draft: CardDraft): CardState

    /** Saves [draft] and marks the card done (moving it to a done stack, if the board has one) or open. */
    suspend fun setDeckCardDone(account: Account, card: CardState, draft: CardDraft, done: Boolean): CardResult

    suspend fun archiveDeckCard(account: Account, card: CardState)

    suspend fun deleteDeckCard(account: Account, card: CardState)
}
