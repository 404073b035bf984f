/*
 * Tests CacheStore.sync, which mirrors the desktop tag database notes.sqlite from the server into
 * the Room tag repository and writes pending local tag operations back into that file. The
 * backend, database, tag repository and store are built by hand instead of through the app
 * component, and Config runs under a plain Application. The test moves through three states. With
 * no file on the server, tags are UNSUPPORTED. With an uploaded desktop file, one tag and one link
 * are AVAILABLE. After a local AddPathOperation and a sync, new rows appear in the server's copy.
 * desktopTagFile builds that SQLite file with the desktop's two tables.
 */
package org.zalsarel.mobile

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.nextcloud.android.sso.SsoStandIn
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.NoteTagAvailability
import org.zalsarel.mobile.data.RoomAccountRepository
import org.zalsarel.mobile.data.RoomNoteTagRepository
import org.zalsarel.mobile.data.ZalsaRelDatabase
import org.zalsarel.mobile.data.openDatabase
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.Account
import unnamed.AddPathOperation
import unnamed.NoteTagKey
import unnamed.TreeOpApplier

/** The tag database shared with the desktop (notes.sqlite over WebDAV) through CacheStore.sync. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheStoreTest {
    private lateinit var server: NextcloudStubServer
    private lateinit var database: ZalsaRelDatabase
    private lateinit var application: Application

    @Before
    fun start() {
        server = NextcloudStubServer(0).start()
        application = ApplicationProvider.getApplicationContext()
        SsoStandIn.storeAccount(application, SsoStandIn.account())
        // Opened per test and closed in stop before the server stops.
        database = openDatabase(application)
    }

    @After
    fun stop() {
        database.close()
        server.stop()
    }

    @Test
    fun tagFileIsMirroredAndLocalChangesAreWrittenBack() = runBlocking {
        val backend = NextcloudBackend(application)
        // The account passed in names the stub server's base URL; the account discoverAccount
        // returns is the one stored and synced.
        val account = backend.discoverAccount(Account("acc-1", "Alice", server.baseUrl, SsoStandIn.accountName(), SsoStandIn.user()))
        RoomAccountRepository(database.accountDao()).insertAccount(account)
        val tags = RoomNoteTagRepository(database)
        // The store gets its own directory under filesDir.
        val store = CacheStore(tags, backend, File(application.filesDir, "note-tags"))

        // No tag file on the server: tags are unavailable.
        store.sync(account)
        assertEquals(NoteTagAvailability.UNSUPPORTED, tags.observe(account.id).first().availability)

        // The path is relative to the user's files; the next sync finds the file there.
        server.putFile(SsoStandIn.user(), "Notes/notes.sqlite", desktopTagFile(application))
        store.sync(account)
        // A key is the file name plus the subfolder path, and "" matches the empty
        // note_sub_folder_path in desktopTagFile.
        val plan = NoteTagKey("Plan.md", "")
        val observed = tags.observe(account.id).first()
        assertEquals(NoteTagAvailability.AVAILABLE, observed.availability)
        assertEquals(listOf("Work"), observed.tags.map { it.name })
        // Links map a note key to tag ids; Work got id 1 as the first autoincrement row.
        assertEquals(setOf(1L), observed.links[plan])

        // A tag put on a note here is written into the server's file.
        assertTrue(tags.applyOperation(account.id, AddPathOperation(plan, listOf("Work", "Urgent"))))
        store.sync(account)
        // An empty pending list after sync means the operation was written out and cleared.
        assertTrue(tags.pendingOperations(account.id).isEmpty())
        // SQLiteDatabase opens paths, so the server's bytes are copied to a file first.
        val copy = File(application.cacheDir, "server-copy.sqlite").apply { writeBytes(server.file(SsoStandIn.user(), "Notes/notes.sqlite")!!) }
        val db = SQLiteDatabase.openDatabase(copy.path, null, SQLiteDatabase.OPEN_READONLY)
        // parent_id = 1 requires Urgent to sit under Work.
        val urgentId = db.rawQuery("SELECT id FROM tag WHERE name = 'Urgent' AND parent_id = 1", null).use { it.moveToFirst(); it.getLong(0) }
        val linked = db.rawQuery("SELECT COUNT(*) FROM noteTagLink WHERE tag_id = ? AND note_file_name = 'Plan.md'", arrayOf(urgentId.toString())).use { it.moveToFirst(); it.getInt(0) }
        db.close()
        assertEquals(1, linked)
        // The second part of each pair from buildChains is a name path from the root, such as Work
        // then Urgent.
        val chains = TreeOpApplier.buildChains(tags.observe(account.id).first().tags).map { it.second }
        assertTrue(listOf("Work", "Urgent") in chains)
    }
}

/** A desktop tag file: tag "Work" on Plan.md at the notes root. */
fun desktopTagFile(context: Context): ByteArray {
    // Deleting any earlier file makes openOrCreateDatabase start with no tables.
    val file = File(context.cacheDir, "desktop.sqlite").apply { delete() }
    val db = SQLiteDatabase.openOrCreateDatabase(file, null)
    // In this schema a parent_id of 0 marks a top-level tag.
    db.execSQL("CREATE TABLE tag (id INTEGER PRIMARY KEY AUTOINCREMENT, name VARCHAR(255), priority INTEGER DEFAULT 0, parent_id INTEGER DEFAULT 0, color VARCHAR(20))")
    db.execSQL("CREATE TABLE noteTagLink (id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER, note_file_name VARCHAR(255), note_sub_folder_path TEXT)")
    db.execSQL("INSERT INTO tag (name, parent_id) VALUES ('Work', 0)")
    // tag_id 1 is Work, the only row inserted above.
    db.execSQL("INSERT INTO noteTagLink (tag_id, note_file_name, note_sub_folder_path) VALUES (1, 'Plan.md', '')")
    db.close()
    // Read after close, so the returned bytes hold every write.
    return file.readBytes()
}
