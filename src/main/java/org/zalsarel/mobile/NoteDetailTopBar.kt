/*
 * Builds the note detail screen's app bar as a composable lambda, returned typed as Any, so the
 * caller must cast it before composing. The title and the back button's target are read from their
 * states each time the bar composes, so they follow the note and edit mode without rebuilding the
 * lambda. The actions row forwards every other parameter unchanged, in order, to
 * NoteEditBarContent, which renders into the bar's RowScope with the current composer.
 */
package org.zalsarel.mobile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.CoroutineScope
import unnamed.Note
import unnamed.NoteEditBarContent

/**
 * The note detail screen's top bar (the Scaffold topBar that NoteDetailScreen builds from these
 * captures, in its order): the note's title, a back button (leaves edit mode while editing, else
 * the screen) and the actions row [NoteEditBarContent] with its overflow menus.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun noteDetailTopBar(
    noteState: State<Any?>, editModeState: MutableState<Any?>, requestExitEdit: () -> Unit, closeScreen: () -> Unit,
    searchOpenState: MutableState<Any?>, closeSearch: () -> Unit, saveNote: () -> Unit, menuExpandedState: MutableState<Any?>,
    containsConflictMarkers: Boolean, viewModel: ApplicationComponent, toolbarVisibleState: MutableState<Any?>,
    tagsDialogState: MutableState<Any?>, moveDialogState: MutableState<Any?>, saveAsNameState: MutableState<Any?>,
    saveAsOptionState: MutableState<Any?>, saveAsDialogState: MutableState<Any?>, infoDialogState: MutableState<Any?>,
    openVersions: () -> Unit, attachmentsDialogState: MutableState<Any?>, scope: CoroutineScope, noteId: String,
    deleteDialogState: MutableState<Any?>, tagTreeState: State<Any?>, accountStatusState: State<Any?>,
    editorFontSizeState: State<Any?>, remoteAvailableState: State<Any?>, canEdit: Boolean, openSettings: () -> Unit,
    shareDialogState: MutableState<Any?>,
): Any = @Composable {
    // The title is one ellipsized line, and it is empty while the note state is null. The back
    // button takes requestExitEdit while edit mode is on and closeScreen otherwise. editModeState
    // must hold a Boolean, because a null or any other value makes the cast throw during
    // composition.
    TopAppBar(
        title = { Text((noteState.value as Note?)?.title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        navigationIcon = {
            IconButton(if (editModeState.value as Boolean) requestExitEdit else closeScreen) {
                // The auto-mirrored arrow flips in right-to-left layouts, and action_back gives
                // the icon its accessibility label.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
            }
        },
        actions = {
            NoteEditBarContent(
                searchOpenState, closeSearch, saveNote, noteState, editModeState, menuExpandedState, containsConflictMarkers,
                viewModel, toolbarVisibleState, tagsDialogState, moveDialogState, saveAsNameState, saveAsOptionState,
                saveAsDialogState, infoDialogState, openVersions, attachmentsDialogState, scope, noteId, deleteDialogState,
                tagTreeState, accountStatusState, editorFontSizeState, remoteAvailableState, canEdit, openSettings,
                shareDialogState,
            ).invoke(this, currentComposer, 0)
        },
    )
}
