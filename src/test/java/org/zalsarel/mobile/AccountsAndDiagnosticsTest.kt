package org.zalsarel.mobile

import androidx.test.core.app.ApplicationProvider
import com.nextcloud.android.sso.SsoStandIn
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.mobile.core.SyncDiagnosticSource
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.SyncDiagnosticEntity

/**
 * Accounts (SSO import through the stand-in, avatar, removal) and sync diagnostics (report, clear),
 * through the component as the app joins it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountsAndDiagnosticsTest {
    private lateinit var server: NextcloudStubServer
    private lateinit var app: ZalsaRelApplication

    @Before
    fun setUp() {
        server = NextcloudStubServer().start()
        app = ApplicationProvider.getApplicationContext()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun anImportedAccountShowsItsAvatarAndRemovalDropsItsLocalData() = runBlocking {
        val component = app.component
        val account = component.importAccount(SsoStandIn.account(), null)
        assertEquals(SsoStandIn.accountName(), account.ssoAccountName)
        assertEquals(SsoStandIn.user(), account.userId)
        assertTrue(component.accountRepository.observeAccounts().first().any { it.id == account.id })

        // The avatar comes from /index.php/avatar/<user>/128 and is cached on disk.
        assertNotNull(component.attachmentStore.load(account))
        assertTrue(File(app.cacheDir, account.id).isFile)

        component.removeLocalData(account.id)
        assertFalse(File(app.cacheDir, account.id).exists())
        assertFalse(component.accountRepository.observeAccounts().first().any { it.id == account.id })
    }

    @Test
    fun theDiagnosticReportListsRecordedDiagnosticsUntilCleared() = runBlocking {
        val component = app.component
        component.attachmentDao.insert(
            SyncDiagnosticEntity(0, "acc-1", 1_700_000_000L, SyncDiagnosticSource.ACCOUNT, "Network", "timeout talking to the server"),
        )
        val report = component.syncDiagnosticReport()
        assertTrue(report, report.contains("ZalsaRel Mobile diagnostic report"))
        assertTrue(report, report.contains("timeout talking to the server"))

        component.clearSyncDiagnostics()
        val cleared = component.syncDiagnosticReport()
        assertTrue(cleared, cleared.contains("No synchronization diagnostics have been recorded."))
        assertFalse(cleared, cleared.contains("timeout talking to the server"))
    }
}
