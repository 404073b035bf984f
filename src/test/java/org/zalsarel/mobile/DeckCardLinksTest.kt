/*
 * Checks the Deck card link round trip: cardUrl builds a link from a server address, a board and a
 * card, and parse reads it back only for the same server. The title helpers accept or clean a card
 * title.
 */
package org.zalsarel.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.CardKey
import unnamed.DeckCardLinks

/** The Deck card links a created card puts into a note, and how they are read back. */
class DeckCardLinksTest {
    @Test
    fun cardLinksAreBuiltAndParsedForTheAccountServer() {
        val url = DeckCardLinks.cardUrl("https://cloud.example/", 3, 42)
        assertEquals("https://cloud.example/index.php/apps/deck/#/board/3/card/42", url)
        assertEquals(CardKey(3, 42), DeckCardLinks.parse(url, "https://cloud.example"))
        // A link without index.php and the hash still parses to board 3, card 42.
        assertEquals(CardKey(3, 42), DeckCardLinks.parse("https://cloud.example/apps/deck/board/3/card/42", "https://cloud.example"))
        // The same link checked against another server yields null.
        assertNull(DeckCardLinks.parse(url, "https://other.example"))
        assertTrue(DeckCardLinks.isValidTitle("Plan"))
        assertFalse(DeckCardLinks.isValidTitle(" "))
        assertFalse(DeckCardLinks.isValidTitle("x".repeat(256)))
        // Surrounding whitespace is dropped and the line break becomes a single space.
        assertEquals("Two lines", DeckCardLinks.plainTitle(" Two\n lines "))
        assertNull(DeckCardLinks.plainTitle("\n"))
    }
}
