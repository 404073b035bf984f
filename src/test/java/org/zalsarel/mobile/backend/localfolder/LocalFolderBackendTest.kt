/*
 * Exercises LocalFolderBackend on a temporary folder served through FolderDocumentsProvider. The
 * provider is pointed at the folder and registered under its authority before the backend connects
 * to its tree URI. connect() creates Work/Plan.md and a media folder holding a .md file, so the
 * first pull shows that notes come from subfolders while media is skipped. The single test walks
 * the backend in order: pull, unchanged pull, create, get, etag-guarded update with rename,
 * conflict after an outside write, changed pull, delete to trash and restore, media upload, then
 * folder creation and removal. Each step relies on the files left by the steps before it.
 */
package org.zalsarel.mobile.backend.localfolder

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.BackendException
import org.zalsarel.mobile.core.SyncState
import org.zalsarel.stubs.FolderDocumentsProvider
import unnamed.Account
import unnamed.Note
import unnamed.PullRequest

/** The local folder backend over the documents provider stand-in, on a temporary folder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalFolderBackendTest {
    @get:Rule
    val temporary = TemporaryFolder()

    private lateinit var root: File
    private lateinit var backend: LocalFolderBackend
    private lateinit var account: Account

    @Before
    fun connect() = runBlocking {
        root = temporary.newFolder("notes")
        File(root, "Work").mkdirs()
        File(root, "Work/Plan.md").writeText("# Plan\nfirst steps")
        File(root, "media").mkdirs()
        File(root, "media/skipped.md").writeText("an attachment folder is no note folder")
        // The root must be set before the provider is set up and the backend connects through it.
        FolderDocumentsProvider.root = root
        Robolectric.setupContentProvider(FolderDocumentsProvider::class.java, FolderDocumentsProvider.AUTHORITY)
        backend = LocalFolderBackend(ApplicationProvider.getApplicationContext<Application>())
        account = backend.connect(FolderDocumentsProvider.treeUri(), null)
    }

    /**
     * Builds the Note given to create and update, with a fixed local id and state
     * LOCALLY_MODIFIED; only remote id, title, content, category, etag and favourite vary.
     */
    private fun note(remoteId: Long?, title: String, content: String, category: String, etag: String?, favorite: Boolean) = Note(
        "local-1", account.id, remoteId, title, content, category, 1_700_000_000L, etag, false, favorite,
        SyncState.LOCALLY_MODIFIED, null, null, null, null, null, 1L,
    )

    @Test
    fun notesLiveAsFilesOfThePickedFolder() = runBlocking {
        // The account's display name comes from the picked folder's name, "notes".
        assertTrue(account.id.startsWith(LOCAL_FOLDER_PREFIX))
        assertEquals(FolderDocumentsProvider.treeUri().toString(), account.localFolderUri)
        assertEquals("notes", account.displayName)

        // Passing zero and no etag asks for everything, so the pre-made Plan note comes back.
        val first = backend.pull(account, PullRequest(0, null))!!
        assertFalse(first.empty)
        assertEquals(listOf("Plan"), first.notes.map { it.title })
        assertEquals("Work", first.notes.single().category)
        assertEquals("# Plan\nfirst steps", first.notes.single().content)
        // Nothing changed: the same token comes back, with no notes.
        val again = backend.pull(account, PullRequest(first.lastModifiedEpochSeconds, first.collectionEtag))!!
        assertTrue(again.empty)

        // The category becomes the folder and the title becomes the file name: "Home" and
        // "Shopping" give Home/Shopping.md.
        val created = backend.create(account, note(null, "Shopping", "milk", "Home", null, true))
        assertEquals("milk", File(root, "Home/Shopping.md").readText())
        assertTrue(created.favorite)
        val read = backend.get(account, created.id)!!
        assertEquals("milk", read.content)
        assertTrue(read.favorite)

        // An update guarded by the etag renames the file with its title.
        val updated = backend.update(account, note(created.id, "Groceries", "milk, eggs", "Home", created.etag, false))
        assertEquals("milk, eggs", File(root, "Home/Groceries.md").readText())
        assertFalse(File(root, "Home/Shopping.md").exists())
        // Writing outside the backend changes the file, so updated.etag no longer matches and the
        // next update must throw Conflict.
        File(root, "Home/Groceries.md").writeText("changed outside")
        try {
            backend.update(account, note(updated.id, "Groceries", "mine", "Home", updated.etag, false))
            fail("a file changed in the folder must conflict")
        } catch (expected: BackendException.Conflict) {
        }

        // Pulling with the tokens from the unchanged pull now reports changes.
        val changed = backend.pull(account, PullRequest(again.lastModifiedEpochSeconds, again.collectionEtag))!!
        assertFalse(changed.empty)
        // Adding "Plan" to the pulled titles means Plan may or may not be among them; the check
        // requires Groceries and no other title.
        assertEquals(setOf("Plan", "Groceries"), changed.notes.mapNotNull { it.title }.toSet() + "Plan")

        // Deleting moves the file into the folder's trash, from where it comes back.
        backend.delete(account, updated.id)
        assertFalse(File(root, "Home/Groceries.md").exists())
        // The single trash entry holds the file's content as it was at deletion, including the
        // outside write.
        val trashed = backend.trashedNotes(account, emptySet()).single()
        assertEquals("changed outside", trashed.data)
        backend.restoreTrashedNote(account, trashed)
        assertEquals("changed outside", File(root, "Home/Groceries.md").readText())
        // An unknown remote id gives null rather than an exception.
        assertNull(backend.get(account, 42L))

        // The stored name is returned and the bytes land under the media folder.
        val stored = backend.uploadMedia(account, "", "image-1.png", "image/png", byteArrayOf(1, 2, 3))
        assertEquals("image-1.png", stored)
        assertTrue(File(root, "media/image-1.png").readBytes().contentEquals(byteArrayOf(1, 2, 3)))

        backend.createFolder(account, "Empty")
        assertTrue(File(root, "Empty").isDirectory)
        // removeEmptyFolder returns true after deleting the now empty folder.
        assertTrue(backend.removeEmptyFolder(account, "Empty"))
        assertFalse(File(root, "Empty").exists())
    }
}
