package org.zalsarel.mobile

/**
 * How a Deck card link in a note opens, remembered per account under "nextcloudDeckOpen.<accountId>"
 * by its name: in this app's card editor, or in the Deck app (or the browser).
 */
enum class DeckLinkOpening { ZALSAREL, DECK }
