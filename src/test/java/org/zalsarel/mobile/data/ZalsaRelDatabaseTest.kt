/*
 * Checks that rows survive closing and reopening the database file, and that a version 1 schema
 * written with raw SQLite is upgraded when the shared helper opens it. Both tests use the
 * zalsarel.db path. Each test writes its rows before calling openDatabase, then reads them back
 * through the Room repositories.
 */
package org.zalsarel.mobile.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.SyncState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZalsaRelDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun databaseOpensAgainAfterAClose() = runBlocking {
        // Writes an account first, then a note whose default accountId refers to that account.
        val first = openDatabase(context)
        RoomAccountRepository(first.accountDao()).insertAccount(testAccount())
        RoomNoteRepository(first.noteDao()).insertNote(testNote("n1", "Kept"))
        first.close()

        // A second instance on the same file must see both rows, which shows the writes reached
        // the file and did not live only in the closed instance.
        val second = openDatabase(context)
        assertEquals("Ann", RoomAccountRepository(second.accountDao()).getByName("acc-1")!!.displayName)
        assertEquals("Kept", RoomNoteRepository(second.noteDao()).getNote("n1")!!.title)
        second.close()
    }

    @Test
    fun versionOneDatabaseIsMigrated() = runBlocking {
        // The parent directory may not exist yet, so it is created before SQLite writes the file.
        // use closes the raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("zalsarel.db").apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL(
                "CREATE TABLE accounts (id TEXT NOT NULL PRIMARY KEY, displayName TEXT NOT NULL, serverUrl TEXT NOT NULL, " +
                    "ssoAccountName TEXT NOT NULL, userId TEXT NOT NULL, collectionEtag TEXT, " +
                    "lastModifiedEpochSeconds INTEGER NOT NULL, lastSyncError TEXT)",
            )
            db.execSQL(
                "CREATE TABLE notes (localId TEXT NOT NULL PRIMARY KEY, accountId TEXT NOT NULL, remoteId INTEGER, " +
                    "title TEXT NOT NULL, content TEXT NOT NULL, category TEXT NOT NULL, " +
                    "modifiedAtEpochSeconds INTEGER NOT NULL, remoteEtag TEXT, favorite INTEGER NOT NULL, " +
                    "syncState TEXT NOT NULL, lastSyncError TEXT)",
            )
            db.execSQL("CREATE INDEX index_notes_accountId ON notes (accountId)")
            db.execSQL("INSERT INTO accounts VALUES ('acc-1', 'Ann', 'https://cloud.example', 'ann', 'ann', NULL, 0, NULL)")
            db.execSQL("INSERT INTO notes VALUES ('n1', 'acc-1', 5, 'Old', 'text', '', 10, 'e', 1, 'SYNCHRONIZED', NULL)")
            // Setting the version to 1 stores it in SQLite's user_version. On the next open, Room
            // reads it and runs the migrations from version 1 upward.
            db.version = 1
        }

        val database = openDatabase(context)
        val note = RoomNoteRepository(database.noteDao()).getNote("n1")!!
        // The favorite column, stored as 1, must read back as true, and the SYNCHRONIZED text must
        // read back as the enum value.
        assertEquals(Triple("Old", true, SyncState.SYNCHRONIZED), Triple(note.title, note.favorite, note.syncState))
        // The version 1 tables have no localRevision or apiVersion column, so these values come
        // from the migrations: 0 for the note and null for the account.
        assertEquals(0L, note.localRevision)
        assertEquals(null, RoomAccountRepository(database.accountDao()).getByName("acc-1")!!.apiVersion)
        database.close()
    }
}
