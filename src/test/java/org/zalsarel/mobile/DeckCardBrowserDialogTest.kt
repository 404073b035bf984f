/*
 * Drives the Deck card browser from three places in MainActivity against a board the stub server
 * holds: the note list menu, the note menu in read mode, and the editor toolbar's Deck cards tool.
 * The test seeds a board with the lists To do and Done, four cards (one archived), and a note Plan
 * with text "a b". It then imports the account and refreshes so the note is listed. It filters
 * cards by description text, retitles a card through the card editor, checks that insert buttons
 * appear only from the editor, switches list, shows archived cards and inserts a link at the
 * editor's cursor.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.DeckCardLinks

/** From MainActivity: the Deck card browser of the list menu, of the note menu (no insert) and of the editor's Deck cards tool (insert a link). */
@RunWith(RobolectricTestRunner::class)
class DeckCardBrowserDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    /**
     * Taken at construction; every test here uses the same application object.
     */
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Waits up to 30 s for at least one node with the tag.
     */
    private fun awaitTag(tag: String) = compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun browsesFiltersEditsAndInsertsCardLinks() {
        // The stub server returns ids, and the test tags embed them, as in deck-browser-card-<id>.
        val board = server.addBoard(user, "Home")
        val stack = server.addStack(user, board, "To do") // With no list chosen before, the browser opens the first list.
        // The filter below matches "litres" in this card's description, not its title.
        val milk = server.addCard(user, board, stack, "Buy milk", "two litres")
        val bob = server.addCard(user, board, stack, "Call Bob")
        val done = server.addStack(user, board, "Done")
        val paint = server.addCard(user, board, done, "Paint the door")
        // Archived cards stay hidden until the archived toggle is on.
        val old = server.addCard(user, board, done, "Old card", archived = true)
        server.putNote(user, "", "Plan", "a b")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // The refresh pulls Plan before launch, so the list can show it.
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null).also { app.component.refresh(it.id) } }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            awaitTag("swipe-note-Plan")
            compose.onNodeWithTag("note-list-menu").performClick()
            compose.onNodeWithTag("browse-deck-cards").performClick()
            awaitTag("deck-browser-card-$milk")
            compose.onNodeWithTag("deck-browser-filter").performTextInput("litres")
            // The second card's title and empty description lack "litres", so the filter hides it.
            compose.onNodeWithTag("deck-browser-card-$bob").assertDoesNotExist()
            // A card opens in the card editor; a saved change closes it and reloads the cards.
            compose.onNodeWithTag("deck-browser-card-$milk").performClick()
            awaitTag("deck-edit-title")
            compose.onNodeWithTag("deck-edit-title").performTextReplacement("Buy oat milk")
            compose.onNodeWithTag("deck-edit-save").performClick()
            // The new title showing proves the browser reloaded its cards after the save.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Buy oat milk").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("deck-browser-close").performClick()
            // The note menu's browser offers no insert outside edit mode; the editor's Deck cards tool's does.
            compose.onNodeWithText("Plan").performClick()
            awaitTag("markdown-view")
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("browse-note-deck-cards").performClick()
            awaitTag("deck-browser-card-$milk")
            // Opened outside edit mode, the browser shows cards but no insert button.
            compose.onNodeWithTag("deck-browser-insert-$milk").assertDoesNotExist()
            compose.onNodeWithTag("deck-browser-close").performClick()
            // useUnmergedTree finds the text inside a node whose semantics are merged.
            compose.onNodeWithText("Edit note", useUnmergedTree = true).performClick()
            awaitTag("editor-toolbar-deck-cards")
            // Selection 2 puts the cursor after "a ", where the link must be inserted.
            scenario.onActivity { editorIn(it.window.decorView)!!.setSelection(2) }
            compose.onNodeWithTag("editor-toolbar-deck-cards").performScrollTo().performClick()
            awaitTag("deck-browser-insert-$milk")
            // Opens the list picker; its entries are tagged by board id and list id.
            compose.onNodeWithTag("deck-browser-list").performClick()
            compose.onNodeWithTag("deck-browser-list-$board-$done").performClick()
            awaitTag("deck-browser-card-$paint")
            // The archived card in Done stays hidden until the toggle is on.
            compose.onNodeWithTag("deck-browser-card-$old").assertDoesNotExist()
            compose.onNodeWithTag("deck-browser-archived").performClick()
            awaitTag("deck-browser-card-$old")
            compose.onNodeWithTag("deck-browser-insert-$paint").performClick()
            // The expected link uses the card title and DeckCardLinks.cardUrl for the account's
            // server, board and card.
            val link = "[Paint the door](${DeckCardLinks.cardUrl(account.serverUrl, board, paint)})"
            // "a b" with the cursor at 2 must become "a " + link + "b"; no spaces are added around
            // the link.
            compose.waitUntil(30_000) { compose.waitForIdle(); var text = ""; scenario.onActivity { text = editorIn(it.window.decorView)!!.text.toString() }; text == "a ${link}b" }
        }
    }
}
