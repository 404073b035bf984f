/*
 * Shows one note with its top bar, edit button, body and dialogs, written directly against the
 * Composer API. NoteDetailScreen passes the current composer to NoteDetailScreenContent, which
 * records which of its nine parameters changed and skips the whole body when none did. Otherwise
 * it remembers the screen's state in composer slots: cached for plain remembers, and
 * rememberSaveable keyed on noteId for state that must outlive recreation. It then starts keyed
 * effects that load, sync, save and search, and builds the callbacks handed to the scaffold and
 * dialogs. Each dialog after the scaffold sits in its own replace group, opened even while hidden,
 * so slot positions stay aligned between passes. The file annotations merge these functions into
 * the MainActivityKt facade class and allow calls into Compose internals.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.util.ArrayList
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.zalsarel.mobile.markdown.MarkdownEditText
import unnamed.Account
import unnamed.AlertDialogs
import unnamed.ComposableLambdas
import unnamed.ConflictDialogText
import unnamed.Effects
import unnamed.MarkdownTextView
import unnamed.LinkUtils
import unnamed.NoteActionLambda
import unnamed.Note
import unnamed.NoteConflictInfo
import unnamed.mergeConflict
import unnamed.NoteSearchColors
import org.zalsarel.mobile.core.NoteTagAvailability
import unnamed.NoteTagKey
import unnamed.NoteTagObservation
import unnamed.NoteVersion
import unnamed.RestoreVersionConfirmButton
import unnamed.RemoteMissingDialogText
import unnamed.RenderCache
import unnamed.Saveables
import unnamed.ScaffoldLayout
import unnamed.StringResources
import java.util.LinkedHashSet
import org.zalsarel.mobile.core.SyncState

/**
 * Note detail screen: collects the note and its related state, runs the screen's effects and
 * shows the top bar, the edit button, the content and the dialogs opened from them.
 */
@androidx.compose.runtime.Composable
fun NoteDetailScreen(
    viewModel: ApplicationComponent,
    noteId: String,
    anchor: String,
    requestEdit: Boolean,
    anchorRequest: Int,
    initialQuery: String,
    onEditRequestHandled: () -> Unit,
    onClose: () -> Unit,
    onNavigate: (String) -> Unit,
) = NoteDetailScreenContent(
    viewModel, noteId, anchor, requestEdit, anchorRequest, initialQuery, onEditRequestHandled, onClose, onNavigate,
    androidx.compose.runtime.currentComposer, 0,
)

/** The compiled form of [NoteDetailScreen]. */
fun NoteDetailScreenContent(
    viewModel: ApplicationComponent,
    noteId: String,
    anchor: String,
    requestEdit: Boolean,
    anchorRequest: Int,
    initialQuery: String,
    onEditRequestHandled: () -> Unit,
    onClose: () -> Unit,
    onNavigate: (String) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Opens the restart group that endRestartGroup at the end closes. The runtime can then re-run
    // this function alone when state it read changes, so every branch in between must leave
    // start/end groups balanced.
    composer.startRestartGroup(1463781489)
    // Each parameter owns three bits after bit 0, in declaration order. For a changed value,
    // composer.changed or changedInstance adds the slot's higher flag (4, 32, 256, …). For an
    // unchanged value it adds the lower flag (2, 16, 128, …). changedInstance is used for the
    // component and the three callbacks, and changed for the strings, the boolean and the int.
    val dirty = changed or (if (composer.changedInstance(viewModel)) 4 else 2) or (if (composer.changed(noteId)) 32 else 16) or
        (if (composer.changed(anchor)) 256 else 128) or (if (composer.changed(requestEdit)) 2048 else 1024) or
        (if (composer.changed(anchorRequest)) 16384 else 8192) or (if (composer.changed(initialQuery)) 131072 else 65536) or
        (if (composer.changedInstance(onEditRequestHandled)) 1048576 else 524288) or
        (if (composer.changedInstance(onClose)) 8388608 else 4194304) or
        (if (composer.changedInstance(onNavigate)) 67108864 else 33554432)
    // The mask keeps bit 0 plus the lower flag bit of every slot. It equals 38347922
    // (2+16+128+1024+8192+65536+524288+4194304+33554432) only when all nine slots carry that bit
    // and bit 0 is clear. Only then, and only if the composer is skipping, is the body bypassed.
    // Any changed argument, or the forced re-run from updateScope, makes the body run.
    if ((dirty and 0x2492493) != 38347922 || !composer.skipping) {
        val noteRepository = viewModel.noteRepository
        val settings = viewModel.preferenceStore
        // Starts with null until the repository emits, so currentNote is null on the first frames.
        // While it stays null, canEdit is false, tagKey is null and the move, info and share
        // dialogs render nothing.
        val noteState = Effects.collectAsState(noteRepository.observeNote(noteId), null, composer)
        val displayOptionsState = Effects.collectAsState(viewModel.cachedNotesFlow, composer)
        // The flow is rebuilt only when the note's account id changes. A note without an account
        // gets a one-shot empty list, so the move dialog then offers no folders.
        val foldersFlow = composer.cached(composer.changed(currentNote(noteState)?.accountId)) {
            val accountId = currentNote(noteState)?.accountId
            if (accountId != null) {
                viewModel.noteRepository.observeFolders(accountId)
            } else {
                flowOf(emptyList<Any>())
            }
        } as Flow<*>
        // Starts from an empty list and receives the folder flow picked above.
        val foldersState = Effects.collectAsState(foldersFlow, emptyList<Any>(), composer)
        // Seeded with an empty list, so the account lookup below yields null until accounts
        // arrive.
        val accountsState = Effects.collectAsState(viewModel.accountRepository.observeAccounts(), emptyList<Any>(), composer)
        val currentAccountId = currentNote(noteState)?.accountId
        val accounts = accountsState.value as List<*>
        // Recomputed when the account id or the account list changes. If no account id matches, or
        // the note has none, firstOrNull gives null. That null hides the attachments and link
        // dialogs and passes a null account to the info dialog.
        val account = composer.cached(composer.changed(currentAccountId) or composer.changed(accounts)) {
            (accountsState.value as List<*>).firstOrNull { (it as Account).id == currentNote(noteState)?.accountId }
        } as Account?
        val accountStatusFlow = composer.cached(composer.changed(currentNote(noteState)?.accountId)) {
            val accountId = currentNote(noteState)?.accountId
            // Without an account id the status comes from MutableStateFlow(false).
            if (accountId != null) settings.deckAvailableFlow(accountId) else MutableStateFlow(false)
        }
        // Collected without an explicit initial value and handed to the top bar only.
        val accountStatusState = Effects.collectAsState(accountStatusFlow as StateFlow<*>, composer)
        val scrollState = Effects.rememberScrollState(composer)
        // The same construction rememberCoroutineScope uses. cached(false) creates the scope once
        // for this slot, and the canceller cancels it when the slot leaves composition. Saves,
        // loads and dialog actions launched on it stop with the screen.
        val scope = (composer.cached(false) { CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer)) } as CompositionScopedCoroutineScopeCanceller).coroutineScope
        val context = composer.consume(LocalContext) as Context
        val resources = context.resources
        // The lifecycle owner is a key of the disposable effect at 346, so a new owner
        // re-registers the ON_STOP observer.
        val platformService = composer.consume(LocalLifecycleOwner) as LifecycleOwner
        // Edit mode is saveable and keyed by noteId, so it survives recreation but resets to false
        // when another note is shown. Every other rememberSaveable below follows the same noteId
        // keying.
        val editModeState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        // Isolates noteId's slot: 32 when composer.changed(noteId) returned true, 16 when it did
        // not.
        val noteIdBits = dirty and 0x70
        // True only when the slot holds exactly 32. It is the invalidation input for every plain
        // state that must start over for a new note. Example: the same noteId gives 16 and keeps
        // the old states; a new id gives 32 and rebuilds them.
        val noteIdChanged = noteIdBits == 32
        // Unlike the saveable states around it, the draft is rebuilt as null whenever noteId
        // changes. It does not survive activity recreation.
        val draftTextState = composer.cached(noteIdChanged) { mutableStateOf(null) } as MutableState<Any?>
        val originalTextState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        val exitDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val deleteDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val optionsDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val optionsInputState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val optionsSelectionState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        val optionsTargetState = composer.cached(noteIdChanged) { mutableStateOf(null) } as MutableState<Any?>
        val renameDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val renameInputState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>("") }, composer, 48) as MutableState<Any?>
        val renameErrorState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        // The remote-missing dialog (opened from the body's banner), its resolution error and its progress.
        val remoteMissingDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val remoteMissingErrorState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        // Not saveable and reset per note. While true, the remote-missing dialog's dismiss at 537
        // is ignored.
        val resolvingRemoteMissingState = composer.cached(noteIdChanged) { mutableStateOf(false) } as MutableState<Any?>
        val saveAsDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val moveDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val tagsDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        // Without an account id the flow is a single UNKNOWN observation with no links. The note
        // then shows no tags.
        val tagsFlow = composer.cached(composer.changed(currentNote(noteState)?.accountId)) {
            val accountId = currentNote(noteState)?.accountId
            if (accountId != null) viewModel.boardStore.observe(accountId) else flowOf(NoteTagObservation(NoteTagAvailability.UNKNOWN, false, emptyList(), emptyMap(), null))
        } as Flow<*>
        val emptyTagTree = NoteTagObservation(NoteTagAvailability.UNKNOWN, false, emptyList(), emptyMap(), null)
        // Starts from the empty UNKNOWN observation built just above. That object is only used as
        // this initial value.
        val tagTreeState = Effects.collectAsState(tagsFlow, emptyTagTree, composer)
        val pathNote = currentNote(noteState)
        // Builds the key used to look up the note's tags. It prefers the last synced title and
        // category over the local ones and drops trailing slashes. Example: title "Plan",
        // lastSyncedTitle "Old plan", category "Work/", lastSyncedCategory null gives
        // NoteTagKey("Old plan", "Work"). A local rename alone does not change the key.
        val tagKey = pathNote?.let { note ->
            val name = note.title
            val path = note.category
            val linkedName = note.lastSyncedTitle
            val linkedPath = note.lastSyncedCategory
            NoteTagKey(linkedName ?: name, (linkedPath ?: path).trimEnd('/'))
        }
        // Recomputed when the observation or the key changes. A missing note or a key absent from
        // links yields an empty set of Long ids.
        val noteTags = composer.cached(composer.changed(tagTreeState.value as NoteTagObservation) or composer.changed(tagKey)) {
            (if (tagKey != null) (tagTreeState.value as NoteTagObservation).links[tagKey] else null) ?: emptySet<Long>()
        } as Set<*>
        val infoDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val shareDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val menuExpandedState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val saveAsNameState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>("") }, composer, 48) as MutableState<Any?>
        val saveAsOptionState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val cursorPositionState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(0) }, composer, 48) as MutableState<Any?>
        val editorScrollState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(0) }, composer, 48) as MutableState<Any?>
        // Plain remembered and never keyed on noteId. It holds the MarkdownEditText the body
        // binds. Many helpers read it and receive null until that binding happens.
        val editorState = composer.cached(false) { mutableStateOf(null) } as MutableState<Any?>
        val messageState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        val messageDetailState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        // Reset per note and shared by the image-picker handler and the body.
        val importInProgressState = composer.cached(noteIdChanged) { mutableStateOf(false) } as MutableState<Any?>
        // Emits false unless the note has an account and the component reports a deck API.
        // distinctUntilChanged drops repeated availability values. This state gates the deck card
        // dialog at 646.
        val remoteFlow = composer.cached(composer.changed(currentNote(noteState)?.accountId)) {
            val accountId = currentNote(noteState)?.accountId
            if (accountId != null && viewModel.hasDeckApi()) {
                (settings.deckAvailableFlow(accountId) as Flow<Boolean>).distinctUntilChanged()
            } else {
                flowOf(false)
            }
        } as Flow<*>
        val remoteAvailableState = Effects.collectAsState(remoteFlow, false, composer)
        val noteAccountId = currentNote(noteState)?.accountId
        // Masks viewModel's slot. The pattern viewModelBits == 4 || composer.changedInstance(viewModel) uses the
        // slot flag never (8 stays set) and asks the composer about viewModel itself on every pass.
        val viewModelBits = dirty and 0xe or 8
        // Refreshes deck availability for the note's account. A note with no account id does
        // nothing.
        val loadNote = composer.cached(composer.changed(noteState) or (viewModelBits == 4 || composer.changedInstance(viewModel))) {
            noteDetailEffect { currentNote(noteState)?.accountId?.let { viewModel.refreshDeckAvailability(it) } }
        }
        // Keyed on the account id, so the refresh runs once when the note's account first appears
        // and again when it changes.
        Effects.launchedEffect(loadNote, composer, noteAccountId)
        val attachmentNameState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        val attachmentsDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val linkTargetState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        val noteLinkState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(null) }, composer, 48) as MutableState<Any?>
        // A GetContent contract is created on every pass and handed to rememberLauncher. Picked
        // content goes to the handler built below.
        val launcherContract = ActivityResultContracts.GetContent()
        // The handler is rebuilt when the scope, component, note, context, resources or import
        // flag changes. A picked Uri is then processed for the current note and editor.
        val launchResultHandler = composer.cached(
            composer.changed(importInProgressState) or composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or
                noteIdChanged or composer.changedInstance(context) or composer.changedInstance(resources),
        ) { ImagePickerResultHandler(scope, importInProgressState, viewModel, noteId, editorState, context, resources) }
        val launcher = Effects.rememberLauncher(launcherContract, launchResultHandler as (Any?) -> Unit, composer)
        // Leaves edit mode through the bound editor. It is rebuilt only when the scope or the
        // edit-mode state object changes.
        val exitEditMode = composer.cached(composer.changedInstance(scope) or composer.changed(editModeState)) {
            { leaveEditMode(editorState.value as MarkdownEditText?, editModeState.typed()) }
        } as () -> Unit
        // Isolates onClose's slot: 8388608 means changedInstance(onClose) returned true. The
        // close, rename and remote-missing callbacks then capture the new lambda.
        val onCloseBits = dirty and 0x1c00000
        val closeScreen = composer.cached(composer.changedInstance(scope) or (onCloseBits == 8388608)) {
            { leaveNoteScreen(onClose, editorState.value as MarkdownEditText?) }
        } as () -> Unit
        // Used by the top bar when leaving edit mode. It gets the draft, the original text and the
        // exit dialog flag, which opens the discard dialog at 486.
        val requestExitEdit = composer.cached(
            composer.changed(draftTextState) or composer.changed(originalTextState) or composer.changed(exitDialogState) or
                composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or
                composer.changed(exitEditMode),
        ) { NoteEditExitAction(exitEditMode, draftTextState, originalTextState, exitDialogState, scope, viewModel, noteId) } as () -> Unit
        // Saves and leaves edit mode. A null draft makes the coroutine return at once, so nothing
        // is saved and edit mode stays on.
        val saveNote = composer.cached(
            composer.changed(draftTextState) or composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or
                noteIdChanged or composer.changed(exitEditMode),
        ) { { scope.launch { saveDraftAndLeave(viewModel, noteId, draftTextState.value as String? ?: return@launch, exitEditMode) }; Unit } } as () -> Unit
        // The following plain states live as long as the screen itself, including across note
        // changes. The layout result holds the rendered MarkdownTextView (cast at 293). The local
        // result is the editor binding closed by the disposable effect.
        val bodyCounterState = composer.cached(false) { mutableIntStateOf(0) } as MutableIntState
        val bodyOffsetState = composer.cached(false) { mutableIntStateOf(0) } as MutableIntState
        val layoutResultState = composer.cached(false) { mutableStateOf(null) } as MutableState<Any?>
        val localResultState = composer.cached(false) { mutableStateOf(null) } as MutableState<Any?>
        val contentToggleState = composer.cached(noteIdChanged) { mutableStateOf(false) } as MutableState<Any?>
        val contentSecondToggleState = composer.cached(noteIdChanged) { mutableStateOf(false) } as MutableState<Any?>
        val anchorBits = dirty and 0x380
        // Rebuilt when noteId, anchor or anchorRequest changes. A repeated request for the same
        // anchor still yields a fresh state. Example: anchor "intro" sent again with anchorRequest
        // 1 then 2 puts 16384 in the 0xe000 slot and recreates the state.
        val anchorState = composer.cached(
            noteIdChanged or (anchorBits == 256) or ((dirty and 0xe000) == 16384),
        ) { mutableStateOf(anchor) } as MutableState<Any?>
        val toolbarVisibleState = composer.cached(noteIdChanged) { mutableStateOf(true) } as MutableState<Any?>
        val queryChanged = (dirty and 0x70000) == 131072
        // Open on first show when an initial query was passed. It is keyed only on noteId, so a
        // later query for the same note neither reopens search nor replaces the text.
        val searchOpenState = Saveables.rememberSaveable(
            arrayOf<Any?>(noteId), { mutableStateOf<Any?>(initialQuery.isNotEmpty()) }, composer, 0,
        ) as MutableState<Any?>
        val previewFlagState = composer.cached(noteIdChanged) { mutableStateOf(false) } as MutableState<Any?>
        // Seeded with the initial query. An empty query leaves search closed with empty text.
        val searchTextState = Saveables.rememberSaveable(
            arrayOf<Any?>(noteId), { mutableStateOf<Any?>(initialQuery) }, composer, 0,
        ) as MutableState<Any?>
        val searchOptionState = Saveables.rememberSaveable(
            arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 0,
        ) as MutableState<Any?>
        // The current match index survives recreation. The match count and list below are plain
        // state and start empty for each note.
        val matchIndexState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(0) }, composer, 48) as MutableState<Any?>
        val matchCountState = composer.cached(noteIdChanged) { mutableIntStateOf(0) } as MutableIntState
        val matchesState = composer.cached(noteIdChanged) { mutableStateOf(emptyList<Any>()) } as MutableState<Any?>
        // Closes search and clears its text, option and index. It also gets the editor so
        // edit-mode highlights can be dropped.
        val closeSearch = composer.cached(
            composer.changed(searchOpenState) or composer.changed(searchTextState) or composer.changed(searchOptionState) or
                composer.changed(matchIndexState) or composer.changed(editModeState),
        ) {
            closeSearchAction(searchOpenState, searchTextState, searchOptionState, matchIndexState, editModeState, editorState)
        } as () -> Unit
        // Starts Hidden for each note. Hidden, Loading, Loaded and Error each pick a dialog at
        // 763.
        val versionsState = composer.cached(noteIdChanged) { mutableStateOf<NoteVersionsState>(NoteVersionsState.Hidden) } as MutableState<Any?>
        val selectedVersionState = composer.cached(noteIdChanged) { mutableStateOf(null) } as MutableState<Any?>
        // A request counter. It rises on each open (398) and when the loading dialog is dismissed
        // (773). showVersions receives both the new id and this counter.
        val versionsRequestState = composer.cached(noteIdChanged) { mutableIntStateOf(0) } as MutableIntState
        // One render cache per note, dropped when noteId changes.
        val contentController = composer.cached(noteIdChanged) { RenderCache() } as RenderCache
        // Keyed on the note content, so the locked-block scan reruns only when the text changes.
        val containsConflictMarkers = composer.cached(composer.changed(currentNote(noteState)?.content)) {
            val content = currentNote(noteState)?.content ?: ""
            // A null note content is scanned as an empty string. Any count above zero marks the
            // note as holding locked (encrypted) blocks, which blocks editing through canEdit.
            LinkUtils.stripEncryptedBlocks(content).lockedCount > 0
        } as Boolean
        val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
        val schemeColor = colorScheme.onSurface.toArgb()
        // Built anew on each pass. It is both a key of the highlight effect (383) and a
        // changedInstance input at 376.
        val highlightColors = NoteSearchColors(
            (composer.consume(LocalColorScheme) as ColorScheme).secondaryContainer.toArgb(),
            (composer.consume(LocalColorScheme) as ColorScheme).onSecondaryContainer.toArgb(),
            (composer.consume(LocalColorScheme) as ColorScheme).primary.toArgb(),
            (composer.consume(LocalColorScheme) as ColorScheme).onPrimary.toArgb(),
        )
        val editorFontSizeState = Effects.collectAsState(settings.noteTextSize, composer)
        // Both states collect showToolbarLabels. This one also drives the settings dialog switch
        // at 588, while the next one goes only to the body.
        val dialogOptionState = Effects.collectAsState(settings.showToolbarLabels, composer)
        val displaySettingState = Effects.collectAsState(settings.showToolbarLabels, composer)
        val settingsDialogState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val bodyPanelState = Saveables.rememberSaveable(arrayOf<Any?>(noteId), { mutableStateOf<Any?>(false) }, composer, 48) as MutableState<Any?>
        val openSettings = composer.cached(
            composer.changed(settingsDialogState) or (viewModelBits == 4 || composer.changedInstance(viewModel)),
        ) { openSettingsAction(viewModel, settingsDialogState) } as () -> Unit
        val fontSize = (editorFontSizeState.value as Int)
        val editor = editorState.value
        val layoutResult = layoutResultState.value
        // Applies the text-size preference to the editor and to the rendered view. It relaunches
        // when the size, the editor binding or the rendered view changes, so a view bound later
        // still gets the size.
        val applyFontSize = composer.cached(composer.changed(editorFontSizeState)) {
            noteDetailEffect { updateNoteTextSize(editorState.value as MarkdownEditText?, (editorFontSizeState.value as Number).toFloat(), layoutResultState.value as MarkdownTextView?) }
        }
        Effects.launchedEffectKeyed(fontSize, editor, layoutResult, applyFontSize, composer)
        val editing = (editModeState.value as Boolean)
        val editorForCursor = editorState.value
        val cursorPosition = (cursorPositionState.value as Number).toInt()
        // Restores the saved cursor position in the editor. It relaunches when edit mode, the
        // editor instance or the saved position changes.
        val restoreCursor = composer.cached(composer.changed(editModeState) or composer.changed(cursorPositionState)) {
            noteDetailEffect { scrollEditorToSelection(editorState.typed(), editModeState.typed(), cursorPositionState.typed()) }
        }
        Effects.launchedEffectKeyed(editing, editorForCursor, cursorPosition, restoreCursor, composer)
        // These updated states let the long-lived auto-save effect and lifecycle observer read the
        // newest draft, note and edit flag without restarting on every keystroke.
        val latestTextState = Effects.rememberUpdatedState(draftTextState.value, composer)
        val latestNoteState = Effects.rememberUpdatedState(currentNote(noteState), composer)
        val latestEditingState = Effects.rememberUpdatedState((editModeState.value as Boolean), composer)
        val noteName = currentNote(noteState)?.title
        val noteContent = currentNote(noteState)?.content
        // Syncs the draft from the stored note. It is keyed on the note's title and content, so it
        // runs on load and on every repository change to either.
        val syncContent = composer.cached(
            composer.changed(draftTextState) or composer.changed(editModeState) or composer.changed(noteState) or
                (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged,
        ) { noteDetailEffect { refreshDraftFromNote(draftTextState.typed(), editModeState.typed(), noteState as State<Note?>, viewModel, noteId) } }
        Effects.launchedEffectKeyed(noteName, noteContent, null, syncContent, composer)
        val editRequested: Boolean = requestEdit
        val requestedNoteName = currentNote(noteState)?.title
        // Handles a requested edit for the note. It is keyed on requestEdit and the title, so it
        // runs again when the note loads and its title goes from null to a value. The note is then
        // available when the request is processed.
        val handleEditRequest = composer.cached(
            ((dirty and 0x1c00) == 2048) or composer.changed(noteState) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or
                noteIdChanged or ((dirty and 0x380000) == 1048576) or composer.changed(draftTextState) or
                composer.changed(originalTextState) or composer.changed(cursorPositionState) or composer.changed(editorScrollState) or
                composer.changed(editModeState),
        ) {
            noteDetailEffect { startInitialEdit(
                requestEdit, onEditRequestHandled, noteState as State<Note?>, viewModel, noteId, draftTextState.typed(), originalTextState.typed(),
                cursorPositionState.typed(), editorScrollState.typed(), editModeState.typed(),
            ) }
        }
        Effects.launchedEffectKeyed(editRequested, requestedNoteName, null, handleEditRequest, composer)
        val draftText = draftTextState.value
        val editingForDraft = (editModeState.value as Boolean)
        // Keyed on the draft text and the edit flag. Every keystroke cancels the previous run and
        // starts a new one.
        val trackDraft = composer.cached(
            composer.changed(draftTextState) or composer.changed(noteState) or composer.changed(editModeState) or
                (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged,
        ) { noteDetailEffect { saveDraftAfterPause(draftTextState.typed(), noteState as State<Note?>, editModeState.typed(), viewModel, noteId) } }
        Effects.launchedEffectKeyed(draftText, editingForDraft, null, trackDraft, composer)
        val editingForNote = (editModeState.value as Boolean)
        // Keyed only on noteId and edit mode. The draft and note come through the updated states,
        // so typing does not restart this effect.
        val watchNote = composer.cached(
            composer.changed(editModeState) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or composer.changed(latestTextState) or
                composer.changed(latestNoteState) or noteIdChanged,
        ) { noteDetailEffect { autoSaveWhileEditing(viewModel, editModeState.typed(), latestTextState as State<String?>, latestNoteState as State<Note?>, noteId) } }
        Effects.launchedEffectKeyed(noteId, editingForNote, null, watchNote, composer)
        // The calculation always returns a lambda, so the non-null assertion at 346 holds.
        val platformEffect = composer.cached(
            composer.changed(latestEditingState) or composer.changed(latestTextState) or composer.changed(latestNoteState) or
                (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or composer.changedInstance(platformService),
        ) {
            noteDetailLifecycleEffect(platformService, viewModel, noteId, latestEditingState, latestTextState, latestNoteState, localResultState)
        }
        // Keyed on the lifecycle owner and noteId. Switching notes disposes the old registration,
        // removing its observer and saving a pending draft, before a new observer is added.
        Effects.disposableEffect(platformService, noteId, platformEffect!!, composer)
        val backWhileEditing = (editModeState.value as Boolean)
        // Same behaviour as saveNote. Back in edit mode saves the draft and leaves edit mode. With
        // a null draft it does nothing and the screen stays in edit mode.
        val leaveEditing = composer.cached(
            composer.changed(draftTextState) or composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or
                noteIdChanged or composer.changed(exitEditMode),
        ) { { scope.launch { saveDraftAndLeave(viewModel, noteId, draftTextState.value as String? ?: return@launch, exitEditMode) }; Unit } }
        // Enabled only while editing. Outside edit mode, back falls through to outer handlers.
        Effects.backHandler(backWhileEditing, leaveEditing as () -> Unit, composer, 0)
        val backWhileSearching = (searchOpenState.value as Boolean)
        val leaveSearch = composer.cached(composer.changed(closeSearch)) { { closeSearch() } }
        // Registered after the edit handler. With both enabled, OnBackPressedDispatcher calls the
        // most recently added enabled callback, so back closes search before leaving edit mode.
        Effects.backHandler(backWhileSearching, leaveSearch as () -> Unit, composer, 0)
        val requestedAnchor: Int = anchorRequest
        // The lambda captures anchor and is rebuilt when anchor changes. The effect itself
        // restarts on noteId or anchorRequest. Example: anchorRequest going from 3 to 4 scrolls
        // again even for an unchanged anchor.
        val scrollToAnchor = composer.cached((anchorBits == 256) or composer.changed(scrollState)) {
            noteDetailEffect { scrollNoteToTop(anchor, scrollState) }
        }
        Effects.launchedEffectKeyed(noteId, requestedAnchor, null, scrollToAnchor, composer)
        val matches = matchesState.value
        val currentMatch = (matchIndexState.value as Int)
        val matchLayout = layoutResultState.value
        // Scrolls the read view to the current match. It relaunches when the matches, the index or
        // the rendered layout change.
        val scrollToMatch = composer.cached(
            composer.changed(editModeState) or composer.changed(matchesState) or composer.changed(matchIndexState) or composer.changed(scrollState),
        ) {
            noteDetailEffect { scrollToCurrentMatch(editModeState.typed(), layoutResultState.typed(), matchesState.typed(), matchIndexState.typed(), scrollState) }
        }
        Effects.launchedEffectKeyed(matches, currentMatch, matchLayout, scrollToMatch, composer)
        // Seven keys. Any change among edit mode, search state, text, index, editor, draft or
        // colors relaunches the highlight refresh.
        val highlightKeys = arrayOf<Any?>(
            (editModeState.value as Boolean), (searchOpenState.value as Boolean), searchTextState.value, (matchIndexState.value as Int),
            editorState.value, draftTextState.value, highlightColors,
        )
        val highlightMatches = composer.cached(
            composer.changed(editModeState) or composer.changed(searchOpenState) or composer.changed(matchesState) or
                composer.changed(searchTextState) or composer.changed(matchIndexState) or composer.changedInstance(highlightColors),
        ) {
            noteDetailEffect { refreshSearchMatches(
                highlightColors, editorState.typed(), editModeState.typed(), searchOpenState.typed(), matchesState.typed(), searchTextState.typed(),
                matchIndexState.typed(),
            ) }
        }
        Effects.launchedEffectKeys(highlightKeys, highlightMatches, composer)
        val searchKeys = arrayOf<Any?>(
            (editModeState.value as Boolean), (searchOpenState.value as Boolean), searchTextState.value, matchCountState.intValue,
            editorState.value,
        )
        // Selects the current find match in the editor. It relaunches on the keys above, which
        // include the match count.
        val findMatches = composer.cached(
            composer.changed(editModeState) or composer.changed(searchOpenState) or composer.changed(searchTextState) or
                composer.changed(matchIndexState),
        ) {
            noteDetailEffect { selectCurrentFindMatch(editorState.typed(), editModeState.typed(), searchOpenState.typed(), searchTextState.typed(), matchIndexState.typed()) }
        }
        Effects.launchedEffectKeys(searchKeys, findMatches, composer)
        // Each call bumps the counter before launching. Example: counter 2 becomes 3 and
        // showVersions is started with 3 alongside the counter state.
        val openVersions = composer.cached(
            composer.changed(versionsRequestState) or composer.changed(versionsState) or composer.changedInstance(scope) or
                (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or composer.changedInstance(resources),
        ) { { val requestId = versionsRequestState.intValue + 1; versionsRequestState.intValue = requestId; scope.launch { showVersions(requestId, viewModel, noteId, resources, versionsRequestState, versionsState.typed()) }; Unit } } as () -> Unit
        // Starts conflict resolution with the current draft and editor. The draft is read when the
        // coroutine is built, not later.
        val openOptions = composer.cached(
            composer.changedInstance(scope) or composer.changed(editModeState) or composer.changed(draftTextState) or
                (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or composer.changed(optionsSelectionState) or
                composer.changed(optionsTargetState) or composer.changed(optionsDialogState),
        ) {
            { scope.launch { openConflictResolution(
                viewModel, noteId, editModeState.typed(), draftTextState.value as String?, editorState.value as MarkdownEditText?, optionsSelectionState.typed(),
                optionsTargetState.typed(), optionsDialogState.typed(),
            ) }; Unit }
        } as () -> Unit
        // Does nothing until conflict info has been loaded into optionsTargetState. Otherwise it
        // sets the input flag before launching, which makes the dialog's dismiss at 520 ignore
        // outside taps.
        val confirmOptions = composer.cached(
            composer.changed(optionsTargetState) or composer.changed(optionsInputState) or composer.changed(optionsSelectionState) or
                composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or
                composer.changed(optionsDialogState) or composer.changedInstance(resources),
        ) {
            { keepLocalCopy: Boolean, merge: Boolean -> val reviewed = optionsTargetState.value as NoteConflictInfo?; if (reviewed != null) { optionsInputState.value = true; scope.launch { resolveConflict(
                viewModel, noteId, reviewed, keepLocalCopy, merge, resources,
                optionsDialogState.typed(), optionsSelectionState.typed(), optionsInputState.typed(),
            ) } }; Unit }
        } as (Boolean, Boolean) -> Unit
        val optionsDialogVisible = optionsDialogState.value as Boolean
        val noteSize = currentNote(noteState)?.localRevision
        val prepareOptions = composer.cached(
            composer.changed(optionsDialogState) or composer.changed(optionsInputState) or composer.changed(optionsSelectionState) or
                composer.changed(optionsTargetState) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or
                composer.changedInstance(resources),
        ) {
            // Runs when the dialog opens or the note's local revision changes, and does nothing
            // while the dialog is closed. On failure the target becomes null and the error text
            // comes from the exception message, or a fallback string when the message is null.
            noteDetailEffect { if (optionsDialogState.value as Boolean) { optionsInputState.value = false; optionsTargetState.value = runCatching {
                awaitNoteConflict(viewModel, noteId) }.onFailure { optionsSelectionState.value = it.message ?: resources.getString(R.string.conflict_server_version_load_failed) }
                .getOrNull() } }
        }
        Effects.launchedEffectKeyed(optionsDialogVisible, noteSize, null, prepareOptions, composer)
        val confirmRename = composer.cached(
            composer.changed(renameInputState) or composer.changed(renameErrorState) or composer.changedInstance(scope) or
                (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or composer.changed(renameDialogState) or
                (onCloseBits == 8388608) or composer.changedInstance(resources),
        ) {
            // Renames from the dialog input. It gets onClose and the error state so a failure can
            // be shown in the field.
            renameNoteAction(scope, renameInputState, renameErrorState, viewModel, noteId, onClose, resources, renameDialogState)
        } as (Any?) -> Unit
        val editableNote = currentNote(noteState)
        // Editing needs a loaded, writable note with no locked blocks whose sync state is outside
        // the three conflict states. A FAILED note also needs a remote id. Example: FAILED with
        // remoteId null gives false, and FAILED with a remote id gives true. Any other state
        // passes the last check.
        val canEdit = if (editableNote != null) {
            val syncState = editableNote.syncState
            !editableNote.readOnly && !containsConflictMarkers &&
                !setOf(*arrayOf(SyncState.CONFLICT, SyncState.REMOTE_MISSING, SyncState.READ_ONLY_CONFLICT)).contains(syncState) &&
                (syncState != SyncState.FAILED || editableNote.remoteId != null)
        } else {
            false
        }
        // Loads the note into the draft, original text and editor positions, then turns edit mode
        // on.
        val startEditing = composer.cached(
            composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or
                composer.changed(draftTextState) or composer.changed(originalTextState) or composer.changed(cursorPositionState) or
                composer.changed(scrollState) or composer.changed(editorScrollState) or composer.changed(editModeState),
        ) {
            { scope.launch { loadNoteForEditing(
                viewModel, noteId, scrollState, draftTextState.typed(), originalTextState.typed(), layoutResultState.typed(),
                cursorPositionState.typed(), editorScrollState.typed(), editModeState.typed(),
            ) }; Unit }
        } as () -> Unit
        val fabVisibleState = composer.cached(noteIdChanged) { mutableStateOf(true) } as MutableState<Any?>
        // Compares each new scroll value with the previous one. Scrolling up shows the button and
        // scrolling down hides it. Example: 100 to 140 sets false, and 140 to 90 sets true. Equal
        // values are skipped and do not update last.
        val trackScroll = composer.cached(composer.changed(scrollState) or composer.changed(fabVisibleState)) {
            noteDetailEffect { var last = scrollState.value; snapshotFlow { scrollState.value }.collect { v -> if (v != last) { fabVisibleState.value = v < last; last = v } } }
        }
        // Keyed on the scroll state, so the collector starts once and runs until the screen
        // leaves.
        Effects.launchedEffect(trackScroll, composer, scrollState)
        // The edit button appears only outside edit mode and only for notes that pass canEdit.
        val showEditButton = !(editModeState.value as Boolean) && canEdit
        val editLabel = StringResources.stringResource(R.string.action_edit_note, composer)
        val topBarContent = noteDetailTopBar(
            noteState, editModeState, requestExitEdit, closeScreen, searchOpenState, closeSearch, saveNote,
            menuExpandedState, containsConflictMarkers, viewModel, toolbarVisibleState, tagsDialogState,
            moveDialogState, saveAsNameState, saveAsOptionState, saveAsDialogState, infoDialogState, openVersions,
            attachmentsDialogState, scope, noteId, deleteDialogState, tagTreeState, accountStatusState,
            editorFontSizeState, remoteAvailableState, canEdit, openSettings, shareDialogState,
        )
        // Each composable lambda gets a fixed integer key. The same lambda instance is then reused
        // across passes and only its captured block is swapped.
        val topBar = ComposableLambdas.rememberComposableLambda(-780554187, topBarContent, composer)
        val editButton = ComposableLambdas.rememberComposableLambda(-1955148680, noteEditButton(showEditButton, editLabel, startEditing, fabVisibleState), composer)
        val bodyContent = unnamed.NoteEditorContent(
            editModeState, searchTextState, matchIndexState, matchesState, matchCountState, closeSearch, openSettings,
            viewModel, noteState, noteId, displayOptionsState, openOptions, searchOpenState, searchOptionState,
            bodyPanelState, draftTextState, editorFontSizeState, cursorPositionState, editorScrollState,
            contentToggleState, contentSecondToggleState, schemeColor, bodyCounterState, bodyOffsetState,
            localResultState, editorState, displaySettingState, importInProgressState, messageDetailState,
            messageState, launcher, attachmentNameState, attachmentsDialogState, remoteAvailableState,
            dialogOptionState, noteTags, tagsDialogState, tagTreeState, remoteMissingErrorState, remoteMissingDialogState,
            scrollState, showEditButton, foldersState, anchorState, toolbarVisibleState, account, contentController,
            previewFlagState, scope, onNavigate, noteLinkState, linkTargetState, highlightColors, layoutResultState,
        )
        val content = ComposableLambdas.rememberComposableLambda(-1655482560, bodyContent, composer)
        // The top bar goes second, the edit button fifth and the body tenth. The null and zero
        // arguments leave the remaining scaffold slots at their defaults.
        ScaffoldLayout.scaffold(null, topBar, null, null, editButton, 0, 0L, 0L, null, content, composer, 805330992, 493)
        // Each dialog below opens a replace group whose key differs between the shown and hidden
        // branches. The empty group in the hidden branch keeps later slots aligned.
        if ((exitDialogState.value as Boolean)) {
            composer.startReplaceGroup(781589081)
            val dismiss = composer.cached(composer.changed(exitDialogState)) { { exitDialogState.value = false } } as () -> Unit
            val confirmButton = ComposableLambdas.rememberComposableLambda(
                -740889276,
                discardChangesButton(scope, exitEditMode, exitDialogState, originalTextState, viewModel, noteId, draftTextState),
                composer,
            )
            val dismissButton = ComposableLambdas.rememberComposableLambda(782873346, dialogCancelButton(exitDialogState, false), composer)
            AlertDialogs.alertDialog(dismiss, confirmButton, null, dismissButton, NoteActionLambda(11), NoteActionLambda(0), NoteActionLambda(1), null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(783088241)
            composer.endReplaceGroup()
        }
        if ((deleteDialogState.value as Boolean)) {
            composer.startReplaceGroup(783163695)
            val dismiss = composer.cached(composer.changed(deleteDialogState)) { { deleteDialogState.value = false } } as () -> Unit
            val confirmButton = ComposableLambdas.rememberComposableLambda(
                -1853813893,
                deleteNoteButton(deleteDialogState, noteState, scope, viewModel, noteId, onClose),
                composer,
            )
            val dismissButton = ComposableLambdas.rememberComposableLambda(-2101782087, dialogCancelButton(deleteDialogState, false), composer)
            AlertDialogs.alertDialog(dismiss, confirmButton, null, dismissButton, NoteActionLambda(3), NoteActionLambda(4), dialogText(R.string.delete_notes_message), null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(784487953)
            composer.endReplaceGroup()
        }
        if (optionsDialogState.value as Boolean) {
            composer.startReplaceGroup(784738960)
            val target = optionsTargetState.value
            // Merge details are derived from the loaded conflict on each pass. They stay null
            // while the conflict is loading or failed to load.
            val targetDetails = if (target != null) mergeConflict(target as NoteConflictInfo) else null
            // Dismiss is ignored while a resolution is in progress.
            val dismiss = composer.cached(composer.changed(optionsInputState) or composer.changed(optionsDialogState)) {
                { if (!(optionsInputState.value as Boolean)) optionsDialogState.value = false }
            } as () -> Unit
            val confirmButton = ComposableLambdas.rememberComposableLambda(-1681399812, conflictCloseButton(optionsDialogState, optionsInputState), composer)
            val dialogText = ComposableLambdas.rememberComposableLambda(
                -153836649,
                ConflictDialogText(noteState, optionsSelectionState, optionsInputState, optionsTargetState, targetDetails, confirmOptions),
                composer,
            )
            AlertDialogs.alertDialog(dismiss, confirmButton, null, null, NoteActionLambda(8), NoteActionLambda(7), dialogText, null, 0L, 0L, 0L, 0L, null, composer, 1794096, 16268)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(791505361)
            composer.endReplaceGroup()
        }
        if (remoteMissingDialogState.value as Boolean) {
            composer.startReplaceGroup(791535922)
            // Dismiss is ignored while the remote-missing choice is still being resolved.
            val dismiss = composer.cached(composer.changed(resolvingRemoteMissingState) or composer.changed(remoteMissingDialogState)) {
                { if (!(resolvingRemoteMissingState.value as Boolean)) remoteMissingDialogState.value = false }
            } as () -> Unit
            val resolve = composer.cached(
                composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged or
                    (onCloseBits == 8388608) or composer.changedInstance(resources),
            ) {
                NoteDetailRemoteMissingHandler(
                    scope, resolvingRemoteMissingState, remoteMissingErrorState, viewModel, noteId, onClose, resources, remoteMissingDialogState,
                )
            } as (Any?) -> Unit
            // Both buttons share one resolver. The confirm button passes true and the dismiss
            // button passes false.
            val confirmButton = ComposableLambdas.rememberComposableLambda(-1107163491, remoteMissingChoiceButton(resolve, true, resolvingRemoteMissingState), composer)
            val dismissButton = ComposableLambdas.rememberComposableLambda(-1355131683, remoteMissingChoiceButton(resolve, false, resolvingRemoteMissingState), composer)
            val dialogText = ComposableLambdas.rememberComposableLambda(
                420399672, RemoteMissingDialogText(remoteMissingErrorState, resolvingRemoteMissingState), composer,
            )
            AlertDialogs.alertDialog(dismiss, confirmButton, null, dismissButton, NoteActionLambda(9), NoteActionLambda(10), dialogText, null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(791566283)
            composer.endReplaceGroup()
        }
        if ((renameDialogState.value as Boolean)) {
            composer.startReplaceGroup(791609552)
            // Dismiss gets the input as well as the dialog flag, so closing can reset the typed
            // name.
            val dismiss = composer.cached(composer.changed(renameInputState) or composer.changed(renameDialogState)) {
                renameDismiss(renameInputState, renameDialogState)
            } as () -> Unit
            val confirmButton = ComposableLambdas.rememberComposableLambda(-1508985731, renameConfirmButton(confirmRename, renameInputState), composer)
            val dismissButton = ComposableLambdas.rememberComposableLambda(-1756953925, renameDismissButton(confirmRename, renameDialogState, renameInputState), composer)
            val dialogText = ComposableLambdas.rememberComposableLambda(18577432, renameField(renameErrorState, renameInputState), composer)
            AlertDialogs.alertDialog(dismiss, confirmButton, null, dismissButton, NoteActionLambda(19), NoteActionLambda(20), dialogText, null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(793670897)
            composer.endReplaceGroup()
        }
        val messageText = messageState.value as String?
        if (messageText != null && (editModeState.value as Boolean)) {
            composer.startReplaceGroup(793765974)
            val detailText = messageDetailState.value as String?
            val dismiss = composer.cached(composer.changed(messageState)) { clearAndRefocus(messageState, editorState) } as () -> Unit
            val onAction = composer.cached(composer.changed(messageState)) { insertIntoEditor(messageState, editorState, null) }
            MessageDialog(messageText, detailText, dismiss, onAction as (Any?) -> Unit, null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(794160945)
            composer.endReplaceGroup()
        }
        // The settings dialog is drawn only in edit mode, although its flag can be set at any
        // time.
        if ((settingsDialogState.value as Boolean) && (editModeState.value as Boolean)) {
            composer.startReplaceGroup(794208406)
            val remoteAvailable = remoteAvailableState.value as Boolean
            val dialogOption = dialogOptionState.value as Boolean
            val onOptionChange = composer.cached(composer.changedInstance(settings)) {
                showEditorToolbarLabelsAction(settings)
            } as (Any?) -> Unit
            val dismiss = composer.cached(composer.changed(settingsDialogState)) {
                { settingsDialogState.value = false }
            }
            NoteSettingsDialog(dismiss as () -> Unit, onOptionChange, remoteAvailable, dialogOption, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(794541873)
            composer.endReplaceGroup()
        }
        val accountId = account?.id
        // Needs a resolved account. Without one, the flag may stay true but nothing is drawn.
        if ((attachmentsDialogState.value as Boolean) && account != null) {
            composer.startReplaceGroup(794641848)
            val dismiss = composer.cached(composer.changed(attachmentsDialogState) or composer.changed(editModeState)) {
                closeAndRefocus(attachmentsDialogState, editModeState, editorState)
            } as () -> Unit
            val onInsert: ((Any?) -> Unit)?
            if ((editModeState.value as Boolean)) {
                composer.startReplaceGroup(794881261)
                onInsert = composer.cached(composer.changed(attachmentsDialogState)) {
                    insertIntoEditor(attachmentsDialogState, editorState, false)
                } as (Any?) -> Unit
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(795076685)
                composer.endReplaceGroup()
                onInsert = null
            }
            DeckCardBrowserDialog(viewModel, account, dismiss, onInsert, composer, 8 or viewModelBits, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(795127153)
            composer.endReplaceGroup()
        }
        val target = linkTargetState.value
        // A link target is shown only when the note's account is known.
        if (target != null && account != null) {
            composer.startReplaceGroup(795221362)
            val dismiss = composer.cached(composer.changed(linkTargetState)) { { linkTargetState.value = null } }
            DeckCardEditorUiKt.DeckCardLinkDialog(viewModel, account, target as String, dismiss as () -> Unit, composer, 8 or viewModelBits)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(795343409)
            composer.endReplaceGroup()
        }
        val link = noteLinkState.value
        if (link != null) {
            composer.startReplaceGroup(795441152)
            val dismiss = composer.cached(composer.changed(noteLinkState)) { { noteLinkState.value = null } } as () -> Unit
            AudioAttachmentDialog(viewModel, noteId, link, dismiss, composer, 8 or viewModelBits or noteIdBits)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(795580497)
            composer.endReplaceGroup()
        }
        val attachment = attachmentNameState.value as String?
        if (attachment != null && (editModeState.value as Boolean) && (remoteAvailableState.value as Boolean) && accountId != null) {
            composer.startReplaceGroup(795757755)
            val dismiss = composer.cached(composer.changed(attachmentNameState)) {
                clearAndRefocus(attachmentNameState, editorState)
            } as () -> Unit
            val onInsert = composer.cached(composer.changed(attachmentNameState)) {
                insertIntoEditor(attachmentNameState, editorState, null)
            } as (Any?) -> Unit
            NextcloudDeckCardDialog(viewModel, accountId, attachment, dismiss, onInsert, composer, 8 or viewModelBits)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(796363185)
            composer.endReplaceGroup()
        }
        if ((saveAsDialogState.value as Boolean)) {
            composer.startReplaceGroup(796431199)
            // This flag lives inside the dialog's group. Closing the dialog drops it, so reopening
            // starts with enabled inputs.
            val savingState = composer.cached(false) { mutableStateOf(false) } as MutableState<Any?>
            val name = saveAsNameState.value as String
            // Name and option edits write straight to the saveable states, so typed input survives
            // recreation.
            val onNameChange = composer.cached(composer.changed(saveAsNameState)) { { v: Any? -> saveAsNameState.value = v } } as (Any?) -> Unit
            val option = saveAsOptionState.value as Boolean
            val onOptionChange = composer.cached(composer.changed(saveAsOptionState)) { { v: Any? -> saveAsOptionState.value = v } } as (Any?) -> Unit
            val enabled = !(savingState.value as Boolean)
            val dismiss = composer.cached(composer.changed(saveAsDialogState) or composer.changed(editModeState)) {
                saveAsDismiss(savingState, saveAsDialogState, editModeState, editorState)
            } as () -> Unit
            val confirm = composer.cached(
                composer.changed(editModeState) or composer.changed(draftTextState) or composer.changed(saveAsNameState) or
                    composer.changed(saveAsOptionState) or composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or
                    noteIdChanged or composer.changed(saveAsDialogState),
            ) {
                // Gets the edit state, draft, name, option and editor, plus the saving flag that
                // disables the dialog's inputs while the action runs.
                renameFromMenu(
                    scope, savingState, editModeState, draftTextState, saveAsNameState, saveAsOptionState, viewModel,
                    noteId, editorState, saveAsDialogState,
                )
            }
            RenameNoteDialog(name, onNameChange, option, onOptionChange, enabled, dismiss, confirm as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(797955345)
            composer.endReplaceGroup()
        }
        if ((moveDialogState.value as Boolean)) {
            composer.startReplaceGroup(798003240)
            val movedNote = currentNote(noteState)
            // With no loaded note the move dialog draws nothing, though its flag stays true.
            if (movedNote != null) {
                composer.startReplaceGroup(798058792)
                val currentFolder = movedNote.category
                // Copies the folder list and sorts it naturally. It recomputes only when the list
                // is not equal to the one seen before. Example: ["b", "a/c", "a"] becomes ["a",
                // "a/c", "b"].
                val folderPaths = composer.cached(composer.changed(foldersState.value as List<*>)) {
                    @Suppress("UNCHECKED_CAST")
                    val folders = foldersState.value as List<String>
                    val paths = ArrayList<String>(folders.size)
                    for (folder in folders) {
                        paths.add(folder)
                    }
                    paths.sorted()
                } as List<*>
                val dismiss = composer.cached(composer.changed(moveDialogState)) { { moveDialogState.value = false } } as () -> Unit
                val onMove = composer.cached(
                    composer.changed(moveDialogState) or composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or
                        noteIdChanged,
                ) { moveNoteAction(moveDialogState, scope, viewModel, noteId) } as (Any?) -> Unit
                MoveNoteDialog(currentFolder, folderPaths, dismiss, onMove, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(798651729)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(798657681)
            composer.endReplaceGroup()
        }
        if ((tagsDialogState.value as Boolean)) {
            composer.startReplaceGroup(798689611)
            val tagTree = tagTreeState.value as NoteTagObservation
            // A fresh copy of the note's tag ids on each pass, kept in the order of the linked
            // set.
            val selectedTags = LinkedHashSet<Long>()
            @Suppress("UNCHECKED_CAST")
            for (tag in noteTags as Iterable<Long>) {
                selectedTags.add(tag)
            }
            // The action gets the selected tag names and a flag. It is rebuilt only when the
            // scope, component or note changes.
            val onTagsChange = composer.cached(
                composer.changedInstance(scope) or (viewModelBits == 4 || composer.changedInstance(viewModel)) or noteIdChanged,
            ) { TagsAction(scope, viewModel, noteId) } as (List<String>, Boolean) -> Unit
            val dismiss = composer.cached(composer.changed(tagsDialogState)) { { tagsDialogState.value = false } }
            NoteTagsDialogs.noteTagsDialog(tagTree, selectedTags, onTagsChange, dismiss as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(799002897)
            composer.endReplaceGroup()
        }
        if ((infoDialogState.value as Boolean)) {
            composer.startReplaceGroup(-2052434054)
            val infoNote = currentNote(noteState)
            // Both branches open their own group, so a missing note just draws nothing.
            if (infoNote == null) {
                composer.startReplaceGroup(799053767)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(799053768)
                val dismiss = composer.cached(composer.changed(infoDialogState)) { { infoDialogState.value = false } }
                NoteInfoDialog(infoNote, account, dismiss as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(799252881)
            composer.endReplaceGroup()
        }
        val shareNote = currentNote(noteState)
        // Drawn only when the flag is set and a note is loaded.
        if ((shareDialogState.value as Boolean) && shareNote != null) {
            composer.startReplaceGroup(799252882)
            val dismiss = composer.cached(composer.changed(shareDialogState)) { { shareDialogState.value = false } }
            NoteShareDialogKt.NoteShareDialog(viewModel, shareNote, dismiss as () -> Unit, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(799252883)
            composer.endReplaceGroup()
        }
        // The list dialogs show only while no version is selected. Choosing a version hides the
        // list and shows the restore confirmation at 805 instead.
        if (selectedVersionState.value == null) {
            composer.startReplaceGroup(799326103)
            val versions = versionsState.value as NoteVersionsState
            if (versions == NoteVersionsState.Hidden) {
                composer.startReplaceGroup(-2052423883)
                composer.endReplaceGroup()
            } else if (versions == NoteVersionsState.Loading) {
                composer.startReplaceGroup(-2052422202)
                val title = StringResources.stringResource(R.string.note_versions, composer)
                // Dismissing a running load bumps the counter and hides the dialog.
                val dismiss = composer.cached(composer.changed(versionsRequestState) or composer.changed(versionsState)) {
                    { versionsRequestState.intValue += 1; versionsState.value = NoteVersionsState.Hidden }
                }
                VersionsLoadingDialog(title, dismiss as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else if (versions !is NoteVersionsState.Error) {
                // Any state other than the four handled closes its group and throws
                // NoWhenBranchMatchedException.
                if (versions !is NoteVersionsState.Loaded) {
                    composer.startReplaceGroup(-2052425269)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                    return
                }
                composer.startReplaceGroup(-2052404943)
                val versionList = versions.versions
                val versionNote = currentNote(noteState)
                // Restore is offered only when the note is loaded and not read-only.
                val restorable = versionNote != null && !versionNote.readOnly
                val dismiss = composer.cached(composer.changed(versionsState)) { { versionsState.value = NoteVersionsState.Hidden } } as () -> Unit
                val onSelect = composer.cached(composer.changed(selectedVersionState)) { { v: Any? -> selectedVersionState.value = v } }
                VersionsDialog(versionList, restorable, dismiss, onSelect as (Any?) -> Unit, composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-2052413023)
                val title = StringResources.stringResource(R.string.note_versions, composer)
                val text = versions.message
                val dismiss = composer.cached(composer.changed(versionsState)) { { versionsState.value = NoteVersionsState.Hidden } }
                VersionTextDialog(title, text, dismiss as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(800218097)
            composer.endReplaceGroup()
        }
        // The restore confirmation gets the selected version and the version states, so restoring
        // can hide the list and clear the selection.
        val selectedVersion = selectedVersionState.value as NoteVersion?
        if (selectedVersion == null) {
            composer.startReplaceGroup(800302974)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(800302975)
            val dismiss = composer.cached(composer.changed(selectedVersionState)) { { selectedVersionState.value = null } }
            AlertDialogs.alertDialog(
                dismiss as () -> Unit,
                ComposableLambdas.rememberComposableLambda(
                    -496168732,
                    RestoreVersionConfirmButton(selectedVersionState, versionsRequestState, versionsState, scope, viewModel, noteId, selectedVersion, resources),
                    composer,
                ),
                null,
                ComposableLambdas.rememberComposableLambda(1039227938, dialogCancelButton(selectedVersionState, null), composer),
                NoteActionLambda(26), NoteActionLambda(13), NoteActionLambda(14), null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260,
            )
            composer.endReplaceGroup()
        }
    } else {
        // Skipping keeps every remembered slot and runs no effects or callbacks.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing read during this pass can invalidate the function.
    val endScope = composer.endRestartGroup()
    if (endScope != null) {
        // Re-invocation sets bit 0 via changed or 1. That bit is part of the skip mask, so the
        // recomposed call always runs the body.
        endScope.updateScope { c, _ -> NoteDetailScreenContent(
            viewModel, noteId, anchor, requestEdit, anchorRequest, initialQuery, onEditRequestHandled, onClose,
            onNavigate, c, updateChangedFlags(changed or 1),
        ) }
    }
}

// Returns the value stored in the composer's current slot, computing and storing it when the
// slot is still empty or when the caller reports a changed input.
private inline fun Composer.cached(invalid: Boolean, calculation: () -> Any?): Any? {
    // Reading consumes one slot, so cached calls must occur in the same order on every pass. That
    // is why conditional blocks sit in replace groups.
    var value = rememberedValue()
    // Composer.Empty marks a slot never written. A fresh slot or a caller-reported change runs the
    // calculation and stores the result.
    if (invalid || value === Composer.Empty) {
        value = calculation()
        updateRememberedValue(value)
    }
    return value
}

/** The note the screen shows, null while it loads or after it was deleted. */
private fun currentNote(state: State<Any?>): Note? = state.value as Note?

/** A coroutine body for the screen's LaunchedEffects. */
private fun noteDetailEffect(block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = block

/**
 * The cast is unchecked. A mismatched type argument fails later, where the value is read, with a
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<Any?>.typed(): MutableState<T> = this as MutableState<T>

/**
 * The screen's DisposableEffect: registers the ON_STOP draft save on [owner]'s lifecycle and, on
 * leaving, removes it, saves a pending draft and closes the editor binding (NoteDetailDisposable).
 */
private fun noteDetailLifecycleEffect(
    owner: LifecycleOwner, component: ApplicationComponent, noteId: String, editing: State<Any?>, draft: State<Any?>,
    note: State<Any?>, editorBinding: State<Any?>,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = DraftSaveOnStopObserver(component, noteId, editing, draft, note)
    owner.lifecycle.addObserver(observer)
    NoteDetailDisposable(owner, observer, editing, draft, component, noteId, editorBinding)
}

/** The edit button: shown outside edit mode for an editable note, hidden while the note scrolls down. */
private fun noteEditButton(
    show: Boolean, label: String, onClick: () -> Unit, visible: State<Any?>,
): @androidx.compose.runtime.Composable () -> Unit = {
    if (show && visible.value as Boolean) {
        // visible is read inside the composable, so only the button recomposes as the scroll
        // direction flips. When hidden, the button is removed rather than animated out.
        androidx.compose.material3.ExtendedFloatingActionButton(
            onClick = onClick,
            icon = { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Edit, contentDescription = null) },
            text = { androidx.compose.material3.Text(label) },
        )
    }
}
