/*
 * Covers jobs on the MainActivity note list: filtering by a drawer folder, searching all folders,
 * naming a new note, trashing and duplicating a selected note, sorting, the compact list and the
 * favorite star. account() creates notes through app.component on the device and does not write
 * them to the server. waitFor and waitGone poll for up to 30 seconds for a tag to appear or
 * vanish. top compares row positions to check sort order. Preferences are set directly on
 * preferenceStore, so screens that read them update without going through a settings UI.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** Jobs 1.3, 1.4 and 1.6 from MainActivity: open a folder in the drawer, search all folders from it, create a named note, trash or duplicate a selected note, sort, compact list, star. */
@RunWith(RobolectricTestRunner::class)
class NoteListJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    private fun account(vararg notes: Pair<String, String>): String {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        // Each pair is created with app.component.createNote as title to folder; "" puts the note
        // in no folder.
        notes.forEach { (title, folder) -> runBlocking { app.component.createNote(account.id, title, folder) } }
        return account.id
    }

    private fun waitFor(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    private fun waitGone(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isEmpty() }

    /**
     * A smaller top in root coordinates means the row sits higher on screen.
     */
    private fun top(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun aFolderOpenedInTheDrawerShowsOnlyItsNotes() {
        account("Plan" to "Work", "Garden" to "Home")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("swipe-note-Garden")
            compose.onNodeWithTag("folder-navigation").performClick()
            waitFor("folder-Work")
            compose.onNodeWithTag("folder-Work").performClick()
            // After Work is chosen, the Home note must vanish while Plan stays.
            waitGone("swipe-note-Garden")
            compose.onNodeWithTag("swipe-note-Plan").assertExists()
        }
    }

    @Test
    fun aSearchInAFolderReachesAllFoldersWhenAsked() {
        account("Plan" to "Work", "Garden" to "Home")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("swipe-note-Garden")
            compose.onNodeWithTag("folder-navigation").performClick()
            waitFor("folder-Work")
            compose.onNodeWithTag("folder-Work").performClick()
            waitGone("swipe-note-Garden")
            compose.onNodeWithTag("note-search").performTextInput("Garden")
            // With Work open, searching for the Home note first shows the empty state; the
            // search-all-folders filter then brings its row back.
            waitFor("notes-empty")
            compose.onNodeWithTag("note-search-filter").performClick()
            compose.onNodeWithTag("search-all-folders").performClick()
            waitFor("swipe-note-Garden")
        }
    }

    @Test
    fun aNewNoteAsksForItsNameAndRefusesAnEmptyOne() {
        val accountId = account()
        // The preference is set before launch, so create-note opens the name dialog instead of the
        // editor.
        app.component.preferenceStore.askForNewNoteName.value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("create-note")
            compose.onNodeWithTag("create-note").performClick()
            waitFor("new-note-name-dialog")
            // Create is disabled while the name is empty.
            compose.onNodeWithText("Create").assertIsNotEnabled()
            // The dialog's text field is found as the node that accepts text input under the
            // dialog's tag.
            compose.onNode(hasSetTextAction() and hasAnyAncestor(hasTestTag("new-note-name-dialog"))).performTextReplacement("Groceries")
            compose.onNodeWithText("Create").assertIsEnabled().performClick()
            waitFor("markdown-editor")
            assertEquals("Groceries", runBlocking { app.component.noteRepository.getPendingNotes(accountId) }.single().title)
        }
    }

    @Test
    fun aSelectedNoteMovesToTheTrash() {
        val accountId = account("Old plan" to "", "Keep" to "")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("swipe-note-Old plan")
            // A long press selects the note and brings up the selection menu.
            compose.onNodeWithTag("swipe-note-Old plan").performTouchInput { longClick() }
            compose.onNodeWithTag("note-selection-menu").performClick()
            compose.onNodeWithTag("move-notes-to-trash").performClick()
            compose.onNodeWithTag("confirm-move-notes-to-trash").performClick()
            waitGone("swipe-note-Old plan")
            compose.onNodeWithTag("swipe-note-Keep").assertExists()
            // The first emission of the note list must already exclude the trashed note.
            val listed = runBlocking { app.component.noteRepository.observeNoteList(accountId).first() }.map { it.title }
            assertEquals(listOf("Keep"), listed)
        }
    }

    @Test
    fun aSelectedNoteIsDuplicatedAndBothReachTheServer() {
        val accountId = account("Recipe" to "")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("swipe-note-Recipe")
            compose.onNodeWithTag("swipe-note-Recipe").performTouchInput { longClick() }
            compose.onNodeWithTag("note-selection-menu").performClick()
            compose.onNodeWithTag("duplicate-notes").performClick()
            // The copy's title is expected to get the " (2)" suffix.
            waitFor("swipe-note-Recipe (2)")
            compose.onNodeWithTag("swipe-note-Recipe").assertExists()
            // The refresh sends both notes to the server; the titles are sorted so the order the
            // server lists them in does not matter.
            runBlocking { app.component.refresh(accountId) }
            assertEquals(listOf("Recipe", "Recipe (2)"), server.notes(SsoStandIn.DEFAULT_USER).map { it.title }.sorted())
            compose.waitForIdle()
        }
    }

    @Test
    fun theSortSelectorOrdersByTitle() {
        account("Apple" to "", "Banana" to "")
        ActivityScenario.launch(MainActivity::class.java).use {
            waitFor("swipe-note-Apple")
            waitFor("swipe-note-Banana")
            compose.onNodeWithTag("note-list-menu").performClick()
            compose.onNodeWithTag("sort-selector").performClick()
            compose.onNodeWithTag("sort-option-title-descending").performClick()
            // In descending order Banana must sit above Apple; ascending then swaps them back.
            compose.waitUntil(30_000) { top("swipe-note-Banana") < top("swipe-note-Apple") }
            compose.onNodeWithTag("note-list-menu").performClick()
            compose.onNodeWithTag("sort-selector").performClick()
            compose.onNodeWithTag("sort-option-title-ascending").performClick()
            compose.waitUntil(30_000) { top("swipe-note-Apple") < top("swipe-note-Banana") }
        }
    }

    @Test
    fun theCompactListHidesThePreview() {
        val accountId = account("Shopping" to "")
        val id = runBlocking { app.component.noteRepository.getPendingNotes(accountId) }.single().localId
        // Giving the note content makes "Milk and eggs" show as its preview text in the list.
        runBlocking { app.component.noteRepository.updateContent(id, "Milk and eggs", 1L) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Milk and eggs").fetchSemanticsNodes().isNotEmpty() }
            // The preference is switched while the activity runs, and the preview must then
            // disappear while the row itself stays.
            app.component.preferenceStore.compactNoteList.value = true
            compose.waitUntil(30_000) {
                compose.waitForIdle()
                compose.onAllNodesWithText("Milk and eggs").fetchSemanticsNodes().isEmpty()
            }
            compose.onNodeWithTag("swipe-note-Shopping").assertExists()
        }
    }

    @Test
    fun theStarMarksANoteFavorite() {
        val accountId = account("Recipe" to "")
        val id = runBlocking { app.component.noteRepository.getPendingNotes(accountId) }.single().localId
        ActivityScenario.launch(MainActivity::class.java).use {
            // The star is tagged by title as "favorite-<title>".
            waitFor("favorite-Recipe")
            compose.onNodeWithTag("favorite-Recipe").performClick()
            compose.waitUntil(30_000) {
                compose.waitForIdle()
                // The wait ends once the stored note's favorite flag is true; !! assumes the note
                // still exists.
                runBlocking { app.component.noteRepository.getNote(id) }!!.favorite
            }
        }
    }
}
