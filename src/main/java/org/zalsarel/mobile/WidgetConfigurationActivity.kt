/*
 * Lets the user bind a newly placed home-screen widget to an account plus either a category scope
 * or a single note, then stores that choice and returns RESULT_OK. The widget's provider class
 * sets the mode: single-note widgets list flattened notes, and all other widgets list two fixed
 * scopes. ConfigurationScreen keeps the step state in Compose and moves from the account list to
 * the choice list to the appearance editor. The editor's done action calls completeNoteList or
 * completeSingleNote, which write shared preferences, refresh the widget and finish. The completed
 * flag stops a repeated done callback from saving twice.
 */
package org.zalsarel.mobile

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.zalsarel.mobile.core.NoteTree
import unnamed.Account
import unnamed.CategoryScope
import unnamed.NoteSummary
import unnamed.WidgetAppearance
import unnamed.WidgetAppearanceEditor
import unnamed.WidgetPrefs

/**
 * Configuration activity shown by the launcher when a new widget is placed. Walks
 * the user through: pick account → pick category (note list) or note (single note) →
 * adjust appearance → done. The widget appearance is pre-loaded from [WidgetPrefs].
 */
class WidgetConfigurationActivity : ComponentActivity() {

    /**
     * Read from the launching intent on first use; a missing extra yields INVALID_APPWIDGET_ID,
     * which onCreate rejects.
     */
    val appWidgetId: Int by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    // Set once a selection has been committed, so a second callback doesn't save it again.
    var completed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelled until a selection completes, so backing out lets the launcher
        // remove the widget placeholder.
        setResult(RESULT_CANCELED)
        // With no widget id there is nothing to configure, so the activity ends with the cancelled
        // result that was just set.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        // If the widget info can't be found, provider is null and isSingleNote is false, so the
        // note-list steps are shown.
        val provider = AppWidgetManager.getInstance(this)
            .getAppWidgetInfo(appWidgetId)?.provider?.className
        val isSingleNote = provider == SingleNoteWidgetProvider::class.java.name
        setContent {
            ConfigurationScreen(
                isSingleNote = isSingleNote,
                onCategorySelected = ::completeNoteList,
                onNoteSelected = ::completeSingleNote,
            )
        }
    }

    @Composable
    fun ConfigurationScreen(
        isSingleNote: Boolean,
        onCategorySelected: (Account, CategoryScope, WidgetAppearance) -> Unit,
        onNoteSelected: (Account, NoteSummary, WidgetAppearance) -> Unit,
    ) {
        val component = (applicationContext as ZalsaRelApplication).component
        val accounts by component.accountRepository.observeAccounts()
            .collectAsStateWithLifecycle(initialValue = emptyList())

        var account by remember { mutableStateOf<Account?>(null) }
        var categoryScope by remember { mutableStateOf<CategoryScope?>(null) }
        var flatNote by remember { mutableStateOf<NoteSummary?>(null) }
        // Remembered without keys, so the preferences are read once per composition, and later
        // edits stay in memory until a completion method saves them.
        var appearance by remember {
            mutableStateOf(WidgetPrefs.loadWidget(this, appWidgetId))
        }

        val finalAccount = account
        // Until an account is picked, the empty flow keeps hierarchy, and therefore flattened, as
        // empty lists.
        val hierarchy by (
            if (finalAccount != null) {
                component.noteRepository.observeNoteList(finalAccount.id)
            } else {
                flowOf(emptyList())
            }
        ).collectAsStateWithLifecycle(initialValue = emptyList())
        // Flattening reruns only when hierarchy changes, not on every recomposition.
        val flattened = remember(hierarchy) { NoteTree.noteList(hierarchy) }

        // Back steps out of the appearance editor first, then out of the account.
        BackHandler(finalAccount != null) {
            if (categoryScope != null || flatNote != null) {
                categoryScope = null
                flatNote = null
            } else {
                // With no scope or note chosen, back clears the account and returns to the account
                // list. Once account is null the handler is disabled, so system back finishes the
                // activity with RESULT_CANCELED.
                account = null
            }
        }

        val finalScope = categoryScope
        val finalNote = flatNote
        // For example, an account set with categoryScope = AllNotes gives true, while an account
        // set with neither a scope nor a note gives false and the list is shown.
        val isComplete = finalAccount != null && (finalScope != null || finalNote != null)
        if (isComplete) {
            WidgetAppearanceEditor(appearance, isSingleNote, { appearance = it }) {
                // The local copies were checked above, and each mode sets only one of note or
                // scope, so exactly one callback fires.
                if (finalNote != null) {
                    onNoteSelected(finalAccount!!, finalNote, appearance)
                } else if (finalScope != null) {
                    onCategorySelected(finalAccount!!, finalScope, appearance)
                }
            }
            // Returning here keeps the list from being drawn under the editor.
            return
        }

        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Step order: accounts first, then notes in single-note mode or scopes otherwise.
            // Clicking a row sets state, and the recomposition shows the next step.
            if (finalAccount == null) {
                items(accounts, key = Account::id) { item ->
                    Text(
                        text = item.displayName,
                        modifier = Modifier.fillMaxWidth().clickable { account = item }.padding(16.dp),
                    )
                }
            } else if (isSingleNote) {
                items(flattened, key = NoteSummary::localId) { item ->
                    Text(
                        text = item.title,
                        modifier = Modifier.fillMaxWidth().clickable { flatNote = item }.padding(16.dp),
                    )
                }
            } else {
                // Only AllNotes and WithoutCategory are offered here; ChosenCategory is handled by
                // completeNoteList but never created on this screen.
                item {
                    Text(
                        text = getString(R.string.widget_category_all),
                        modifier = Modifier.fillMaxWidth()
                            .clickable { categoryScope = CategoryScope.AllNotes }
                            .padding(16.dp),
                    )
                }
                item {
                    Text(
                        text = getString(R.string.widget_category_none),
                        modifier = Modifier.fillMaxWidth()
                            .clickable { categoryScope = CategoryScope.WithoutCategory }
                            .padding(16.dp),
                    )
                }
            }
        }
    }

    private fun completeNoteList(account: Account, scope: CategoryScope, appearance: WidgetAppearance) {
        // Checked before any write, so a second done tap does nothing.
        if (completed) return
        completed = true
        val widgetId = appWidgetId
        WidgetPrefs.saveAccount(this, widgetId, account)
        val editor = getSharedPreferences("zalsarel-widgets", MODE_PRIVATE).edit()
        val key = "categoryScope.$widgetId"
        // The scope is stored as a string. For example, ChosenCategory with categoryPath Work for
        // widget 7 saves categoryScope.7 = category:Work.
        val value = when (scope) {
            CategoryScope.WithoutCategory -> "undefined"
            CategoryScope.AllNotes -> "all"
            is CategoryScope.ChosenCategory -> "category:${scope.categoryPath}"
        }
        editor.putString(key, value)
        // apply writes to disk asynchronously, but the new value is visible at once to readers of
        // the same preferences.
        editor.apply()
        WidgetPrefs.saveWidget(this, appWidgetId, appearance)
        // The widget is drawn from the saved preferences before the result goes back to the
        // launcher.
        NoteListWidgetProvider.updateWidget(this, AppWidgetManager.getInstance(this), appWidgetId)
        // The result carries the same widget id so the launcher keeps the widget.
        setResult(
            RESULT_OK,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
        )
        finish()
    }

    private fun completeSingleNote(account: Account, note: NoteSummary, appearance: WidgetAppearance) {
        val localId = note.localId
        if (completed) return
        completed = true
        val manager = AppWidgetManager.getInstance(this)
        val widgetId = appWidgetId
        WidgetPrefs.saveAccount(this, widgetId, account)
        val editor = getSharedPreferences("zalsarel-widgets", MODE_PRIVATE).edit()
        // The note is stored by its local id under note.<widgetId>, for example note.7.
        editor.putString("note.$widgetId", localId)
        editor.apply()
        WidgetPrefs.saveWidget(this, appWidgetId, appearance)
        // Draws the widget at once with the known title, so it shows content before the background
        // refresh finishes.
        SingleNoteWidgetProvider.renderNote(this, manager, appWidgetId, localId, note.title)
        // Refresh the widget content off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            // This scope is not tied to the activity, so the refresh keeps running after finish().
            SingleNoteWidgetProvider.updateWidget(this@WidgetConfigurationActivity, manager, appWidgetId)
        }
        setResult(
            RESULT_OK,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
        )
        finish()
    }
}
