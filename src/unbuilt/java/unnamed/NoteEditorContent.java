package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.EditorController;
import org.zalsarel.mobile.NoteStatusTone;
import org.zalsarel.mobile.core.NoteTagAvailability;
import org.zalsarel.mobile.core.SyncState;

/**
 * This class is the content lambda for the note screen body. It receives content padding, the
 * composer and change flags, and lays out either the editor column or the rendered view column
 * depending on isEditing.
 */
public final class NoteEditorContent implements ComposableFunction3 {
    public final MutableStateHolder isEditing;
    public final MutableStateHolder findQuery;
    public final MutableStateHolder findMatchIndex;
    public final MutableStateHolder findMatches;
    public final LinkPreview findScrollTarget;
    public final BeforeChangeListener onCloseFind;
    public final BeforeChangeListener onExitEditing;
    public final EditorController controller;
    public final MutableStateHolder currentNote;
    public final String noteKey;
    public final ReadableState syncErrorDetails;
    public final BeforeChangeListener onResolveConflict;
    public final MutableStateHolder isFindVisible;
    public final MutableStateHolder isFindCollapsed;
    public final MutableStateHolder forceHighlighting;
    public final MutableStateHolder editorText;
    public final MutableStateHolder editorViewRef;
    public final MutableStateHolder selectionStart;
    public final MutableStateHolder selectionEnd;
    public final MutableStateHolder toolbarState;
    public final MutableStateHolder formattingState;
    public final int textSize;
    public final LinkPreview scrollPosition;
    public final LinkPreview scrollRange;
    public final MutableStateHolder editorLayout;
    public final MutableStateHolder scrollRequest;
    public final ReadableState isToolbarHidden;
    public final MutableStateHolder headingMenuOpen;
    public final MutableStateHolder listMenuOpen;
    public final MutableStateHolder insertMenuOpen;
    public final TagList tagList;
    public final MutableStateHolder linkDialogOpen;
    public final MutableStateHolder imageDialogOpen;
    public final ReadableState canUndo;
    public final ReadableState canRedo;
    public final List noteTags;
    public final MutableStateHolder tagsDialogOpen;
    public final MutableStateHolder tagStatus;
    public final MutableStateHolder recreateDialogOpen;
    public final MutableStateHolder discardDialogOpen;
    public final ViewScrollState scrollState;
    public final boolean hasBottomBar;
    public final ReadableState renderOptions;
    public final MutableStateHolder linkDialogTarget;
    public final MutableStateHolder imagePreview;
    public final Account account;
    public final NoteColorScheme colorScheme;
    public final MutableStateHolder pendingLink;
    public final NoteActions noteActions;
    public final Filter onNavigate;
    public final MutableStateHolder previewImageUrl;
    public final MutableStateHolder previewImageOpen;
    public final NoteSearchColors searchColors;
    public final MutableStateHolder markdownViewRef;

    public NoteEditorContent(MutableStateHolder isEditing, MutableStateHolder findQuery, MutableStateHolder findMatchIndex, MutableStateHolder findMatches, LinkPreview findScrollTarget, BeforeChangeListener onCloseFind, BeforeChangeListener onExitEditing, EditorController controller, MutableStateHolder currentNote, String noteKey, MutableStateHolder syncErrorDetails, BeforeChangeListener onResolveConflict, MutableStateHolder isFindVisible, MutableStateHolder isFindCollapsed, MutableStateHolder forceHighlighting, MutableStateHolder editorText, MutableStateHolder editorViewRef, MutableStateHolder selectionStart, MutableStateHolder selectionEnd, MutableStateHolder toolbarState, MutableStateHolder formattingState, int textSize, LinkPreview scrollPosition, LinkPreview scrollRange, MutableStateHolder editorLayout, MutableStateHolder scrollRequest, MutableStateHolder isToolbarHidden, MutableStateHolder headingMenuOpen, MutableStateHolder listMenuOpen, MutableStateHolder insertMenuOpen, TagList tagList, MutableStateHolder linkDialogOpen, MutableStateHolder imageDialogOpen, MutableStateHolder canUndo, MutableStateHolder canRedo, List noteTags, MutableStateHolder tagsDialogOpen, MutableStateHolder tagStatus, MutableStateHolder recreateDialogOpen, MutableStateHolder discardDialogOpen, ViewScrollState scrollState, boolean hasBottomBar, MutableStateHolder renderOptions, MutableStateHolder linkDialogTarget, MutableStateHolder imagePreview, Account account, NoteColorScheme colorScheme, MutableStateHolder pendingLink, NoteActions noteActions, Filter onNavigate, MutableStateHolder previewImageUrl, MutableStateHolder previewImageOpen, NoteSearchColors searchColors, MutableStateHolder markdownViewRef) {
        this.isEditing = isEditing;
        this.findQuery = findQuery;
        this.findMatchIndex = findMatchIndex;
        this.findMatches = findMatches;
        this.findScrollTarget = findScrollTarget;
        this.onCloseFind = onCloseFind;
        this.onExitEditing = onExitEditing;
        this.controller = controller;
        this.currentNote = currentNote;
        this.noteKey = noteKey;
        this.syncErrorDetails = syncErrorDetails;
        this.onResolveConflict = onResolveConflict;
        this.isFindVisible = isFindVisible;
        this.isFindCollapsed = isFindCollapsed;
        this.forceHighlighting = forceHighlighting;
        this.editorText = editorText;
        this.editorViewRef = editorViewRef;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.toolbarState = toolbarState;
        this.formattingState = formattingState;
        this.textSize = textSize;
        this.scrollPosition = scrollPosition;
        this.scrollRange = scrollRange;
        this.editorLayout = editorLayout;
        this.scrollRequest = scrollRequest;
        this.isToolbarHidden = isToolbarHidden;
        this.headingMenuOpen = headingMenuOpen;
        this.listMenuOpen = listMenuOpen;
        this.insertMenuOpen = insertMenuOpen;
        this.tagList = tagList;
        this.linkDialogOpen = linkDialogOpen;
        this.imageDialogOpen = imageDialogOpen;
        this.canUndo = canUndo;
        this.canRedo = canRedo;
        this.noteTags = noteTags;
        this.tagsDialogOpen = tagsDialogOpen;
        this.tagStatus = tagStatus;
        this.recreateDialogOpen = recreateDialogOpen;
        this.discardDialogOpen = discardDialogOpen;
        this.scrollState = scrollState;
        this.hasBottomBar = hasBottomBar;
        this.renderOptions = renderOptions;
        this.linkDialogTarget = linkDialogTarget;
        this.imagePreview = imagePreview;
        this.account = account;
        this.colorScheme = colorScheme;
        this.pendingLink = pendingLink;
        this.noteActions = noteActions;
        this.onNavigate = onNavigate;
        this.previewImageUrl = previewImageUrl;
        this.previewImageOpen = previewImageOpen;
        this.searchColors = searchColors;
        this.markdownViewRef = markdownViewRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
        NodeSetter setLocalMap = LayoutConstants.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        ContentPadding contentPadding = (ContentPadding) obj;
        UiComposer $composer = (UiComposer) obj2;
        int changed = ((Integer) obj3).intValue();
        BoxAlignment bottomEnd = LayoutConstants.bottomEnd;
        HorizontalAlignment start = LayoutConstants.start;
        BoxAlignment topStart = LayoutConstants.topStart;
        // The padding flag bits (mask 6) are only filled in when the caller left them at zero: 4
        // records that the padding changed and 2 that it is the same. The check at the next
        // statement reads these bits.
        if ((changed & 6) == 0) {
            changed |= $composer.changed(contentPadding) ? 4 : 2;
        }
        // The body runs unless the masked flags equal 18, meaning the padding was reported
        // unchanged and nothing forces a rerun; otherwise the previous output is kept by skipping
        // to the group end.
        if ($composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            MutableStateHolder isEditing = this.isEditing;
            boolean editing = ((Boolean) isEditing.getValue()).booleanValue();
            IconCatalog modifierRoot = IconCatalog.INSTANCE;
            AlignmentHelper alignmentHelper = AlignmentHelper.INSTANCE;
            NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
            VerticalArrangement top = ComposerDefaults.top;
            EmptyValue empty = RememberDefaults.EMPTY;
            if (editing) {
                // Editing mode: sync banner, find bar, text editor and formatting toolbar in a column
                $composer.startReplaceGroup(628981281);
                FillModifier fillMaxSize = PaddingUtils.fillMaxSize;
                // Edit mode also consumes the content insets and pads for the IME, so the toolbar
                // stays above the keyboard. View mode at 352 applies only the padding.
                UiModifier columnModifier = ArrayUtils.imePadding(ModifierFactory.consumeInsets(SizeUtils.padding(fillMaxSize, contentPadding), contentPadding));
                ColumnPolicy columnPolicy = ColorUtils.columnMeasurePolicy(top, start, $composer, 0);
                int keyHash = Long.hashCode($composer.compoundKeyHash);
                CompositionLocalState localState = $composer.currentCompositionLocalMap();
                UiModifier materialized = ModifierUtils.materialize($composer, columnModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposerApplier.updateNode(setMeasurePolicy, $composer, columnPolicy);
                ComposerApplier.updateNode(setLocalMap, $composer, localState);
                ComposerEmitter.setCompositeKeyHash(keyHash, $composer, setCompositeKeyHash, $composer);
                ComposerApplier.updateNode(setModifier, $composer, materialized);
                NoteItem note = (NoteItem) this.currentNote.getValue();
                String syncError = note != null ? note.syncError : null;
                if (syncError == null) {
                    $composer.startReplaceGroup(1074820267);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1074820268);
                    // The set holds both conflict states. The editable and read-only conflict
                    // variants get the same banner treatment below.
                    Iterable conflictStates = (Iterable) ArrayCopy.setOf(new SyncState[]{SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT});
                    NoteItem conflictNote = (NoteItem) this.currentNote.getValue();
                    boolean isConflict = kotlin.collections.a.g0(conflictStates, conflictNote != null ? conflictNote.syncState : null);
                    String errorDetails = (String) ((Map) this.syncErrorDetails.getValue()).get(this.noteKey);
                    UiModifier bannerModifier = SizeUtils.paddingSymmetric(modifierRoot, 12.0f, 8.0f);
                    String safetyHint;
                    // In edit mode, a conflict gets the plain hint and a remote-missing note gets
                    // the finish-editing hint. Every other sync error gets no hint.
                    if (isConflict) {
                        $composer.startReplaceGroup(-2061297064);
                        String localChangesSafe = StringResources.stringResource(org.zalsarel.mobile.R.string.local_changes_safe, $composer);
                        $composer.end(false);
                        safetyHint = localChangesSafe;
                    } else {
                        NoteItem missingNote = (NoteItem) this.currentNote.getValue();
                        if ((missingNote != null ? missingNote.syncState : null) == SyncState.REMOTE_MISSING) {
                            $composer.startReplaceGroup(-2061292217);
                            String finishEditingHint = StringResources.stringResource(org.zalsarel.mobile.R.string.local_changes_safe_finish_editing, $composer);
                            $composer.end(false);
                            safetyHint = finishEditingHint;
                        } else {
                            $composer.startReplaceGroup(524543280);
                            $composer.end(false);
                            safetyHint = null;
                        }
                    }
                    androidx.compose.runtime.internal.a contentLambda = null;
                    // In edit mode only a conflict gets banner actions, which offer to resolve it.
                    // A remote-missing note gets no recreate or discard choice until editing ends.
                    if (isConflict) {
                        $composer.startReplaceGroup(524636157);
                        contentLambda = ObjectEquality.composableLambda(-1123975982, new ContentLambda(this.onResolveConflict, (byte) 1), $composer);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(525005305);
                        $composer.end(false);
                    }
                    AudioPlayerKt.showSyncErrorDialog(syncError, errorDetails, "note-sync-error", bannerModifier, true, safetyHint, contentLambda, $composer, 28032, 0);
                    $composer.end(false);
                }
                if (((Boolean) this.isFindVisible.getValue()).booleanValue()) {
                    $composer.startReplaceGroup(1076212323);
                    String query = (String) this.findQuery.getValue();
                    // An empty match list gives a count of 0, and the index is passed on as
                    // stored.
                    int matchCount = ((List) this.findMatches.getValue()).size();
                    int matchIndex = ((Number) this.findMatchIndex.getValue()).intValue();
                    boolean queryChanged = $composer.changed(this.findQuery) | $composer.changed(this.findMatchIndex);
                    // Remembered values are read in call order from positional slots. Adding,
                    // removing or reordering a rememberedValue call here shifts every later slot.
                    // The handler is rebuilt when the find query or match index state object
                    // changes, or when the slot is still empty.
                    Object queryHandler = $composer.rememberedValue();
                    if (queryChanged || queryHandler == empty) {
                        queryHandler = new StateUpdateHandler(this.findQuery, this.findMatchIndex, (byte) 6);
                        $composer.updateRememberedValue(queryHandler);
                    }
                    Filter onQueryChange = (Filter) queryHandler;
                    boolean matchesChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex);
                    LinkPreview scrollTarget = this.findScrollTarget;
                    // In edit mode, previous and next also depend on the scroll target, so jumping
                    // between matches can move the editor. The view mode handlers below depend
                    // only on the matches and the index.
                    boolean previousChanged = matchesChanged | $composer.changed(scrollTarget);
                    Object previousHandler = $composer.rememberedValue();
                    if (previousChanged || previousHandler == empty) {
                        previousHandler = new LinkTitleLambda(this.findMatches, this.findMatchIndex, scrollTarget, (byte) 1);
                        $composer.updateRememberedValue(previousHandler);
                    }
                    BeforeChangeListener onPrevious = (BeforeChangeListener) previousHandler;
                    boolean nextChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex) | $composer.changed(scrollTarget);
                    Object nextHandler = $composer.rememberedValue();
                    if (nextChanged || nextHandler == empty) {
                        nextHandler = new LinkTitleLambda(this.findMatches, this.findMatchIndex, scrollTarget, (byte) 2);
                        $composer.updateRememberedValue(nextHandler);
                    }
                    // The bar is shown expanded unless isFindCollapsed is set.
                    AudioPlayerKt.showFindInNoteBar(query, matchCount, matchIndex, onQueryChange, onPrevious, (BeforeChangeListener) nextHandler, this.onCloseFind, !((Boolean) this.isFindCollapsed.getValue()).booleanValue(), $composer, 0);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1077242515);
                    $composer.end(false);
                }
                MutableStateHolder forceHighlighting = this.forceHighlighting;
                boolean highlightingForced = ((Boolean) forceHighlighting.getValue()).booleanValue();
                MutableStateHolder editorText = this.editorText;
                // Once highlighting is forced, the large note banner is not shown at any length.
                // This empty branch shares its group key with the small note branch, since both
                // emit nothing.
                if (highlightingForced) {
                    $composer.startReplaceGroup(1078197811);
                    $composer.end(false);
                } else {
                    String text = (String) editorText.getValue();
                    if (text == null) {
                        text = "";
                    }
                    int length = text.length();
                    Regex regex = MarkdownEditorUtils.markdownPattern;
                    // Highlighting is switched off for very large notes unless the user forces it
                    if (length > 32768) {
                        $composer.startReplaceGroup(1077434777);
                        // The banner's action toggles forceHighlighting. That hides the banner on
                        // the next composition.
                        Closeables.noteStatusBanner(IconsKt.infoIcon(), StringResources.stringResource(org.zalsarel.mobile.R.string.large_note_highlighting_disabled, $composer), NoteStatusTone.INFO, ModifierUtils.testTag(SizeUtils.paddingSymmetric(modifierRoot, 12.0f, 8.0f), "large-note-highlighting-disabled"), null, null, ObjectEquality.composableLambda(20787222, new HighlightToggle(forceHighlighting, (byte) 1), $composer), $composer, 1576320, 48);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(1078197811);
                        $composer.end(false);
                    }
                }
                // The editor box gets weight 1 with fill. It takes all height left between the
                // banners and the toolbar, and 16 padding goes around the editor.
                UiModifier editorBoxModifier = SizeUtils.paddingAll(PaddingUtils.fillMaxWidth.then(new SpacerLimits(1.0f, true)), 16.0f);
                IntrinsicMeasurePolicy boxPolicy = TransitionUtilsKt.resolveTransition(topStart, false);
                int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
                CompositionLocalState boxLocalState = $composer.currentCompositionLocalMap();
                UiModifier boxMaterialized = ModifierUtils.materialize($composer, editorBoxModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposerApplier.updateNode(setMeasurePolicy, $composer, boxPolicy);
                ComposerApplier.updateNode(setLocalMap, $composer, boxLocalState);
                ComposerEmitter.setCompositeKeyHash(boxKeyHash, $composer, setCompositeKeyHash, $composer);
                ComposerApplier.updateNode(setModifier, $composer, boxMaterialized);
                UiModifier editorModifier = ModifierUtils.testTag(SizeUtils.paddingDefault(fillMaxSize, 0.0f, 0.0f, 24.0f, 0.0f, 11), "markdown-editor");
                // The editor factory captures all of the state below. Any value newly passed to
                // EditorUpdateAction must also be added to this changed chain, or the remembered
                // factory keeps the old instance.
                boolean textChanged = $composer.changed(this.editorViewRef) | $composer.changed(editorText);
                MutableStateHolder selectionStart = this.selectionStart;
                boolean startChanged = textChanged | $composer.changed(selectionStart);
                MutableStateHolder selectionEnd = this.selectionEnd;
                boolean endChanged = startChanged | $composer.changed(selectionEnd) | $composer.changed(isEditing) | $composer.changedInstance(this.controller) | $composer.changed(this.noteKey);
                MutableStateHolder toolbarState = this.toolbarState;
                boolean toolbarChanged = endChanged | $composer.changed(toolbarState);
                MutableStateHolder formattingState = this.formattingState;
                boolean editorInputsChanged = toolbarChanged | $composer.changed(formattingState) | $composer.changed(this.isFindVisible);
                Object updateHandler = $composer.rememberedValue();
                if (editorInputsChanged || updateHandler == empty) {
                    updateHandler = new EditorUpdateAction(this.editorViewRef, editorText, selectionStart, selectionEnd, this.scrollPosition, this.scrollRange, this.controller, this.noteKey, isEditing, toolbarState, formattingState, this.editorLayout, this.scrollRequest, this.isFindVisible);
                    $composer.updateRememberedValue(updateHandler);
                }
                Filter editorFactory = (Filter) updateHandler;
                Object releaseHandler = $composer.rememberedValue();
                // This release handler is remembered once with no keys. It keeps the first
                // editorLayout and scrollRequest holders it was given for as long as this slot
                // lives.
                if (releaseHandler == empty) {
                    releaseHandler = new StateUpdateHandler(this.editorLayout, this.scrollRequest, (byte) 7);
                    $composer.updateRememberedValue(releaseHandler);
                }
                Filter onEditorRelease = (Filter) releaseHandler;
                // The update handler depends only on textSize, so a size change rebuilds it and
                // other recompositions reuse it.
                boolean textSizeChanged = $composer.changed(this.textSize);
                Object textSizeHandler = $composer.rememberedValue();
                if (textSizeChanged || textSizeHandler == empty) {
                    textSizeHandler = new RevisionAction(this.textSize, (byte) 7);
                    $composer.updateRememberedValue(textSizeHandler);
                }
                Closeables.androidView(editorFactory, editorModifier, onEditorRelease, (Filter) textSizeHandler, $composer, 3120);
                // Reading both scroll values here makes this scope recompose whenever they change,
                // so the fast scroll button is redrawn with the current position and range.
                int position = ((ScrollOffset) this.scrollPosition).getIntValue();
                int range = ((ScrollOffset) this.scrollRange).getIntValue();
                Object scrollHandler = $composer.rememberedValue();
                // This handler has no keys either, so it keeps writing to the first scrollRequest
                // holder it saw.
                if (scrollHandler == empty) {
                    scrollHandler = new StateUpdater(this.scrollRequest, (byte) 16);
                    $composer.updateRememberedValue(scrollHandler);
                }
                AudioPlayerKt.editorFastScrollButton(position, range, (Filter) scrollHandler, alignmentHelper.align(bottomEnd), $composer, 384);
                // true closes the editor box node, not only a group.
                $composer.end(true);
                // The toolbar area is left out entirely while the find bar is visible, so the find
                // bar and the formatting toolbar never show together.
                if (((Boolean) this.isFindVisible.getValue()).booleanValue()) {
                    $composer.startReplaceGroup(1088391603);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(1082272916);
                    BeforeChangeListener onExitEditing = this.onExitEditing;
                    // Hiding the toolbar only skips the exit handler. The divider and the toolbar
                    // surface below are still drawn.
                    if (((Boolean) this.isToolbarHidden.getValue()).booleanValue()) {
                        $composer.startReplaceGroup(1082430675);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(1082133726);
                        boolean controllerChanged = $composer.changedInstance(this.controller);
                        Object exitHandler = $composer.rememberedValue();
                        // The exit action is rebuilt only when a different controller instance
                        // arrives.
                        if (controllerChanged || exitHandler == empty) {
                            exitHandler = new ComponentAction(this.controller, (byte) 0);
                            $composer.updateRememberedValue(exitHandler);
                        }
                        EditorToolbarKt.editorExitHandler(onExitEditing, (BeforeChangeListener) exitHandler, $composer, 0);
                        $composer.end(false);
                    }
                    ThemeKey2 themeKey2 = ThemeLocals.localColors;
                    ModifierFactory.divider(null, 0.0f, ((ThemeValues) $composer.consume(themeKey2)).dividerColor, $composer, 0, 3);
                    SurfaceComposables.surface(null, null, ((ThemeValues) $composer.consume(themeKey2)).toolbarColor, 0L, 0.0f, ObjectEquality.composableLambda(-790363743, new MarkdownContent(toolbarState, formattingState, this.headingMenuOpen, this.listMenuOpen, this.insertMenuOpen, this.tagList, this.linkDialogOpen, this.imageDialogOpen, onExitEditing, this.canUndo, this.canRedo, this.editorLayout, this.scrollRequest), $composer), $composer, 12582912, 123);
                    $composer.end(false);
                }
                // This closes the column node first, then the edit mode replace group at the next
                // line.
                $composer.end(true);
                $composer.end(false);
            } else {
                // View mode: find bar, tags row, status banners and rendered markdown
                $composer.startReplaceGroup(642825106);
                UiModifier columnModifier = SizeUtils.padding(PaddingUtils.fillMaxSize, contentPadding);
                ColumnPolicy columnPolicy = ColorUtils.columnMeasurePolicy(top, start, $composer, 0);
                int keyHash = Long.hashCode($composer.compoundKeyHash);
                CompositionLocalState localState = $composer.currentCompositionLocalMap();
                UiModifier materialized = ModifierUtils.materialize($composer, columnModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposerApplier.updateNode(setMeasurePolicy, $composer, columnPolicy);
                ComposerApplier.updateNode(setLocalMap, $composer, localState);
                ComposerEmitter.setCompositeKeyHash(keyHash, $composer, setCompositeKeyHash, $composer);
                ComposerApplier.updateNode(setModifier, $composer, materialized);
                if (((Boolean) this.isFindVisible.getValue()).booleanValue()) {
                    $composer.startReplaceGroup(-1855776958);
                    String query = (String) this.findQuery.getValue();
                    int matchCount = ((List) this.findMatches.getValue()).size();
                    int matchIndex = ((Number) this.findMatchIndex.getValue()).intValue();
                    boolean queryChanged = $composer.changed(this.findQuery) | $composer.changed(this.findMatchIndex);
                    Object queryHandler = $composer.rememberedValue();
                    if (queryChanged || queryHandler == empty) {
                        queryHandler = new StateUpdateHandler(this.findQuery, this.findMatchIndex, (byte) 4);
                        $composer.updateRememberedValue(queryHandler);
                    }
                    Filter onQueryChange = (Filter) queryHandler;
                    boolean previousChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex);
                    Object previousHandler = $composer.rememberedValue();
                    if (previousChanged || previousHandler == empty) {
                        // View-mode stepping only changes the match index. The view's update
                        // handler is keyed on findMatchIndex, so the rendered view follows the
                        // change.
                        previousHandler = new SortStateReset(this.findMatches, this.findMatchIndex, (byte) 9);
                        $composer.updateRememberedValue(previousHandler);
                    }
                    BeforeChangeListener onPrevious = (BeforeChangeListener) previousHandler;
                    boolean nextChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex);
                    Object nextHandler = $composer.rememberedValue();
                    if (nextChanged || nextHandler == empty) {
                        nextHandler = new SortStateReset(this.findMatches, this.findMatchIndex, (byte) 10);
                        $composer.updateRememberedValue(nextHandler);
                    }
                    BeforeChangeListener onNext = (BeforeChangeListener) nextHandler;
                    boolean closeChanged = $composer.changed(this.onCloseFind);
                    Object closeHandler = $composer.rememberedValue();
                    if (closeChanged || closeHandler == empty) {
                        // View mode wraps the close callback in its own remembered action, rebuilt
                        // when onCloseFind changes. Edit mode passes the callback directly.
                        closeHandler = new DismissAction(this.onCloseFind, (byte) 2);
                        $composer.updateRememberedValue(closeHandler);
                    }
                    AudioPlayerKt.showFindInNoteBar(query, matchCount, matchIndex, onQueryChange, onPrevious, onNext, (BeforeChangeListener) closeHandler, !((Boolean) this.isFindCollapsed.getValue()).booleanValue(), $composer, 0);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(-1854798660);
                    $composer.end(false);
                }
                List list = this.noteTags;
                // An empty tag list shows no row at all, not an empty row.
                if (list.isEmpty()) {
                    $composer.startReplaceGroup(-1853261060);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(-1854708326);
                    // The tags row is clickable and shows a chevron only once tag availability is
                    // known. While it is UNKNOWN, the tags are listed but cannot be opened.
                    boolean tagsAvailable = ((TagStatus) this.tagStatus.getValue()).availability != NoteTagAvailability.UNKNOWN;
                    String tagsLabel = StringResources.stringResource(org.zalsarel.mobile.R.string.note_menu_tags, $composer);
                    VerticalAlignment centerVertically = LayoutConstants.centerVertically;
                    SpacedArrangement spacedArrangement = new SpacedArrangement(6.0f, new CoroutineErrors((byte) 17));
                    UiModifier clippedModifier = SizeUtils.clip(SizeUtils.paddingSymmetric(modifierRoot, 8.0f, 2.0f), ((ShapeSet) $composer.consume(ShapeLocals.localShapes)).small);
                    MutableStateHolder tagsDialogOpen = this.tagsDialogOpen;
                    boolean dialogStateChanged = $composer.changed(tagsDialogOpen);
                    Object openTagsHandler = $composer.rememberedValue();
                    // The open-dialog action is rebuilt only when a different tagsDialogOpen
                    // holder is passed.
                    if (dialogStateChanged || openTagsHandler == empty) {
                        openTagsHandler = new StateSetter(tagsDialogOpen, (byte) 12);
                        $composer.updateRememberedValue(openTagsHandler);
                    }
                    UiModifier tagsRowModifier = ModifierUtils.testTag(SizeUtils.paddingSymmetric(ModifierUtils.clickable(clippedModifier, tagsAvailable, tagsLabel, null, (BeforeChangeListener) openTagsHandler, 12), 8.0f, 6.0f), "note-tags");
                    RowPolicy rowPolicy = LayoutUtils.rowMeasurePolicy(spacedArrangement, centerVertically, $composer, 54);
                    int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalState rowLocalState = $composer.currentCompositionLocalMap();
                    UiModifier rowMaterialized = ModifierUtils.materialize($composer, tagsRowModifier);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposerApplier.updateNode(setMeasurePolicy, $composer, rowPolicy);
                    ComposerApplier.updateNode(setLocalMap, $composer, rowLocalState);
                    ComposerEmitter.setCompositeKeyHash(rowKeyHash, $composer, setCompositeKeyHash, $composer);
                    ComposerApplier.updateNode(setModifier, $composer, rowMaterialized);
                    // A weight without fill lets the tag text take the free width, keeping the
                    // chevron at the row end.
                    SpacerLimits weight = new SpacerLimits(1.0f, false);
                    IntrinsicMeasurePolicy tagsBoxPolicy = TransitionUtilsKt.resolveTransition(topStart, false);
                    int tagsBoxKeyHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalState tagsBoxLocalState = $composer.currentCompositionLocalMap();
                    UiModifier tagsBoxMaterialized = ModifierUtils.materialize($composer, weight);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposerApplier.updateNode(setMeasurePolicy, $composer, tagsBoxPolicy);
                    ComposerApplier.updateNode(setLocalMap, $composer, tagsBoxLocalState);
                    ComposerEmitter.setCompositeKeyHash(tagsBoxKeyHash, $composer, setCompositeKeyHash, $composer);
                    ComposerApplier.updateNode(setModifier, $composer, tagsBoxMaterialized);
                    SearchIcons.tagText(list, "note-tags-text", null, $composer, 48, 4);
                    $composer.end(true);
                    if (tagsAvailable) {
                        $composer.startReplaceGroup(-2133214505);
                        VectorIcon chevron = DispatcherProvider.chevronIcon();
                        long tint = ((ThemeValues) $composer.consume(ThemeLocals.localColors)).accentColor;
                        IconComposable.icon(chevron, null, PaddingUtils.size(modifierRoot, 14.0f), tint, $composer, 432, 0);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(-2132916750);
                        $composer.end(false);
                    }
                    $composer.end(true);
                    $composer.end(false);
                }
                NoteItem note = (NoteItem) this.currentNote.getValue();
                String syncError = note != null ? note.syncError : null;
                if (syncError == null) {
                    $composer.startReplaceGroup(-1853160218);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(-1853160217);
                    Iterable conflictStates = (Iterable) ArrayCopy.setOf(new SyncState[]{SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT});
                    NoteItem conflictNote = (NoteItem) this.currentNote.getValue();
                    boolean isConflict = kotlin.collections.a.g0(conflictStates, conflictNote != null ? conflictNote.syncState : null);
                    NoteItem missingNote = (NoteItem) this.currentNote.getValue();
                    boolean isRemoteMissing = (missingNote != null ? missingNote.syncState : null) == SyncState.REMOTE_MISSING;
                    String errorDetails = (String) ((Map) this.syncErrorDetails.getValue()).get(this.noteKey);
                    UiModifier bannerModifier = SizeUtils.paddingSymmetric(modifierRoot, 12.0f, 8.0f);
                    String safetyHint;
                    // Unlike edit mode, view mode shows the same local-changes hint for a conflict
                    // and for a remote-missing note.
                    if (isConflict || isRemoteMissing) {
                        $composer.startReplaceGroup(276063547);
                        safetyHint = StringResources.stringResource(org.zalsarel.mobile.R.string.local_changes_safe, $composer);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(276166498);
                        $composer.end(false);
                        safetyHint = null;
                    }
                    androidx.compose.runtime.internal.a contentLambda;
                    if (isConflict) {
                        $composer.startReplaceGroup(276321002);
                        contentLambda = ObjectEquality.composableLambda(-1280005332, new ContentLambda(this.onResolveConflict, (byte) 2), $composer);
                        $composer.end(false);
                    } else if (isRemoteMissing) {
                        $composer.startReplaceGroup(276773137);
                        contentLambda = ObjectEquality.composableLambda(-951030365, new ConflictChooser(this.recreateDialogOpen, this.discardDialogOpen, (byte) 0), $composer);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(277375993);
                        $composer.end(false);
                        contentLambda = null;
                    }
                    AudioPlayerKt.showSyncErrorDialog(syncError, errorDetails, "note-sync-error", bannerModifier, true, safetyHint, contentLambda, $composer, 28032, 0);
                    $composer.end(false);
                }
                NoteItem readOnlyNote = (NoteItem) this.currentNote.getValue();
                // The read-only banner appears only for a read-only note with no sync error. The
                // sync error banner above takes its place.
                if (readOnlyNote != null && readOnlyNote.readOnly) {
                    NoteItem latestNote = (NoteItem) this.currentNote.getValue();
                    // The read-only hint is only shown when no sync error banner is present
                    if ((latestNote != null ? latestNote.syncError : null) == null) {
                        $composer.startReplaceGroup(-1851091835);
                        Closeables.noteStatusBanner(ReadOnlyIcons.lockIcon(), StringResources.stringResource(org.zalsarel.mobile.R.string.read_only, $composer), NoteStatusTone.INFO, SizeUtils.paddingSymmetric(modifierRoot, 12.0f, 8.0f), "note-read-only", StringResources.stringResource(org.zalsarel.mobile.R.string.read_only_explanation, $composer), null, $composer, 28032, 64);
                        $composer.end(false);
                    } else {
                        $composer.startReplaceGroup(-1850652100);
                        $composer.end(false);
                    }
                } else {
                    // This shares its key with the other empty branch, because neither emits
                    // anything.
                    $composer.startReplaceGroup(-1850652100);
                    $composer.end(false);
                }
                UiModifier fillMaxWidth = PaddingUtils.fillMaxWidth;
                UiModifier viewBoxModifier = fillMaxWidth.then(new SpacerLimits(1.0f, true));
                IntrinsicMeasurePolicy boxPolicy = TransitionUtilsKt.resolveTransition(topStart, false);
                int boxKeyHash = Long.hashCode($composer.compoundKeyHash);
                CompositionLocalState boxLocalState = $composer.currentCompositionLocalMap();
                UiModifier boxMaterialized = ModifierUtils.materialize($composer, viewBoxModifier);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposerApplier.updateNode(setMeasurePolicy, $composer, boxPolicy);
                ComposerApplier.updateNode(setLocalMap, $composer, boxLocalState);
                ComposerEmitter.setCompositeKeyHash(boxKeyHash, $composer, setCompositeKeyHash, $composer);
                ComposerApplier.updateNode(setModifier, $composer, boxMaterialized);
                ViewScrollState scrollState = this.scrollState;
                // Vertical scroll state is owned by the caller, so the view position survives
                // recompositions of this content.
                UiModifier scrolledModifier = SizeUtils.paddingAll(ScrollModifiers.verticalScroll(SizeUtils.paddingDefault(fillMaxWidth, 0.0f, 0.0f, 24.0f, 0.0f, 11), scrollState, true), 20.0f);
                boolean hasBottomBar = this.hasBottomBar;
                // With a bottom bar, the content gets 72 extra bottom padding. The fast scroll
                // button is lifted 80, which keeps it 8 above the padded content edge.
                UiModifier viewModifier = ModifierUtils.testTag(SizeUtils.paddingDefault(scrolledModifier, 0.0f, 0.0f, 0.0f, hasBottomBar ? 72.0f : 0.0f, 7), "markdown-view");
                boolean viewRefChanged = $composer.changed(this.editorViewRef);
                Object factoryHandler = $composer.rememberedValue();
                MutableStateHolder markdownViewRef = this.markdownViewRef;
                // The view factory is keyed only on editorViewRef, even though it also receives
                // markdownViewRef.
                if (viewRefChanged || factoryHandler == empty) {
                    factoryHandler = new StateUpdateHandler(this.editorViewRef, markdownViewRef, (byte) 5);
                    $composer.updateRememberedValue(factoryHandler);
                }
                Filter viewFactory = (Filter) factoryHandler;
                Object releaseHandler = $composer.rememberedValue();
                if (releaseHandler == empty) {
                    // The release handler is remembered once and clears state through the first
                    // markdownViewRef holder only.
                    releaseHandler = new StateUpdater(markdownViewRef, (byte) 15);
                    $composer.updateRememberedValue(releaseHandler);
                }
                Filter onViewRelease = (Filter) releaseHandler;
                // The render handler is rebuilt when the note, text size, options, dialogs,
                // account, colors, actions, navigation, image preview, scroll state or any find
                // state changes. Any capture added to EditorActionHandler needs a matching check
                // here.
                boolean noteChanged = $composer.changed(this.currentNote) | $composer.changed(this.textSize);
                ReadableState renderOptions = this.renderOptions;
                boolean optionsChanged = noteChanged | $composer.changed(renderOptions);
                MutableStateHolder linkDialogTarget = this.linkDialogTarget;
                boolean linkTargetChanged = optionsChanged | $composer.changed(linkDialogTarget);
                MutableStateHolder imagePreview = this.imagePreview;
                boolean imagePreviewChanged = linkTargetChanged | $composer.changed(imagePreview);
                Account account = this.account;
                boolean accountChanged = imagePreviewChanged | $composer.changedInstance(account);
                NoteColorScheme colorScheme = this.colorScheme;
                boolean colorsChanged = accountChanged | $composer.changedInstance(colorScheme) | $composer.changedInstance(this.controller);
                MutableStateHolder pendingLink = this.pendingLink;
                boolean pendingLinkChanged = colorsChanged | $composer.changed(pendingLink);
                NoteActions noteActions = this.noteActions;
                boolean actionsChanged = pendingLinkChanged | $composer.changedInstance(noteActions) | $composer.changed(this.noteKey);
                Filter onNavigate = this.onNavigate;
                boolean navigateChanged = actionsChanged | $composer.changed(onNavigate);
                MutableStateHolder previewImageUrl = this.previewImageUrl;
                boolean previewUrlChanged = navigateChanged | $composer.changed(previewImageUrl);
                MutableStateHolder previewImageOpen = this.previewImageOpen;
                boolean findStateChanged = previewUrlChanged | $composer.changed(previewImageOpen) | $composer.changed(scrollState) | $composer.changed(this.isFindVisible) | $composer.changed(this.findQuery) | $composer.changed(this.findMatchIndex);
                NoteSearchColors searchColors = this.searchColors;
                boolean viewInputsChanged = findStateChanged | $composer.changedInstance(searchColors) | $composer.changed(this.findMatches);
                Object updateHandler = $composer.rememberedValue();
                if (viewInputsChanged || updateHandler == empty) {
                    updateHandler = new EditorActionHandler(this.textSize, account, colorScheme, this.controller, onNavigate, searchColors, this.currentNote, renderOptions, linkDialogTarget, imagePreview, pendingLink, noteActions, this.noteKey, previewImageUrl, previewImageOpen, scrollState, this.isFindVisible, this.findQuery, this.findMatchIndex, this.findMatches);
                    $composer.updateRememberedValue(updateHandler);
                }
                Closeables.androidView(viewFactory, viewModifier, onViewRelease, (Filter) updateHandler, $composer, 3072);
                AudioPlayerKt.viewFastScrollButton(scrollState, SizeUtils.paddingDefault(alignmentHelper.align(bottomEnd), 0.0f, 0.0f, 0.0f, hasBottomBar ? 80.0f : 0.0f, 7), $composer, 0);
                // The two node closes end the markdown box and the column, and the last call ends
                // the view mode group.
                $composer.end(true);
                $composer.end(true);
                $composer.end(false);
            }
        } else {
            // When nothing changed, the whole previously emitted subtree is kept as is.
            $composer.skipToGroupEnd();
        }
        // The lambda always returns the unit value.
        return UnitValue.INSTANCE;
    }
}
