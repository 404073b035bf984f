/*
 * Builds the note list screen of one account by driving the Compose runtime directly. It keeps its
 * UI state in the composer's slot table and turns repository and preference flows into states.
 * From these it derives the folder tree, the tag matches and the visible notes. It hands them to a
 * modal drawer and the list content, then shows whichever dialogs their flags call for. The
 * MutableStates made here are shared with the content lambdas and dialog callbacks, which write
 * them back and so trigger the next pass. Because every rememberedValue, updateRememberedValue and
 * changed call is positional, they must run in the same order on each pass, so each conditional
 * section sits in its own replace group; NoteListBridges lets plain composables be called with
 * this explicit composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import android.content.pm.PackageInfo

import androidx.compose.material3.DrawerValue

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DrawerState
import androidx.compose.material3.LocalColorScheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.NoteSortOrder
import org.zalsarel.mobile.core.NoteTagAvailability
import org.zalsarel.mobile.data.FolderScope
import unnamed.Account
import unnamed.AboutDialogContent
import unnamed.AccentColor
import unnamed.AccountStatus
import unnamed.AlertDialogs
import unnamed.Color2
import unnamed.ComposableLambdas
import unnamed.FolderDrawerContent
import unnamed.DefaultAccountStatus
import unnamed.DiagnosticsCopyButton
import unnamed.DiagnosticsDismissButtons
import unnamed.DialogContentLambda
import unnamed.Effects
import unnamed.ExpandedFoldersInit
import unnamed.FileNameUtils2
import unnamed.NavigationDrawers
import unnamed.FolderAwareDialogText
import unnamed.MoveNotesToTrashButton
import unnamed.NoteListDialogLambda
import unnamed.NoteListDialogSlots
import unnamed.NoteFolderTree
import unnamed.NoteListScreenContent
import unnamed.NoteSummary
import unnamed.NoteTagKey
import unnamed.NoteTagObservation
import unnamed.SaveFolderScopeAction
import unnamed.SaveableStateFactory
import unnamed.Saveables
import unnamed.StateSetter
import unnamed.StringResources
import unnamed.TitledItem
import unnamed.TrashError
import unnamed.TrashHidden
import unnamed.TrashItems
import unnamed.TrashLoading
import unnamed.TrashState
import unnamed.TrashedNote
import unnamed.TreeOpApplier

/**
 * Note list screen of one account: the drawer with the folder tree, the searchable note list
 * and the settings, appearance, diagnostics, trash, restore and about dialogs.
 */
fun NoteListScreen(
    appComponent: ApplicationComponent,
    accounts: List<Account>,
    noteId: String,
    selected: AccountStatus,
    onOpenAccount: (String) -> Unit,
    onOpenSettings: () -> Unit,
    onOpenNote: (String) -> Unit,
    onOpenSearch: () -> Unit,
    onOpenOrganizeCategory: () -> Unit,
    onOpenDiagnostics: (String, String, String) -> Unit,
    content: (String?, String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // Opens the restart group that endRestartGroup closes at the end of the function. The key must
    // stay fixed so the runtime matches this call's group across passes, and both the running and
    // the skipping branch have to reach that closing call.
    composer.startRestartGroup(-815306963)
    // Each parameter gets a three-bit slot after force bit 0: appComponent uses bits 1-3, accounts
    // 4-6, noteId 7-9, and so on up to onOpenDiagnostics at 28-30. A slot gets its 'same' bit (2,
    // 16, 128, …) when the composer reports the argument unchanged and its 'different' bit (4, 32,
    // 256, …) otherwise, ORed onto whatever the caller passed in changed.
    val dirty = changed or
        (if (composer.changedInstance(appComponent)) 4 else 2) or
        (if (composer.changed(accounts)) 32 else 16) or
        (if (composer.changed(noteId)) 256 else 128) or
        (if (composer.changed(selected)) 2048 else 1024) or
        (if (composer.changedInstance(onOpenAccount)) 16384 else 8192) or
        (if (composer.changedInstance(onOpenSettings)) 131072 else 65536) or
        (if (composer.changedInstance(onOpenNote)) 1048576 else 524288) or
        (if (composer.changedInstance(onOpenSearch)) 8388608 else 4194304) or
        (if (composer.changedInstance(onOpenOrganizeCategory)) 67108864 else 33554432) or
        (if (composer.changedInstance(onOpenDiagnostics)) 536870912 else 268435456)
    // The eleventh parameter does not fit in the first word, so content gets a word of its own: 4
    // when the instance changed, 2 when it did not.
    val dirty1 = if (composer.changedInstance(content)) 4 else 2
    // The body is skipped only when the force bit is clear, all ten slots of dirty and the one of
    // dirty1 carry their 'same' bit, and the composer is in a skipping pass; 0x12492492 is exactly
    // those ten 'same' bits with bit 0 clear. Any changed argument, any forced restart or any
    // non-skipping pass runs the whole body.
    if ((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2 || !composer.skipping) {
        // Each rememberedValue reads the next slot and the following updateRememberedValue writes
        // that same slot. A call added unconditionally therefore shifts every later slot, and one
        // that runs only sometimes needs a group of its own.
        var searchQueryInit = composer.rememberedValue()
        // Composer.Empty marks a slot that was never written, which is how each block below tells
        // the first composition from later ones.
        val empty = Composer.Empty
        if (searchQueryInit === empty) {
            // The initializer object is remembered so that rememberSaveable receives the same
            // instance on every pass; its value is read later as the String search text.
            searchQueryInit = SaveableStateFactory(11.toByte())
            composer.updateRememberedValue(searchQueryInit)
        }
        // The inputs array is empty, so the query does not depend on noteId, unlike most flags
        // below that pass noteId as an input.
        val searchQuery = Saveables.rememberSaveable(arrayOf<Any?>(), searchQueryInit as () -> Any, composer, 48) as MutableState<Any?>
        var searchScopeInit = composer.rememberedValue()
        if (searchScopeInit === empty) {
            searchScopeInit = SaveableStateFactory(19.toByte())
            composer.updateRememberedValue(searchScopeInit)
        }
        // Read back as a NoteSearchScope and, with the sort order, compared by ordinal when
        // deciding whether to rebuild the search flow.
        val searchScope = Saveables.rememberSaveable(arrayOf<Any?>(), searchScopeInit as () -> Any, composer, 48) as MutableState<Any?>
        var searchOrderInit = composer.rememberedValue()
        if (searchOrderInit === empty) {
            searchOrderInit = SaveableStateFactory(22.toByte())
            composer.updateRememberedValue(searchOrderInit)
        }
        val searchOrder = Saveables.rememberSaveable(arrayOf<Any?>(), searchOrderInit as () -> Any, composer, 48) as MutableState<Any?>
        // A plain mutableStateOf rather than a saveable one; hideKeyboard writes false to it, and
        // together with an empty selection it enables the close-search back handler.
        var isSearchActiveState = composer.rememberedValue()
        if (isSearchActiveState === empty) {
            isSearchActiveState = mutableStateOf<Any?>(false)
            composer.updateRememberedValue(isSearchActiveState)
        }
        val isSearchActive = isSearchActiveState as MutableState<Any?>
        var settingsDialogInit = composer.rememberedValue()
        if (settingsDialogInit === empty) {
            settingsDialogInit = SaveableStateFactory(23.toByte())
            composer.updateRememberedValue(settingsDialogInit)
        }
        // From here on most flags pass noteId as their input, so a different account hands
        // rememberSaveable a different key.
        val settingsDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), settingsDialogInit as () -> Any, composer, 48) as MutableState<Any?>
        var accountDialogInit = composer.rememberedValue()
        if (accountDialogInit === empty) {
            accountDialogInit = SaveableStateFactory(24.toByte())
            composer.updateRememberedValue(accountDialogInit)
        }
        val accountDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), accountDialogInit as () -> Any, composer, 48) as MutableState<Any?>
        // Bits 7-9 hold noteId's slot: 256 is its 'different' bit and 128 its 'same' bit. So
        // noteIdBits == 256 means noteId changed since the last pass, which every per-account
        // block below tests.
        val noteIdBits = dirty and 0x380
        var appearanceFlow = composer.rememberedValue()
        // The flow is replaced on a new noteId; otherwise the previous account's flow would keep
        // feeding this screen.
        if (noteIdBits == 256 || appearanceFlow === empty) {
            val preferenceStore = appComponent.preferenceStore
            appearanceFlow = preferenceStore.deckAvailableFlow(noteId)
            composer.updateRememberedValue(appearanceFlow)
        }
        val appearanceMode = Effects.collectAsState(appearanceFlow as StateFlow<*>, composer)
        val appBits = dirty and 0xe or 8
        // The outer or does not short-circuit, so every comparison is evaluated on every pass. The
        // 8 kept in appBits makes the inner || always ask changedInstance, one slot on every pass.
        val loadEffectChanged = (noteIdBits == 256) or (appBits == 4 || composer.changedInstance(appComponent))
        // The effect block is stored like any other remembered value and rebuilt when noteId or
        // the component instance changes.
        var loadEffect = composer.rememberedValue()
        if (loadEffectChanged || loadEffect === empty) {
            loadEffect = noteListEffect { appComponent.refreshDeckAvailability(noteId) }
            composer.updateRememberedValue(loadEffect)
        }
        // Runs refreshDeckAvailability in a coroutine for the shown account, with noteId passed
        // alongside the block.
        Effects.launchedEffect(loadEffect, composer, noteId)
        var appearanceDialogInit = composer.rememberedValue()
        if (appearanceDialogInit === empty) {
            appearanceDialogInit = SaveableStateFactory(25.toByte())
            composer.updateRememberedValue(appearanceDialogInit)
        }
        val appearanceDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), appearanceDialogInit as () -> Any, composer, 48) as MutableState<Any?>
        var diagnosticsDialogInit = composer.rememberedValue()
        if (diagnosticsDialogInit === empty) {
            diagnosticsDialogInit = SaveableStateFactory(26.toByte())
            composer.updateRememberedValue(diagnosticsDialogInit)
        }
        val diagnosticsDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), diagnosticsDialogInit as () -> Any, composer, 48) as MutableState<Any?>
        var diagnosticsReportState = composer.rememberedValue()
        // Reset to null for a new account so that a report from the previous account is not shown;
        // loadDiagnostics fills it while the diagnostics dialog is open.
        if (noteIdBits == 256 || diagnosticsReportState === empty) {
            diagnosticsReportState = mutableStateOf<Any?>(null)
            composer.updateRememberedValue(diagnosticsReportState)
        }
        val diagnosticsReport = diagnosticsReportState as MutableState<Any?>
        var aboutDialogInit = composer.rememberedValue()
        if (aboutDialogInit === empty) {
            aboutDialogInit = SaveableStateFactory(27.toByte())
            composer.updateRememberedValue(aboutDialogInit)
        }
        val aboutDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), aboutDialogInit as () -> Any, composer, 48) as MutableState<Any?>
        var sortMenuInit = composer.rememberedValue()
        if (sortMenuInit === empty) {
            sortMenuInit = SaveableStateFactory(28.toByte())
            composer.updateRememberedValue(sortMenuInit)
        }
        // The sort and overflow menu flags are only passed on to the list content, which opens and
        // closes the menus.
        val sortMenuExpanded = Saveables.rememberSaveable(arrayOf<Any?>(noteId), sortMenuInit as () -> Any, composer, 48) as MutableState<Any?>
        var overflowMenuInit = composer.rememberedValue()
        if (overflowMenuInit === empty) {
            overflowMenuInit = SaveableStateFactory(29.toByte())
            composer.updateRememberedValue(overflowMenuInit)
        }
        val overflowMenuExpanded = Saveables.rememberSaveable(arrayOf<Any?>(noteId), overflowMenuInit as () -> Any, composer, 48) as MutableState<Any?>
        var selectionModeInit = composer.rememberedValue()
        if (selectionModeInit === empty) {
            selectionModeInit = SaveableStateFactory(12.toByte())
            composer.updateRememberedValue(selectionModeInit)
        }
        val selectionMode = Saveables.rememberSaveable(arrayOf<Any?>(noteId), selectionModeInit as () -> Any, composer, 48) as MutableState<Any?>
        var pendingTrashInit = composer.rememberedValue()
        if (pendingTrashInit === empty) {
            pendingTrashInit = SaveableStateFactory(13.toByte())
            composer.updateRememberedValue(pendingTrashInit)
        }
        // Read as List<String>? at the trash step: null shows no confirmation, while a list holds
        // the notes waiting to be moved.
        val notesPendingTrash = Saveables.rememberSaveable(arrayOf<Any?>(noteId), pendingTrashInit as () -> Any, composer, 48) as MutableState<Any?>
        var folderMenuInit = composer.rememberedValue()
        if (folderMenuInit === empty) {
            folderMenuInit = SaveableStateFactory(14.toByte())
            composer.updateRememberedValue(folderMenuInit)
        }
        val folderMenuExpanded = Saveables.rememberSaveable(arrayOf<Any?>(noteId), folderMenuInit as () -> Any, composer, 48) as MutableState<Any?>
        var lastFolderState = composer.rememberedValue()
        // The stored folder scope is read once per account and then lives in this state;
        // selectFolder is built over the same state holder.
        if (noteIdBits == 256 || lastFolderState === empty) {
            lastFolderState = mutableStateOf<Any?>(appComponent.preferenceStore.storedFolderScope(noteId))
            composer.updateRememberedValue(lastFolderState)
        }
        val lastFolder = lastFolderState as MutableState<Any?>
        var rememberFolderFlow = composer.rememberedValue()
        if (noteIdBits == 256 || rememberFolderFlow === empty) {
            rememberFolderFlow = appComponent.preferenceStore.useSubfoldersFlow(noteId)
            composer.updateRememberedValue(rememberFolderFlow)
        }
        val rememberFolderEnabled = Effects.collectAsState(rememberFolderFlow as StateFlow<*>, composer)
        // When folders are not remembered, a new FolderScope is built on every pass.
        // changedInstance compares by identity, so blocks that test folderFilter with
        // changedInstance are rebuilt on each such pass.
        val folderFilter: FolderScope = if (rememberFolderEnabled.value as Boolean) {
            lastFolder.value as FolderScope
        } else {
            FolderScope("", true, true)
        }
        val preferenceStore = appComponent.preferenceStore
        val currentFolderInputs = arrayOf<Any?>(noteId)
        // The comparison takes its slot before the initializer's slot; a different scope yields a
        // new ExpandedFoldersInit built from it.
        val folderFilterChanged = composer.changedInstance(folderFilter)
        var currentFolderInit = composer.rememberedValue()
        if (folderFilterChanged || currentFolderInit === empty) {
            currentFolderInit = ExpandedFoldersInit(folderFilter)
            composer.updateRememberedValue(currentFolderInit)
        }
        val currentFolder = Saveables.rememberSaveable(currentFolderInputs, currentFolderInit as () -> Any, composer, 0) as MutableState<Any?>
        var searchAllFoldersInit = composer.rememberedValue()
        if (searchAllFoldersInit === empty) {
            searchAllFoldersInit = SaveableStateFactory(15.toByte())
            composer.updateRememberedValue(searchAllFoldersInit)
        }
        // searchAllFolders only has an effect when folders are remembered and the query is not
        // blank, as queryFolder below shows.
        val searchAllFolders = Saveables.rememberSaveable(arrayOf<Any?>(noteId), searchAllFoldersInit as () -> Any, composer, 48) as MutableState<Any?>
        val initialDrawerValue = DrawerValue.Closed
        // A single drawer state is shared by the drawer, the list content, closeDrawer and the
        // drawer back handler.
        val drawerState = NavigationDrawers.rememberDrawer(composer)
        var selectedNotesInit = composer.rememberedValue()
        if (selectedNotesInit === empty) {
            selectedNotesInit = SaveableStateFactory(16.toByte())
            composer.updateRememberedValue(selectedNotesInit)
        }
        val selectedNotes = Saveables.rememberSaveable(arrayOf<Any?>(noteId), selectedNotesInit as () -> Any, composer, 48) as MutableState<Any?>
        // Three trash states are reset together for a new account: trashState picks the list,
        // loading or error dialog, selectedTrashItem switches to the restore dialog, and
        // trashRefreshKey goes to the content, the dismiss action and the restore content.
        var trashStateValue = composer.rememberedValue()
        val trashHidden = TrashHidden
        if (noteIdBits == 256 || trashStateValue === empty) {
            trashStateValue = mutableStateOf<Any?>(trashHidden)
            composer.updateRememberedValue(trashStateValue)
        }
        val trashState = trashStateValue as MutableState<Any?>
        var selectedTrashItemState = composer.rememberedValue()
        if (noteIdBits == 256 || selectedTrashItemState === empty) {
            selectedTrashItemState = mutableStateOf<Any?>(null)
            composer.updateRememberedValue(selectedTrashItemState)
        }
        val selectedTrashItem = selectedTrashItemState as MutableState<Any?>
        var trashRefreshKeyValue = composer.rememberedValue()
        if (noteIdBits == 256 || trashRefreshKeyValue === empty) {
            trashRefreshKeyValue = mutableIntStateOf(0)
            composer.updateRememberedValue(trashRefreshKeyValue)
        }
        val trashRefreshKey = trashRefreshKeyValue as MutableIntState
        var foldersFlow = composer.rememberedValue()
        if (noteIdBits == 256 || foldersFlow === empty) {
            // The account's whole note list feeds the folder tree, the drawer and the restore
            // dialog; the list shown on screen comes from searchNotes below.
            foldersFlow = appComponent.noteRepository.observeNoteList(noteId)
            composer.updateRememberedValue(foldersFlow)
        }
        // Starts as null until the flow emits, which the tree block treats as an empty list.
        val folders = Effects.collectAsState(foldersFlow as Flow<*>, null, composer)
        // Searching all folders drops the folder filter while a query is typed.
        val queryFolder: FolderScope? = if (rememberFolderEnabled.value as Boolean && searchAllFolders.value as Boolean
            && !(searchQuery.value as String).isBlank()
        ) {
            // Example: with both switches on, a query of "  " is blank, so folderFilter is still
            // used; only "a" or any other non-blank text drops it.
            null
        } else {
            folderFilter
        }
        val queryText = searchQuery.value as String
        val scopeValue = searchScope.value as NoteSearchScope
        val orderValue = searchOrder.value as NoteSortOrder
        // Plain or evaluates every changed call, so all five comparison slots are used on every
        // pass. A change in account, query, scope ordinal, order ordinal or folder replaces the
        // search flow.
        val notesQueryChanged = (noteIdBits == 256) or composer.changed(queryText) or composer.changed(scopeValue.ordinal) or
            composer.changed(orderValue.ordinal) or composer.changed(queryFolder)
        var notesFlow = composer.rememberedValue()
        var fallbackItems: Iterable<*> = emptyList<Any?>()
        if (notesQueryChanged || notesFlow === empty) {
            // A blank noteId never reaches the repository: flowOf emits the empty list once, so
            // notes ends up empty rather than staying null.
            notesFlow = if (noteId.isBlank()) {
                flowOf(fallbackItems)
            } else {
                appComponent.noteRepository.searchNotes(
                    noteId, searchQuery.value as String, searchScope.value as NoteSearchScope,
                    searchOrder.value as NoteSortOrder, queryFolder,
                )
            }
            composer.updateRememberedValue(notesFlow)
        }
        // Null until the first search result arrives.
        val notes = Effects.collectAsState(notesFlow as Flow<*>, null, composer)
        // An account missing from the collections map falls back to DefaultAccountStatus.
        val accountStatus = (
            Effects.collectAsState(appComponent.collectionsFlow, composer).value as Map<*, *>
        )[noteId] as AccountStatus?
        val currentAccountStatus = accountStatus ?: DefaultAccountStatus
        // first throws NoSuchElementException when no entry of accounts has this id, so noteId
        // must be one of the given accounts.
        val account = accounts.first { it.id == noteId }
        var scopeValueHolder = composer.rememberedValue()
        if (scopeValueHolder === empty) {
            // Created once and cancelled when this call leaves the composition, as
            // rememberCoroutineScope does; it is passed to the drawer, the list content and
            // several dialogs.
            scopeValueHolder = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer))
            composer.updateRememberedValue(scopeValueHolder)
        }
        val scope = (scopeValueHolder as CompositionScopedCoroutineScopeCanceller).coroutineScope
        val focusController = composer.consume(LocalFocusManager) as FocusManager
        val context = composer.consume(LocalContext) as Context
        // The keyboard controller may be null, which is why hideKeyboard calls hide through a safe
        // call.
        val keyboardController = composer.consume(LocalSoftwareKeyboardController)
        // Both messages are resolved unconditionally, so the list content and the restore dialog
        // receive ready strings.
        val trashLoadFailedMessage = StringResources.stringResource(R.string.trash_load_failed, composer)
        val trashRestoreFailedMessage = StringResources.stringResource(R.string.trash_restore_failed, composer)
        val hideKeyboardChanged = composer.changed(keyboardController) or composer.changedInstance(focusController)
        var hideKeyboardValue = composer.rememberedValue()
        if (hideKeyboardChanged || hideKeyboardValue === empty) {
            // Hides the keyboard if there is one, clears focus with force set to true and then
            // marks the search inactive. The close-search back handler and the list content share
            // this one lambda.
            hideKeyboardValue = {
                keyboardController?.hide()
                focusController.clearFocus(true)
                isSearchActive.value = false
            }
            composer.updateRememberedValue(hideKeyboardValue)
        }
        val hideKeyboard = hideKeyboardValue as () -> Unit
        // An empty list means no note is selected; hasSelection enables the back handler that
        // clears the selection.
        val selectionEmpty = (selectedNotes.value as List<*>).isEmpty()
        val hasSelection = !selectionEmpty
        // These preference states are collected on every pass, whether or not the settings dialog
        // is open, because the list content, the settings content or both read them.
        val showNotePreview = Effects.collectAsState(preferenceStore.showNotePreview, composer)
        val showModifiedDate = Effects.collectAsState(preferenceStore.swipeNoteActions, composer)
        val showFolderCounts = Effects.collectAsState(preferenceStore.hideCreateButtonOnScroll, composer)
        val compactList = Effects.collectAsState(preferenceStore.compactNoteList, composer)
        val noteExtension = Effects.collectAsState(preferenceStore.askForNewNoteName, composer)
        val confirmTrash = Effects.collectAsState(preferenceStore.showToolbarLabels, composer)
        val autoSync = Effects.collectAsState(preferenceStore.removeEditedTrailingSpaces, composer)
        val refreshOnOpen = Effects.collectAsState(preferenceStore.refreshOnOpenState, composer)
        val dateFormatsVisible = InsertDateFormatsHost.rememberVisible(composer)
        val insertDateFormats = Effects.collectAsState(preferenceStore.insertDateFormat, composer)
        val imageShrink = Effects.collectAsState(preferenceStore.imageShrinkState, composer)
        val photoResolution = Effects.collectAsState(preferenceStore.photoSizeState, composer)
        var newNoteDialogInit = composer.rememberedValue()
        if (newNoteDialogInit === empty) {
            newNoteDialogInit = SaveableStateFactory(17.toByte())
            composer.updateRememberedValue(newNoteDialogInit)
        }
        // newNoteDialogVisible and newNoteName back the name dialog that createNote opens.
        val newNoteDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), newNoteDialogInit as () -> Any, composer, 48) as MutableState<Any?>
        var newNoteNameInit = composer.rememberedValue()
        if (newNoteNameInit === empty) {
            newNoteNameInit = SaveableStateFactory(18.toByte())
            composer.updateRememberedValue(newNoteNameInit)
        }
        val newNoteName = Saveables.rememberSaveable(arrayOf<Any?>(noteId), newNoteNameInit as () -> Any, composer, 48) as MutableState<Any?>
        val accentColor = Effects.collectAsState(preferenceStore.accentColor, composer)
        // argb is null when no custom accent is set. Otherwise the int is wrapped in a Color, and
        // its packed value is stored as a Color2.
        val accentArgb = (accentColor.value as AccentColor).argb
        val customAccent: Color2? = if (accentArgb != null) {
            val color = Color(accentArgb.toInt()).value.toLong()
            Color2(color)
        } else {
            null
        }
        val accent: Long
        // Each branch opens a replace group with its own key so the LocalColorScheme read in the
        // first branch never shares positions with the second. Switching between the theme color
        // and a custom accent therefore keeps the slot table balanced.
        if (customAccent == null) {
            composer.startReplaceGroup(-1825705644)
            accent = (composer.consume(LocalColorScheme) as ColorScheme).primary.value.toLong()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1825707690)
            composer.endReplaceGroup()
            accent = customAccent.value
        }
        val containerArgb = (accentColor.value as AccentColor).argb
        // Container and content colors follow the same rule: derived from the custom argb through
        // AccentColor's helpers, or null when none is set.
        val containerColor: Color2? = if (containerArgb != null) {
            val color = Color(AccentColor.containerColorFor(containerArgb.toInt())).value.toLong()
            Color2(color)
        } else {
            null
        }
        val contentArgb = (accentColor.value as AccentColor).argb
        val contentColor: Color2? = if (contentArgb != null) {
            val color = Color(AccentColor.contentColorFor(contentArgb.toInt())).value.toLong()
            Color2(color)
        } else {
            null
        }
        var folderOptionsFlow = composer.rememberedValue()
        if (noteIdBits == 256 || folderOptionsFlow === empty) {
            // Both option flows belong to the account and are replaced when noteId changes.
            folderOptionsFlow = preferenceStore.showCategoryFlow(noteId)
            composer.updateRememberedValue(folderOptionsFlow)
        }
        val folderOptions = Effects.collectAsState(folderOptionsFlow as StateFlow<*>, composer)
        var syncOptionsFlow = composer.rememberedValue()
        if (noteIdBits == 256 || syncOptionsFlow === empty) {
            syncOptionsFlow = preferenceStore.bookmarksPathFlow(noteId)
            composer.updateRememberedValue(syncOptionsFlow)
        }
        val syncOptions = Effects.collectAsState(syncOptionsFlow as StateFlow<*>, composer)
        // The tree is rebuilt only when the note list value changes.
        val folderTreeChanged = composer.changed(folders.value as List<*>?) or composer.changed(true)
        var folderTreeValue = composer.rememberedValue()
        // Example: notes in categories "a/b", "a" and "" give keys ["a/b", "a", ""] in list order
        // for NoteFolderTree.build. A null list leaves fallbackItems empty, so the tree is built
        // from no keys.
        if (folderTreeChanged || folderTreeValue === empty) {
            val folderItems = folders.value as List<*>?
            if (folderItems != null) {
                fallbackItems = folderItems
            }
            val keys = ArrayList<String>((fallbackItems as Collection<*>).size)
            for (item in fallbackItems) {
                keys.add((item as NoteSummary).category)
            }
            folderTreeValue = NoteFolderTree.build(keys)
            composer.updateRememberedValue(folderTreeValue)
        }
        val folderTree = folderTreeValue as NoteFolderTree
        var tagIndexFlow = composer.rememberedValue()
        if (noteIdBits == 256 || tagIndexFlow === empty) {
            tagIndexFlow = appComponent.boardStore.observe(noteId)
            composer.updateRememberedValue(tagIndexFlow)
        }
        // NoteTagObservation(NoteTagAvailability.UNKNOWN, false, emptyList(), emptyMap(), null) serves as the value until the tag index flow emits.
        val tagIndex = Effects.collectAsState(tagIndexFlow as Flow<*>, NoteTagObservation(NoteTagAvailability.UNKNOWN, false, emptyList(), emptyMap(), null), composer)
        var selectedTagsInit = composer.rememberedValue()
        if (selectedTagsInit === empty) {
            selectedTagsInit = SaveableStateFactory(20.toByte())
            composer.updateRememberedValue(selectedTagsInit)
        }
        // Holds the selected tags as joined paths and, like the dialog flags, passes noteId as its
        // input.
        val selectedTags = Saveables.rememberSaveable(arrayOf<Any?>(noteId), selectedTagsInit as () -> Any, composer, 48) as MutableState<Any?>
        var tagFilterDialogInit = composer.rememberedValue()
        if (tagFilterDialogInit === empty) {
            tagFilterDialogInit = SaveableStateFactory(21.toByte())
            composer.updateRememberedValue(tagFilterDialogInit)
        }
        val tagFilterDialogVisible = Saveables.rememberSaveable(arrayOf<Any?>(noteId), tagFilterDialogInit as () -> Any, composer, 48) as MutableState<Any?>
        val currentTagIndex = (tagIndex.value as NoteTagObservation)
        val currentSelectedTags = selectedTags.value as List<*>
        // Recomputed when either the tag observation or the selected paths change.
        val matchingTagsChanged = composer.changed(currentTagIndex) or composer.changed(currentSelectedTags)
        var matchingTagIdsValue = composer.rememberedValue()
        if (matchingTagsChanged || matchingTagIdsValue === empty) {
            // Tag entries whose joined path is one of the selected tags.
            val entries = TreeOpApplier.buildChains((tagIndex.value as NoteTagObservation).tags)
            val matches = ArrayList<Any?>()
            for (entry in entries) {
                val tagPath = (entry as Pair<*, *>).second as List<*>
                val wanted = selectedTags.value as List<*>
                if (wanted.contains(tagPath.joinToString("\u001f"))) {
                    matches.add(entry)
                }
            }
            // A LinkedHashSet drops ids shared by several matching entries and keeps them in
            // first-seen order.
            val ids: MutableCollection<Any?> = LinkedHashSet()
            val count = matches.size
            var index = 0
            while (index < count) {
                val match = matches[index]
                index++
                ids.add(((match as Pair<*, *>).first as TitledItem).id)
            }
            composer.updateRememberedValue(ids)
            matchingTagIdsValue = ids
        }
        val matchingTagIds = matchingTagIdsValue as Set<Any?>
        // While the index is UNKNOWN (its starting value) or in any state other than AVAILABLE,
        // tags do not filter the list even when some are selected.
        val filterByTags = !(selectedTags.value as List<*>).isEmpty() &&
            (tagIndex.value as NoteTagObservation).availability == NoteTagAvailability.AVAILABLE
        val currentNotes = notes.value as List<*>?
        val notesTagIndex = (tagIndex.value as NoteTagObservation)
        val visibleNotesChanged = composer.changed(currentNotes) or composer.changed(notesTagIndex) or
            composer.changed(matchingTagIds) or composer.changed(filterByTags)
        var visibleNotesValue = composer.rememberedValue()
        if (visibleNotesChanged || visibleNotesValue === empty) {
            // notes stays null until the search flow emits, and visibleNotes stays null with it,
            // so the content can tell loading apart from an empty result.
            val allNotes = notes.value as List<*>?
            if (allNotes != null) {
                val filtered = ArrayList<Any?>()
                visibleNotesValue = filtered
                for (item in allNotes) {
                    val note = item as NoteSummary
                    // A note stays only if its tag set holds every matching id. If no selected
                    // path matched an entry, matchingTagIds is empty and containsAll keeps every
                    // note.
                    if (filterByTags) {
                        val tagsByNote = (tagIndex.value as NoteTagObservation).links
                        // The desktop tag file keys a note by its file name (the title with the
                        // default ".md" suffix) and its folder.
                        val accountKey = note.title + ".md"
                        val sourcePath = note.category
                        // Example: title "Plan" in category "/work/" looks up
                        // NoteTagKey("Plan.md", "work"). A note with no entry gets an empty set
                        // and is dropped unless matchingTagIds is empty.
                        var noteTags = tagsByNote[NoteTagKey(accountKey, sourcePath.trim('/'))] as Set<Any?>?
                        if (noteTags == null) {
                            noteTags = emptySet()
                        }
                        if (!noteTags.containsAll(matchingTagIds)) {
                            continue
                        }
                    }
                    filtered.add(item)
                }
            } else {
                visibleNotesValue = null
            }
            composer.updateRememberedValue(visibleNotesValue)
        }
        val visibleNotes = visibleNotesValue as List<*>?
        composer.startMovableGroup(-1825643337, noteId)
        // The movable group keyed by noteId gives each account its own list state, so a new
        // account does not inherit the previous account's scroll position.
        val listState = Effects.rememberListState(composer)
        composer.endMovableGroup()
        var scrollToTopState = composer.rememberedValue()
        if (noteIdBits == 256 || scrollToTopState === empty) {
            // True on the first pass and for each new account; createButtonVisibility receives
            // this state together with the list state.
            scrollToTopState = mutableStateOf<Any?>(true)
            composer.updateRememberedValue(scrollToTopState)
        }
        val scrollToTopPending = scrollToTopState as MutableState<Any?>
        val scrollEffectChanged = composer.changed(scrollToTopPending) or composer.changed(listState)
        var scrollEffect = composer.rememberedValue()
        if (scrollEffectChanged || scrollEffect === empty) {
            scrollEffect = noteListEffect { createButtonVisibility(listState, scrollToTopPending as MutableState<Boolean>) }
            composer.updateRememberedValue(scrollEffect)
        }
        // The effect is launched with noteId, listState and visibleNotes as its keys.
        Effects.launchedEffectKeyed(noteId, listState, visibleNotes, scrollEffect, composer)
        // Bits 28-30 are onOpenDiagnostics's slot, and 536870912 is its 'different' bit. The
        // action is rebuilt when that callback, noteId or the folder scope instance changes.
        val openNoteChanged = ((dirty and 0x70000000) == 536870912) or (noteIdBits == 256) or composer.changedInstance(folderFilter)
        var openNoteValue = composer.rememberedValue()
        if (openNoteChanged || openNoteValue === empty) {
            // A null name becomes "", and the note opens under the current folder scope's path.
            openNoteValue = { name: Any? -> onOpenDiagnostics(noteId, folderFilter.path, (name as String?) ?: "") }
            composer.updateRememberedValue(openNoteValue)
        }
        val openNoteAction = openNoteValue as (Any?) -> Unit
        // changed is applied to the state holders rather than their values; the lambda reads
        // .value when invoked, so it sees the current query, name and flags.
        val createNoteInputsChanged = composer.changed(searchQuery) or composer.changed(noteExtension) or composer.changed(newNoteName)
        val createNoteChanged = (appBits == 4 || composer.changedInstance(appComponent)) or createNoteInputsChanged or
            composer.changed(newNoteDialogVisible) or composer.changed(openNoteAction)
        var createNoteValue = composer.rememberedValue()
        if (createNoteChanged || createNoteValue === empty) {
            // Example: a query of "  Groceries " trims to "Groceries", which becomes the name if
            // isValidName accepts it; otherwise name is null. With noteExtension on, the name
            // dialog opens prefilled ("" for null); with it off, the note opens at once.
            createNoteValue = {
                // A query that is a valid note name becomes the new note's name.
                val query = (searchQuery.value as String).trim()
                val name = if (FileNameUtils2.isValidName(query)) query else null
                if (noteExtension.value as Boolean) {
                    newNoteName.value = name ?: ""
                    newNoteDialogVisible.value = true
                } else {
                    openNoteAction(name)
                }
            }
            composer.updateRememberedValue(createNoteValue)
        }
        val createNote = createNoteValue as () -> Unit
        val syncEffectChanged = (appBits == 4 || composer.changedInstance(appComponent)) or (noteIdBits == 256)
        var syncEffect = composer.rememberedValue()
        if (syncEffectChanged || syncEffect === empty) {
            // refresh runs in a coroutine for each account, keyed on noteId.
            syncEffect = noteListEffect { appComponent.refresh(noteId) }
            composer.updateRememberedValue(syncEffect)
        }
        Effects.launchedEffect(syncEffect, composer, noteId)
        val lifecycleOwner = composer.consume(androidx.lifecycle.compose.LocalLifecycleOwner)
        // The block is built inline on every pass and keyed by noteId, the current preference
        // value and the lifecycle owner. refreshOnOpenWhenResumed gets the State itself rather
        // than a snapshot.
        Effects.launchedEffectKeyed(noteId, refreshOnOpen.value, lifecycleOwner, noteListEffect { refreshOnOpenWhenResumed(noteId, lifecycleOwner, refreshOnOpen as State<Boolean>, appComponent) }, composer)
        val selectFolderChanged = composer.changed(lastFolder) or (appBits == 4 || composer.changedInstance(appComponent)) or (noteIdBits == 256)
        var selectFolderValue = composer.rememberedValue()
        if (selectFolderChanged || selectFolderValue === empty) {
            // The action is built over lastFolder, the state that folderFilter reads when folders
            // are remembered.
            selectFolderValue = SaveFolderScopeAction(appComponent, noteId, lastFolder, 0.toByte())
            composer.updateRememberedValue(selectFolderValue)
        }
        val selectFolder = selectFolderValue as (Any?) -> Unit
        val folderList = folders.value as List<*>?
        val folderEffectChanged = composer.changed(folders) or composer.changed(rememberFolderEnabled) or
            composer.changedInstance(folderTree) or composer.changedInstance(folderFilter) or composer.changed(selectFolder)
        var folderEffect = composer.rememberedValue()
        if (folderEffectChanged || folderEffect === empty) {
            // resolveFolderScope receives the states rather than their values, so it reads the
            // latest notes and remember flag while it runs.
            folderEffect = noteListEffect { resolveFolderScope(folderTree, folderFilter, selectFolder, folders as State<List<NoteSummary>?>, rememberFolderEnabled as State<Boolean>) }
            composer.updateRememberedValue(folderEffect)
        }
        Effects.launchedEffectKeyed(folderList, folderTree, folderFilter, folderEffect, composer)
        val tagEffectKey = (tagIndex.value as NoteTagObservation)
        val tagEffectChanged = composer.changed(tagIndex) or composer.changed(selectedTags)
        var tagEffect = composer.rememberedValue()
        if (tagEffectChanged || tagEffect === empty) {
            // The block receives selectedTags as a writable state and the tag index as a State, so
            // it reads current values when it runs.
            tagEffect = noteListEffect { pruneTagFilter(tagIndex as State<NoteTagObservation>, selectedTags as MutableState<List<String>>) }
            composer.updateRememberedValue(tagEffect)
        }
        // Keyed by the current observation, so the effect runs again each time the tag index
        // yields a different observation.
        Effects.launchedEffect(tagEffect, composer, tagEffectKey)
        val selectionEffectChanged = composer.changedInstance(visibleNotes) or composer.changed(selectedNotes)
        var selectionEffect = composer.rememberedValue()
        if (selectionEffectChanged || selectionEffect === empty) {
            // The block reads the visible list captured on this pass and can write selectedNotes.
            selectionEffect = noteListEffect { pruneSelectedNotes(visibleNotes as List<NoteSummary>?, selectedNotes as MutableState<List<String>>) }
            composer.updateRememberedValue(selectionEffect)
        }
        // Keyed by the visible list, so any new list from searching or tag filtering launches it
        // again.
        Effects.launchedEffect(selectionEffect, composer, visibleNotes)
        val clearSelectionChanged = composer.changed(selectionMode) or composer.changed(selectedNotes)
        var clearSelection = composer.rememberedValue()
        if (clearSelectionChanged || clearSelection === empty) {
            clearSelection = {
                selectionMode.value = false
                selectedNotes.value = emptyList<String>()
            }
            composer.updateRememberedValue(clearSelection)
        }
        // Enabled only while notes are selected; it leaves selection mode and empties the
        // selection.
        Effects.backHandler(hasSelection, clearSelection as () -> Unit, composer, 0)
        // Closing search on back waits for an empty selection. The first back press with notes
        // selected clears them, and only then does the search handler become enabled.
        val closeSearchEnabled = isSearchActive.value as Boolean && selectionEmpty
        val hideKeyboardActionChanged = composer.changed(hideKeyboard)
        var closeSearch = composer.rememberedValue()
        if (hideKeyboardActionChanged || closeSearch === empty) {
            closeSearch = { hideKeyboard() }
            composer.updateRememberedValue(closeSearch)
        }
        Effects.backHandler(closeSearchEnabled, closeSearch as () -> Unit, composer, 0)
        val drawerOpen = drawerState.isOpen
        val closeDrawerChanged = composer.changedInstance(scope) or composer.changed(drawerState)
        var closeDrawer = composer.rememberedValue()
        if (closeDrawerChanged || closeDrawer === empty) {
            // DrawerState.close suspends while the animation runs, so it is launched in the scope;
            // the trailing Unit makes the lambda return Unit instead of the Job.
            closeDrawer = {
                scope.launch { drawerState.close() }
                Unit
            }
            composer.updateRememberedValue(closeDrawer)
        }
        // Enabled only while the drawer is open; back then closes it.
        Effects.backHandler(drawerOpen, closeDrawer as () -> Unit, composer, 0)
        // Gestures are enabled only while the drawer is open and folders are remembered, so a
        // swipe can close the drawer but never open it.
        val drawerGesturesEnabled = (rememberFolderEnabled.value as Boolean) && drawerState.isOpen
        // The first lambda fills the drawer with the folder tree and the current folder; the
        // second gets nearly every state and action above for the list itself.
        NavigationDrawers.modalDrawer(
            ComposableLambdas.rememberComposableLambda(
                2093104710,
                FolderDrawerContent(account, folderTree, folderFilter, currentFolder, selectFolder, scope, drawerState),
                composer,
            ),
            null, drawerState, drawerGesturesEnabled, 0L,
            ComposableLambdas.rememberComposableLambda(
                -1587342901,
                NoteListScreenContent(
                    accent, containerColor, folderFilter, account, contentColor, hasSelection, searchQuery, searchScope,
                    searchAllFolders, selectedNotes, rememberFolderEnabled, isSearchActive, hideKeyboard, sortMenuExpanded,
                    appComponent, accounts, onOpenSettings, onOpenSearch, noteId, onOpenAccount, scope, drawerState,
                    selectionMode, notesPendingTrash, overflowMenuExpanded, folderMenuExpanded, tagFilterDialogVisible,
                    context, onOpenOrganizeCategory, accountDialogVisible, trashRefreshKey, trashState, folders,
                    trashLoadFailedMessage, settingsDialogVisible, aboutDialogVisible, searchOrder, tagIndex, selectedTags,
                    appearanceMode, accentColor, createNote, showFolderCounts, scrollToTopPending, currentAccountStatus,
                    onOpenNote, listState, selected, visibleNotes, filterByTags, folderOptions, showNotePreview,
                    compactList, showModifiedDate, content,
                ),
                composer,
            ),
            composer, 196614,
        )
        // Each dialog below opens a replace group with one key when shown and an empty group with
        // another key when hidden. This keeps later dialogs at the same positions whether or not
        // earlier ones are present.
        if ((tagFilterDialogVisible.value as Boolean)) {
            composer.startReplaceGroup(-718260150)
            val dialogTagIndex = (tagIndex.value as NoteTagObservation)
            val dialogTags = selectedTags.value as List<*>
            val tagsStateChanged = composer.changed(selectedTags)
            var onTagsChange = composer.rememberedValue()
            if (tagsStateChanged || onTagsChange === empty) {
                // Writes the dialog's chosen paths straight into selectedTags, which recomputes
                // matchingTagIds and the visible list on the next pass.
                onTagsChange = { value: Any? -> selectedTags.value = value }
                composer.updateRememberedValue(onTagsChange)
            }
            val updateTags = onTagsChange as (Any?) -> Unit
            val dialogStateChanged = composer.changed(tagFilterDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                // A StateSetter over tagFilterDialogVisible serves as the dismiss action and is
                // rebuilt when that state holder changes.
                onDismiss = StateSetter(tagFilterDialogVisible, 16.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            NoteTagsDialogs.tagFilterDialog(dialogTagIndex, dialogTags as List<String>, updateTags as (List<String>) -> Unit, onDismiss as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-718065067)
            composer.endReplaceGroup()
        }
        if ((newNoteDialogVisible.value as Boolean)) {
            composer.startReplaceGroup(-718031990)
            val name = (newNoteName.value as String)
            val nameStateChanged = composer.changed(newNoteName)
            var onNameChange = composer.rememberedValue()
            if (nameStateChanged || onNameChange === empty) {
                onNameChange = { value: Any? -> newNoteName.value = value }
                composer.updateRememberedValue(onNameChange)
            }
            val updateName = onNameChange as (Any?) -> Unit
            val dialogStateChanged = composer.changed(newNoteDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(newNoteDialogVisible, 17.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            val dismissDialog = onDismiss as () -> Unit
            val confirmChanged = composer.changed(newNoteDialogVisible) or composer.changed(openNoteAction) or composer.changed(newNoteName)
            var onConfirm = composer.rememberedValue()
            if (confirmChanged || onConfirm === empty) {
                // Hides the dialog first, then opens the note with the name as it stands at click
                // time, which may be "".
                onConfirm = {
                    newNoteDialogVisible.value = false
                    openNoteAction(newNoteName.value)
                }
                composer.updateRememberedValue(onConfirm)
            }
            // The bridge lets the plain name dialog composable be called with this composer.
            NoteListBridges.newNoteNameDialog(name, updateName as (String) -> Unit, dismissDialog, onConfirm as () -> Unit, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-717744651)
            composer.endReplaceGroup()
        }
        if ((accountDialogVisible.value as Boolean)) {
            composer.startReplaceGroup(-717715821)
            val dialogStateChanged = composer.changed(accountDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(accountDialogVisible, 18.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            // Shows the account found earlier, with a StateSetter over accountDialogVisible as the
            // dismiss action.
            DeckCardBrowserDialog(appComponent, account, onDismiss as () -> Unit, null, composer, 8 or appBits, 8)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-717621643)
            composer.endReplaceGroup()
        }
        val settingsVisible = (settingsDialogVisible.value as Boolean)
        val modifierBase = Modifier
        if (settingsVisible) {
            composer.startReplaceGroup(-717337745)
            // The test tag lets UI tests find this dialog.
            val dialogModifier = modifierBase.testTag("settings-dialog")
            val dialogStateChanged = composer.changed(settingsDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(settingsDialogVisible, 19.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            // The confirm slot wraps the visibility flag. The text slot, NoteListSettingsContent,
            // gets every preference state collected above plus the appearance and diagnostics
            // flags it can set.
            AlertDialogs.alertDialog(
                onDismiss as () -> Unit,
                ComposableLambdas.rememberComposableLambda(-1131428191, NoteListDialogLambda(settingsDialogVisible, 17.toByte()), composer),
                dialogModifier, null, null, NoteListDialogSlots.settingsDialogTitle,
                ComposableLambdas.rememberComposableLambda(
                    1011469542,
                    NoteListSettingsContent(
                        appComponent, noteId, settingsDialogVisible, appearanceDialogVisible, diagnosticsReport,
                        diagnosticsDialogVisible, refreshOnOpen, showNotePreview, rememberFolderEnabled, folderOptions, compactList,
                        showModifiedDate, showFolderCounts, noteExtension, confirmTrash, autoSync, syncOptions,
                        dateFormatsVisible, insertDateFormats,
                        imageShrink, photoResolution,
                    ),
                    composer,
                ),
                null, 0L, 0L, 0L, 0L, null, composer, 1769904, 16280,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-709545771)
            composer.endReplaceGroup()
        }
        if ((appearanceDialogVisible.value as Boolean)) {
            composer.startReplaceGroup(-709473789)
            val dialogModifier = modifierBase.testTag("appearance-dialog")
            val dialogStateChanged = composer.changed(appearanceDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(appearanceDialogVisible, 20.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            // AppearanceChooserContent receives the accentColor state, which the accent, container
            // and content colors above read on the next pass.
            AlertDialogs.alertDialog(
                onDismiss as () -> Unit,
                ComposableLambdas.rememberComposableLambda(892071360, NoteListDialogLambda(appearanceDialogVisible, 18.toByte()), composer),
                dialogModifier,
                ComposableLambdas.rememberComposableLambda(890236994, DialogContentLambda(appComponent, 24.toByte()), composer),
                NoteListDialogSlots.appearanceDialogIcon, NoteListDialogSlots.appearanceDialogTitle,
                ComposableLambdas.rememberComposableLambda(-1259998203, AppearanceChooserContent(appComponent, accentColor), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1797552, 16256,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-708312715)
            composer.endReplaceGroup()
        }
        // Called on every pass outside any group of its own; it receives the visibility state and
        // the current date format.
        InsertDateFormatsHost.dialog(appComponent, dateFormatsVisible, insertDateFormats, composer)
        if (diagnosticsDialogVisible.value as Boolean) {
            composer.startReplaceGroup(-708150802)
            val dialogContext = composer.consume(LocalContext) as Context
            // These strings are resolved inside the dialog's group, so they are looked up only
            // while the dialog is shown.
            val loadFailedMessage = StringResources.stringResource(R.string.diagnostics_load_failed, composer)
            val clearFailedMessage = StringResources.stringResource(R.string.diagnostics_clear_failed, composer)
            val clipLabel = StringResources.stringResource(R.string.diagnostics_clip_label, composer)
            val dialogShown = diagnosticsDialogVisible.value as Boolean
            val loadEffectInputsChanged = composer.changed(diagnosticsReport) or
                (appBits == 4 || composer.changedInstance(appComponent)) or composer.changed(loadFailedMessage)
            var diagnosticsEffect = composer.rememberedValue()
            if (loadEffectInputsChanged || diagnosticsEffect === empty) {
                diagnosticsEffect = noteListEffect { loadDiagnostics(appComponent, loadFailedMessage, diagnosticsReport as MutableState<String>) }
                composer.updateRememberedValue(diagnosticsEffect)
            }
            // dialogShown is always true inside this branch, so the effect does not restart while
            // the dialog stays open. Hiding the dialog drops the group and its effect, and
            // reopening it launches loadDiagnostics again.
            Effects.launchedEffect(diagnosticsEffect, composer, dialogShown)
            val dialogModifier = modifierBase.testTag("diagnostics-dialog")
            val dialogStateChanged = composer.changed(diagnosticsDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(diagnosticsDialogVisible, 21.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            AlertDialogs.alertDialog(
                onDismiss as () -> Unit,
                ComposableLambdas.rememberComposableLambda(-1379396385, DiagnosticsCopyButton(diagnosticsReport, dialogContext, clipLabel), composer),
                dialogModifier,
                ComposableLambdas.rememberComposableLambda(
                    -1381230751,
                    DiagnosticsDismissButtons(scope, diagnosticsReport, appComponent, clearFailedMessage, diagnosticsDialogVisible),
                    composer,
                ),
                NoteListDialogSlots.diagnosticsDialogIcon, NoteListDialogSlots.diagnosticsDialogTitle,
                ComposableLambdas.rememberComposableLambda(763501348, NoteListDialogLambda(diagnosticsReport, 0.toByte()), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1797552, 16256,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-703931051)
            composer.endReplaceGroup()
        }
        val trashNotes = (notesPendingTrash.value as List<String>?)
        // Null means no trash confirmation is pending; any list, even an empty one, shows the
        // dialog.
        if (trashNotes == null) {
            composer.startReplaceGroup(-703863968)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-703863967)
            val dialogModifier = modifierBase.testTag("move-notes-to-trash-dialog")
            val dialogStateChanged = composer.changed(notesPendingTrash)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(notesPendingTrash, 22.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            val dismissDialog = onDismiss as () -> Unit
            // The confirm button gets the pending list, the selection, the scope and the account,
            // along with the exact notes captured in trashNotes.
            val confirmButton = MoveNotesToTrashButton(notesPendingTrash, selectedNotes, scope, appComponent, noteId, trashNotes)
            AlertDialogs.alertDialog(
                dismissDialog, ComposableLambdas.rememberComposableLambda(-1803596618, confirmButton, composer), dialogModifier,
                ComposableLambdas.rememberComposableLambda(-1255056396, NoteListDialogLambda(notesPendingTrash, 19.toByte()), composer),
                NoteListDialogSlots.moveToTrashDialogIcon,
                ComposableLambdas.rememberComposableLambda(-706516174, TrashDialogTitle(trashNotes, 1.toByte()), composer),
                ComposableLambdas.rememberComposableLambda(-706516173, FolderAwareDialogText(noteId, 21.toByte()), composer), null, 0L, 0L, 0L, 0L, null, composer,
                1797552, 16256,
            )
            composer.endReplaceGroup()
        }
        if ((aboutDialogVisible.value as Boolean)) {
            composer.startReplaceGroup(-702506260)
            val aboutContext = composer.consume(LocalContext) as Context
            var packageInfoValue = composer.rememberedValue()
            if (packageInfoValue === empty) {
                // Read when the about dialog enters composition and kept while it stays open.
                // Because the group is dropped when the dialog closes, each reopening reads the
                // package info again.
                packageInfoValue = aboutContext.packageManager.getPackageInfo(aboutContext.packageName, 0)
                composer.updateRememberedValue(packageInfoValue)
            }
            val info = packageInfoValue as PackageInfo
            val dialogStateChanged = composer.changed(aboutDialogVisible)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(aboutDialogVisible, 23.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            AlertDialogs.alertDialog(
                onDismiss as () -> Unit,
                ComposableLambdas.rememberComposableLambda(644103166, NoteListDialogLambda(aboutDialogVisible, 20.toByte()), composer),
                null, null, NoteListDialogSlots.aboutDialogIcon, NoteListDialogSlots.aboutDialogTitle,
                ComposableLambdas.rememberComposableLambda(-1507966397, AboutDialogContent(info, aboutContext), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1794096, 16268,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-699760683)
            composer.endReplaceGroup()
        }
        // The list, loading and error dialogs appear only while no trash item is selected; picking
        // an item hands over to the restore dialog below.
        if ((selectedTrashItem.value as TrashedNote?) == null) {
            composer.startReplaceGroup(-699691925)
            val state = (trashState.value as TrashState)
            // trashHidden is the same TrashHidden object used to start trashState, so equality
            // here picks out the hidden state.
            if (state == trashHidden) {
                composer.startReplaceGroup(-1823684655)
                composer.endReplaceGroup()
            } else if (state == TrashLoading) {
                composer.startReplaceGroup(-1823682981)
                val title = StringResources.stringResource(R.string.remote_trash, composer)
                val dismissChanged = composer.changed(trashRefreshKey) or composer.changed(trashState)
                var onDismiss = composer.rememberedValue()
                if (dismissChanged || onDismiss === empty) {
                    // While loading, the message dialog has no text; its dismiss action is built
                    // over trashRefreshKey and trashState.
                    onDismiss = TrashDismissAction(trashRefreshKey, trashState as MutableState<TrashState>, 2.toByte())
                    composer.updateRememberedValue(onDismiss)
                }
                NoteListBridges.messageDialog(title, null, onDismiss as () -> Unit, composer)
                composer.endReplaceGroup()
            } else if (state is TrashError) {
                composer.startReplaceGroup(-1823674023)
                val title = StringResources.stringResource(R.string.remote_trash, composer)
                val message = state.message
                val dialogStateChanged = composer.changed(trashState)
                var onDismiss = composer.rememberedValue()
                if (dialogStateChanged || onDismiss === empty) {
                    onDismiss = StateSetter(trashState, 24.toByte())
                    composer.updateRememberedValue(onDismiss)
                }
                // Shows the error state's message under the remote trash title.
                NoteListBridges.messageDialog(title, message, onDismiss as () -> Unit, composer)
                composer.endReplaceGroup()
            } else {
                // Any TrashState other than the four handled here throws
                // NoWhenBranchMatchedException.
                if (state !is TrashItems) {
                    composer.startReplaceGroup(-1823686025)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
                composer.startReplaceGroup(-1823666133)
                val items = state.items
                val dialogStateChanged = composer.changed(trashState)
                var onDismiss = composer.rememberedValue()
                if (dialogStateChanged || onDismiss === empty) {
                    onDismiss = StateSetter(trashState, 25.toByte())
                    composer.updateRememberedValue(onDismiss)
                }
                val dismissDialog = onDismiss as () -> Unit
                val itemStateChanged = composer.changed(selectedTrashItem)
                var onItemSelected = composer.rememberedValue()
                if (itemStateChanged || onItemSelected === empty) {
                    // Selecting an item sets selectedTrashItem. On the next pass this group is
                    // replaced by the restore dialog, while trashState keeps its items.
                    onItemSelected = { value: Any? -> selectedTrashItem.value = value }
                    composer.updateRememberedValue(onItemSelected)
                }
                TrashDialogs.trashListDialog(items, dismissDialog, onItemSelected as (TrashedNote) -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-698876811)
            composer.endReplaceGroup()
        }
        val trashItem = selectedTrashItem.value as TrashedNote?
        if (trashItem == null) {
            composer.startReplaceGroup(-698796677)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-698796676)
            val dialogStateChanged = composer.changed(selectedTrashItem)
            var onDismiss = composer.rememberedValue()
            if (dialogStateChanged || onDismiss === empty) {
                onDismiss = StateSetter(selectedTrashItem, 26.toByte())
                composer.updateRememberedValue(onDismiss)
            }
            // RestoreTrashContent gets the scope, the refresh key, both trash states it may write,
            // the whole note list and the chosen item, so the restore runs in a coroutine tied to
            // this screen.
            AlertDialogs.alertDialog(
                onDismiss as () -> Unit,
                ComposableLambdas.rememberComposableLambda(
                    -1952491238,
                    RestoreTrashContent(
                        scope, trashRefreshKey, selectedTrashItem as MutableState<TrashedNote?>, trashState as MutableState<TrashState>,
                        folders as State<List<NoteSummary>?>, trashItem, noteId,
                        trashRestoreFailedMessage, appComponent,
                    ),
                    composer,
                ),
                null, ComposableLambdas.rememberComposableLambda(-1969778788, NoteListDialogLambda(selectedTrashItem, 21.toByte()), composer),
                NoteListDialogSlots.restoreDialogIcon,
                ComposableLambdas.rememberComposableLambda(-1987066338, DialogContentLambda(trashItem, 25.toByte()), composer),
                ComposableLambdas.rememberComposableLambda(-1987066337, FolderAwareDialogText(noteId, 22.toByte()), composer), null, 0L, 0L, 0L, 0L, null, composer,
                1797168, 16260,
            )
            composer.endReplaceGroup()
        }
    } else {
        // A skipped pass still has to move past this group's slots, which skipToGroupEnd does
        // without running the body.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when something read during this pass can invalidate it.
    val scopeUpdate = composer.endRestartGroup()
    if (scopeUpdate != null) {
        // On restart the function calls itself with the same arguments and changed or 1. Bit 0 is
        // the force bit tested at the skip check, so the restarted body always runs.
        scopeUpdate.updateScope { c, _ ->
            NoteListScreen(
                appComponent, accounts, noteId, selected, onOpenAccount, onOpenSettings, onOpenNote, onOpenSearch,
                onOpenOrganizeCategory, onOpenDiagnostics, content, c, changed or 1,
            )
        }
    }
}

/** The coroutine of one of the list's LaunchedEffects. */
private fun noteListEffect(block: suspend CoroutineScope.() -> Unit): Any = block

/** Plain composables that the compiled-form note list calls with its composer. */
private object NoteListBridges {
    /**
     * Holds the new-note name dialog as a composable value so newNoteNameDialog below can invoke
     * it with an explicit composer.
     */
    private val nameDialog: @androidx.compose.runtime.Composable (String, (String) -> Unit, () -> Unit, () -> Unit) -> Unit =
        { name, onNameChange, onDismiss, onConfirm -> newNoteNameDialog(name, onNameChange, onDismiss, onConfirm) }
    /**
     * A Material3 AlertDialog whose only button closes it through the same onDismiss. A null text
     * leaves out the text slot, as the trash loading state uses it.
     */
    private val message: @androidx.compose.runtime.Composable (String, String?, () -> Unit) -> Unit =
        { title, text, onDismiss ->
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = onDismiss) {
                        // The button label is resolved from resources inside the composable body.
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.action_close))
                    }
                },
                title = { androidx.compose.material3.Text(title) },
                text = text?.let { { androidx.compose.material3.Text(it) } },
            )
        }

    /**
     * A changed word of 0 leaves every argument's change state uncertain, so the lambda compares
     * each argument itself.
     */
    @Suppress("UNCHECKED_CAST")
    fun newNoteNameDialog(name: String, onNameChange: (String) -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer) =
        (nameDialog as ComposableLambda)(name, onNameChange, onDismiss, onConfirm, composer, 0)

    /** A dialog with [title], an optional [text] and a close button. */
    @Suppress("UNCHECKED_CAST")
    fun messageDialog(title: String, text: String?, onDismiss: () -> Unit, composer: Composer) =
        (message as ComposableLambda)(title, text, onDismiss, composer, 0)
}
