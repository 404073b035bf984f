/*
 * Checks the Room-backed sync diagnostic repository against a real database that each test
 * instance opens in its field initializers. After 21 inserts, list returns 20 rows, newest first,
 * and clear leaves it empty.
 */
package org.zalsarel.mobile.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.SyncDiagnosticSource
import unnamed.SyncDiagnosticEntity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomSyncDiagnosticRepositoryTest {
    private val database = openDatabase(ApplicationProvider.getApplicationContext())
    private val diagnostics: SyncDiagnosticRepository = RoomSyncDiagnosticRepository(database.syncDiagnosticsDao())

    /**
     * Closes the database that the field initializer opened for this test instance.
     */
    @After
    fun close() = database.close()

    @Test
    fun diagnosticsAreRecordedNewestFirstAndCleared() = runBlocking {
        // Seconds 1 to 21 are the timestamps, and each row's details text names its own second, so
        // the order can be read from the details.
        for (second in 1L..21L) {
            diagnostics.insert(SyncDiagnosticEntity(0L, "acc-1", second, SyncDiagnosticSource.NOTE, "Network", "try $second"))
        }

        val kept = diagnostics.list()
        assertEquals(20, kept.size)
        // With 21 rows and 20 returned, the first is try 21 and the last is try 2, so try 1, the
        // oldest, is the row missing from the list.
        assertEquals("try 21", kept.first().details)
        assertEquals("try 2", kept.last().details)

        diagnostics.clear()
        assertTrue(diagnostics.list().isEmpty())
    }
}
