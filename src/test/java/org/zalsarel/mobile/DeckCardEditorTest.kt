package org.zalsarel.mobile

import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.zalsarel.stubs.StubCard
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.DeckCardLinks
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * From MainActivity: a Deck card link in a note's rendered view opens the link dialog (DeckCardLinkDialog), which
 * asks how to open it and shows the card editor (DeckCardEditorUiKt.DeckCardEditorDialog: title, due date, done and
 * reopen, archive, delete).
 */
@RunWith(RobolectricTestRunner::class)
class DeckCardEditorTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER
    private val board = server.addBoard(user, "Work")
    private val stack = server.addStack(user, board, "To do")

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun awaitTag(tag: String) = compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun card(id: Long): StubCard = server.cards(user, board).single { it.id == id }

    /** Starts MainActivity on a note that links [card], taps the link in the note's view and opens the card here; then [job]. */
    private fun withEditor(card: Long, job: () -> Unit) {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        server.putNote(user, "", "Plan", "[Card](${DeckCardLinks.cardUrl(account.serverUrl, board, card)})")
        runBlocking { app.component.refresh(account.id) }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Plan")
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            awaitTag("markdown-view")
            compose.waitUntil(30_000) {
                compose.onNodeWithTag("markdown-view").performTouchInput { click(Offset(4f, 4f)) }
                compose.onAllNodesWithTag("deck-open-in-app").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithTag("deck-remember-opening").performClick()
            compose.onNodeWithTag("deck-open-in-app").performClick()
            awaitTag("deck-edit-title")
            assertEquals("ZALSAREL", app.component.preferenceStore.sharedPreferences.getString("nextcloudDeckOpen." + account.id, null))
            job()
            // The editor closes when its job is done.
            compose.waitUntil(30_000) { compose.waitForIdle(); compose.onAllNodesWithTag("deck-edit-dialog").fetchSemanticsNodes().isEmpty() }
        }
    }

    /** A new title is saved; the card's due date (milliseconds in the card) shows its day and comes back unchanged after a pick of that day. */
    @Test
    fun savesANewTitleAndKeepsTheDueDate() {
        val card = server.addCard(user, board, stack, "Old title", "Some text", duedate = "2026-12-20T15:30:00+00:00")
        withEditor(card) {
            compose.onNodeWithTag("deck-edit-title").assertTextContains("Old title").performTextReplacement("New title")
            val day = Instant.parse("2026-12-20T15:30:00Z").atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            compose.onNodeWithTag("deck-edit-due-date").performScrollTo().assertTextContains(day).performClick()
            compose.onNodeWithText("OK").performClick()
            compose.onNodeWithTag("deck-edit-save").performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); card(card).title == "New title" }
            assertEquals("2026-12-20T15:30:00+00:00", card(card).duedate)
        }
    }

    @Test
    fun archivesACard() {
        val card = server.addCard(user, board, stack, "A card")
        withEditor(card) {
            compose.onNodeWithTag("deck-edit-archive").performScrollTo().performClick()
            compose.onNodeWithTag("deck-confirm-archive").performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); card(card).archived }
        }
    }

    @Test
    @Config(shadows = [AnyThreadToast::class])
    fun deletesACard() {
        val card = server.addCard(user, board, stack, "Old card")
        withEditor(card) {
            compose.onNodeWithTag("deck-edit-delete").performScrollTo().performClick()
            compose.onNodeWithTag("deck-confirm-delete").performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); card(card).deletedAt != 0L }
        }
    }

    @Test
    fun marksACardDoneAndReopensIt() {
        val card = server.addCard(user, board, stack, "A task")
        withEditor(card) {
            compose.onNodeWithTag("deck-edit-done").performClick()
            awaitTag("deck-edit-done-message")
            assertEquals(true, card(card).done != null)
            compose.onNodeWithTag("deck-edit-done").performClick()
            compose.waitUntil(30_000) { compose.waitForIdle(); card(card).done == null }
            // The editor folds the server's answer into its state just after the server changed: let it finish, then close it.
            repeat(20) { compose.waitForIdle(); Thread.sleep(50) }
            compose.onNodeWithText(app.getString(R.string.action_cancel)).performClick()
        }
    }
}

/**
 * The editor's coroutines may resume on the thread that finished the Deck call, where Toast finds no looper: this
 * toast needs none.
 */
@Implements(Toast::class)
class AnyThreadToast : ShadowToast() {
    @Implementation
    protected fun __constructor__(context: Context, looper: Looper?) {}
}
