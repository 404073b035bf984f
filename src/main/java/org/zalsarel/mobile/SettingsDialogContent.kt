package org.zalsarel.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BookmarksPaths

/**
 * The note list's settings dialog text (written from NoteListScreen's call; NoteListSettingsContent
 * is a longer rendering of it): the list and note switches of the account [accountId], its
 * bookmarks path, and the entries that open the appearance and sync diagnostics dialogs.
 */
class SettingsDialogContent(
    private val component: ApplicationComponent,
    private val accountId: String,
    private val settingsDialogVisible: MutableState<Any?>,
    private val appearanceDialogVisible: MutableState<Any?>,
    private val diagnosticsReport: MutableState<Any?>,
    private val diagnosticsDialogVisible: MutableState<Any?>,
    private val showNotePreview: State<Any?>,
    private val useSubfolders: State<Any?>,
    private val showCategory: State<Any?>,
    private val compactNoteList: State<Any?>,
    private val swipeNoteActions: State<Any?>,
    private val hideCreateButtonOnScroll: State<Any?>,
    private val askForNewNoteName: State<Any?>,
    private val showToolbarLabels: State<Any?>,
    private val removeEditedTrailingSpaces: State<Any?>,
    private val bookmarksPath: State<Any?>,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        val store = component.preferenceStore
        // The column is at most 520 high and scrolls vertically.
        Column(Modifier.widthIn(max = 520.dp).heightIn(max = 520.dp).verticalScroll(rememberScrollState())) {
            Section(R.string.settings_section_note_list)
            Toggle(R.string.settings_show_note_preview, null, showNotePreview, "toggle-note-preview") {
                store.setFlag(store.showNotePreview, "showNotePreview", it)
            }
            Toggle(R.string.settings_use_subfolders, R.string.settings_use_subfolders_description, useSubfolders, "toggle-use-subfolders") {
                store.setFlag(store.useSubfoldersFlow(accountId), "useSubfolders.$accountId", it)
            }
            // The show-category toggle exists only while subfolders are on.
            if (useSubfolders.value as Boolean) {
                Toggle(R.string.settings_show_category, null, showCategory, "toggle-category") {
                    store.setFlag(store.showCategoryFlow(accountId), "showCategory.$accountId", it)
                }
            }
            Toggle(R.string.settings_compact_note_list, R.string.settings_compact_note_list_description, compactNoteList, "toggle-compact-note-list") {
                store.setFlag(store.compactNoteList, "compactNoteList", it)
            }
            Toggle(R.string.settings_swipe_note_actions, R.string.settings_swipe_note_actions_description, swipeNoteActions, "toggle-swipe-note-actions") {
                store.setFlag(store.swipeNoteActions, "swipeNoteActions", it)
            }
            Toggle(R.string.settings_hide_create_button, R.string.settings_hide_create_button_description, hideCreateButtonOnScroll, "toggle-hide-create-button-on-scroll") {
                store.setFlag(store.hideCreateButtonOnScroll, "hideCreateButtonOnScroll", it)
            }
            HorizontalDivider(Modifier.padding(vertical = 12.dp))
            Section(R.string.settings_section_notes)
            Toggle(R.string.settings_ask_for_new_note_name, R.string.settings_ask_for_new_note_name_description, askForNewNoteName, "toggle-ask-for-new-note-name") {
                store.setFlag(store.askForNewNoteName, "askForNewNoteName", it)
            }
            Toggle(R.string.settings_show_toolbar_labels, R.string.settings_show_toolbar_labels_description, showToolbarLabels, "toggle-editor-toolbar-labels") {
                store.setShowEditorToolbarLabels(it)
            }
            Toggle(R.string.settings_remove_edited_trailing_spaces, R.string.settings_remove_edited_trailing_spaces_description, removeEditedTrailingSpaces, "toggle-remove-edited-trailing-spaces") {
                store.setFlag(store.removeEditedTrailingSpaces, "removeEditedTrailingSpaces", it)
            }
            // The field is marked as an error whenever BookmarksPaths.parse returns null; the typed
            // text is still saved, so an unparsable path stays editable, just flagged.
            val path = bookmarksPath.value as String? ?: ""
            OutlinedTextField(
                value = path,
                onValueChange = { store.setBookmarksPath(accountId, it) },
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp).testTag("bookmarks-path"),
                label = { Text(stringResource(R.string.bookmarks)) },
                isError = BookmarksPaths.parse(path) == null,
                singleLine = true,
            )
            HorizontalDivider(Modifier.padding(vertical = 12.dp))
            Section(R.string.settings_section_more)
            NavItem(R.string.appearance, "open-appearance") {
                settingsDialogVisible.value = false
                appearanceDialogVisible.value = true
            }
            NavItem(R.string.debug_diagnostics, "open-diagnostics") {
                settingsDialogVisible.value = false
                diagnosticsReport.value = null
                diagnosticsDialogVisible.value = true
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, changed)
}

@Composable
private fun Section(title: Int) {
    Text(stringResource(title), style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(vertical = 8.dp))
}

@Composable
private fun Toggle(title: Int, description: Int?, state: State<Any?>, tag: String, onChange: (Boolean) -> Unit) {
    val checked = state.value as Boolean
    Row(
        Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(title))
            if (description != null) {
                Text(stringResource(description), style = MaterialTheme.typography.bodySmall)
            }
        }
        Switch(checked = checked, onCheckedChange = onChange, modifier = Modifier.testTag(tag))
    }
}

@Composable
private fun NavItem(title: Int, tag: String, onClick: () -> Unit) {
    Text(stringResource(title), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp).testTag(tag))
}
