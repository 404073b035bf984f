/*
 * Runs MainActivity against a NextcloudStubServer end to end. A note put on the server appears in
 * the list and is deleted through its menu; after a refresh the server holds no notes and one
 * trash entry. The list menu's remote-trash dialog then restores the note, and the server gets its
 * content back. The server is a field, so each test instance starts its own, and tearDown stops it
 * and clears the WorkManager delegate. awaitTag polls for up to 30 seconds because the list fills
 * asynchronously.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: a note deleted from its menu goes to the server's trash through the sync, and comes back from the trash list. */
@RunWith(RobolectricTestRunner::class)
class TrashTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * fetchSemanticsNodes returns an empty list instead of throwing, so waitUntil can keep
     * polling.
     */
    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aDeletedNoteIsTrashedOnTheServerAndRestored() {
        server.putNote(user, "", "Plan", "first steps")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        // use() closes the scenario even when an assertion inside fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("swipe-note-Plan")
            compose.onNodeWithTag("swipe-note-Plan").performClick()
            awaitTag("note-menu")
            compose.onNodeWithTag("note-menu").performClick()
            compose.onNodeWithTag("delete-note").performClick()
            compose.onNodeWithTag("confirm-delete-note").performClick()
            awaitTag("note-list")
            // The row must be gone before the refresh, so that the refresh has the deletion to
            // push.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Plan").fetchSemanticsNodes().isEmpty() }
            // The server is checked after an explicit refresh, so its state does not depend on
            // timing.
            runBlocking { app.component.refresh(account.id) }
            assertTrue(server.notes(user).isEmpty())
            assertEquals(1, server.trash(user).size)

            compose.onNodeWithTag("note-list-menu").performClick()
            compose.onNodeWithTag("remote-trash").performClick()
            awaitTag("trashed-note-Plan.md")
            compose.onNodeWithTag("trashed-note-Plan.md").performClick()
            compose.onNodeWithTag("restore-trashed-note").performClick()
            // waitForIdle inside the condition lets each recomposition finish before the server is
            // polled again.
            compose.waitUntil(30_000) { compose.waitForIdle(); server.notes(user).isNotEmpty() }
            assertEquals("first steps", server.notes(user).single().content)
            // The restore's own sync still runs: the account's sync lock is free once it ends.
            runBlocking { app.component.refresh(account.id) }
            // Idling once more lets pending UI work settle before use() closes the activity.
            compose.waitForIdle()
        }
    }
}
