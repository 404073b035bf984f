/*
 * Shared helpers for the Room tests. openDatabase builds the app database under a fixed file name
 * with the listed migrations and the callback. testAccount and testNote give fixture rows with
 * defaults filled in.
 */
package org.zalsarel.mobile.data

import android.content.Context
import androidx.room.Room
import org.zalsarel.mobile.core.SyncState
import unnamed.Account
import unnamed.Constants
import unnamed.Note

/** The database as the component builds it: file zalsarel.db, the nine migrations, the callback. */
fun openDatabase(context: Context): ZalsaRelDatabase =
    Room.databaseBuilder(context, ZalsaRelDatabase::class.java, "zalsarel.db")
        .addMigrations(
            Constants.firstMigration, Constants.secondMigration, Constants.thirdMigration, Constants.fourthMigration,
            Constants.fifthMigration, Constants.sixthMigration, Constants.seventhMigration, Constants.ninthMigration,
            Constants.eighthMigration,
        )
        .addCallback(ZalsaRelDatabase.typeConverters)
        .build()

/**
 * The default id acc-1 is the key the tests later pass to getByName, and it matches testNote's
 * default accountId.
 */
fun testAccount(id: String = "acc-1") = Account(id, "Ann", "https://cloud.example", "ann@cloud.example", "ann")

/**
 * A null remoteId leaves the etag null; otherwise the etag is etag- plus the id, so remoteId 5
 * gives etag-5. All other trailing fields are fixed for every note.
 */
fun testNote(
    localId: String,
    title: String,
    content: String = "",
    category: String = "",
    accountId: String = "acc-1",
    remoteId: Long? = null,
    syncState: SyncState = SyncState.LOCALLY_CREATED,
) = Note(
    localId, accountId, remoteId, title, content, category, 100L, remoteId?.let { "etag-$it" }, false, false,
    syncState, null, null, null, null, null, 0L,
)
