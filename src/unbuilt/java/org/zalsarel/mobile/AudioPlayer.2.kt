@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import java.util.ArrayList
import java.util.LinkedHashSet
import org.zalsarel.mobile.backend.nextcloud.NextcloudBackend
import org.zalsarel.mobile.core.SyncState
import unnamed.`is`
import unnamed.a32
import unnamed.ag
import unnamed.ah0
import unnamed.b7
import unnamed.bv0
import unnamed.c02
import unnamed.c61
import unnamed.c71
import unnamed.cf
import unnamed.cv0
import unnamed.d61
import unnamed.e61
import unnamed.el1
import unnamed.eu0
import unnamed.ey
import unnamed.f61
import unnamed.fb1
import unnamed.fi1
import unnamed.fk1
import unnamed.g02
import unnamed.g30
import unnamed.g61
import unnamed.gn0
import unnamed.gv
import unnamed.gz
import unnamed.h61
import unnamed.hs
import unnamed.i30
import unnamed.i61
import unnamed.ip
import unnamed.j61
import unnamed.k61
import unnamed.kl0
import unnamed.l41
import unnamed.lk1
import unnamed.lr1
import unnamed.lt0
import unnamed.n71
import unnamed.nz2
import unnamed.o6
import unnamed.ot0
import unnamed.ou
import unnamed.oz
import unnamed.p30
import unnamed.p71
import unnamed.pk0
import unnamed.qh
import unnamed.qk0
import unnamed.s22
import unnamed.sg
import unnamed.sl
import unnamed.te2
import unnamed.tf1
import unnamed.tz
import unnamed.u00
import unnamed.u1
import unnamed.u11
import unnamed.u20
import unnamed.uh
import unnamed.uk0
import unnamed.v9
import unnamed.vg0
import unnamed.w9
import unnamed.wk1
import unnamed.wr
import unnamed.xd2
import unnamed.xe1
import unnamed.xf
import unnamed.xq2
import unnamed.xz
import unnamed.y2
import unnamed.yb0
import unnamed.yf
import unnamed.yj1
import unnamed.zf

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
    composer.Z(1463781489)
    // Each parameter gets a 3-bit slot in dirty, and its two bits are chosen by a test on the
    // composer. viewModel sits in bits 1-2 (2 or 4), noteId in bits 4-5 (16 or 32), anchor
    // 128/256, requestEdit 1024/2048, anchorRequest 8192/16384, initialQuery 65536/131072,
    // onEditRequestHandled 524288/1048576, onClose 4194304/8388608 and onNavigate
    // 33554432/67108864. A new parameter has to take the next 3-bit slot, and the masks below have
    // to be widened to match.
    val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.f(noteId)) 32 else 16) or
        (if (composer.f(anchor)) 256 else 128) or (if (composer.g(requestEdit)) 2048 else 1024) or
        (if (composer.d(anchorRequest)) 16384 else 8192) or (if (composer.f(initialQuery)) 131072 else 65536) or
        (if (composer.h(onEditRequestHandled)) 1048576 else 524288) or
        (if (composer.h(onClose)) 8388608 else 4194304) or
        (if (composer.h(onNavigate)) 67108864 else 33554432)
    // The mask 0x2492493 keeps bit 0 and the lower flag bit of every slot. It equals 38347922 only
    // when all nine parameters took their lower value and bit 0 is clear:
    // 2+16+128+1024+8192+65536+524288+4194304+33554432 = 38347922. Any other combination runs the
    // body; that exact one takes the S() branch instead.
    if (composer.P(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        val noteRepository = viewModel.noteRepository
        val settings = viewModel.noteSettings
        val noteState = androidx.lifecycle.compose.a.a(
            noteRepository.observeNote(noteId), null, activeLifecycleState(), composer, 48, 6,
        )
        val displayOptionsState = androidx.lifecycle.compose.a.c(viewModel.displayOptions, activeLifecycleState(), composer)
        // Keyed on the note's account id, so the folder source is rebuilt only when the account
        // changes. With no id it becomes ah0 over an empty list, matching the collector's initial
        // value.
        val foldersFlow = composer.cached(composer.f(currentNote(noteState)?.b())) {
            val accountId = currentNote(noteState)?.b()
            if (accountId != null) {
                viewModel.noteRepository.observeFolders(accountId)
            } else {
                ah0(emptyList<Any>(), 0.toByte())
            }
        } as vg0
        val foldersState = androidx.lifecycle.compose.a.a(foldersFlow, emptyList<Any>(), activeLifecycleState(), composer, 48, 6)
        val accountsState = androidx.lifecycle.compose.a.a(
            viewModel.accountRepository.observeAccounts(), emptyList<Any>(), activeLifecycleState(), composer, 48, 6,
        )
        val currentAccountId = currentNote(noteState)?.b()
        val accounts = accountsState.value as List<*>
        // Searched again whenever the account id or the account list changes. It is null when no
        // account's a matches the note's b, and a null account hides the attachments and
        // link-target dialogs further down.
        val account = composer.cached(composer.f(currentAccountId) or composer.f(accounts)) {
            (accountsState.value as List<*>).firstOrNull { cv0.g((it as u1).a, currentNote(noteState)?.b()) }
        } as u1?
        val accountStatusFlow = composer.cached(composer.f(currentNote(noteState)?.b())) {
            val accountId = currentNote(noteState)?.b()
            // Without an account id the status comes from cv0.c(false).
            if (accountId != null) settings.r(accountId) else cv0.c(false)
        }
        val accountStatusState = androidx.lifecycle.compose.a.c(accountStatusFlow as xd2, activeLifecycleState(), composer)
        val scrollState = sl.T(composer)
        val scope = composer.cached(false) { y2.v(activeLifecycleState(), composer) } as xz
        val context = composer.j(o6.b) as Context
        val resources = composer.j(o6.c) as Resources
        val platformService = composer.j(l41.a) as u11
        val editModeState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(22.toByte()) } as pk0, composer, 48) as tf1
        // Masks noteId's slot. A value of 32 means the higher flag, and every
        // cached(noteIdChanged) below is rebuilt on that, so per-note holders such as the draft,
        // the matches and the versions start fresh for another note.
        val noteIdBits = dirty and 0x70
        val noteIdChanged = noteIdBits == 32
        // Unlike the ey.L holders, this one is reset only by the noteId flag.
        val draftTextState = composer.cached(noteIdChanged) { a32.o(null) } as tf1
        val originalTextState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(29.toByte()) } as pk0, composer, 48) as tf1
        val exitDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { e61(0.toByte()) } as pk0, composer, 48) as tf1
        val deleteDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { e61(1.toByte()) } as pk0, composer, 48) as tf1
        val optionsDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { e61(2.toByte()) } as pk0, composer, 48) as tf1
        val optionsInputState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { e61(3.toByte()) } as pk0, composer, 48) as tf1
        val optionsSelectionState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { e61(4.toByte()) } as pk0, composer, 48) as tf1
        val optionsTargetState = composer.cached(noteIdChanged) { a32.o(null) } as tf1
        val renameDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { e61(5.toByte()) } as pk0, composer, 48) as tf1
        val renameInputState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { e61(6.toByte()) } as pk0, composer, 48) as tf1
        val renameErrorState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(12.toByte()) } as pk0, composer, 48) as tf1
        val saveAsDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(13.toByte()) } as pk0, composer, 48) as tf1
        val moveDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(14.toByte()) } as pk0, composer, 48) as tf1
        val tagsDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(15.toByte()) } as pk0, composer, 48) as tf1
        // Same account-id keying as the folders. Without an account an empty el1 is used, so tag
        // lookups still have a tree to query.
        val tagsFlow = composer.cached(composer.f(currentNote(noteState)?.b())) {
            val accountId = currentNote(noteState)?.b()
            if (accountId != null) viewModel.observeTags(accountId) else ah0(el1(), 0.toByte())
        } as vg0
        val emptyTagTree = el1()
        val tagTreeState = androidx.lifecycle.compose.a.a(tagsFlow, emptyTagTree, activeLifecycleState(), composer, 0, 6)
        val pathNote = currentNote(noteState)
        val tagKey = pathNote?.let { note ->
            val name = note.d
            val path = note.f
            val linkedName = note.l
            val linkedPath = note.n
            // The linked name and linked path take precedence when set, and each falls back to the
            // note's own value on its own.
            wk1(linkedName ?: name, te2.l0(linkedPath ?: path, '/'))
        }
        // Rebuilt when the tag tree or the key changes. A missing key or a null lookup both give
        // an empty list, so the tags dialog never iterates null.
        val noteTags = composer.cached(composer.f(tagTreeState.value as el1) or composer.f(tagKey)) {
            (if (tagKey != null) (tagTreeState.value as el1).a(tagKey) else null) ?: emptyList<Any>()
        } as List<*>
        val infoDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(16.toByte()) } as pk0, composer, 48) as tf1
        val menuExpandedState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(17.toByte()) } as pk0, composer, 48) as tf1
        val saveAsNameState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(18.toByte()) } as pk0, composer, 48) as tf1
        val saveAsOptionState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(19.toByte()) } as pk0, composer, 48) as tf1
        val cursorPositionState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(20.toByte()) } as pk0, composer, 48) as tf1
        val editorScrollState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(21.toByte()) } as pk0, composer, 48) as tf1
        // Kept for the lifetime of the screen, even across noteId changes, unlike the draft and
        // search holders.
        val editorState = composer.cached(false) { a32.o(null) } as tf1
        val messageState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(23.toByte()) } as pk0, composer, 48) as tf1
        val messageDetailState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(24.toByte()) } as pk0, composer, 48) as tf1
        val importInProgressState = composer.cached(noteIdChanged) { a32.o(false) } as tf1
        val remoteFlow = composer.cached(composer.f(currentNote(noteState)?.b())) {
            val accountId = currentNote(noteState)?.b()
            // Remote reads are wired up only when there is an account id and sync is enabled.
            // Otherwise a constant false is collected.
            if (accountId != null && viewModel.isSyncEnabled()) {
                kotlinx.coroutines.flow.d.a(settings.e(accountId))
            } else {
                ah0(false, 0.toByte())
            }
        } as vg0
        val remoteAvailableState = androidx.lifecycle.compose.a.a(remoteFlow, false, activeLifecycleState(), composer, 48, 6)
        val noteAccountId = currentNote(noteState)?.b()
        // Masks viewModel's slot. The pattern viewModelBits == 4 || composer.h(viewModel) uses the
        // slot flag when set and otherwise asks the composer about viewModel itself.
        val viewModelBits = dirty and 0xe
        val loadNote = composer.cached(composer.f(noteState) or (viewModelBits == 4 || composer.h(viewModel))) {
            `MainActivityKt$NoteDetailScreen$1$1`(noteState, viewModel, null)
        }
        y2.f(loadNote as uk0, composer, noteAccountId)
        val attachmentNameState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(25.toByte()) } as pk0, composer, 48) as tf1
        val attachmentsDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(26.toByte()) } as pk0, composer, 48) as tf1
        val linkTargetState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(27.toByte()) } as pk0, composer, 48) as tf1
        val noteLinkState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { n71(28.toByte()) } as pk0, composer, 48) as tf1
        val launcherContract = y2(0.toByte())
        val launchResultHandler = composer.cached(
            composer.f(importInProgressState) or composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or
                noteIdChanged or composer.h(context) or composer.h(resources),
        ) { LaunchResultHandler(scope, importInProgressState, viewModel, noteId, editorState, context, resources) }
        val launcher = nz2.T(launcherContract, launchResultHandler as qk0, composer)
        val exitEditMode = composer.cached(composer.h(scope) or composer.f(editModeState)) {
            ScopedAction(scope, editorState, editModeState, 2.toByte())
        } as pk0
        // Masks onClose's slot. 8388608 is its higher flag, used to rebuild closeScreen and
        // confirmRename when onClose changes.
        val onCloseBits = dirty and 0x1c00000
        val closeScreen = composer.cached(composer.h(scope) or (onCloseBits == 8388608)) {
            ScopedAction(scope, onClose, editorState)
        } as pk0
        val requestExitEdit = composer.cached(
            composer.f(draftTextState) or composer.f(originalTextState) or composer.f(exitDialogState) or
                composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or
                composer.f(exitEditMode),
        ) { EditExitAction(exitEditMode, draftTextState, originalTextState, exitDialogState, scope, viewModel, noteId) } as pk0
        val saveNote = composer.cached(
            composer.f(draftTextState) or composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or
                noteIdChanged or composer.f(exitEditMode),
        ) { NoteAction(scope, draftTextState, viewModel, noteId, exitEditMode) } as pk0
        // These two counters are cached once and never reset by noteId.
        val bodyCounterState = composer.cached(false) { lr1(0) } as xe1
        val bodyOffsetState = composer.cached(false) { lr1(0) } as xe1
        val layoutResultState = composer.cached(false) { a32.o(null) } as tf1
        val localResultState = composer.cached(false) { a32.o(null) } as tf1
        val contentToggleState = composer.cached(noteIdChanged) { a32.o(false) } as tf1
        val contentSecondToggleState = composer.cached(noteIdChanged) { a32.o(false) } as tf1
        // Masks anchor's slot, where 256 is the higher flag.
        val anchorBits = dirty and 0x380
        val anchorState = composer.cached(
            noteIdChanged or (anchorBits == 256) or ((dirty and 0xe000) == 16384),
        ) { a32.o(anchor) } as tf1
        val toolbarVisibleState = composer.cached(noteIdChanged) { a32.o(true) } as tf1
        // Masks initialQuery's slot, where 131072 is the higher flag. The three search holders
        // below are rebuilt from initialQuery only on that.
        val queryChanged = (dirty and 0x70000) == 131072
        val searchOpenState = ey.L(
            arrayOf<Any?>(noteId), composer.cached(queryChanged) { lt0(initialQuery, 3.toByte()) } as pk0, composer, 0,
        ) as tf1
        val previewFlagState = composer.cached(noteIdChanged) { a32.o(false) } as tf1
        val searchTextState = ey.L(
            arrayOf<Any?>(noteId), composer.cached(queryChanged) { lt0(initialQuery, 4.toByte()) } as pk0, composer, 0,
        ) as tf1
        val searchOptionState = ey.L(
            arrayOf<Any?>(noteId), composer.cached(queryChanged) { lt0(initialQuery, 5.toByte()) } as pk0, composer, 0,
        ) as tf1
        val matchIndexState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { i30(27.toByte()) } as pk0, composer, 48) as tf1
        val matchCountState = composer.cached(noteIdChanged) { lr1(0) } as xe1
        val matchesState = composer.cached(noteIdChanged) { a32.o(emptyList<Any>()) } as tf1
        val closeSearch = composer.cached(
            composer.f(searchOpenState) or composer.f(searchTextState) or composer.f(searchOptionState) or
                composer.f(matchIndexState) or composer.f(editModeState),
        ) {
            c61(searchOpenState, searchTextState, searchOptionState, matchIndexState, editModeState, editorState, 0.toByte())
        } as pk0
        val versionsState = composer.cached(noteIdChanged) { a32.o(yf.a) } as tf1
        val selectedVersionState = composer.cached(noteIdChanged) { a32.o(null) } as tf1
        val versionsRequestState = composer.cached(noteIdChanged) { lr1(0) } as xe1
        val contentController = composer.cached(noteIdChanged) { g02() } as g02
        // Recomputed only when the note content e changes, not on every pass.
        val containsConflictMarkers = composer.cached(composer.f(currentNote(noteState)?.e)) {
            val content = currentNote(noteState)?.e ?: ""
            // A null note content is scanned as an empty string. Any count above zero marks the
            // note as holding conflict markers, which blocks editing through canEdit.
            gz.E(content).b > 0
        } as Boolean
        val colorScheme = composer.j(`is`.a) as hs
        val schemeColor = fb1.e0(colorScheme.q)
        val highlightColors = fk1(
            fb1.e0((composer.j(`is`.a) as hs).h),
            fb1.e0((composer.j(`is`.a) as hs).i),
            fb1.e0((composer.j(`is`.a) as hs).a),
            fb1.e0((composer.j(`is`.a) as hs).b),
        )
        val editorFontSizeState = androidx.lifecycle.compose.a.c(settings.c, activeLifecycleState(), composer)
        val dialogOptionState = androidx.lifecycle.compose.a.c(settings.o, activeLifecycleState(), composer)
        val displaySettingState = androidx.lifecycle.compose.a.c(settings.s, activeLifecycleState(), composer)
        val settingsDialogState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { i30(28.toByte()) } as pk0, composer, 48) as tf1
        val bodyPanelState = ey.L(arrayOf<Any?>(noteId), composer.cached(false) { i30(29.toByte()) } as pk0, composer, 48) as tf1
        val openSettings = composer.cached(
            composer.f(settingsDialogState) or (viewModelBits == 4 || composer.h(viewModel)),
        ) { d61(viewModel, settingsDialogState, 0.toByte()) } as pk0
        val fontSize = editorFontSize(editorFontSizeState)
        val editor = editorState.value
        val layoutResult = layoutResultState.value
        val applyFontSize = composer.cached(composer.f(editorFontSizeState)) {
            `MainActivityKt$NoteDetailScreen$2$1`(null, editorState, layoutResultState, editorFontSizeState)
        }
        y2.h(fontSize, editor, layoutResult, applyFontSize as uk0, composer)
        val editing = isEditing(editModeState)
        val editorForCursor = editorState.value
        val cursorPosition = (cursorPositionState.value as Number).toInt()
        val restoreCursor = composer.cached(composer.f(editModeState) or composer.f(cursorPositionState)) {
            `MainActivityKt$NoteDetailScreen$3$1`(editorState, editModeState, cursorPositionState, null)
        }
        y2.h(editing, editorForCursor, cursorPosition, restoreCursor as uk0, composer)
        // These three holders are what watchNote and platformEffect receive, instead of the raw
        // draft, note and editing values.
        val latestTextState = a32.r(draftTextState.value, composer)
        val latestNoteState = a32.r(currentNote(noteState), composer)
        val latestEditingState = a32.r(isEditing(editModeState), composer)
        val noteName = currentNote(noteState)?.d()
        val noteContent = currentNote(noteState)?.e
        val syncContent = composer.cached(
            composer.f(draftTextState) or composer.f(editModeState) or composer.f(noteState) or
                (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged,
        ) { `MainActivityKt$NoteDetailScreen$4$1`(null, draftTextState, editModeState, noteState, noteId, viewModel) }
        y2.g(noteName, noteContent, syncContent as uk0, composer)
        val editRequested: Boolean = requestEdit
        val requestedNoteName = currentNote(noteState)?.d()
        val handleEditRequest = composer.cached(
            ((dirty and 0x1c00) == 2048) or composer.f(noteState) or (viewModelBits == 4 || composer.h(viewModel)) or
                noteIdChanged or ((dirty and 0x380000) == 1048576) or composer.f(draftTextState) or
                composer.f(originalTextState) or composer.f(cursorPositionState) or composer.f(editorScrollState) or
                composer.f(editModeState),
        ) {
            `MainActivityKt$NoteDetailScreen$5$1`(
                requestEdit, onEditRequestHandled, noteState, viewModel, noteId, draftTextState, originalTextState,
                cursorPositionState, editorScrollState, editModeState, null,
            )
        }
        y2.g(editRequested, requestedNoteName, handleEditRequest as uk0, composer)
        val draftText = draftTextState.value
        val editingForDraft = isEditing(editModeState)
        val trackDraft = composer.cached(
            composer.f(draftTextState) or composer.f(noteState) or composer.f(editModeState) or
                (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged,
        ) { `MainActivityKt$NoteDetailScreen$6$1`(null, draftTextState, editModeState, noteState, noteId, viewModel) }
        y2.g(draftText, editingForDraft, trackDraft as uk0, composer)
        val editingForNote = isEditing(editModeState)
        val watchNote = composer.cached(
            composer.f(editModeState) or (viewModelBits == 4 || composer.h(viewModel)) or composer.f(latestTextState) or
                composer.f(latestNoteState) or noteIdChanged,
        ) { `MainActivityKt$NoteDetailScreen$7$1`(viewModel, editModeState, latestTextState, latestNoteState, noteId, null) }
        y2.g(noteId, editingForNote, watchNote as uk0, composer)
        val platformEffect = composer.cached(
            composer.f(latestEditingState) or composer.f(latestTextState) or composer.f(latestNoteState) or
                (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or composer.h(platformService),
        ) {
            u00(platformService, viewModel, noteId, latestEditingState, latestTextState, latestNoteState, localResultState)
        }
        y2.c(platformService, noteId, platformEffect as qk0, composer)
        val backWhileEditing = isEditing(editModeState)
        val leaveEditing = composer.cached(
            composer.f(draftTextState) or composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or
                noteIdChanged or composer.f(exitEditMode),
        ) { NoteAction(scope, exitEditMode, draftTextState, viewModel, noteId) }
        nz2.b(backWhileEditing, leaveEditing as pk0, composer, 0)
        val backWhileSearching = isSearchOpen(searchOpenState)
        val leaveSearch = composer.cached(composer.f(closeSearch)) { gn0(closeSearch, 1.toByte()) }
        nz2.b(backWhileSearching, leaveSearch as pk0, composer, 0)
        val requestedAnchor: Int = anchorRequest
        val scrollToAnchor = composer.cached((anchorBits == 256) or composer.f(scrollState)) {
            `MainActivityKt$NoteDetailScreen$11$1`(anchor, scrollState, null)
        }
        // The anchor lambda is rebuilt only on a new anchor or scroll state, while noteId and
        // anchorRequest travel beside it.
        y2.g(noteId, requestedAnchor, scrollToAnchor as uk0, composer)
        val matches = matchesState.value
        val currentMatch = matchIndex(matchIndexState)
        val matchLayout = layoutResultState.value
        val scrollToMatch = composer.cached(
            composer.f(editModeState) or composer.f(matchesState) or composer.f(matchIndexState) or composer.f(scrollState),
        ) {
            `MainActivityKt$NoteDetailScreen$12$1`(editModeState, layoutResultState, matchesState, matchIndexState, scrollState, null)
        }
        y2.h(matches, currentMatch, matchLayout, scrollToMatch as uk0, composer)
        // Besides the search inputs, this key list carries the editor, the draft text and the
        // colors. A theme color change is one of its entries.
        val highlightKeys = arrayOf<Any?>(
            isEditing(editModeState), isSearchOpen(searchOpenState), searchTextState.value, matchIndex(matchIndexState),
            editorState.value, draftTextState.value, highlightColors,
        )
        val highlightMatches = composer.cached(
            composer.f(editModeState) or composer.f(searchOpenState) or composer.f(matchesState) or
                composer.f(searchTextState) or composer.f(matchIndexState) or composer.h(highlightColors),
        ) {
            `MainActivityKt$NoteDetailScreen$13$1`(
                highlightColors, editorState, editModeState, searchOpenState, matchesState, searchTextState,
                matchIndexState, null,
            )
        }
        y2.i(highlightKeys, highlightMatches as uk0, composer)
        // Unlike highlightKeys, this list carries the match count and not the draft text or
        // colors.
        val searchKeys = arrayOf<Any?>(
            isEditing(editModeState), isSearchOpen(searchOpenState), searchTextState.value, matchCount(matchCountState),
            editorState.value,
        )
        val findMatches = composer.cached(
            composer.f(editModeState) or composer.f(searchOpenState) or composer.f(searchTextState) or
                composer.f(matchIndexState),
        ) {
            `MainActivityKt$NoteDetailScreen$14$1`(editorState, editModeState, searchOpenState, searchTextState, matchIndexState, null)
        }
        y2.i(searchKeys, findMatches as uk0, composer)
        val openVersions = composer.cached(
            composer.f(versionsRequestState) or composer.f(versionsState) or composer.h(scope) or
                (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or composer.h(resources),
        ) { NoteResourceAction(scope, versionsRequestState, versionsState, viewModel, noteId, resources, 1.toByte()) } as pk0
        val openOptions = composer.cached(
            composer.h(scope) or composer.f(editModeState) or composer.f(draftTextState) or
                (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or composer.f(optionsSelectionState) or
                composer.f(optionsTargetState) or composer.f(optionsDialogState),
        ) {
            OptionsAction(
                scope, viewModel, noteId, editModeState, draftTextState, editorState, optionsSelectionState,
                optionsTargetState, optionsDialogState,
            )
        } as pk0
        val confirmOptions = composer.cached(
            composer.f(optionsTargetState) or composer.f(optionsInputState) or composer.f(optionsSelectionState) or
                composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or
                composer.f(optionsDialogState) or composer.h(resources),
        ) {
            OptionsConfirmAction(
                scope, optionsTargetState, optionsInputState, optionsSelectionState, viewModel, noteId, resources,
                optionsDialogState,
            )
        } as uk0
        val optionsDialogVisible = optionsDialogState.value as Boolean
        val noteSize = currentNote(noteState)?.q
        val prepareOptions = composer.cached(
            composer.f(optionsDialogState) or composer.f(optionsInputState) or composer.f(optionsSelectionState) or
                composer.f(optionsTargetState) or (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or
                composer.h(resources),
        ) {
            `MainActivityKt$NoteDetailScreen$15$1`(
                null, optionsDialogState, optionsInputState, optionsSelectionState, optionsTargetState, resources,
                noteId, viewModel,
            )
        }
        // The options setup is passed alongside the dialog flag and the note size q.
        y2.g(optionsDialogVisible, noteSize, prepareOptions as uk0, composer)
        val confirmRename = composer.cached(
            composer.f(renameInputState) or composer.f(renameErrorState) or composer.h(scope) or
                (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or composer.f(renameDialogState) or
                (onCloseBits == 8388608) or composer.h(resources),
        ) {
            RenameAction(scope, renameInputState, renameErrorState, viewModel, noteId, onClose, resources, renameDialogState)
        } as qk0
        val editableNote = currentNote(noteState)
        // Editing is allowed only for a loaded note with i false and no conflict markers. Its sync
        // state must not be CONFLICT, REMOTE_MISSING or READ_ONLY_CONFLICT. FAILED is accepted
        // only when c is set. With no note this is false.
        val canEdit = if (editableNote != null) {
            val syncState = editableNote.k
            // Worked example: a FAILED note with c null is read-only, and the same FAILED note
            // with c set can be edited.
            !editableNote.i && !containsConflictMarkers &&
                !sg.m0(arrayOf(SyncState.CONFLICT, SyncState.REMOTE_MISSING, SyncState.READ_ONLY_CONFLICT)).contains(syncState) &&
                (syncState != SyncState.FAILED || editableNote.c != null)
        } else {
            false
        }
        val startEditing = composer.cached(
            composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged or
                composer.f(draftTextState) or composer.f(originalTextState) or composer.f(cursorPositionState) or
                composer.f(scrollState) or composer.f(editorScrollState) or composer.f(editModeState),
        ) {
            NoteTaskAction(
                scope, viewModel, noteId, scrollState, draftTextState, originalTextState, layoutResultState,
                cursorPositionState, editorScrollState, editModeState,
            )
        } as pk0
        // Reset to true for each new note. trackScroll is rebuilt only when the scroll or this
        // holder changes.
        val fabVisibleState = composer.cached(noteIdChanged) { a32.o(true) } as tf1
        val trackScroll = composer.cached(composer.f(scrollState) or composer.f(fabVisibleState)) {
            `MainActivityKt$NoteDetailScreen$16$1`(scrollState, fabVisibleState, null)
        }
        y2.f(trackScroll as uk0, composer, scrollState)
        // The edit button shows only outside edit mode and only when canEdit holds.
        val showEditButton = !isEditing(editModeState) && canEdit
        val editLabel = s22.y(R.string.action_edit_note, composer)
        val topBarContent = f61(
            noteState, editModeState, requestExitEdit, closeScreen, searchOpenState, closeSearch, saveNote,
            menuExpandedState, containsConflictMarkers, viewModel, toolbarVisibleState, tagsDialogState,
            moveDialogState, saveAsNameState, saveAsOptionState, saveAsDialogState, infoDialogState, openVersions,
            attachmentsDialogState, scope, noteId, deleteDialogState, tagTreeState, accountStatusState,
            editorFontSizeState, remoteAvailableState, canEdit, openSettings,
        )
        val topBar = cv0.R(-780554187, topBarContent, composer)
        val editButton = cv0.R(-1955148680, cf(showEditButton, editLabel, startEditing, fabVisibleState), composer)
        val bodyContent = g61(
            editModeState, searchTextState, matchIndexState, matchesState, matchCountState, closeSearch, openSettings,
            viewModel, noteState, noteId, displayOptionsState, openOptions, searchOpenState, searchOptionState,
            bodyPanelState, draftTextState, editorFontSizeState, cursorPositionState, editorScrollState,
            contentToggleState, contentSecondToggleState, schemeColor, bodyCounterState, bodyOffsetState,
            localResultState, editorState, displaySettingState, importInProgressState, messageDetailState,
            messageState, launcher, attachmentNameState, attachmentsDialogState, remoteAvailableState,
            dialogOptionState, noteTags, tagsDialogState, tagTreeState, renameErrorState, renameDialogState,
            scrollState, showEditButton, foldersState, anchorState, toolbarVisibleState, account, contentController,
            previewFlagState, scope, onNavigate, noteLinkState, linkTargetState, highlightColors, layoutResultState,
        )
        val content = cv0.R(-1655482560, bodyContent, composer)
        s22.a(null, topBar, null, null, editButton, 0, 0L, 0L, null, content, composer, 805330992, 493)
        // Each empty else branch still passes its own key and closes it, so every path through the
        // if makes the same pair of calls.
        if (isExitDialogShown(exitDialogState)) {
            composer.Y(781589081)
            val dismiss = composer.cached(composer.f(exitDialogState)) { v9(exitDialogState, 26.toByte()) } as pk0
            val confirmButton = cv0.R(
                -740889276,
                p30(scope, exitEditMode, exitDialogState, originalTextState, viewModel, noteId, draftTextState),
                composer,
            )
            val dismissButton = cv0.R(782873346, c71(exitDialogState, 11.toByte()), composer)
            bv0.a(dismiss, confirmButton, null, dismissButton, ou.q1, ou.r1, ou.s1, null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260)
            composer.s()
        } else {
            composer.Y(783088241)
            composer.s()
        }
        if (isDeleteDialogShown(deleteDialogState)) {
            composer.Y(783163695)
            val dismiss = composer.cached(composer.f(deleteDialogState)) { v9(deleteDialogState, 27.toByte()) } as pk0
            val confirmButton = cv0.R(
                -1853813893,
                h61(deleteDialogState, noteState, scope, viewModel, noteId, onClose, 2.toByte()),
                composer,
            )
            val dismissButton = cv0.R(-2101782087, c71(deleteDialogState, 12.toByte()), composer)
            bv0.a(dismiss, confirmButton, null, dismissButton, ou.v1, ou.w1, ou.x1, null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260)
            composer.s()
        } else {
            composer.Y(784487953)
            composer.s()
        }
        if (optionsDialogState.value as Boolean) {
            composer.Y(784738960)
            val target = optionsTarget(optionsTargetState)
            // Details are derived only for a non-null target. Otherwise null goes to the dialog
            // text.
            val targetDetails = if (target != null) oz.G(target) else null
            val dismiss = composer.cached(composer.f(optionsInputState) or composer.f(optionsDialogState)) {
                g30(optionsInputState, optionsDialogState, 2.toByte())
            } as pk0
            val confirmButton = cv0.R(-1681399812, uh(optionsDialogState, optionsInputState, 2.toByte()), composer)
            val dialogText = cv0.R(
                -153836649,
                h61(noteState, optionsSelectionState, optionsInputState, optionsTargetState, targetDetails, confirmOptions, 0.toByte()),
                composer,
            )
            bv0.a(dismiss, confirmButton, null, null, ou.z1, ou.A1, dialogText, null, 0L, 0L, 0L, 0L, null, composer, 1794096, 16268)
            composer.s()
        } else {
            composer.Y(791505361)
            composer.s()
        }
        if (isRenameDialogShown(renameDialogState)) {
            composer.Y(791609552)
            val dismiss = composer.cached(composer.f(renameInputState) or composer.f(renameDialogState)) {
                g30(renameInputState, renameDialogState, 4.toByte())
            } as pk0
            val confirmButton = cv0.R(-1508985731, i61(confirmRename, renameInputState), composer)
            val dismissButton = cv0.R(-1756953925, p71(confirmRename, renameDialogState, renameInputState, 9.toByte()), composer)
            val dialogText = cv0.R(18577432, uh(renameErrorState, renameInputState, 3.toByte()), composer)
            bv0.a(dismiss, confirmButton, null, dismissButton, ou.H1, ou.I1, dialogText, null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260)
            composer.s()
        } else {
            composer.Y(793670897)
            composer.s()
        }
        val messageText = message(messageState)
        // Messages are shown only while editing, even when messageState holds text.
        if (messageText != null && isEditing(editModeState)) {
            composer.Y(793765974)
            val detailText = messageDetail(messageDetailState)
            val dismiss = composer.cached(composer.f(messageState)) { g30(messageState, editorState, 5.toByte()) } as pk0
            val onAction = composer.cached(composer.f(messageState)) { ot0(messageState, editorState, 1.toByte()) }
            MessageDialog(messageText, detailText, dismiss, onAction as qk0, null, composer, 0)
            composer.s()
        } else {
            composer.Y(794160945)
            composer.s()
        }
        // The settings dialog also needs edit mode. Its option callback is keyed on settings
        // alone.
        if (isSettingsDialogShown(settingsDialogState) && isEditing(editModeState)) {
            composer.Y(794208406)
            val remoteAvailable = remoteAvailableState.value as Boolean
            val dialogOption = dialogOptionState.value as Boolean
            val onOptionChange = composer.cached(composer.h(settings)) {
                `MainActivityKt$NoteDetailScreen$35$1`(settings)
            } as qk0
            val dismiss = composer.cached(composer.f(settingsDialogState)) {
                g30(settingsDialogState, editorState, 6.toByte())
            }
            yb0.c(0, dismiss as pk0, onOptionChange, composer, remoteAvailable, dialogOption)
            composer.s()
        } else {
            composer.Y(794541873)
            composer.s()
        }
        val accountId = account?.a
        // Needs both the flag and a matched account. onInsert stays null outside edit mode, so the
        // dialog then gets no insert action.
        if (isAttachmentsDialogShown(attachmentsDialogState) && account != null) {
            composer.Y(794641848)
            val dismiss = composer.cached(composer.f(attachmentsDialogState) or composer.f(editModeState)) {
                j61(attachmentsDialogState, editModeState, editorState, 0.toByte())
            } as pk0
            val onInsert: qk0?
            if (isEditing(editModeState)) {
                composer.Y(794881261)
                onInsert = composer.cached(composer.f(attachmentsDialogState)) {
                    ot0(attachmentsDialogState, editorState, 2.toByte())
                } as qk0
                composer.s()
            } else {
                composer.Y(795076685)
                composer.s()
                onInsert = null
            }
            // viewModel's slot bits are forwarded in the same low position next to 8.
            AttachmentsDialog(viewModel, account, dismiss, onInsert, composer, 8 or viewModelBits, 0)
            composer.s()
        } else {
            composer.Y(795127153)
            composer.s()
        }
        val target = linkTarget(linkTargetState)
        // A link target is shown only when an account was matched for the note.
        if (target != null && account != null) {
            composer.Y(795221362)
            val dismiss = composer.cached(composer.f(linkTargetState)) { v9(linkTargetState, 28.toByte()) }
            NoteLinkDialogs.LinkTargetDialog(viewModel, account, target, dismiss as pk0, composer, 8 or viewModelBits)
            composer.s()
        } else {
            composer.Y(795343409)
            composer.s()
        }
        val link = noteLink(noteLinkState)
        if (link != null) {
            composer.Y(795441152)
            val dismiss = composer.cached(composer.f(noteLinkState)) { v9(noteLinkState, 29.toByte()) } as pk0
            // Both viewModel's and noteId's slot bits are forwarded unchanged.
            NoteLinkDialog(viewModel, noteId, link, dismiss, composer, 8 or viewModelBits or noteIdBits)
            composer.s()
        } else {
            composer.Y(795580497)
            composer.s()
        }
        val attachment = attachmentName(attachmentNameState)
        // The attachment dialog needs edit mode, remote availability and an account id. Missing
        // any one hides it even with a name set.
        if (attachment != null && isEditing(editModeState) && (remoteAvailableState.value as Boolean) && accountId != null) {
            composer.Y(795757755)
            val dismiss = composer.cached(composer.f(attachmentNameState)) {
                g30(attachmentNameState, editorState, 7.toByte())
            } as pk0
            val onInsert = composer.cached(composer.f(attachmentNameState)) {
                ot0(attachmentNameState, editorState, 3.toByte())
            } as qk0
            AttachmentDialog(viewModel, accountId, attachment, dismiss, onInsert, composer, 8 or viewModelBits)
            composer.s()
        } else {
            composer.Y(796363185)
            composer.s()
        }
        if (isSaveAsDialogShown(saveAsDialogState)) {
            composer.Y(796431199)
            // This slot sits inside the dialog's branch. The dialog is enabled only while it holds
            // false.
            val savingState = composer.cached(false) { a32.o(false) } as tf1
            val name = saveAsName(saveAsNameState)
            val onNameChange = composer.cached(composer.f(saveAsNameState)) { w9(saveAsNameState, 11.toByte()) } as qk0
            val option = saveAsOptionState.value as Boolean
            val onOptionChange = composer.cached(composer.f(saveAsOptionState)) { w9(saveAsOptionState, 12.toByte()) } as qk0
            val enabled = !(savingState.value as Boolean)
            val dismiss = composer.cached(composer.f(saveAsDialogState) or composer.f(editModeState)) {
                b7(savingState, saveAsDialogState, editModeState, editorState, 9.toByte())
            } as pk0
            val confirm = composer.cached(
                composer.f(editModeState) or composer.f(draftTextState) or composer.f(saveAsNameState) or
                    composer.f(saveAsOptionState) or composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or
                    noteIdChanged or composer.f(saveAsDialogState),
            ) {
                NoteTaskAction(
                    scope, savingState, editModeState, draftTextState, saveAsNameState, saveAsOptionState, viewModel,
                    noteId, editorState, saveAsDialogState,
                )
            }
            SaveAsDialog(name, onNameChange, option, onOptionChange, enabled, dismiss, confirm as pk0, composer, 0)
            composer.s()
        } else {
            composer.Y(797955345)
            composer.s()
        }
        if (isMoveDialogShown(moveDialogState)) {
            composer.Y(798003240)
            val movedNote = currentNote(noteState)
            // With no loaded note the move dialog draws nothing, though its flag stays set.
            if (movedNote != null) {
                composer.Y(798058792)
                val currentFolder = movedNote.c()
                // Rebuilt only when the folder list changes. The path list is presized to the
                // folder count before the c() of each folder is added.
                val folderPaths = composer.cached(composer.f(foldersState.value as List<*>)) {
                    @Suppress("UNCHECKED_CAST")
                    val folders = foldersState.value as List<yj1>
                    val paths = ArrayList<Any?>(wr.b0(folders))
                    for (folder in folders) {
                        paths.add(folder.c())
                    }
                    val client = (viewModel.backend as NextcloudBackend).client
                    tz.T(paths).a(fi1(2.toByte()))
                } as List<*>
                val dismiss = composer.cached(composer.f(moveDialogState)) { k61(moveDialogState, 0.toByte()) } as pk0
                val onMove = composer.cached(
                    composer.f(moveDialogState) or composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or
                        noteIdChanged,
                ) { NoteStateAction(1.toByte(), moveDialogState, scope, viewModel, noteId) } as qk0
                MoveNoteDialog(currentFolder, folderPaths, dismiss, onMove, composer, 0)
                composer.s()
            } else {
                composer.Y(798651729)
                composer.s()
            }
            composer.s()
        } else {
            composer.Y(798657681)
            composer.s()
        }
        if (isTagsDialogShown(tagsDialogState)) {
            composer.Y(798689611)
            val tagTree = tagTreeState.value as el1
            // LinkedHashSet keeps the tags' order and collapses duplicate ids.
            val selectedTags = LinkedHashSet<Any?>()
            @Suppress("UNCHECKED_CAST")
            for (tag in noteTags as Iterable<lk1>) {
                selectedTags.add(tag.a)
            }
            val onTagsChange = composer.cached(
                composer.h(scope) or (viewModelBits == 4 || composer.h(viewModel)) or noteIdChanged,
            ) { TagsAction(scope, viewModel, noteId) } as uk0
            val dismiss = composer.cached(composer.f(tagsDialogState)) { k61(tagsDialogState, 1.toByte()) }
            xq2.g(tagTree, selectedTags, onTagsChange, dismiss as pk0, composer, 0)
            composer.s()
        } else {
            composer.Y(799002897)
            composer.s()
        }
        if (isInfoDialogShown(infoDialogState)) {
            composer.Y(-2052434054)
            val infoNote = currentNote(noteState)
            if (infoNote == null) {
                composer.Y(799053767)
                composer.s()
            } else {
                composer.Y(799053768)
                val dismiss = composer.cached(composer.f(infoDialogState)) { k61(infoDialogState, 2.toByte()) }
                NoteInfoDialog(infoNote, account, dismiss as pk0, composer, 0)
                composer.s()
            }
            composer.s()
        } else {
            composer.Y(799252881)
            composer.s()
        }
        // The version list dialogs show only while no version is selected. A selected version
        // replaces them with the confirm dialog below.
        if (selectedVersionState.value == null) {
            composer.Y(799326103)
            val versions = versionsUiState(versionsState)
            // yf.a shows nothing and ag.a shows the loading dialog. xf carries a text and zf
            // carries a list.
            if (cv0.g(versions, yf.a)) {
                composer.Y(-2052423883)
                composer.s()
            } else if (cv0.g(versions, ag.a)) {
                composer.Y(-2052422202)
                val title = s22.y(R.string.note_versions, composer)
                val dismiss = composer.cached(composer.f(versionsRequestState) or composer.f(versionsState)) {
                    u20(versionsRequestState, versionsState, 1.toByte())
                }
                VersionsLoadingDialog(title, dismiss as pk0, composer, 0)
                composer.s()
            } else if (versions !is xf) {
                if (versions !is zf) {
                    composer.Y(-2052425269)
                    composer.s()
                    eu0.e()
                    return
                }
                composer.Y(-2052404943)
                val versionList = versions.a
                val versionNote = currentNote(noteState)
                // Restoring is offered only for a loaded note whose i is false.
                val restorable = versionNote != null && !versionNote.i
                val dismiss = composer.cached(composer.f(versionsState)) { k61(versionsState, 4.toByte()) } as pk0
                val onSelect = composer.cached(composer.f(selectedVersionState)) { w9(selectedVersionState, 13.toByte()) }
                cv0.d(versionList, restorable, dismiss, onSelect as qk0, composer, 0)
                composer.s()
            } else {
                composer.Y(-2052413023)
                val title = s22.y(R.string.note_versions, composer)
                val text = versions.a
                val dismiss = composer.cached(composer.f(versionsState)) { k61(versionsState, 3.toByte()) }
                VersionTextDialog(title, text, dismiss as pk0, composer, 0)
                composer.s()
            }
            composer.s()
        } else {
            composer.Y(800218097)
            composer.s()
        }
        // A selected c02 opens a confirm dialog whose handler gets the version, its request
        // counter and the versions holder.
        val selectedVersion = selectedVersionState.value as c02?
        if (selectedVersion == null) {
            composer.Y(800302974)
            composer.s()
        } else {
            composer.Y(800302975)
            val dismiss = composer.cached(composer.f(selectedVersionState)) { k61(selectedVersionState, 5.toByte()) }
            bv0.a(
                dismiss as pk0,
                cv0.R(
                    -496168732,
                    qh(selectedVersionState, versionsRequestState, versionsState, scope, viewModel, noteId, selectedVersion, resources),
                    composer,
                ),
                null,
                cv0.R(1039227938, c71(selectedVersionState, 15.toByte()), composer),
                ou.L1, ou.M1, ou.N1, null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16260,
            )
            composer.s()
        }
    } else {
        composer.S()
    }
    // The captured lambda gets the original changed, not dirty. The next pass then recomputes
    // every slot from its own tests.
    val endScope = composer.t()
    if (endScope != null) {
        endScope.d = ip(
            viewModel, noteId, anchor, requestEdit, anchorRequest, initialQuery, onEditRequestHandled, onClose,
            onNavigate, changed,
        )
    }
}

// Returns the value stored in the composer's current slot, computing and storing it when the
// slot is still empty or when the caller reports a changed input.
private inline fun kl0.cached(invalid: Boolean, calculation: () -> Any?): Any? {
    // Values are read back by position. Every cached call must therefore run in the same order on
    // every pass, and adding, removing or reordering one shifts which slot each later call reads.
    var value = M()
    // The calculation reruns when the caller passes true or the slot still holds the gv.a marker.
    // With false, it runs only the first time the slot is filled.
    if (invalid || value === gv.a) {
        value = calculation()
        i0(value)
    }
    return value
}
