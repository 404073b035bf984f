package org.zalsarel.mobile

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.CardKey
import unnamed.DeckCardLinks
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The Deck card editor (DeckCardEditorUiKt.DeckCardEditorDialog: edit a title, due date, done and reopen, archive, delete) and the Deck link dialog (DeckCardLinkDialog). */
@RunWith(RobolectricTestRunner::class)
class DeckCardEditorTest {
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
    fun editsACardTitle() {
        val user = SsoStandIn.DEFAULT_USER
        val board = server.addBoard(user, "Work")
        val stack = server.addStack(user, board, "To do")
        val card = server.addCard(user, board, stack, "Old title", "Some text")
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        var finished = false
        compose.setContent {
            DeckCardEditorUiKt.DeckCardEditorDialog(
                app.component, account, CardKey(board, card), {}, { finished = true }, currentComposer, 0, 0,
            )
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-edit-title").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("deck-edit-title").performTextClearance()
        compose.onNodeWithTag("deck-edit-title").performTextInput("New title")
        compose.onNodeWithTag("deck-edit-save").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); finished }
        assertEquals("New title", server.cards(user, board).single { it.id == card }.title)
    }

    @Test
    fun archivesACard() {
        val user = SsoStandIn.DEFAULT_USER
        val board = server.addBoard(user, "Work")
        val stack = server.addStack(user, board, "To do")
        val card = server.addCard(user, board, stack, "A card")
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        var finished = false
        compose.setContent {
            DeckCardEditorUiKt.DeckCardEditorDialog(
                app.component, account, CardKey(board, card), {}, { finished = true }, currentComposer, 0, 0,
            )
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-edit-archive").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("deck-edit-archive").performScrollTo().performClick()
        compose.onNodeWithTag("deck-confirm-archive").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); finished }
        assertEquals(true, server.cards(user, board).single { it.id == card }.archived)
    }

    @Test
    fun linkDialogAsksHowToOpenThenShowsTheEditor() {
        val user = SsoStandIn.DEFAULT_USER
        val board = server.addBoard(user, "Work")
        val stack = server.addStack(user, board, "To do")
        val card = server.addCard(user, board, stack, "Linked card")
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        val link = DeckCardLinks.cardUrl(account.serverUrl, board, card)
        compose.setContent { DeckCardEditorUiKt.DeckCardLinkDialog(app.component, account, link, {}, currentComposer, 0) }
        compose.onNodeWithTag("deck-remember-opening").performClick()
        compose.onNodeWithTag("deck-open-in-app").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-edit-title").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("deck-edit-title").assertTextContains("Linked card")
        assertEquals("ZALSAREL", app.component.preferenceStore.sharedPreferences.getString("nextcloudDeckOpen." + account.id, null))
    }

    /** Opens the editor on [card] of [board]; the answer tells whether it has finished. */
    private fun openEditor(board: Long, card: Long): () -> Boolean {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        var finished = false
        compose.setContent {
            DeckCardEditorUiKt.DeckCardEditorDialog(
                app.component, account, CardKey(board, card), {}, { finished = true }, currentComposer, 0, 0,
            )
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-edit-title").fetchSemanticsNodes().isNotEmpty() }
        return { finished }
    }

    /** The card's due date (milliseconds in the card) shows its day and comes back unchanged after a pick of that day and a save. */
    @Test
    fun keepsTheDueDateOfACard() {
        val user = SsoStandIn.DEFAULT_USER
        val board = server.addBoard(user, "Work")
        val stack = server.addStack(user, board, "To do")
        val card = server.addCard(user, board, stack, "Due card", duedate = "2026-12-20T15:30:00+00:00")
        val finished = openEditor(board, card)
        val day = Instant.parse("2026-12-20T15:30:00Z").atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        compose.onNodeWithTag("deck-edit-due-date").performScrollTo().assertTextContains(day).performClick()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithTag("deck-edit-save").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); finished() }
        assertEquals("2026-12-20T15:30:00+00:00", server.cards(user, board).single { it.id == card }.duedate)
    }

    @Test
    fun marksACardDoneAndReopensIt() {
        val user = SsoStandIn.DEFAULT_USER
        val board = server.addBoard(user, "Work")
        val stack = server.addStack(user, board, "To do")
        val card = server.addCard(user, board, stack, "A task")
        openEditor(board, card)
        compose.onNodeWithTag("deck-edit-done").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("deck-edit-done-message").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(true, server.cards(user, board).single { it.id == card }.done != null)
        compose.onNodeWithTag("deck-edit-done").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); server.cards(user, board).single { it.id == card }.done == null }
        // The editor folds the server's answer into its state just after the server changed: let it
        // finish here, not during the next test.
        repeat(20) { compose.waitForIdle(); Thread.sleep(50) }
    }

    @Test
    @Config(shadows = [AnyThreadToast::class])
    fun deletesACard() {
        val user = SsoStandIn.DEFAULT_USER
        val board = server.addBoard(user, "Work")
        val stack = server.addStack(user, board, "To do")
        val card = server.addCard(user, board, stack, "Old card")
        val finished = openEditor(board, card)
        compose.onNodeWithTag("deck-edit-delete").performScrollTo().performClick()
        compose.onNodeWithTag("deck-confirm-delete").performClick()
        compose.waitUntil(10_000) { compose.waitForIdle(); finished() }
        assertEquals(true, server.cards(user, board).single { it.id == card }.deletedAt != 0L)
    }
}

/**
 * The compose test rule resumes the editor's coroutines on the thread that finished the Deck call (the app resumes
 * them on the main thread), where Toast finds no looper: this toast needs none.
 */
@Implements(Toast::class)
class AnyThreadToast : ShadowToast() {
    @Implementation
    protected fun __constructor__(context: Context, looper: Looper?) {}
}
