package org.zalsarel.mobile

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.mobile.core.NoteTagAvailability
import org.zalsarel.mobile.core.SyncState
import unnamed.Note
import unnamed.NoteEditorContent
import unnamed.NoteSearchColors
import unnamed.NoteTagObservation
import unnamed.RenderCache
import unnamed.TitledItem

/** The note detail's body (NoteEditorContent) as the screen calls it: the editor with its toolbar, and the view with its tags row. */
@RunWith(RobolectricTestRunner::class)
class NoteBodyScreenTest {
    /**
     * Not a rule on its own; the chain below wraps it so that the package manager is prepared
     * first.
     */
    val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // createComposeRule launches a ComponentActivity, and Robolectric's package manager must
        // know that activity before the launch.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private val launched = mutableListOf<String>()
    /**
     * Records each launch's input instead of opening a picker, so a test can check which MIME type
     * the image button asked for.
     */
    private val launcher = object : ActivityResultLauncher<String>() {
        override fun launch(input: String, options: ActivityOptionsCompat?) { launched += input }
        override fun unregister() {}
        override val contract: ActivityResultContract<String, *> get() = ActivityResultContracts.GetContent()
    }

    /**
     * Builds the body with editing on or off. settingsOpened is set when the toolbar's settings
     * button fires. The note and the missing-note dialog state are optional inputs.
     */
    private fun body(editing: Boolean, settingsOpened: MutableState<Boolean>, note: Note? = null, missingDialog: MutableState<Any?> = mutableStateOf(false)) {
        val component = ApplicationProvider.getApplicationContext<ZalsaRelApplication>().component
        // Labels start off, which is the state in which the editor shows the toolbar hint.
        component.preferenceStore.setShowEditorToolbarLabels(false)
        // Tags are available, with one tag "Work" of id 1, so the view's tag row has a single
        // entry.
        val tags = NoteTagObservation(NoteTagAvailability.AVAILABLE, true, listOf(TitledItem(1, "Work", 0)), emptyMap(), null)
        compose.setContent {
            val scope = rememberCoroutineScope()
            // The same labels state is passed twice below, so toggling labels in the toolbar
            // changes what the body reads.
            val labels = component.preferenceStore.showToolbarLabels.collectAsState()
            // remember builds the content once, so the states passed in stay the same across
            // recompositions.
            val content = remember {
                NoteEditorContent(
                    mutableStateOf(editing), mutableStateOf(""), mutableStateOf(0), mutableStateOf(emptyList<IntRange>()), mutableIntStateOf(0),
                    {}, { settingsOpened.value = true }, component, mutableStateOf(note), "note-1", mutableStateOf(emptyMap<String, String>()), {},
                    mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), mutableStateOf("Hello"), mutableStateOf(16),
                    mutableStateOf(0), mutableStateOf(0), mutableStateOf(true), mutableStateOf(false), 0xFF000000.toInt(),
                    mutableIntStateOf(0), mutableIntStateOf(0), mutableStateOf(null), mutableStateOf(null), labels,
                    mutableStateOf(false), mutableStateOf(null), mutableStateOf(null), launcher, mutableStateOf(null), mutableStateOf(false),
                    mutableStateOf(false), labels, setOf(1L), mutableStateOf(false), mutableStateOf(tags),
                    mutableStateOf(null), missingDialog, ScrollState(0), false, mutableStateOf(emptyList<String>()),
                    mutableStateOf(null), mutableStateOf(true), null, RenderCache(), mutableStateOf(false), scope, {},
                    mutableStateOf(null), mutableStateOf(null), NoteSearchColors(0, 0, 0, 0), mutableStateOf(null),
                )
            }
            @Suppress("UNCHECKED_CAST")
            (content as Function3<PaddingValues, Composer, Int, Unit>)(PaddingValues(), currentComposer, 0)
        }
    }

    @Test
    fun editorShowsToolbarAndHint() {
        val settingsOpened = mutableStateOf(false)
        body(true, settingsOpened)
        compose.onNodeWithTag("markdown-editor").assertIsDisplayed()
        compose.onNodeWithTag("format-toolbar").assertIsDisplayed()
        compose.onNodeWithTag("editor-toolbar-image").performScrollTo().performClick()
        assertEquals(listOf("image/*"), launched)
        compose.onNodeWithTag("editor-toolbar-settings").performScrollTo().performClick()
        assertEquals(true, settingsOpened.value)
        compose.onNodeWithTag("editor-toolbar-hint").assertIsDisplayed()
        // The hint offers to show labels; clicking it turns them on, which removes the hint.
        compose.onNodeWithText("Show toolbar labels").performClick()
        compose.onNodeWithTag("editor-toolbar-hint").assertDoesNotExist()
        // With labels on, the toolbar shows the text "Undo" as a label.
        compose.onNodeWithText("Undo").performScrollTo().assertIsDisplayed()
    }

    @Test
    fun viewShowsTagsRow() {
        body(false, mutableStateOf(false))
        compose.onNodeWithTag("markdown-view").assertIsDisplayed()
        // The tag text sits inside a merged node, so it is looked up in the unmerged tree.
        compose.onNodeWithTag("note-tags-text", useUnmergedTree = true).assertTextEquals("Work")
    }

    @Test
    fun viewOffersToResolveAMissingNote() {
        val note = Note(
            "note-1", "account-1", 7L, "Plan", "# Plan\n\nbuy milk", "", 1_700_000_000L, null, false, false,
            SyncState.REMOTE_MISSING, "Plan", "# Plan", "", false, "Not found", 1L,
        )
        val dialog: MutableState<Any?> = mutableStateOf(false)
        body(false, mutableStateOf(false), note, dialog)
        compose.onNodeWithTag("note-sync-error").assertIsDisplayed()
        compose.onNodeWithText("Resolve missing note").performClick()
        // The banner's button sets the dialog state that was passed in, rather than opening
        // anything itself.
        assertEquals(true, dialog.value)
    }
}
