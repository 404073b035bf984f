/*
 * Runs the editor's Deck tool end to end in MainActivity against a stub server that has a note
 * "Plan" with body "a b" and a board "Home" with a list "To do". It opens the note, switches to
 * editing, puts the cursor after "a ", opens the Deck dialog, picks the list, and enters a title.
 * It then checks that the server gains the card in that list and that the editor text gains the
 * card's link at the cursor.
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
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.DeckCardLinks

/** From MainActivity: the editor toolbar's Deck tool creates a card on the server and inserts its link. */
@RunWith(RobolectricTestRunner::class)
class NoteDeckCardFromNoteTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Each test gets its own server, because JUnit builds a fresh instance for every test.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager instance between tests.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun deckToolCreatesACardAndInsertsItsLink() {
        server.putNote(user, "", "Plan", "a b")
        val board = server.addBoard(user, "Home")
        val stack = server.addStack(user, board, "To do")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // The account's serverUrl is needed later to build the expected card link.
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Plan").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Plan").performClick()
            // The edit action's label sits in a merged node, so it is looked up in the unmerged
            // tree.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Edit note", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Edit note", useUnmergedTree = true).performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("editor-toolbar-deck-card").fetchSemanticsNodes().isNotEmpty() }
            var editor: MarkdownEditText? = null
            // The editor is found in the activity's view tree on the main thread. Selection 2 is
            // just after "a ", so the link should land between "a " and "b".
            scenario.onActivity { editor = editorIn(it.window.decorView); editor!!.setSelection(2) }
            compose.onNodeWithTag("editor-toolbar-deck-card").performScrollTo().performClick()
            // The boards load with the first list chosen; the test picks it from the board/list menu.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("To do").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("To do").performClick()
            compose.onNodeWithText("Home / To do").performClick()
            // The title field is found by its label string.
            compose.onNodeWithText(app.getString(R.string.deck_card_title_label)).performTextInput("Buy milk")
            compose.onNodeWithTag("create-deck-card").performClick()
            // waitForIdle inside the condition lets the creation request finish between polls.
            compose.waitUntil(30_000) { compose.waitForIdle(); server.cards(user, board).any { it.title == "Buy milk" } }
            // single() requires exactly one card in the chosen list.
            val card = server.cards(user, board).single { it.stackId == stack }
            val link = "[Buy milk](${DeckCardLinks.cardUrl(account.serverUrl, board, card.id)})"
            // The cursor was at 2, so the link goes after "a " and before "b".
            compose.waitUntil(30_000) { compose.waitForIdle(); editor!!.text.toString() == "a ${link}b" }
            // The dialog closes once the link is in.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("deck-card-dialog").fetchSemanticsNodes().isEmpty() }
        }
    }
}
