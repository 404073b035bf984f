/*
 * Tests RoomAccountRepository on a database from openDatabase that is closed after each test. A
 * note repository shares that database, so removing an account can be shown to remove its notes
 * too.
 */
package org.zalsarel.mobile.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountRepositoryTest {
    private val database = openDatabase(ApplicationProvider.getApplicationContext())
    private val accounts: AccountRepository = RoomAccountRepository(database.accountDao())
    private val notes = RoomNoteRepository(database.noteDao())

    @After
    fun close() = database.close()

    @Test
    fun accountsAreStoredFoundAndRemovedWithTheirNotes() = runBlocking {
        accounts.insertAccount(testAccount("acc-1"))
        accounts.insertAccount(testAccount("acc-2").copy(displayName = "Bob"))
        // The sync error is stored on the account row and comes back in the account read by
        // getByName.
        accounts.setLastSyncError("acc-1", "offline")
        notes.insertNote(testNote("n1", "Shopping", accountId = "acc-1"))

        assertEquals(testAccount("acc-1").copy(lastSyncError = "offline"), accounts.getByName("acc-1"))
        // The listing is asserted in the order Ann, Bob.
        assertEquals(listOf("Ann", "Bob"), accounts.observeAccounts().first().map { it.displayName })

        // Removing acc-1's local data deletes its account row and its note n1, and leaves acc-2
        // listed.
        accounts.removeLocalData("acc-1")
        assertNull(accounts.getByName("acc-1"))
        assertNull(notes.getNote("n1"))
        assertEquals(listOf("acc-2"), accounts.observeAccounts().first().map { it.id })
    }
}
