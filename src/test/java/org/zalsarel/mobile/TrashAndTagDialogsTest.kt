/*
 * Renders TrashListDialog and NoteTagsDialog on their own and drives them by test tag, under a
 * bare Application. The rule chain registers ComponentActivity with the shadow package manager
 * before the compose rule starts, so the rule's host activity resolves. Callbacks write into local
 * variables that are asserted afterwards.
 */
package org.zalsarel.mobile

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.NoteTagKey
import unnamed.NoteTagObservation
import unnamed.TitledItem
import unnamed.TrashedNote

/** Jobs 1.10 and 1.5: the server-trash list (search, pick a note) and the note's tag dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrashAndTagDialogsTest {
    /**
     * Not annotated as a rule itself: it runs only inside the chain below, which orders the
     * activity registration first.
     */
    val compose = createComposeRule()

    /** The compose rule hosts its content in a ComponentActivity, which no manifest declares here. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun trashListSearchesAndPicksANote() {
        val plan = TrashedNote("Plan", "Plan.md", 1_700_000_000L, "2023-11-14", "buy milk", "Work/Plan.md")
        val todo = TrashedNote("Todo", "Todo.md", 1_700_000_100L, "2023-11-14", "call Bob", "Todo.md")
        var picked: TrashedNote? = null
        compose.setContent { TrashListDialog(listOf(todo, plan), {}, { picked = it }) }
        compose.onNodeWithTag("trash-search").performTextInput("milk")
        compose.onNodeWithTag("trashed-note-Todo.md").assertDoesNotExist()
        compose.onNodeWithTag("trashed-note-Plan.md").performClick()
        assertEquals(plan, picked)
        // The new input goes after "milk" in the field, so the query matches neither note and the
        // empty marker appears.
        compose.onNodeWithTag("trash-search").performTextInput("zzz")
        compose.onNodeWithTag("trash-search-empty").assertIsDisplayed()
    }

    @Test
    fun tagDialogTogglesAndAddsTags() {
        // Plan.md carries tag id 1, which is also passed to the dialog as the current selection.
        // The test tags address Urgent under Work by the path "Work/Urgent".
        val tags = NoteTagObservation(
            NoteTagAvailability.AVAILABLE, true,
            listOf(TitledItem(1, "Work", 0), TitledItem(2, "Urgent", 1)),
            mapOf(NoteTagKey("Plan.md", "") to setOf(1L)), null,
        )
        val changes = mutableListOf<Pair<List<String>, Boolean>>()
        // Each toggle or add is recorded as a (path, add) pair, in call order.
        compose.setContent { NoteTagsDialog(tags, setOf(1L), { path, add -> changes += path to add }, {}) }
        compose.onNodeWithTag("note-tag-Work").performClick()
        compose.onNodeWithTag("note-tag-Work/Urgent").performClick()
        compose.onNodeWithTag("note-tags-new").performTextInput("Home / Garden")
        compose.onNodeWithTag("note-tags-add").performClick()
        // Selected Work is removed, unselected Work/Urgent is added, and "Home / Garden" is split
        // on the slash and trimmed into ["Home", "Garden"] before being added.
        assertEquals(
            listOf(listOf("Work") to false, listOf("Work", "Urgent") to true, listOf("Home", "Garden") to true),
            changes,
        )
        compose.onNodeWithText("Tags").assertIsDisplayed()
    }
}
