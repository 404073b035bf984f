/*
 * Renders TopBarTitle on its own and checks it against six state holders that the test owns. Each
 * user action is checked by reading the matching holder back, not by inspecting the UI. A
 * RuleChain registers ComponentActivity with the package manager before the compose rule starts,
 * because the rule's host activity needs that entry. One test drives the search field, its clear
 * button and the scope and folder filters. The other composes in selection mode and checks that
 * the count replaces the search field.
 */
package org.zalsarel.mobile

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.NoteSearchScope
import unnamed.TopBarTitle

/** Note list: the list top bar's title, i.e. the note search field, and the selected-notes count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteListTopBarTest {
    /**
     * Not a rule on its own: the chain below wraps it, so it starts only after the activity has
     * been registered.
     */
    val compose = createComposeRule()

    /** The compose rule hosts its content in a ComponentActivity, which no manifest declares here. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Runs before the compose rule starts, because outerRule places this resource outside
        // around(compose).
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    /**
     * The tests only write and read these values: the title updates them, and the assertions
     * compare them with the expected text, scope or flag.
     */
    private val query = mutableStateOf<Any?>("")
    private val scope = mutableStateOf<Any?>(NoteSearchScope.TITLE_AND_CONTENT)
    private val allFolders = mutableStateOf<Any?>(false)
    private val selected = mutableStateOf<Any?>(emptyList<String>())
    private val foldersShown = mutableStateOf<Any?>(true)
    private val searchActive = mutableStateOf<Any?>(false)

    /**
     * Each test calls this once, since a compose rule accepts setContent only once per test.
     */
    private fun title(selecting: Boolean) = compose.setContent {
        TopBarTitle(selecting, query, scope, allFolders, null, selected, foldersShown, searchActive).invoke(currentComposer, 0)
    }

    @Test
    fun searchFieldTypesClearsAndFilters() {
        title(false)
        compose.onNodeWithTag("note-search").performTextInput("milk")
        assertEquals("milk", query.value)
        compose.onNodeWithTag("clear-note-search").performClick()
        assertEquals("", query.value)
        // The filter menu is opened before each choice; the scope choice and then the all-folders
        // toggle are each checked through their state holder.
        compose.onNodeWithTag("note-search-filter").performClick()
        compose.onNodeWithTag("search-filter-title").performClick()
        assertEquals(NoteSearchScope.TITLE, scope.value)
        compose.onNodeWithTag("note-search-filter").performClick()
        compose.onNodeWithTag("search-all-folders").performClick()
        assertEquals(true, allFolders.value)
    }

    @Test
    fun selectionShowsTheCount() {
        // Set before composing, so the first frame already sees two items and shows "2 selected".
        selected.value = listOf("a", "b")
        title(true)
        compose.onNodeWithText("2 selected").assertIsDisplayed()
        // In selection mode the search field is not composed at all, not just hidden.
        compose.onNodeWithTag("note-search").assertDoesNotExist()
    }
}
