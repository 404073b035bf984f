package org.zalsarel.mobile

import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** The application component as ZalsaRelApplication builds it: its database and its start coroutines. */
@RunWith(RobolectricTestRunner::class)
class ComponentStartTest {
    private val server = NextcloudStubServer().start()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun theComponentOpensItsDatabaseAndRunsItsStartCoroutines(): Unit = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = app.component.importAccount(SsoStandIn.account(), null)
        assertEquals(listOf(account.id), app.component.accountRepository.observeAccounts().first().map { it.id })
        // A start coroutine checks each account that appears for the Deck API of its server.
        withTimeout(10_000) { app.component.preferenceStore.deckAvailableFlow(account.id).first { it } }
        Unit
    }
}
