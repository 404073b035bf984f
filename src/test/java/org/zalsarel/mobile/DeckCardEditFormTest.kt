/*
 * Renders the Deck card edit form on its own, with one state holder per piece of form state, so
 * that each test can set the holders, show the form and read back what a tap or an edit wrote into
 * them. show passes all the holders to DeckEditContent together with a card, or null when nothing
 * was loaded. The rule chain registers the activity before the compose rule starts and clears
 * WorkManager after it ends.
 */
package org.zalsarel.mobile

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CardState

/** The Deck card editor's form (DeckEditContent): loading and load error, title/description fields, archive and delete. */
@RunWith(RobolectricTestRunner::class)
class DeckCardEditFormTest {
    /**
     * This is not annotated as a rule, because it runs inside the chain below, so the activity it
     * launches is registered before it starts.
     */
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }

        override fun after() {
            // Clears the process-wide WorkManager instance so that it does not carry over into the
            // next test.
            WorkManagerImpl.setDelegate(null)
        }
    }).around(compose)

    /**
     * The form reads and writes these holders. Tests set them before show, or inside runOnIdle
     * once the form is showing, and assert on them afterwards.
     */
    private val title = mutableStateOf<Any?>("")
    private val description = mutableStateOf<Any?>("")
    private val due = mutableStateOf<Any?>(null)
    private val cardState = mutableStateOf<Any?>(null)
    private val doneTarget = mutableStateOf<Any?>(null)
    private val doneChange = mutableStateOf<Any?>(DeckDoneChange.NONE)
    private val changesSaved = mutableStateOf<Any?>(false)
    private val loadError = mutableStateOf<Any?>(null)
    private val reload = mutableIntStateOf(0)
    private val togglingDone = mutableStateOf<Any?>(false)
    private val busy = mutableStateOf<Any?>(false)
    private val actionError = mutableStateOf<Any?>(null)
    private val showReload = mutableStateOf<Any?>(false)
    private val showArchive = mutableStateOf<Any?>(false)
    private val showDelete = mutableStateOf<Any?>(false)

    /**
     * The value returned by DeckEditContent is cast to a function of a composer and an int, then
     * called at once with the current composer and 0, so the form is the whole content.
     */
    private fun show(card: CardState?) = compose.setContent {
        val form = DeckEditContent(
            card, rememberCoroutineScope(), null, null, title, description, due, cardState, doneTarget, doneChange,
            changesSaved, LocalContext.current.resources, loadError, reload, togglingDone, busy, actionError, showReload,
            showArchive, showDelete,
        ) as (Composer, Int) -> Any?
        form(currentComposer, 0)
    }

    @Test
    fun loadErrorOffersRetry() {
        loadError.value = "The card could not be loaded"
        // A null card with loadError set must show the error and a retry button instead of the
        // fields.
        show(null)
        compose.onNodeWithTag("deck-edit-load-error").assertTextContains("The card could not be loaded")
        compose.onNodeWithTag("deck-edit-retry").performClick()
        // Retry only bumps the reload counter, from 0 to 1. Loading again is left to whatever
        // watches that counter.
        compose.runOnIdle { assertEquals(1, reload.intValue) }
    }

    @Test
    fun fieldsEditTheDraftsAndButtonsAskForConfirmation() {
        title.value = "Card"
        description.value = "Text"
        show(CardState(7, 1, 2, "Card", "Text", null, 0, false, null, false, true))
        compose.onNodeWithTag("deck-edit-title").assertTextContains("Card")
        // The typed text lands before the existing draft "Text", so the description holder becomes
        // "More Text".
        compose.onNodeWithTag("deck-edit-description").performTextInput("More ")
        compose.runOnIdle { assertEquals("More Text", description.value) }
        // 256 characters is one more than the limit of 255 named in the label, so the over-long
        // label text must appear.
        compose.runOnIdle { title.value = "a".repeat(256) }
        compose.onNodeWithText("Title (at most 255 characters)").assertExists()
        // Archive and delete only raise their confirmation flags here, and the card itself is not
        // touched.
        compose.onNodeWithTag("deck-edit-archive").performClick()
        compose.onNodeWithTag("deck-edit-delete").performClick()
        compose.runOnIdle {
            assertEquals(true, showArchive.value)
            assertEquals(true, showDelete.value)
        }
        // Setting busy after the form has rendered must disable the title field.
        compose.runOnIdle { busy.value = true }
        compose.onNodeWithTag("deck-edit-title").assertIsNotEnabled()
    }
}
