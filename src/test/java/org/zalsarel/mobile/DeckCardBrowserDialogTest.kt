package org.zalsarel.mobile

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.DeckCardLinks

/** The note's Deck card browser (DeckCardBrowserDialog): lists the cards of a list, filters them, inserts a card's link, edits a card, switches lists and shows archived cards. */
@RunWith(RobolectricTestRunner::class)
class DeckCardBrowserDialogTest {
    private val compose = createComposeRule()
    private lateinit var server: NextcloudStubServer

    /** The stub server runs around the compose rule, whose ComponentActivity no manifest declares here. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            server = NextcloudStubServer().start()
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }

        override fun after() {
            server.stop()
            WorkManagerImpl.setDelegate(null)
        }
    }).around(compose)

    @Test
    fun browsesFiltersAndInsertsACardLink() {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        val user = SsoStandIn.DEFAULT_USER
        val board = server.addBoard(user, "Home")
        val done = server.addStack(user, board, "Done")
        val paint = server.addCard(user, board, done, "Paint the door")
        val old = server.addCard(user, board, done, "Old card", archived = true)
        // With no list chosen before, the browser opens the last list.
        val stack = server.addStack(user, board, "To do")
        val milk = server.addCard(user, board, stack, "Buy milk", "two litres")
        val bob = server.addCard(user, board, stack, "Call Bob")
        var inserted: Any? = null
        compose.setContent { DeckCardBrowserDialog(app.component, account, {}, { inserted = it }, currentComposer, 0, 0) }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-browser-card-$milk").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("deck-browser-card-$bob").assertExists()
        compose.onNodeWithTag("deck-browser-filter").performTextInput("litres")
        compose.onNodeWithTag("deck-browser-card-$bob").assertDoesNotExist()
        compose.onNodeWithTag("deck-browser-insert-$milk").performClick()
        assertEquals("[Buy milk](${DeckCardLinks.cardUrl(account.serverUrl, board, milk)})", inserted)
        // A card opens in the card editor; a saved change closes it and reloads the cards.
        compose.onNodeWithTag("deck-browser-card-$milk").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-edit-title").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("deck-edit-title").assertTextContains("Buy milk")
        compose.onNodeWithTag("deck-edit-title").performTextClearance()
        compose.onNodeWithTag("deck-edit-title").performTextInput("Buy oat milk")
        compose.onNodeWithTag("deck-edit-save").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-edit-dialog").fetchSemanticsNodes().isEmpty() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Buy oat milk").fetchSemanticsNodes().isNotEmpty() }
        // Another list of the board; its archived cards show only with the archived toggle.
        compose.onNodeWithTag("deck-browser-filter").performTextClearance()
        compose.onNodeWithTag("deck-browser-list").performClick()
        compose.onNodeWithTag("deck-browser-list-$board-$done").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-browser-card-$paint").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("deck-browser-card-$milk").assertDoesNotExist()
        compose.onNodeWithTag("deck-browser-card-$old").assertDoesNotExist()
        compose.onNodeWithTag("deck-browser-archived").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-browser-card-$old").fetchSemanticsNodes().isNotEmpty() }
    }
}
