/*
 * Builds the note screen body that is composed inside the given inner padding, choosing between an
 * editing layout and a viewing layout from the editing state. In editing mode it emits a column
 * with an optional sync-error banner, an optional search bar, a large-note notice, a hosted native
 * editor with a selection readout, and, while search is hidden, an exit handler, status counter,
 * divider and bottom toolbar. In viewing mode it emits a column with the search bar, a tag row,
 * sync-error and read-only banners, and a scrollable hosted viewer whose update callback is a
 * NoteTextRenderer. All inputs are state holders, callbacks and settings fixed in the constructor.
 * Their current values are read on each invocation, and derived callbacks are cached in the
 * composer's remembered slots and rebuilt only when one of their listed inputs reports a change.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.NoteStatusTone;
import org.zalsarel.mobile.NoteTextRenderer;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteTagAvailability;
import org.zalsarel.mobile.core.SyncState;

/**
 * Carries every state holder, callback and setting the body needs as final fields, and renders
 * them when invoked with (padding, composer, change flags). Because values are read from the
 * holders at invoke time rather than copied here, invoking the same instance again after a state
 * change renders the new values.
 */
public final class NoteEditorScreen implements TriFunction {
    /**
     * Its Boolean value selects the editing layout when true and the viewing layout when false. It
     * is also a rebuild key of the remembered editor factory, so toggling it replaces that
     * factory.
     */
    public final ValueState editing;
    /**
     * Together with matchIndex and searchMatches this is the search state shared by the search
     * bar, the previous/next callbacks and, in viewing mode, the renderer. matchIndex must hold a
     * Number and searchMatches a List, whose size is shown as the match count.
     */
    public final ValueState searchQuery;
    public final ValueState matchIndex;
    public final ValueState searchMatches;
    /**
     * Passed only to the editing-mode previous/next callbacks; the viewing-mode ones are built
     * from searchMatches and matchIndex alone.
     */
    public final IntValueState matchSelection;
    /**
     * The editing-mode search bar receives this callback directly, while the viewing mode wraps it
     * in a remembered CallbackWrapper keyed on this field.
     */
    public final SelectCallback onCloseSearch;
    /**
     * Given both to the exit handler and to the bottom bar content, neither of which is composed
     * while the search bar is visible.
     */
    public final SelectCallback onExit;
    public final ApplicationComponent component;
    /**
     * Holds a nullable ApiResponse. Every read below checks for null before touching syncError,
     * syncState, folderId or readOnly, so a missing note produces no sync-error or read-only
     * banner.
     */
    public final ValueState currentNote;
    /**
     * Key into the errorDetails map, and a rebuild key for both the editor factory and the
     * renderer cache.
     */
    public final String noteKey;
    /**
     * Its value must be a Map from note key to detail string; when the map has no entry for
     * noteKey the banner receives null details.
     */
    public final ValueState errorDetails;
    public final SelectCallback onResolveConflict;
    /**
     * Shows the search bar when true. In editing mode it also suppresses the exit handler and
     * bottom toolbar, and it is a rebuild key of both the editor factory and the renderer.
     */
    public final ValueState searchVisible;
    /**
     * The search bar is given the negation of this value as its boolean argument, so a true value
     * here yields false there.
     */
    public final ValueState searchLocked;
    /**
     * Once its value is true the large-note notice is no longer emitted; the notice's dismiss
     * content is built around this same holder.
     */
    public final ValueState highlightNoticeDismissed;
    /**
     * Nullable note text whose length decides whether the large-note notice appears, with null
     * counted as zero characters.
     */
    public final ValueState noteText;
    public final ValueState editorConfig;
    public final ValueState editorOptions;
    public final ValueState editorBehavior;
    /**
     * Both undo and redo holders feed the editor factory, where they are rebuild keys, and the
     * bottom bar content.
     */
    public final ValueState undoAvailable;
    public final ValueState redoAvailable;
    /**
     * Compared with changedInt, so a new number rebuilds the editor update callback in editing
     * mode and the renderer in viewing mode.
     */
    public final int textSize;
    /**
     * Both selection holders are read as ints for the readout after the editor. They are passed
     * into the editor factory but are not among its rebuild keys, so replacing only these holders
     * keeps the cached factory.
     */
    public final IntValueState selectionStart;
    public final IntValueState selectionEnd;
    /**
     * Captured by the editor factory, the release callback remembered on first composition, and
     * the bottom bar; editorView also backs the selection readout callback.
     */
    public final ValueState editorListener;
    public final ValueState editorView;
    /**
     * When its value is true the exit handler is skipped, although the status counter and toolbar
     * still appear.
     */
    public final ValueState exitHandlerDisabled;
    /**
     * Integer value shown by the status counter and handed to the bottom bar content.
     */
    public final ValueState selectedAction;
    public final boolean compactToolbar;
    public final ValueState toolbarMenuState;
    public final ValueState toolbarSubmenuState;
    public final ScrollPosition toolbarScrollState;
    public final SelectCallback onToolbarAction;
    public final ValueState toolbarDialogState;
    public final ValueState toolbarPickerState;
    public final ValueState toolbarInsertState;
    public final ValueState toolbarFormatState;
    /**
     * An empty list drops the whole tag row in viewing mode; otherwise the list is rendered by the
     * tag list composable.
     */
    public final List noteTags;
    /**
     * Captured by the tag row's click callback, which is rebuilt when this holder changes.
     */
    public final ValueState tagDialogVisible;
    /**
     * Passed to the positioning callback and the renderer. Both caches compare it by instance, so
     * a different Rect object with identical coordinates still forces a rebuild.
     */
    public final Rect contentBounds;
    /**
     * Its TagState value's availability decides whether the tag row is clickable and shows the tag
     * icon.
     */
    public final ValueState tagState;
    /**
     * Both restore holders are used only by the remote-missing action attached to the viewing-mode
     * sync-error banner.
     */
    public final ValueState restoreState;
    public final ValueState restoreDialogState;
    /**
     * Drives the viewer's vertical scroll and the scroll indicator, and is a rebuild key of the
     * renderer.
     */
    public final androidx.compose.foundation.j scrollState;
    /**
     * When true, adds 72 of bottom padding to the viewer and 80 to the scroll indicator; when
     * false both get 0.
     */
    public final boolean hasFloatingButton;
    /**
     * The viewer holders from here to viewerRevision are passed to NoteTextRenderer, and each one
     * is a rebuild key of its cache.
     */
    public final ValueState viewerContent;
    public final ValueState viewerStyle;
    public final ValueState viewerLinks;
    public final Account account;
    public final ValueState viewerImages;
    public final RenderContext renderContext;
    public final ValueState viewerHeadings;
    public final Theme theme;
    public final ValueState viewerScrollTarget;
    public final Callback onLinkClick;
    public final ValueState viewerSelection;
    public final ValueState viewerTouch;
    public final LinkHandler linkHandler;
    public final ValueState viewerRevision;
    public final PreviewHandler previewHandler;
    /**
     * Used by the viewer factory and the viewer release callback, not by the renderer.
     */
    public final ValueState viewerRef;

    /**
     * Stores each argument in its field without reading or checking any value, so null or stale
     * holders surface only when invoke reads them.
     */
    public NoteEditorScreen(ValueState editing, ValueState searchQuery, ValueState matchIndex, ValueState searchMatches,
            IntValueState matchSelection, SelectCallback onCloseSearch, SelectCallback onExit,
            ApplicationComponent component, ValueState currentNote, String noteKey, ValueState errorDetails,
            SelectCallback onResolveConflict, ValueState searchVisible, ValueState searchLocked,
            ValueState highlightNoticeDismissed, ValueState noteText, ValueState editorConfig,
            ValueState editorOptions, ValueState editorBehavior, ValueState undoAvailable, ValueState redoAvailable,
            int textSize, IntValueState selectionStart, IntValueState selectionEnd, ValueState editorListener,
            ValueState editorView, ValueState exitHandlerDisabled, ValueState selectedAction, boolean compactToolbar,
            ValueState toolbarMenuState, ValueState toolbarSubmenuState, ScrollPosition toolbarScrollState,
            SelectCallback onToolbarAction, ValueState toolbarDialogState, ValueState toolbarPickerState,
            ValueState toolbarInsertState, ValueState toolbarFormatState, List noteTags, ValueState tagDialogVisible,
            Rect contentBounds, ValueState tagState, ValueState restoreState, ValueState restoreDialogState,
            androidx.compose.foundation.j scrollState, boolean hasFloatingButton, ValueState viewerContent,
            ValueState viewerStyle, ValueState viewerLinks, Account account, ValueState viewerImages,
            RenderContext renderContext, ValueState viewerHeadings, Theme theme, ValueState viewerScrollTarget,
            Callback onLinkClick, ValueState viewerSelection, ValueState viewerTouch, LinkHandler linkHandler,
            ValueState viewerRevision, PreviewHandler previewHandler, ValueState viewerRef) {
        this.editing = editing;
        this.searchQuery = searchQuery;
        this.matchIndex = matchIndex;
        this.searchMatches = searchMatches;
        this.matchSelection = matchSelection;
        this.onCloseSearch = onCloseSearch;
        this.onExit = onExit;
        this.component = component;
        this.currentNote = currentNote;
        this.noteKey = noteKey;
        this.errorDetails = errorDetails;
        this.onResolveConflict = onResolveConflict;
        this.searchVisible = searchVisible;
        this.searchLocked = searchLocked;
        this.highlightNoticeDismissed = highlightNoticeDismissed;
        this.noteText = noteText;
        this.editorConfig = editorConfig;
        this.editorOptions = editorOptions;
        this.editorBehavior = editorBehavior;
        this.undoAvailable = undoAvailable;
        this.redoAvailable = redoAvailable;
        this.textSize = textSize;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.editorListener = editorListener;
        this.editorView = editorView;
        this.exitHandlerDisabled = exitHandlerDisabled;
        this.selectedAction = selectedAction;
        this.compactToolbar = compactToolbar;
        this.toolbarMenuState = toolbarMenuState;
        this.toolbarSubmenuState = toolbarSubmenuState;
        this.toolbarScrollState = toolbarScrollState;
        this.onToolbarAction = onToolbarAction;
        this.toolbarDialogState = toolbarDialogState;
        this.toolbarPickerState = toolbarPickerState;
        this.toolbarInsertState = toolbarInsertState;
        this.toolbarFormatState = toolbarFormatState;
        this.noteTags = noteTags;
        this.tagDialogVisible = tagDialogVisible;
        this.contentBounds = contentBounds;
        this.tagState = tagState;
        this.restoreState = restoreState;
        this.restoreDialogState = restoreDialogState;
        this.scrollState = scrollState;
        this.hasFloatingButton = hasFloatingButton;
        this.viewerContent = viewerContent;
        this.viewerStyle = viewerStyle;
        this.viewerLinks = viewerLinks;
        this.account = account;
        this.viewerImages = viewerImages;
        this.renderContext = renderContext;
        this.viewerHeadings = viewerHeadings;
        this.theme = theme;
        this.viewerScrollTarget = viewerScrollTarget;
        this.onLinkClick = onLinkClick;
        this.viewerSelection = viewerSelection;
        this.viewerTouch = viewerTouch;
        this.linkHandler = linkHandler;
        this.viewerRevision = viewerRevision;
        this.previewHandler = previewHandler;
        this.viewerRef = viewerRef;
    }

    /**
     * Receives the inner padding, the composer and the change bitmask as untyped arguments. It
     * returns the Unit instance after every group it opened has been closed, or after skipping the
     * group entirely.
     */
    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // These four setters are applied to each layout node emitted below, in the order measure
        // policy, local values, composite key hash, modifier.
        ComposeNodeSetter setModifier = ComposeNodeFunctions.setModifier;
        ComposeNodeSetter setCompositeKeyHash = ComposeNodeFunctions.setCompositeKeyHash;
        ComposeNodeSetter setLocalMap = ComposeNodeFunctions.setLocalMap;
        ComposeNodeSetter setMeasurePolicy = ComposeNodeFunctions.setMeasurePolicy;
        // The casts assume the caller passes these exact types. Any other type throws
        // ClassCastException, and a null changedArg fails while unboxing.
        InsetPadding innerPadding = (InsetPadding) paddingArg;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        AlignmentValue overlayAlignment = BoxAlignment.overlayAlignment;
        HorizontalAlignmentValue columnAlignment = BoxAlignment.columnAlignment;
        AlignmentValue boxAlignment = BoxAlignment.boxAlignment;
        // When the caller has not already reported the padding's status in bits 1 and 2, the
        // composer is asked directly. A changed padding sets 4 and an unchanged one sets 2; for
        // example, changed = 0 with the same padding as last time becomes 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The second argument is false only when changed & 0x13 equals 18, meaning bit 0 clear,
        // bit 1 set and bit 4 set. For example, 18 gives false while 2 gives true, and 20 gives
        // true because 20 & 0x13 = 16. A false result from shouldCompose leads to skipToGroupEnd
        // below.
        if (composer.shouldCompose(changed & 1, (changed & 0x13) != 18)) {
            ValueState editing = this.editing;
            boolean isEditing = (Boolean) editing.getValue();
            ModifierCompanion modifier = ModifierCompanion.instance;
            ValueState searchQuery = this.searchQuery;
            ValueState matchIndex = this.matchIndex;
            ValueState searchMatches = this.searchMatches;
            SelectCallback onCloseSearch = this.onCloseSearch;
            ApplicationComponent component = this.component;
            ValueState currentNote = this.currentNote;
            String noteKey = this.noteKey;
            ReadState errorDetails = this.errorDetails;
            SelectCallback onResolveConflict = this.onResolveConflict;
            ValueState searchVisible = this.searchVisible;
            ReadState searchLocked = this.searchLocked;
            ValueState editorConfig = this.editorConfig;
            int textSize = this.textSize;
            OverlayScope overlayScope = OverlayScope.instance;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
            VerticalEdgeArrangement columnArrangement = ArrangementStrategy.column;
            CompositionMarker empty = EmptyMarker.empty;
            // Stays null unless the editing branch finds a conflict, so the editing banner gets no
            // action button otherwise.
            androidx.compose.runtime.internal.a conflictAction = null;
            if (isEditing) {
                // Each branch of an if/else opens its own keyed group, even when the branch emits
                // nothing. This keeps the composer's group structure distinct for each path across
                // recompositions.
                composer.startGroup(628995882);
                FillModifier fillAll = SizeModifiers.fillAll;
                // Unlike the viewing column, which only pads by innerPadding, the editing column
                // also passes the padding to consumeInsets and wraps the result with insetPadding.
                UiModifier columnModifier = DiagnosticsShape.insetPadding(
                        InsetModifiers.consumeInsets(PaddingModifiers.padding(fillAll, innerPadding), innerPadding));
                ColumnPolicy columnPolicy = ColumnComposablesKt.columnPolicy(columnArrangement, columnAlignment,
                        composer, 0);
                // Node emission follows a fixed sequence: capture the key hash, current locals and
                // materialized modifier, create the node when inserting or reuse it otherwise,
                // then apply the four setters. The matching endGroup(true) closes the node.
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValues locals = composer.currentLocals();
                UiModifier materialized = CloseUtilKt.materialize(composer, columnModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeOpsKt.apply(setMeasurePolicy, composer, columnPolicy);
                NodeOpsKt.apply(setLocalMap, composer, locals);
                Strings.updateKeyHash(keyHash, composer, setCompositeKeyHash, composer);
                NodeOpsKt.apply(setModifier, composer, materialized);
                // A null note or a null syncError both mean no banner, so the banner is shown only
                // when the note exists and carries an error string.
                ApiResponse note = (ApiResponse) currentNote.getValue();
                String syncError;
                if (note != null) {
                    syncError = note.syncError;
                } else {
                    syncError = null;
                }
                // Opens and closes an empty group keyed 1074828110, so the no-error path differs
                // from the error path keyed 1074828111.
                if (syncError == null) {
                    composer.startGroup(1074828110);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1074828111);
                    // The note's syncState is tested against these two values to decide whether it
                    // is in conflict; a null note passes null as the state.
                    Iterable conflictStates = (Iterable) ArrayUtils.asList(new SyncState[]{SyncState.CONFLICT,
                            SyncState.READ_ONLY_CONFLICT});
                    ApiResponse conflictNote = (ApiResponse) currentNote.getValue();
                    boolean inConflict = kotlin.collections.a.d0(conflictStates,
                            conflictNote != null ? conflictNote.syncState : null);
                    // Looks up detail text for this note by noteKey; a missing entry yields null.
                    String details = (String) ((Map) errorDetails.getValue()).get(noteKey);
                    ApiResponse folderNote = (ApiResponse) currentNote.getValue();
                    String folderId;
                    boolean localFolder;
                    // Notes stored in a local folder carry this prefix in their folder id
                    if (folderNote != null && (folderId = folderNote.folderId) != null
                            && TextMatching.startsWith(folderId, "local-folder-", false)) {
                        localFolder = true;
                    } else {
                        localFolder = false;
                    }
                    // The banner gets 12 horizontal and 8 vertical padding, the same spacing used
                    // by the other status banners in this file.
                    UiModifier bannerModifier = PaddingModifiers.paddingSymmetric(modifier, 12.0F, 8.0F);
                    String hint;
                    // Picks the banner hint. A conflict uses local_changes_safe, a REMOTE_MISSING
                    // state picks between two finish-editing strings based on the folder id, and
                    // any other state leaves the hint null.
                    if (inConflict) {
                        hint = Strings.groupString(composer, -2061294056, R.string.local_changes_safe, composer, false);
                    } else {
                        ApiResponse stateNote = (ApiResponse) currentNote.getValue();
                        // The null check keeps a missing note from being treated as
                        // REMOTE_MISSING; its state compares as null and falls through to the
                        // empty group.
                        if ((stateNote != null ? stateNote.syncState : null) == SyncState.REMOTE_MISSING) {
                            composer.startGroup(-2061290042);
                            ApiResponse sourceNote = (ApiResponse) currentNote.getValue();
                            hint = ImageUiUtils.folderString(R.string.local_changes_safe_finish_editing,
                                    R.string.local_folder_changes_safe_finish_editing, composer,
                                    sourceNote != null ? sourceNote.folderId : null);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(524794256);
                            composer.endGroup(false);
                            hint = null;
                        }
                    }
                    // Only a conflict gets an action, built as a remembered lambda around
                    // onResolveConflict. Remote-missing notes get no action in editing mode,
                    // unlike the viewing branch, which offers restore.
                    if (inConflict) {
                        composer.startGroup(524887133);
                        conflictAction = ComposeUtils.rememberLambda(-599169871,
                                new ConflictActionContent(onResolveConflict, (byte) 0), composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(525256281);
                        composer.endGroup(false);
                    }
                    // Passes the error, details, local-folder flag, test tag, modifier, the
                    // constant true, hint and optional action, followed by the composer and fixed
                    // flag values.
                    MainActivityKt.syncErrorBanner(syncError, details, localFolder, "note-sync-error", bannerModifier,
                            true, hint, conflictAction, composer, 224256, 0);
                    composer.endGroup(false);
                }
                // The search bar and its callbacks are composed only while searchVisible is true;
                // otherwise an empty group takes their place.
                if ((Boolean) searchVisible.getValue()) {
                    composer.startGroup(1076463299);
                    String query = (String) searchQuery.getValue();
                    int matchCount = ((List) searchMatches.getValue()).size();
                    int currentMatch = ((Number) matchIndex.getValue()).intValue();
                    // The query callback is remembered in the next slot and rebuilt when either
                    // searchQuery or matchIndex reports a change, or when the slot still holds the
                    // empty marker on first composition.
                    boolean queryChanged = composer.changed(searchQuery) | composer.changed(matchIndex);
                    Object onQueryChange = composer.rememberedValue();
                    if (queryChanged || onQueryChange == empty) {
                        onQueryChange = new StatePairLambda(searchQuery, matchIndex, (byte) 8);
                        composer.updateRememberedValue(onQueryChange);
                    }
                    Callback queryCallback = (Callback) onQueryChange;
                    // Editing-mode navigation also tracks matchSelection. Its change is folded
                    // into the key, so a new selection holder rebuilds the previous-match
                    // callback.
                    boolean previousInputs = composer.changed(searchMatches) | composer.changed(matchIndex);
                    IntValueState matchSelection = this.matchSelection;
                    boolean previousChanged = previousInputs | composer.changed(matchSelection);
                    Object onPrevious = composer.rememberedValue();
                    if (previousChanged || onPrevious == empty) {
                        onPrevious = new MatchNavigator(searchMatches, matchIndex, matchSelection, (byte) 1);
                        composer.updateRememberedValue(onPrevious);
                    }
                    SelectCallback previousCallback = (SelectCallback) onPrevious;
                    // The next-match callback uses the same three keys as the previous one, but
                    // its own slot and a different byte argument to MatchNavigator.
                    boolean nextChanged = composer.changed(searchMatches) | composer.changed(matchIndex)
                            | composer.changed(matchSelection);
                    Object onNext = composer.rememberedValue();
                    if (nextChanged || onNext == empty) {
                        onNext = new MatchNavigator(searchMatches, matchIndex, matchSelection, (byte) 2);
                        composer.updateRememberedValue(onNext);
                    }
                    // Close goes straight to onCloseSearch here, and the enabled flag is the
                    // negation of searchLocked.
                    MainActivityKt.searchBar(query, matchCount, currentMatch, queryCallback, previousCallback,
                            (SelectCallback) onNext, onCloseSearch, !(Boolean) searchLocked.getValue(), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1077493491);
                    composer.endGroup(false);
                }
                ValueState highlightNoticeDismissed = this.highlightNoticeDismissed;
                // The large-note notice is considered only while it has not been dismissed; a
                // dismissed notice takes the same empty group as a short note.
                boolean dismissed = (Boolean) highlightNoticeDismissed.getValue();
                ValueState noteText = this.noteText;
                if (!dismissed) {
                    String text = (String) noteText.getValue();
                    // Null text is treated as the empty string, so a missing note text has length
                    // 0 and never triggers the notice.
                    int length = (text == null ? "" : text).length();
                    Regex pattern = MarkdownPatterns.pattern;
                    // Highlighting is turned off for notes longer than this many characters
                    if (length > 32768) {
                        // For example, a 40000-character note passes the check and shows the
                        // dismissible INFO banner tagged large-note-highlighting-disabled, while a
                        // note of exactly 32768 characters does not.
                        composer.startGroup(1077685753);
                        // The dismiss slot is a remembered lambda built around
                        // highlightNoticeDismissed, so dismissing the notice changes that holder
                        // and removes the banner on the next composition.
                        IconCache.statusBanner(IconsSetD.warningIcon(),
                                StringResources.get(R.string.large_note_highlighting_disabled, composer),
                                NoteStatusTone.INFO,
                                PaddingModifiers.testTag(PaddingModifiers.paddingSymmetric(modifier, 12.0F, 8.0F),
                                        "large-note-highlighting-disabled"),
                                null, null,
                                ComposeUtils.rememberLambda(20787222,
                                        new DismissContent(highlightNoticeDismissed, (byte) 5), composer),
                                composer, 1576320, 48);
                        composer.endGroup(false);
                    } else {
                        // Both no-notice paths share key 1078448787, because neither emits
                        // anything that would need to be told apart.
                        composer.startGroup(1078448787);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startGroup(1078448787);
                    composer.endGroup(false);
                }
                // The editor box fills the width, is given a FlagElement(1.0F, true) so it takes
                // its share of the column, and has 16 of padding on every side.
                UiModifier editorBoxModifier = PaddingModifiers.paddingAll(
                        SizeModifiers.fill(modifier, 1.0F).then(new FlagElement(1.0F, true)), 16.0F);
                // A box layout with the box alignment hosts the editor and overlays the selection
                // readout.
                BoxPolicy boxPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValues boxLocals = composer.currentLocals();
                UiModifier boxMaterialized = CloseUtilKt.materialize(composer, editorBoxModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeOpsKt.apply(setMeasurePolicy, composer, boxPolicy);
                NodeOpsKt.apply(setLocalMap, composer, boxLocals);
                Strings.updateKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                NodeOpsKt.apply(setModifier, composer, boxMaterialized);
                // Test tag markdown-editor identifies the hosted editor; its padding edges leave
                // 24 on one side, as selected by the mask value 11.
                UiModifier editorModifier = PaddingModifiers.testTag(
                        PaddingModifiers.paddingEdges(fillAll, 0.0F, 0.0F, 24.0F, 0.0F, 11), "markdown-editor");
                // Rebuild keys for the editor factory are editorConfig, noteText, editorOptions,
                // editorBehavior, editing, the component instance, noteKey, undo, redo and
                // searchVisible. A change to any of them replaces the cached factory on this
                // composition.
                boolean factoryChanged = composer.changed(editorConfig) | composer.changed(noteText);
                ValueState editorOptions = this.editorOptions;
                factoryChanged = factoryChanged | composer.changed(editorOptions);
                ValueState editorBehavior = this.editorBehavior;
                factoryChanged = factoryChanged | composer.changed(editorBehavior) | composer.changed(editing)
                        | composer.changedInstance(component) | composer.changed(noteKey);
                ValueState undoAvailable = this.undoAvailable;
                factoryChanged = factoryChanged | composer.changed(undoAvailable);
                ValueState redoAvailable = this.redoAvailable;
                factoryChanged = factoryChanged | composer.changed(redoAvailable) | composer.changed(searchVisible);
                Object editorFactory = composer.rememberedValue();
                IntValueState selectionStart = this.selectionStart;
                IntValueState selectionEnd = this.selectionEnd;
                ValueState editorListener = this.editorListener;
                ValueState editorView = this.editorView;
                // The selection holders, editorListener and editorView are captured without being
                // keys, so the factory keeps the holders it saw when it was last built.
                if (factoryChanged || editorFactory == empty) {
                    editorFactory = new EditorFactory(editorConfig, noteText, editorOptions, editorBehavior,
                            selectionStart, selectionEnd, component, noteKey, editing, undoAvailable, redoAvailable,
                            editorListener, editorView, searchVisible);
                    composer.updateRememberedValue(editorFactory);
                }
                Callback factory = (Callback) editorFactory;
                // The release callback is remembered only when the slot is empty, so it keeps the
                // editorListener and editorView holders from the first composition.
                Object editorRelease = composer.rememberedValue();
                if (editorRelease == empty) {
                    editorRelease = new StatePairLambda(editorListener, editorView, (byte) 9);
                    composer.updateRememberedValue(editorRelease);
                }
                Callback release = (Callback) editorRelease;
                // The update callback depends only on textSize, so a text size change rebuilds it
                // while the factory stays cached.
                boolean textSizeChanged = composer.changedInt(textSize);
                Object editorUpdate = composer.rememberedValue();
                if (textSizeChanged || editorUpdate == empty) {
                    editorUpdate = new IntUpdateLambda(textSize, (byte) 3);
                    composer.updateRememberedValue(editorUpdate);
                }
                // Hosts the native editor view with the factory, modifier, release and update
                // callbacks, in that order.
                NativeViewHost.host(factory, editorModifier, release, (Callback) editorUpdate, composer, 3120);
                // The holders are cast to IntValueStateImpl to read ints, so another IntValueState
                // implementation here would throw ClassCastException.
                int start = ((IntValueStateImpl) selectionStart).getInt();
                int end = ((IntValueStateImpl) selectionEnd).getInt();
                // Remembered once around editorView; later compositions reuse the first instance.
                Object onSelectionChange = composer.rememberedValue();
                if (onSelectionChange == empty) {
                    onSelectionChange = new StateCallback(editorView, (byte) 4);
                    composer.updateRememberedValue(onSelectionChange);
                }
                // The selection readout is aligned within the editor box using the overlay
                // alignment, so it is drawn over the editor rather than below it.
                MainActivityKt.selectionInfo(start, end, (Callback) onSelectionChange,
                        overlayScope.align(modifier, overlayAlignment), composer, 384);
                // Closes the editor box node that startNode opened above.
                composer.endGroup(true);
                // The whole toolbar area is left out while searching. This hides the exit handler,
                // status counter, divider and bottom bar together.
                if (!(Boolean) searchVisible.getValue()) {
                    composer.startGroup(1082530650);
                    boolean handlerDisabled = (Boolean) exitHandlerDisabled.getValue();
                    SelectCallback onExit = this.onExit;
                    if (!handlerDisabled) {
                        composer.startGroup(1082384702);
                        // The exit action is rebuilt only when a different component instance is
                        // passed, and is handed to the exit handler alongside onExit.
                        boolean componentChanged = composer.changedInstance(component);
                        Object exitAction = composer.rememberedValue();
                        if (componentChanged || exitAction == empty) {
                            exitAction = new ComponentCallback(component, (byte) 0);
                            composer.updateRememberedValue(exitAction);
                        }
                        EditorOverlays.exitHandler(onExit, (SelectCallback) exitAction, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1082681651);
                        composer.endGroup(false);
                    }
                    ValueState selectedAction = this.selectedAction;
                    // Unboxes selectedAction as an Integer; a null value would fail here.
                    EditorOverlays.statusCounter((Integer) selectedAction.getValue(), composer, 0);
                    LocalKey themeKey = ComposeLayout.theme;
                    // Divider and bottom bar both read colours from the theme local, outline for
                    // the divider and container for the bar.
                    DiagnosticsShape.divider(null, 0.0F, ((NodeHolder) composer.consume(themeKey)).colors.outline,
                            composer, 0, 3);
                    // The bar's content lambda captures every toolbar state holder, the undo/redo
                    // state, the editor listener and view, onExit and onToolbarAction, and is
                    // remembered under a fixed key.
                    BarLayouts.bottomBar(null, null, ((NodeHolder) composer.consume(themeKey)).colors.container, 0L,
                            0.0F, 0.0F, null,
                            ComposeUtils.rememberLambda(-790363743,
                                    new BottomBarContent(compactToolbar, undoAvailable, redoAvailable, selectedAction,
                                            toolbarMenuState, toolbarSubmenuState, toolbarScrollState,
                                            onToolbarAction, component, toolbarDialogState, toolbarPickerState, onExit,
                                            toolbarInsertState, toolbarFormatState, editorListener, editorView),
                                    composer),
                            composer, 12582912, 123);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1088858835);
                    composer.endGroup(false);
                }
                // Closes the editing column node, and the next call closes the group opened for
                // the editing branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // The viewing layout pads the column by innerPadding but, unlike editing mode,
                // does not consume insets.
                composer.startGroup(643394049);
                UiModifier columnModifier = PaddingModifiers.padding(SizeModifiers.fillAll, innerPadding);
                ColumnPolicy columnPolicy = ColumnComposablesKt.columnPolicy(columnArrangement, columnAlignment,
                        composer, 0);
                int keyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValues locals = composer.currentLocals();
                UiModifier materialized = CloseUtilKt.materialize(composer, columnModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeOpsKt.apply(setMeasurePolicy, composer, columnPolicy);
                NodeOpsKt.apply(setLocalMap, composer, locals);
                Strings.updateKeyHash(keyHash, composer, setCompositeKeyHash, composer);
                NodeOpsKt.apply(setModifier, composer, materialized);
                // Same search bar as in editing mode, built with viewing-specific callbacks.
                if ((Boolean) searchVisible.getValue()) {
                    composer.startGroup(-1855776958);
                    String query = (String) searchQuery.getValue();
                    int matchCount = ((List) searchMatches.getValue()).size();
                    int currentMatch = ((Number) matchIndex.getValue()).intValue();
                    boolean queryChanged = composer.changed(searchQuery) | composer.changed(matchIndex);
                    Object onQueryChange = composer.rememberedValue();
                    if (queryChanged || onQueryChange == empty) {
                        // Same keys as the editing query callback but a different byte argument,
                        // held in this branch's own slot.
                        onQueryChange = new StatePairLambda(searchQuery, matchIndex, (byte) 6);
                        composer.updateRememberedValue(onQueryChange);
                    }
                    Callback queryCallback = (Callback) onQueryChange;
                    // Viewing navigation uses MatchListLambda without matchSelection, so its keys
                    // are searchMatches and matchIndex only.
                    boolean previousChanged = composer.changed(searchMatches) | composer.changed(matchIndex);
                    Object onPrevious = composer.rememberedValue();
                    if (previousChanged || onPrevious == empty) {
                        onPrevious = new MatchListLambda(searchMatches, matchIndex, (byte) 20);
                        composer.updateRememberedValue(onPrevious);
                    }
                    SelectCallback previousCallback = (SelectCallback) onPrevious;
                    boolean nextChanged = composer.changed(searchMatches) | composer.changed(matchIndex);
                    Object onNext = composer.rememberedValue();
                    if (nextChanged || onNext == empty) {
                        onNext = new MatchListLambda(searchMatches, matchIndex, (byte) 21);
                        composer.updateRememberedValue(onNext);
                    }
                    SelectCallback nextCallback = (SelectCallback) onNext;
                    // Wraps onCloseSearch in a remembered CallbackWrapper that is rebuilt only
                    // when the callback instance reports a change.
                    boolean closeChanged = composer.changed(onCloseSearch);
                    Object onClose = composer.rememberedValue();
                    if (closeChanged || onClose == empty) {
                        onClose = new CallbackWrapper(onCloseSearch, (byte) 5);
                        composer.updateRememberedValue(onClose);
                    }
                    MainActivityKt.searchBar(query, matchCount, currentMatch, queryCallback, previousCallback,
                            nextCallback, (SelectCallback) onClose, !(Boolean) searchLocked.getValue(), composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1854798660);
                    composer.endGroup(false);
                }
                List noteTags = this.noteTags;
                // No tags means an empty group and no row at all, so tag availability is not
                // checked.
                if (!noteTags.isEmpty()) {
                    composer.startGroup(-1854708326);
                    boolean tagsAvailable;
                    // Any availability other than UNKNOWN enables the tag row; an UNKNOWN value
                    // leaves it shown but not clickable and without the icon.
                    if (((TagState) tagState.getValue()).availability != NoteTagAvailability.UNKNOWN) {
                        tagsAvailable = true;
                    } else {
                        tagsAvailable = false;
                    }
                    String tagsLabel = StringResources.get(R.string.note_menu_tags, composer);
                    VerticalAlignmentValue rowAlignment = BoxAlignment.rowAlignment;
                    // Row items are spaced by 6 using a flow arrangement with a spacing alignment.
                    FlowMetadataRow rowArrangement = new FlowMetadataRow(6.0F, true, new SpacingAlignment());
                    UiModifier tagsPadding = PaddingModifiers.paddingSymmetric(modifier, 8.0F, 2.0F);
                    LocalKey themeKey = ComposeLayout.theme;
                    // Clipping uses the theme's corner shape, applied after the 8/2 padding and
                    // before the click target, so the clickable area has rounded corners.
                    UiModifier tagsClip = ArrowUpIcons.clip(tagsPadding,
                            ((NodeHolder) composer.consume(themeKey)).shapes.cornerShape);
                    ValueState tagDialogVisible = this.tagDialogVisible;
                    // The click callback is rebuilt only when the tagDialogVisible holder changes.
                    boolean dialogChanged = composer.changed(tagDialogVisible);
                    Object onTagsClick = composer.rememberedValue();
                    if (dialogChanged || onTagsClick == empty) {
                        onTagsClick = new StateToggle(tagDialogVisible, (byte) 18);
                        composer.updateRememberedValue(onTagsClick);
                    }
                    // The clickable modifier gets tagsAvailable as its enabled flag and the tags
                    // label. A further 8/6 padding and test tag note-tags wrap it.
                    UiModifier tagsModifier = PaddingModifiers.testTag(PaddingModifiers.paddingSymmetric(
                            BadgeText.clickable(tagsClip, tagsAvailable, tagsLabel, null, (SelectCallback) onTagsClick,
                                    12),
                            8.0F, 6.0F), "note-tags");
                    // The row layout uses the flow arrangement and vertical row alignment, and is
                    // emitted as its own node with the tags modifier.
                    RowPolicy rowPolicy = StyleDefaults.rowPolicy(rowArrangement, rowAlignment, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValues rowLocals = composer.currentLocals();
                    UiModifier rowMaterialized = CloseUtilKt.materialize(composer, tagsModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeOpsKt.apply(setMeasurePolicy, composer, rowPolicy);
                    NodeOpsKt.apply(setLocalMap, composer, rowLocals);
                    Strings.updateKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
                    NodeOpsKt.apply(setModifier, composer, rowMaterialized);
                    // A non-filling FlagElement(1.0F, false) gives the tag text box the remaining
                    // row width, leaving room for the icon.
                    FlagElement weight = new FlagElement(1.0F, false);
                    BoxPolicy boxPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                    int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                    LocalValues boxLocals = composer.currentLocals();
                    UiModifier boxMaterialized = CloseUtilKt.materialize(composer, weight);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeOpsKt.apply(setMeasurePolicy, composer, boxPolicy);
                    NodeOpsKt.apply(setLocalMap, composer, boxLocals);
                    Strings.updateKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                    NodeOpsKt.apply(setModifier, composer, boxMaterialized);
                    // Renders the tag list with test tag note-tags-text.
                    LayoutComposables.tagList(noteTags, "note-tags-text", null, composer, 48, 4);
                    // Closes the weighted box node around the tag text.
                    composer.endGroup(true);
                    // The tag icon, 14 in size and tinted with the theme's primary colour, appears
                    // only when tags are available.
                    if (tagsAvailable) {
                        composer.startGroup(-2133214505);
                        VectorIcon tagsIcon = IconsSetD.tagsIcon();
                        long tint = ((NodeHolder) composer.consume(themeKey)).colors.primary;
                        IconButtonComposable.icon(tagsIcon, null, SizeModifiers.size(modifier, 14.0F), tint, composer,
                                432, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-2132916750);
                        composer.endGroup(false);
                    }
                    // Closes the row node, and the next call closes the group opened for the tag
                    // row.
                    composer.endGroup(true);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1853261060);
                    composer.endGroup(false);
                }
                // The viewing banner follows the same null rules as the editing one: no note or no
                // error means no banner.
                ApiResponse note = (ApiResponse) currentNote.getValue();
                String syncError;
                if (note != null) {
                    syncError = note.syncError;
                } else {
                    syncError = null;
                }
                if (syncError == null) {
                    composer.startGroup(-1853157304);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(-1853157303);
                    Iterable conflictStates = (Iterable) ArrayUtils.asList(new SyncState[]{SyncState.CONFLICT,
                            SyncState.READ_ONLY_CONFLICT});
                    ApiResponse conflictNote = (ApiResponse) currentNote.getValue();
                    boolean inConflict = kotlin.collections.a.d0(conflictStates,
                            conflictNote != null ? conflictNote.syncState : null);
                    // Remote-missing is computed up front because it affects both the hint and the
                    // action in this branch.
                    ApiResponse stateNote = (ApiResponse) currentNote.getValue();
                    boolean remoteMissing;
                    if ((stateNote != null ? stateNote.syncState : null) == SyncState.REMOTE_MISSING) {
                        remoteMissing = true;
                    } else {
                        remoteMissing = false;
                    }
                    String details = (String) ((Map) errorDetails.getValue()).get(noteKey);
                    ApiResponse folderNote = (ApiResponse) currentNote.getValue();
                    String folderId;
                    boolean localFolder;
                    if (folderNote != null && (folderId = folderNote.folderId) != null
                            && TextMatching.startsWith(folderId, "local-folder-", false)) {
                        localFolder = true;
                    } else {
                        localFolder = false;
                    }
                    UiModifier bannerModifier = PaddingModifiers.paddingSymmetric(modifier, 12.0F, 8.0F);
                    String hint;
                    // For example, a CONFLICT note and a REMOTE_MISSING note both get
                    // local_changes_safe as the hint, whereas a note in any other state with an
                    // error gets no hint.
                    if (!inConflict && !remoteMissing) {
                        composer.startGroup(276259746);
                        composer.endGroup(false);
                        hint = null;
                    } else {
                        hint = Strings.groupString(composer, 276156795, R.string.local_changes_safe, composer, false);
                    }
                    androidx.compose.runtime.internal.a bannerAction;
                    // A conflict takes precedence and offers resolve. A remote-missing note offers
                    // restore, built from restoreState and restoreDialogState. Any other error
                    // gets no action.
                    if (inConflict) {
                        composer.startGroup(276414250);
                        bannerAction = ComposeUtils.rememberLambda(-45941045,
                                new ConflictActionContent(onResolveConflict, (byte) 1), composer);
                        composer.endGroup(false);
                    } else if (remoteMissing) {
                        composer.startGroup(276866385);
                        bannerAction = ComposeUtils.rememberLambda(283033922,
                                new RestoreContent(restoreState, restoreDialogState, (byte) 0), composer);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(277469241);
                        composer.endGroup(false);
                        bannerAction = null;
                    }
                    // Same banner call as in editing mode, differing only in the hint rules and
                    // the possible restore action.
                    MainActivityKt.syncErrorBanner(syncError, details, localFolder, "note-sync-error", bannerModifier,
                            true, hint, bannerAction, composer, 224256, 0);
                    composer.endGroup(false);
                }
                ApiResponse readOnlyNote = (ApiResponse) currentNote.getValue();
                // The read-only banner requires a read-only note and no sync error, so the two
                // banners never appear together and the error wins.
                if (readOnlyNote != null && readOnlyNote.readOnly) {
                    ApiResponse errorNote = (ApiResponse) currentNote.getValue();
                    if ((errorNote != null ? errorNote.syncError : null) == null) {
                        composer.startGroup(-1850993348);
                        VectorIcon lockIcon = CloseUtilKt.lockIcon();
                        String readOnlyTitle = StringResources.get(R.string.read_only, composer);
                        ApiResponse sourceNote = (ApiResponse) currentNote.getValue();
                        // The explanation text is chosen between two string resources according to
                        // the note's folder id.
                        String readOnlyText = ImageUiUtils.folderString(R.string.read_only_explanation,
                                R.string.local_folder_read_only_explanation, composer,
                                sourceNote != null ? sourceNote.folderId : null);
                        // INFO-toned lock banner tagged note-read-only, with the title and
                        // explanation as its texts.
                        IconCache.statusBanner(lockIcon, readOnlyTitle, NoteStatusTone.INFO,
                                PaddingModifiers.paddingSymmetric(modifier, 12.0F, 8.0F), "note-read-only",
                                readOnlyText, null, composer, 28032, 64);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-1850391204);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startGroup(-1850391204);
                    composer.endGroup(false);
                }
                // The viewer box fills the width and takes its column share, like the editor box
                // in editing mode.
                UiModifier viewBoxBase = SizeModifiers.fill(modifier, 1.0F).then(new FlagElement(1.0F, true));
                Rect contentBounds = this.contentBounds;
                // The positioning callback is keyed by the identity of contentBounds and is
                // attached to the viewer box through onPositioned.
                boolean boundsChanged = composer.changedInstance(contentBounds);
                Object onPositioned = composer.rememberedValue();
                if (boundsChanged || onPositioned == empty) {
                    onPositioned = new BoundsCallback(contentBounds, (byte) 12);
                    composer.updateRememberedValue(onPositioned);
                }
                UiModifier viewBoxModifier = IconsSetG.onPositioned(viewBoxBase, (Callback) onPositioned);
                BoxPolicy boxPolicy = BoxLayouts.boxPolicy(boxAlignment, false);
                int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
                LocalValues boxLocals = composer.currentLocals();
                UiModifier boxMaterialized = CloseUtilKt.materialize(composer, viewBoxModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeOpsKt.apply(setMeasurePolicy, composer, boxPolicy);
                NodeOpsKt.apply(setLocalMap, composer, boxLocals);
                Strings.updateKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
                NodeOpsKt.apply(setModifier, composer, boxMaterialized);
                // The viewer's base modifier mirrors the editor's edge padding of 24 on one side,
                // using mask 11.
                UiModifier viewerBase = PaddingModifiers.paddingEdges(SizeModifiers.fill(modifier, 1.0F), 0.0F, 0.0F,
                        24.0F, 0.0F, 11);
                androidx.compose.foundation.j scrollState = this.scrollState;
                // Vertical scroll is applied before the 20 of all-round padding, so the padding
                // sits inside the scrolling content.
                UiModifier scrolled = PaddingModifiers.paddingAll(
                        PaddingModifiers.verticalScroll(viewerBase, scrollState, false, true), 20.0F);
                boolean hasFloatingButton = this.hasFloatingButton;
                // Adds 72 of bottom padding when a floating button is present, so the end of the
                // note can scroll clear of it, then tags the view markdown-view.
                UiModifier viewerModifier = PaddingModifiers.testTag(PaddingModifiers.paddingEdges(scrolled, 0.0F,
                        0.0F, 0.0F, hasFloatingButton ? 72.0F : 0.0F, 7), "markdown-view");
                // The viewer factory is rebuilt only when editorConfig changes; it also captures
                // viewerRef.
                boolean configChanged = composer.changed(editorConfig);
                Object viewerFactory = composer.rememberedValue();
                ValueState viewerRef = this.viewerRef;
                if (configChanged || viewerFactory == empty) {
                    viewerFactory = new StatePairLambda(editorConfig, viewerRef, (byte) 7);
                    composer.updateRememberedValue(viewerFactory);
                }
                Callback factory = (Callback) viewerFactory;
                // The viewer release callback is remembered once around viewerRef.
                Object viewerRelease = composer.rememberedValue();
                if (viewerRelease == empty) {
                    viewerRelease = new StateCallback(viewerRef, (byte) 3);
                    composer.updateRememberedValue(viewerRelease);
                }
                Callback release = (Callback) viewerRelease;
                // The renderer cache is keyed on the note, text size, every viewer holder,
                // account, render context, component, theme, noteKey, scroll target, bounds,
                // scroll state, link callbacks, preview handler and the full search state. A new
                // query or match index therefore rebuilds it.
                boolean rendererChanged = composer.changed(currentNote) | composer.changedInt(textSize);
                ValueState viewerContent = this.viewerContent;
                rendererChanged = rendererChanged | composer.changed(viewerContent);
                ValueState viewerStyle = this.viewerStyle;
                rendererChanged = rendererChanged | composer.changed(viewerStyle);
                ValueState viewerLinks = this.viewerLinks;
                rendererChanged = rendererChanged | composer.changed(viewerLinks);
                Account account = this.account;
                rendererChanged = rendererChanged | composer.changedInstance(account);
                ValueState viewerImages = this.viewerImages;
                rendererChanged = rendererChanged | composer.changed(viewerImages);
                RenderContext renderContext = this.renderContext;
                rendererChanged = rendererChanged | composer.changedInstance(renderContext)
                        | composer.changedInstance(component);
                ValueState viewerHeadings = this.viewerHeadings;
                rendererChanged = rendererChanged | composer.changed(viewerHeadings);
                Theme theme = this.theme;
                rendererChanged = rendererChanged | composer.changedInstance(theme) | composer.changed(noteKey);
                ValueState viewerScrollTarget = this.viewerScrollTarget;
                rendererChanged = rendererChanged | composer.changed(viewerScrollTarget)
                        | composer.changedInstance(contentBounds) | composer.changed(scrollState);
                Callback onLinkClick = this.onLinkClick;
                rendererChanged = rendererChanged | composer.changed(onLinkClick);
                ValueState viewerSelection = this.viewerSelection;
                rendererChanged = rendererChanged | composer.changed(viewerSelection);
                ValueState viewerTouch = this.viewerTouch;
                rendererChanged = rendererChanged | composer.changed(viewerTouch);
                LinkHandler linkHandler = this.linkHandler;
                rendererChanged = rendererChanged | composer.changedInstance(linkHandler);
                ValueState viewerRevision = this.viewerRevision;
                rendererChanged = rendererChanged | composer.changed(viewerRevision) | composer.changed(searchVisible)
                        | composer.changed(searchQuery) | composer.changed(matchIndex);
                PreviewHandler previewHandler = this.previewHandler;
                rendererChanged = rendererChanged | composer.changedInstance(previewHandler)
                        | composer.changed(searchMatches);
                Object renderer = composer.rememberedValue();
                // A rebuilt NoteTextRenderer is stored in the slot and becomes the hosted viewer's
                // update callback.
                if (rendererChanged || renderer == empty) {
                    renderer = new NoteTextRenderer(textSize, account, renderContext, component, scrollState,
                            onLinkClick, linkHandler, previewHandler, currentNote, viewerContent, viewerStyle,
                            viewerLinks, viewerImages, viewerHeadings, theme, noteKey, viewerScrollTarget,
                            contentBounds, viewerSelection, viewerTouch, viewerRevision, searchVisible, searchQuery,
                            matchIndex, searchMatches);
                    composer.updateRememberedValue(renderer);
                }
                // Hosts the native viewer with its factory, modifier, release callback and the
                // renderer as the update step.
                NativeViewHost.host(factory, viewerModifier, release, (Callback) renderer, composer, 3072);
                // The scroll indicator follows the same scroll state and sits at the overlay
                // alignment, lifted by 80 when a floating button is present.
                MainActivityKt.scrollIndicator(scrollState,
                        PaddingModifiers.paddingEdges(overlayScope.align(modifier, overlayAlignment), 0.0F, 0.0F, 0.0F,
                                hasFloatingButton ? 80.0F : 0.0F, 7),
                        composer, 0);
                // The three closes end, in order, the viewer box node, the viewing column node and
                // the viewing branch group.
                composer.endGroup(true);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            // When composition is not needed, skipToGroupEnd jumps over this body so the
            // previously emitted nodes stay as they are.
            composer.skipToGroupEnd();
        }
        // Returns the shared Unit instance on both paths.
        return UnitValue.instance;
    }
}
