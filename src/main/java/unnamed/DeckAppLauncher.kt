package unnamed

/** The Deck apps DeckCardEditorUiKt.openDeckLink tries, in order (the package of the activity it starts). */
object DeckAppLauncher {
    @JvmField val deckPackages: List<String> = listOf("it.niedermann.nextcloud.deck")
}
