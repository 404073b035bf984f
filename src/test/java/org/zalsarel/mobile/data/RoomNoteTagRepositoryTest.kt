/*
 * Tests RoomNoteTagRepository, where local tag changes are kept as pending operations and replayed
 * on every freshly read tag file. An operation is dropped only once its id is passed to
 * applyTagFile as written. Before any tag file is known, operations are refused. The account must
 * exist first, so one is inserted.
 */
package org.zalsarel.mobile.data

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.AddPathOperation
import unnamed.NoteTagKey
import unnamed.NoteTagLink
import unnamed.NoteTagSnapshot
import unnamed.RemoveOperation
import unnamed.TitledItem

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoomNoteTagRepositoryTest {
    private val database = openDatabase(ApplicationProvider.getApplicationContext())
    private val tags: NoteTagRepository = RoomNoteTagRepository(database)

    @After
    fun close() = database.close()

    @Test
    fun tagsAreChangedLocallyAndReplayedOverTheTagFile() = runBlocking {
        RoomAccountRepository(database.accountDao()).insertAccount(testAccount())
        val plan = NoteTagKey("Plan.md", "Work")
        // No tag file has been applied yet, so the operation returns false.
        assertFalse(tags.applyOperation("acc-1", AddPathOperation(plan, listOf("work"))))

        // The tag file holds tag 1 "Work" and one link to Old.md in the root folder.
        val file = NoteTagSnapshot(listOf(TitledItem(1, "Work", 0)), setOf(NoteTagLink(1, NoteTagKey("Old.md", ""))))
        tags.applyTagFile("acc-1", emptyList(), file, "etag-1", writable = true)

        // The path ["work", "Urgent"] creates Urgent under tag 1 with id -1, a negative id given
        // to a tag that exists only locally. The path is recorded as one pending LINK operation.
        assertTrue(tags.applyOperation("acc-1", AddPathOperation(plan, listOf("work", "Urgent"))))
        // Removing a tag that does not exist changes nothing and returns false.
        assertFalse(tags.applyOperation("acc-1", RemoveOperation(plan, listOf("missing"))))
        val urgent = tags.snapshot("acc-1").tags.single { it.name == "Urgent" }
        assertEquals(1L to -1L, urgent.parentId to urgent.id)
        assertEquals(listOf("LINK"), tags.pendingOperations("acc-1").map { it.operationType })

        // The tag file is read again before the change was written: the change is replayed on it.
        tags.applyTagFile("acc-1", emptyList(), file, "etag-2", writable = true)
        val observed = tags.observe("acc-1").first()
        assertEquals(NoteTagAvailability.AVAILABLE, observed.availability)
        assertEquals(setOf(-1L), observed.links[plan])

        // Passing the pending ids as written clears them. The file itself has no Plan.md link, so
        // the link vanishes.
        tags.applyTagFile("acc-1", tags.pendingOperations("acc-1").map { it.id }, file, "etag-3", writable = true)
        assertTrue(tags.pendingOperations("acc-1").isEmpty())
        assertEquals(null, tags.observe("acc-1").first().links[plan])
    }
}
