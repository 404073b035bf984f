package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity: an account removed on the accounts screen leaves the screen, the account menu and the local database. */
@RunWith(RobolectricTestRunner::class)
class AccountManagementTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        System.clearProperty(SsoStandIn.USER_PROPERTY)
        System.clearProperty(SsoStandIn.TOKEN_PROPERTY)
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun count(tag: String) = compose.onAllNodesWithTag(tag, useUnmergedTree = true).fetchSemanticsNodes().size

    @Test
    fun aRemovedAccountLeavesTheScreenTheMenuAndItsNotes() {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val alice = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        server.addUser("bob", "bob-secret")
        System.setProperty(SsoStandIn.USER_PROPERTY, "bob")
        System.setProperty(SsoStandIn.TOKEN_PROPERTY, "bob-secret")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val bob = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        runBlocking { app.component.createNote(bob.id, "Bob's note", "") }
        assertEquals(1, runBlocking { app.component.noteRepository.observeNoteList(bob.id).first() }.size)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { count("account-menu") > 0 }
            compose.onNodeWithTag("account-menu").performClick()
            compose.onNodeWithTag("manage-accounts").performClick()
            compose.waitUntil(30_000) { count("managed-account-${bob.id}") > 0 }
            assertEquals(1, count("managed-account-${alice.id}"))
            compose.onNodeWithTag("remove-account-${bob.id}").performScrollTo().performClick()
            compose.onNodeWithTag("confirm-remove-account").performClick()
            compose.waitUntil(30_000) { count("managed-account-${bob.id}") == 0 }
            compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { app.component.accountRepository.observeAccounts().first() }.size == 1 }
            // The removal holds the account's lock until it has dropped the rest of the account's local state.
            compose.waitUntil(30_000) { compose.waitForIdle(); !app.component.mutexFor(bob.id).isLocked }
            assertEquals(1, count("managed-account-${alice.id}"))
            assertTrue(runBlocking { app.component.noteRepository.observeNoteList(bob.id).first() }.isEmpty())

            compose.onNodeWithTag("close-manage-accounts").performClick()
            compose.waitUntil(30_000) { count("account-picker") == 0 }
            compose.onNodeWithTag("account-menu").performClick()
            compose.waitUntil(30_000) { count("account-choice-${alice.id}") > 0 }
            assertEquals(0, count("account-choice-${bob.id}"))
            // Choosing the current account only closes the menu.
            compose.onNodeWithTag("account-choice-${alice.id}").performClick()
            compose.waitUntil(30_000) { count("account-choice-${alice.id}") == 0 }
            // The start's sync of alice may still run: her sync lock is free once it ends.
            runBlocking { app.component.refresh(alice.id) }
            compose.waitForIdle()
        }
    }
}
