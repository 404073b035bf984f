/*
 * Exercises the bookmarks screen, reached from MainActivity's list menu, on a locally created note
 * that the account's bookmarks path setting names. Each test creates a note titled Links in folder
 * Saved with two Markdown link lines and points bookmarksPathFlow at "Saved/Links" before
 * launching the activity. The screen is then driven by test tags. The first test filters by tag
 * and by text and opens the source note. The second renames one bookmark and deletes the other,
 * reading the stored content through the note repository after each change. Waits are long because
 * list loading and writes finish asynchronously.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** From MainActivity's menu: the bookmarks screen lists the links of the account's bookmarks note, filters them and opens the note. */
@RunWith(RobolectricTestRunner::class)
class BookmarksScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit makes one instance per test, so each test starts its own server here.
     */
    private val server = NextcloudStubServer().start()

    @After
    fun tearDown() {
        server.stop()
        // Clears WorkManagerImpl's static delegate so it does not carry over into the next test.
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Waits up to 30 s for at least one node with the tag; fetchSemanticsNodes returns an empty
     * list instead of failing when there is none.
     */
    private fun awaitTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun listsFiltersAndOpensTheBookmarksNote() {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val component = app.component
        // One blocking block for the setup chain, because createNote's id feeds
        // replaceNoteContent.
        val accountId = runBlocking {
            val account = component.importAccount(SsoStandIn.account(), null)
            val id = component.createNote(account.id, "Links", "Saved")
            // Only the first bookmark has the tag work, and only the second's description contains
            // "second"; the filters below rely on both facts.
            component.replaceNoteContent(id, "- [One](https://one.example) first #work\n- [Two](https://two.example) second\n")
            account.id
        }
        // Set after the note exists and before launch; the path is given without the .md ending.
        component.preferenceStore.bookmarksPathFlow(accountId).value = "Saved/Links"
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("note-list-menu")
            compose.onNodeWithTag("note-list-menu").performClick()
            compose.onNodeWithTag("bookmarks-menu").performClick()
            awaitTag("bookmarks-item-1")
            // The work tag leaves only the first bookmark, so nothing is shown at index 1.
            compose.onNodeWithTag("bookmarks-filter-work").performClick()
            compose.onNodeWithTag("bookmarks-item-1").assertDoesNotExist()
            // A second click turns the tag filter off again before the text search.
            compose.onNodeWithTag("bookmarks-filter-work").performClick()
            compose.onNodeWithTag("bookmarks-search").performTextInput("second")
            // "second" matches only the second bookmark, which then shows at index 0, so index 1
            // disappears.
            compose.waitUntil(5_000) { compose.onAllNodesWithTag("bookmarks-item-1").fetchSemanticsNodes().isEmpty() }
            // Opens the bookmarks note itself; the markdown view appearing and the search field
            // going away show the screen was left.
            compose.onNodeWithTag("bookmarks-open-source").performClick()
            awaitTag("markdown-view")
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("bookmarks-search").fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    fun editsAndDeletesABookmarkOfTheNote() {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val component = app.component
        val account = runBlocking { component.importAccount(SsoStandIn.account(), null) }
        val noteId = runBlocking { component.createNote(account.id, "Links", "Saved") }
        runBlocking { component.replaceNoteContent(noteId, "- [One](https://one.example) first #work\n- [Two](https://two.example) second\n") }
        component.preferenceStore.bookmarksPathFlow(account.id).value = "Saved/Links"
        // Reads the current stored content each time it is called; the `!!` fails the test if the
        // note is gone.
        fun stored() = runBlocking { component.noteRepository.observeNote(noteId).first()!!.content }
        ActivityScenario.launch(MainActivity::class.java).use {
            awaitTag("note-list-menu")
            compose.onNodeWithTag("note-list-menu").performClick()
            compose.onNodeWithTag("bookmarks-menu").performClick()
            // Index 0 is the first bookmark, One.
            awaitTag("bookmarks-edit-0")
            compose.onNodeWithTag("bookmarks-edit-0").performClick()
            awaitTag("bookmark-edit-name")
            compose.onNodeWithTag("bookmark-edit-name").performTextClearance()
            compose.onNodeWithTag("bookmark-edit-name").performTextInput("Uno")
            compose.onNodeWithTag("bookmark-edit-save").performClick()
            // Only the name changes: the first line keeps its URL, description and tag, and the
            // second line is untouched.
            compose.waitUntil(30_000) { compose.waitForIdle(); stored() == "- [Uno](https://one.example) first #work\n- [Two](https://two.example) second\n" }
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("bookmark-edit-name").fetchSemanticsNodes().isEmpty() }
            // Index 1 is the second bookmark; deleting goes through a confirm button.
            compose.onNodeWithTag("bookmarks-delete-1").performClick()
            awaitTag("bookmark-delete-confirm")
            compose.onNodeWithTag("bookmark-delete-confirm").performClick()
            // The deleted line goes with its newline, leaving one line.
            compose.waitUntil(30_000) { compose.waitForIdle(); stored() == "- [Uno](https://one.example) first #work\n" }
            // Leaving the screen ends its snackbar; the test ends once the list is back and idle.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("bookmarks-item-1").fetchSemanticsNodes().isEmpty() }
            // Goes back only after the list shows one item, so the deletion's snackbar ends with
            // the screen.
            compose.onNodeWithTag("bookmarks-back").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("bookmarks-search").fetchSemanticsNodes().isEmpty() }
            awaitTag("note-list-menu")
            // Lets pending work settle before the scenario closes.
            compose.waitForIdle()
        }
    }
}
