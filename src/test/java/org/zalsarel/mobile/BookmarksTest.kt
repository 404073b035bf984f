/*
 * Checks bookmark handling through the app component without UI. BookmarksPaths.parse splits a
 * path setting into folder and title, and bookmarkNotes turns that setting into the matching
 * notes. Bookmark.parseAll reads link lines, and changeBookmark rewrites the note. The note starts
 * with a heading and two link lines; edits and deletes find their line by URL and must leave the
 * heading alone. changeBookmark's Boolean reports whether the note changed.
 */
package org.zalsarel.mobile

import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.Bookmark
import unnamed.BookmarkReplaceCallback
import unnamed.BookmarksPaths
import unnamed.BookmarksSource
import unnamed.DeleteBookmarkCallback
import unnamed.MissingBookmark
import unnamed.NoteSummary

/** Bookmarks kept in a note: the path setting finds the note, edit and delete rewrite its lines. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    private val server = NextcloudStubServer().start()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aBookmarksNoteIsFoundEditedAndTrimmed(): Unit = runBlocking {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val component = app.component
        val account = component.importAccount(SsoStandIn.account(), null)
        val noteId = component.createNote(account.id, "Links", "Saved")
        // The heading line is not a bookmark, and it must survive every rewrite below.
        assertTrue(component.replaceNoteContent(noteId, "# Links\n- [One](https://one.example) first #work\n- [Two](https://two.example)\n"))

        // The last slash splits the folder from the title, and a trailing ".md" is dropped from
        // the title.
        assertEquals(BookmarksSource("Saved", "Links"), BookmarksPaths.parse("Saved/Links.md"))
        assertNull(BookmarksPaths.parse(" "))
        // An empty setting gives MissingBookmark instead of a note list.
        assertTrue(bookmarkNotes(component, account.id, flowOf("")).first() is MissingBookmark)
        // A set path gives a Pair whose second part lists the matching notes; star projections are
        // used because the type is only checked at run time.
        val found = bookmarkNotes(component, account.id, flowOf("Saved/Links")).first() as Pair<*, *>
        assertEquals(listOf(noteId), (found.second as List<*>).map { (it as NoteSummary).localId })

        val one = Bookmark("One", "https://one.example", listOf("work"), "first")
        // A line reads "- [name](url) description #tag …"; the second line has neither description
        // nor tags, so it parses to "" and an empty list.
        assertEquals(listOf(one, Bookmark("Two", "https://two.example", emptyList(), "")), Bookmark.parseAll(component.noteRepository.observeNote(noteId).first()!!.content))

        val edited = Bookmark("Uno", "https://uno.example", listOf("work", "es"), "primero")
        // Found by the old URL, so the URL itself can change too.
        assertTrue(component.changeBookmark(account.id, noteId, BookmarkReplaceCallback(one.url, edited)))
        assertTrue(component.changeBookmark(account.id, noteId, DeleteBookmarkCallback("https://two.example")))
        // The rewritten line puts the description first, then each tag with a leading # in list
        // order.
        assertEquals("# Links\n- [Uno](https://uno.example) primero #work #es\n", component.noteRepository.observeNote(noteId).first()!!.content)
        // A bookmark no longer in the note changes nothing.
        assertFalse(component.changeBookmark(account.id, noteId, DeleteBookmarkCallback("https://two.example")))
        // A name with a closing bracket is written so that its line still reads back as the bookmark.
        val bracketed = Bookmark("Uno [es]", "https://uno.example", listOf("work"), "")
        // Looked up by edited.url, because the replace above changed the URL.
        assertTrue(component.changeBookmark(account.id, noteId, BookmarkReplaceCallback(edited.url, bracketed)))
        assertEquals(listOf(bracketed), Bookmark.parseAll(component.noteRepository.observeNote(noteId).first()!!.content))
        // Ends with Unit so runBlocking's result fits the declared return type.
        Unit
    }
}
