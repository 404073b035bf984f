/*
 * Renders the body of a note screen as a Compose content lambda that receives the scaffold
 * padding, and chooses one of two layouts from isEditing on every run. The editing layout stacks a
 * sync-error banner, the find bar, a large-note highlighting banner, and a native editor view with
 * a fast-scroll button. When find is closed it also adds the formatting toolbar. The view layout
 * stacks the find bar, a tags row, a sync-error or read-only banner, a scrolling native markdown
 * view, a fast-scroll button and an image viewer. All state arrives through the constructor as
 * shared Compose state holders. Each callback handed to a child is cached in the composer's slot
 * table and rebuilt only when the holders it is keyed on change.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.NoteStatusBanners;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.NoteStatusTone;
import org.zalsarel.mobile.core.NoteTagAvailability;
import org.zalsarel.mobile.core.SyncState;

/**
 * Acts as a three-argument function taking the padding, the composer and the change flags, so it
 * can stand where a composable content lambda with one PaddingValues parameter is expected. It
 * keeps nothing of its own beyond the references given to the constructor, so the same instance
 * can be invoked on every recomposition.
 */
public final class NoteEditorContent implements Function3 {
    /**
     * Chosen on each run: true builds the editor column and false builds the rendered view column.
     * Because its value is read inside invoke, a write to it recomposes this content and swaps the
     * whole layout.
     */
    public final MutableState isEditing;
    /**
     * Current search text shown by the find bar in both modes; the remembered query handler is
     * given both this holder and findMatchIndex.
     */
    public final MutableState findQuery;
    /**
     * Index of the current hit within findMatches. It is read as a Number and passed to the find
     * bar as the selected position.
     */
    public final MutableState findMatchIndex;
    /**
     * Holds a List of hits. Only its size is read here, as the match count shown by the find bar.
     */
    public final MutableState findMatches;
    /**
     * Used only in edit mode. There the previous/next handlers receive it together with the match
     * list and index, which the view-mode handlers do not.
     */
    public final MutableIntState findScrollTarget;
    /**
     * Passed to the find bar unchanged in edit mode, but wrapped in a remembered CloseFindAction
     * in view mode.
     */
    public final Function0 onCloseFind;
    public final Function0 onExitEditing;
    public final ApplicationComponent controller;
    /**
     * May hold null. Every read below checks for null before asking for the last sync error, the
     * sync state or the read-only flag, so a missing note shows no banners.
     */
    public final State currentNote;
    public final String noteKey;
    /**
     * A Map looked up by noteKey to get extra detail text for the sync banner. A key with no entry
     * gives null details, which are passed on as they are.
     */
    public final State syncErrorDetails;
    public final Function0 onResolveConflict;
    /**
     * When true in edit mode, the toolbar hint, the divider and the toolbar surface are all left
     * out. In either mode it also shows the find bar.
     */
    public final MutableState isFindVisible;
    public final MutableState isFindCollapsed;
    /**
     * While true, the large-note banner never appears, whatever the text length.
     */
    public final MutableState forceHighlighting;
    /**
     * May hold null; the length check then treats it as an empty string, so no large-note banner
     * is shown.
     */
    public final MutableState editorText;
    public final State editorViewRef;
    public final MutableState selectionStart;
    public final MutableState selectionEnd;
    public final MutableState toolbarState;
    public final MutableState formattingState;
    /**
     * A plain int compared by value. It keys the editor's text-size update handler and is one of
     * the keys for the markdown view's update handler.
     */
    public final int textSize;
    /**
     * Read on every editor-mode run as a plain int for the fast-scroll button, and also handed to
     * the editor factory handler.
     */
    public final MutableIntState scrollPosition;
    /**
     * Paired with scrollPosition as the range passed to the editor fast-scroll button.
     */
    public final MutableIntState scrollRange;
    public final MutableState editorLayout;
    public final MutableState scrollRequest;
    /**
     * Only decides whether the toolbar hint row appears. The divider and the toolbar surface below
     * it are unaffected.
     */
    public final State isToolbarHidden;
    public final MutableState headingMenuOpen;
    public final MutableState listMenuOpen;
    public final MutableState insertMenuOpen;
    public final ActivityResultLauncher tagList;
    public final MutableState linkDialogOpen;
    public final MutableState imageDialogOpen;
    public final State canUndo;
    public final State canRedo;
    /**
     * When empty, the whole tags row is left out of view mode; otherwise it is passed to the tag
     * text together with the observed tags.
     */
    public final Collection noteTags;
    public final MutableState tagsDialogOpen;
    /**
     * Holds a NoteTagObservation. Its availability decides whether the tags row is clickable and
     * shows a chevron, and its tags list feeds the tag text.
     */
    public final State tagStatus;
    public final MutableState recreateDialogOpen;
    public final MutableState discardDialogOpen;
    public final ScrollState scrollState;
    /**
     * When true, the markdown content gets 72 units of bottom padding and its fast-scroll button
     * gets 80. The button therefore sits 8 units higher than the content's bottom edge, and both
     * clear a bottom bar.
     */
    public final boolean hasBottomBar;
    public final State renderOptions;
    public final MutableState linkDialogTarget;
    public final MutableState imagePreview;
    public final Account account;
    public final RenderCache colorScheme;
    public final MutableState pendingLink;
    public final CoroutineScope noteActions;
    public final Function1 onNavigate;
    public final MutableState previewImageUrl;
    public final MutableState previewImageOpen;
    public final NoteSearchColors searchColors;
    public final MutableState markdownViewRef;

    /**
     * Only stores references. The holders stay shared with the caller, so writes made by the
     * handlers built in invoke are seen by whoever owns the holders, and vice versa.
     */
    public NoteEditorContent(MutableState isEditing, MutableState findQuery, MutableState findMatchIndex, MutableState findMatches, MutableIntState findScrollTarget, Function0 onCloseFind, Function0 onExitEditing, ApplicationComponent controller, State currentNote, String noteKey, State syncErrorDetails, Function0 onResolveConflict, MutableState isFindVisible, MutableState isFindCollapsed, MutableState forceHighlighting, MutableState editorText, State editorViewRef, MutableState selectionStart, MutableState selectionEnd, MutableState toolbarState, MutableState formattingState, int textSize, MutableIntState scrollPosition, MutableIntState scrollRange, MutableState editorLayout, MutableState scrollRequest, State isToolbarHidden, MutableState headingMenuOpen, MutableState listMenuOpen, MutableState insertMenuOpen, ActivityResultLauncher tagList, MutableState linkDialogOpen, MutableState imageDialogOpen, State canUndo, State canRedo, Collection noteTags, MutableState tagsDialogOpen, State tagStatus, MutableState recreateDialogOpen, MutableState discardDialogOpen, ScrollState scrollState, boolean hasBottomBar, State renderOptions, MutableState linkDialogTarget, MutableState imagePreview, Account account, RenderCache colorScheme, MutableState pendingLink, CoroutineScope noteActions, Function1 onNavigate, MutableState previewImageUrl, MutableState previewImageOpen, NoteSearchColors searchColors, MutableState markdownViewRef) {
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
        // Node setters applied to every layout node built below. For each node they must run after
        // createNode or useNode and before any of that node's children are emitted.
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        // Padding from the enclosing scaffold. Edit mode applies it and also consumes it as window
        // insets; view mode only applies it.
        PaddingValues contentPadding = (PaddingValues) obj;
        Composer $composer = (Composer) obj2;
        // Change flags for the padding argument as supplied by the caller; bits may be unset when
        // the caller did not compare the value.
        int changed = ((Integer) obj3).intValue();
        Alignment bottomEnd = Alignment.Companion.getBottomEnd();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        Alignment topStart = Alignment.Companion.getTopStart();
        // If the caller left the padding bits unset, they are filled in here by comparing the
        // padding with the previous run: 4 marks it changed and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            changed |= $composer.changed(contentPadding) ? 4 : 2;
        }
        // The body is skipped only when the flags mark the padding as unchanged and the composer
        // permits skipping. Otherwise the selected layout is rebuilt from the current state
        // values.
        if (((changed & 19) != 18 || !$composer.getSkipping())) {
            MutableState isEditing = this.isEditing;
            boolean editing = ((Boolean) isEditing.getValue()).booleanValue();
            Modifier.Companion modifierRoot = Modifier.Companion;
            BoxScopeInstance alignmentHelper = BoxScopeInstance.INSTANCE;
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // Sentinel returned for a slot that was never written. Each remembered handler below
            // compares against it so that it is built on the first run, even when no key reports a
            // change.
            Object empty = Composer.Companion.getEmpty();
            if (editing) {
                // Editing mode: sync banner, find bar, text editor and formatting toolbar in a column
                $composer.startReplaceGroup(628981281);
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                // consumeWindowInsets marks the scaffold padding as already applied, so imePadding
                // adds only the part of the keyboard inset that exceeds it. Without it, the same
                // bottom inset would be counted twice and the editor would shrink too far.
                Modifier columnModifier = WindowInsetsPadding_androidKt.imePadding(WindowInsetsPaddingKt.consumeWindowInsets(PaddingKt.padding(fillMaxSize, contentPadding), contentPadding));
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
                // The column node is assembled by hand: measure policy, current composition
                // locals, key hash and materialized modifier are all prepared before the node is
                // opened.
                int keyHash = Long.hashCode($composer.getCompoundKeyHash());
                CompositionLocalMap localState = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
                $composer.startReusableNode();
                // On first insertion a new layout node is created from the factory; on later runs
                // the existing node at this position is reused and the setters only update it.
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, $composer, columnPolicy);
                ComposeNodeSetter.set(setLocalMap, $composer, localState);
                ComposeNodeSetter.set(setCompositeKeyHash, $composer, Integer.valueOf(keyHash));
                ComposeNodeSetter.set(setModifier, $composer, materialized);
                // The banner appears only when the note exists and carries a last sync error. A
                // null note or a null error leaves an empty group.
                Note note = (Note) this.currentNote.getValue();
                String syncError = note != null ? note.getLastSyncError() : null;
                if (syncError == null) {
                    $composer.startReplaceGroup(1074820267);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1074820268);
                    // Both CONFLICT and READ_ONLY_CONFLICT count as conflicts. A null sync state
                    // matches neither, so it is not treated as a conflict.
                    Iterable conflictStates = (Iterable) SetsKt.setOf(new SyncState[]{SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT});
                    Note conflictNote = (Note) this.currentNote.getValue();
                    boolean isConflict = CollectionsKt.contains(conflictStates, conflictNote != null ? conflictNote.getSyncState() : null);
                    String errorDetails = (String) ((Map) this.syncErrorDetails.getValue()).get(this.noteKey);
                    Modifier bannerModifier = ModifierFactory.padding(modifierRoot, 12.0f, 8.0f);
                    // In edit mode, a conflict gets the general local-changes-safe hint, a missing
                    // remote copy gets the variant asking the user to finish editing, and any
                    // other error gets no hint.
                    String safetyHint;
                    if (isConflict) {
                        $composer.startReplaceGroup(-2061297064);
                        String localChangesSafe = StringResources.stringResource(org.zalsarel.mobile.R.string.local_changes_safe, $composer);
                        $composer.endReplaceGroup();
                        safetyHint = localChangesSafe;
                    } else {
                        Note missingNote = (Note) this.currentNote.getValue();
                        if ((missingNote != null ? missingNote.getSyncState() : null) == SyncState.REMOTE_MISSING) {
                            $composer.startReplaceGroup(-2061292217);
                            String finishEditingHint = StringResources.stringResource(org.zalsarel.mobile.R.string.local_changes_safe_finish_editing, $composer);
                            $composer.endReplaceGroup();
                            safetyHint = finishEditingHint;
                        } else {
                            $composer.startReplaceGroup(524543280);
                            $composer.endReplaceGroup();
                            safetyHint = null;
                        }
                    }
                    // In edit mode only conflicts get an action slot, the resolve-conflict action.
                    // A missing remote copy gets none here, unlike view mode, which offers
                    // recreate and discard choices.
                    ComposableLambda contentLambda = null;
                    if (isConflict) {
                        $composer.startReplaceGroup(524636157);
                        contentLambda = ComposableLambdaKt.rememberComposableLambda(-1123975982, true, ConflictResolveAction.resolveConflictAction(this.onResolveConflict), $composer, 54);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(525005305);
                        $composer.endReplaceGroup();
                    }
                    // The test tag "note-sync-error" is the same in both modes, so tests find the
                    // banner regardless of layout.
                    MainActivityKt.showSyncErrorDialog(syncError, errorDetails, "note-sync-error", bannerModifier, true, safetyHint, (Function2) contentLambda, $composer, 28032, 0);
                    $composer.endReplaceGroup();
                }
                // The find bar appears only while find is visible. The expanded flag passed to it
                // is the negation of isFindCollapsed.
                if (((Boolean) this.isFindVisible.getValue()).booleanValue()) {
                    $composer.startReplaceGroup(1076212323);
                    String query = (String) this.findQuery.getValue();
                    int matchCount = ((List) this.findMatches.getValue()).size();
                    int matchIndex = ((Number) this.findMatchIndex.getValue()).intValue();
                    // The keys are combined with a bitwise or, so every changed call runs. Each
                    // call reads its own slot, and a short-circuit would skip reads and shift
                    // every later remembered value.
                    boolean queryChanged = $composer.changed(this.findQuery) | $composer.changed(this.findMatchIndex);
                    Object queryHandler = $composer.rememberedValue();
                    if (queryChanged || queryHandler == empty) {
                        // The query handler is rebuilt whenever the query or index holders change,
                        // so it always writes into the current holders.
                        queryHandler = new FindQueryUpdate(this.findQuery, this.findMatchIndex, (byte) 6);
                        $composer.updateRememberedValue(queryHandler);
                    }
                    Function1 onQueryChange = (Function1) queryHandler;
                    boolean matchesChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex);
                    MutableIntState scrollTarget = this.findScrollTarget;
                    boolean previousChanged = matchesChanged | $composer.changed(scrollTarget);
                    Object previousHandler = $composer.rememberedValue();
                    if (previousChanged || previousHandler == empty) {
                        // The edit-mode step handlers also capture findScrollTarget, which lets a
                        // previous or next step update the editor's scroll target. The view-mode
                        // handlers capture only the list and the index.
                        previousHandler = new LinkTitleLambda(this.findMatches, this.findMatchIndex, scrollTarget, (byte) 1);
                        $composer.updateRememberedValue(previousHandler);
                    }
                    Function0 onPrevious = (Function0) previousHandler;
                    boolean nextChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex) | $composer.changed(scrollTarget);
                    Object nextHandler = $composer.rememberedValue();
                    if (nextChanged || nextHandler == empty) {
                        nextHandler = new LinkTitleLambda(this.findMatches, this.findMatchIndex, scrollTarget, (byte) 2);
                        $composer.updateRememberedValue(nextHandler);
                    }
                    // onCloseFind is passed directly here; nothing is remembered for it in edit
                    // mode.
                    MainActivityKt.showFindInNoteBar(query, matchCount, matchIndex, onQueryChange, onPrevious, (Function0) nextHandler, this.onCloseFind, !((Boolean) this.isFindCollapsed.getValue()).booleanValue(), $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1077242515);
                    $composer.endReplaceGroup();
                }
                MutableState forceHighlighting = this.forceHighlighting;
                boolean highlightingForced = ((Boolean) forceHighlighting.getValue()).booleanValue();
                MutableState editorText = this.editorText;
                if (highlightingForced) {
                    $composer.startReplaceGroup(1078197811);
                    $composer.endReplaceGroup();
                } else {
                    // Example: a null text becomes "", with length 0, so no banner appears.
                    String text = (String) editorText.getValue();
                    if (text == null) {
                        text = "";
                    }
                    // The comparison is strict. A note of exactly 32768 characters shows no
                    // banner, while one of 32769 or more shows it, with a toggle lambda that
                    // writes forceHighlighting.
                    int length = text.length();
                    // Highlighting is switched off for very large notes unless the user forces it
                    if (length > 32768) {
                        $composer.startReplaceGroup(1077434777);
                        NoteStatusBanners.noteStatusBanner(InfoKt.getInfo(Icons.Filled.INSTANCE), StringResources.stringResource(org.zalsarel.mobile.R.string.large_note_highlighting_disabled, $composer), NoteStatusTone.INFO, TestTagKt.testTag(ModifierFactory.padding(modifierRoot, 12.0f, 8.0f), "large-note-highlighting-disabled"), null, null, ComposableLambdaKt.rememberComposableLambda(20787222, true, new HighlightToggle(forceHighlighting, (byte) 1), $composer, 54), $composer, 1576320, 48);
                        $composer.endReplaceGroup();
                    } else {
                        // Uses the same empty group key as the forced case, so both "no banner"
                        // paths occupy identical slots.
                        $composer.startReplaceGroup(1078197811);
                        $composer.endReplaceGroup();
                    }
                }
                // The editor box spans the full width and, through weight 1 with fill, takes all
                // column height left after the banners and before the toolbar. It has 16 units of
                // padding all round.
                Modifier editorBoxModifier = ModifierFactory.paddingAll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f).then(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true)), 16.0f);
                // The box stacks its children from the top start. The bottom-end alignment of the
                // fast-scroll button is set on the button itself.
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int boxKeyHash = Long.hashCode($composer.getCompoundKeyHash());
                CompositionLocalMap boxLocalState = $composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier($composer, editorBoxModifier);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, $composer, boxPolicy);
                ComposeNodeSetter.set(setLocalMap, $composer, boxLocalState);
                ComposeNodeSetter.set(setCompositeKeyHash, $composer, Integer.valueOf(boxKeyHash));
                ComposeNodeSetter.set(setModifier, $composer, boxMaterialized);
                // Reuses the fill-max-size modifier built for the column and adds a 24-unit
                // padding on one edge. The tag "markdown-editor" makes the view findable in tests.
                Modifier editorModifier = TestTagKt.testTag(ModifierFactory.paddingEdges(fillMaxSize, 0.0f, 0.0f, 24.0f, 0.0f, 11), "markdown-editor");
                // The factory handler is keyed on the view ref, text, selection, editing flag,
                // controller instance, note key, toolbar and formatting state and find visibility.
                // scrollPosition, scrollRange, editorLayout and scrollRequest are captured without
                // being keys.
                boolean textChanged = $composer.changed(this.editorViewRef) | $composer.changed(editorText);
                MutableState selectionStart = this.selectionStart;
                boolean startChanged = textChanged | $composer.changed(selectionStart);
                MutableState selectionEnd = this.selectionEnd;
                boolean endChanged = startChanged | $composer.changed(selectionEnd) | $composer.changed(isEditing) | $composer.changedInstance(this.controller) | $composer.changed(this.noteKey);
                MutableState toolbarState = this.toolbarState;
                boolean toolbarChanged = endChanged | $composer.changed(toolbarState);
                MutableState formattingState = this.formattingState;
                boolean editorInputsChanged = toolbarChanged | $composer.changed(formattingState) | $composer.changed(this.isFindVisible);
                Object updateHandler = $composer.rememberedValue();
                if (editorInputsChanged || updateHandler == empty) {
                    // Captures fourteen values. Any keyed change replaces the remembered handler,
                    // while an unchanged set keeps the instance from the previous run.
                    updateHandler = new EditorUpdateAction(this.editorViewRef, editorText, selectionStart, selectionEnd, this.scrollPosition, this.scrollRange, this.controller, this.noteKey, isEditing, toolbarState, formattingState, this.editorLayout, this.scrollRequest, this.isFindVisible);
                    $composer.updateRememberedValue(updateHandler);
                }
                Function1 editorFactory = (Function1) updateHandler;
                Object releaseHandler = $composer.rememberedValue();
                // Keyed on nothing, so it is built once for this slot and kept while the editor
                // stays composed.
                if (releaseHandler == empty) {
                    releaseHandler = new EditorViewRelease(this.editorLayout, this.scrollRequest, (byte) 7);
                    $composer.updateRememberedValue(releaseHandler);
                }
                Function1 onEditorRelease = (Function1) releaseHandler;
                boolean textSizeChanged = $composer.changed(this.textSize);
                Object textSizeHandler = $composer.rememberedValue();
                // Rebuilt only when the int size differs from the last run. Example: a change from
                // 16 to 18 yields a new handler, while 16 again keeps the old one.
                if (textSizeChanged || textSizeHandler == empty) {
                    textSizeHandler = new RevisionAction(this.textSize, (byte) 7);
                    $composer.updateRememberedValue(textSizeHandler);
                }
                // AndroidView receives, in order, the factory, the modifier, no reset callback,
                // the release callback and the update callback. With no reset callback the view is
                // not recycled; it is released and a new one is built from the factory when
                // needed.
                AndroidView_androidKt.AndroidView(editorFactory, editorModifier, null, onEditorRelease, (Function1) textSizeHandler, $composer, 0, 0);
                // Reading the int states here subscribes this content to them, so the fast-scroll
                // button recomposes as position or range change.
                int position = this.scrollPosition.getIntValue();
                int range = this.scrollRange.getIntValue();
                Object scrollHandler = $composer.rememberedValue();
                if (scrollHandler == empty) {
                    scrollHandler = new StateWrite(this.scrollRequest, (byte) 16);
                    $composer.updateRememberedValue(scrollHandler);
                }
                // Drawn after the editor inside the box, so it lies on top of the editor at the
                // bottom-end corner. Its callback writes scrollRequest through a handler
                // remembered once.
                MainActivityKt.editorFastScrollButton(position, range, (Function1) scrollHandler, alignmentHelper.align(Modifier.Companion, bottomEnd), $composer, 384);
                // Closes the editor box. Every child of the box must have been emitted before this
                // point.
                $composer.endNode();
                // While find is open, the hint, divider and toolbar are omitted together, which
                // returns their height to the editor box.
                if (((Boolean) this.isFindVisible.getValue()).booleanValue()) {
                    $composer.startReplaceGroup(1088391603);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(1082272916);
                    Function0 onExitEditing = this.onExitEditing;
                    // isToolbarHidden suppresses only this hint row; the divider and toolbar
                    // surface that follow still appear.
                    if (((Boolean) this.isToolbarHidden.getValue()).booleanValue()) {
                        $composer.startReplaceGroup(1082430675);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(1082133726);
                        boolean controllerChanged = $composer.changedInstance(this.controller);
                        Object exitHandler = $composer.rememberedValue();
                        if (controllerChanged || exitHandler == empty) {
                            // Rebuilt only when the controller instance changes. It is passed as
                            // the hint's second callback, alongside onExitEditing.
                            exitHandler = new ComponentAction(this.controller, (byte) 0);
                            $composer.updateRememberedValue(exitHandler);
                        }
                        EditorToolbarKt.ToolbarHint(onExitEditing, (Function0) exitHandler, $composer, 0);
                        $composer.endReplaceGroup();
                    }
                    Dividers.SectionDivider(null, 0.0f, NoteBodyColors.dividerColor($composer), $composer, 0, 3);
                    // The toolbar content lambda receives the menu and dialog open flags, the tag
                    // launcher, the undo/redo states and the editor layout and scroll request
                    // holders. It is remembered under its own key so it persists across runs.
                    SurfaceComposables.surface(null, null, NoteBodyColors.toolbarColor($composer), 0L, 0.0f, 0.0f, null, ComposableLambdaKt.rememberComposableLambda(-790363743, true, new MarkdownContent(toolbarState, formattingState, this.headingMenuOpen, this.listMenuOpen, this.insertMenuOpen, this.tagList, this.linkDialogOpen, this.imageDialogOpen, onExitEditing, this.canUndo, this.canRedo, this.editorLayout, this.scrollRequest), $composer, 54), $composer, 12582912, 123);
                    $composer.endReplaceGroup();
                }
                // Closes the editor-mode column and then its replace group; this order must mirror
                // how they were opened.
                $composer.endNode();
                $composer.endReplaceGroup();
            } else {
                // View mode: find bar, tags row, status banners and rendered markdown
                $composer.startReplaceGroup(642825106);
                // Applies the scaffold padding only, with no inset consumption or keyboard
                // padding, unlike edit mode.
                Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), contentPadding);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, $composer, 0);
                int keyHash = Long.hashCode($composer.getCompoundKeyHash());
                CompositionLocalMap localState = $composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier($composer, columnModifier);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, $composer, columnPolicy);
                ComposeNodeSetter.set(setLocalMap, $composer, localState);
                ComposeNodeSetter.set(setCompositeKeyHash, $composer, Integer.valueOf(keyHash));
                ComposeNodeSetter.set(setModifier, $composer, materialized);
                // The view-mode find bar uses FindMatchStep handlers that capture only the match
                // list and index. The markdown view's update handler is the one that also receives
                // the find state and the scroll state.
                if (((Boolean) this.isFindVisible.getValue()).booleanValue()) {
                    $composer.startReplaceGroup(-1855776958);
                    String query = (String) this.findQuery.getValue();
                    int matchCount = ((List) this.findMatches.getValue()).size();
                    int matchIndex = ((Number) this.findMatchIndex.getValue()).intValue();
                    boolean queryChanged = $composer.changed(this.findQuery) | $composer.changed(this.findMatchIndex);
                    Object queryHandler = $composer.rememberedValue();
                    if (queryChanged || queryHandler == empty) {
                        queryHandler = new FindQueryUpdate(this.findQuery, this.findMatchIndex, (byte) 4);
                        $composer.updateRememberedValue(queryHandler);
                    }
                    Function1 onQueryChange = (Function1) queryHandler;
                    boolean previousChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex);
                    Object previousHandler = $composer.rememberedValue();
                    if (previousChanged || previousHandler == empty) {
                        previousHandler = new FindMatchStep(this.findMatches, this.findMatchIndex, (byte) 9);
                        $composer.updateRememberedValue(previousHandler);
                    }
                    Function0 onPrevious = (Function0) previousHandler;
                    boolean nextChanged = $composer.changed(this.findMatches) | $composer.changed(this.findMatchIndex);
                    Object nextHandler = $composer.rememberedValue();
                    if (nextChanged || nextHandler == empty) {
                        nextHandler = new FindMatchStep(this.findMatches, this.findMatchIndex, (byte) 10);
                        $composer.updateRememberedValue(nextHandler);
                    }
                    Function0 onNext = (Function0) nextHandler;
                    // The close callback is wrapped and remembered, and rebuilt only when a
                    // different onCloseFind instance is supplied.
                    boolean closeChanged = $composer.changed(this.onCloseFind);
                    Object closeHandler = $composer.rememberedValue();
                    if (closeChanged || closeHandler == empty) {
                        closeHandler = new CloseFindAction(this.onCloseFind, (byte) 2);
                        $composer.updateRememberedValue(closeHandler);
                    }
                    MainActivityKt.showFindInNoteBar(query, matchCount, matchIndex, onQueryChange, onPrevious, onNext, (Function0) closeHandler, !((Boolean) this.isFindCollapsed.getValue()).booleanValue(), $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-1854798660);
                    $composer.endReplaceGroup();
                }
                // The row is emitted only for a non-empty tag collection.
                Collection list = this.noteTags;
                if (list.isEmpty()) {
                    $composer.startReplaceGroup(-1853261060);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-1854708326);
                    // Any availability other than UNKNOWN enables the click and shows the chevron.
                    // UNKNOWN leaves the row as plain, non-clickable text.
                    boolean tagsAvailable = ((NoteTagObservation) this.tagStatus.getValue()).getAvailability() != NoteTagAvailability.UNKNOWN;
                    String tagsLabel = StringResources.stringResource(org.zalsarel.mobile.R.string.note_menu_tags, $composer);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal spacedArrangement = ModifierFactory.spacedBy(6.0f);
                    // Clipping to the theme's small shape comes before the clickable, so the press
                    // feedback is confined to the rounded outline.
                    Modifier clippedModifier = ClipKt.clip(ModifierFactory.padding(modifierRoot, 8.0f, 2.0f), MaterialTheme.INSTANCE.getShapes($composer, 6).getSmall());
                    MutableState tagsDialogOpen = this.tagsDialogOpen;
                    boolean dialogStateChanged = $composer.changed(tagsDialogOpen);
                    Object openTagsHandler = $composer.rememberedValue();
                    if (dialogStateChanged || openTagsHandler == empty) {
                        // Keyed on the dialog-open holder. It is the row's click callback and is
                        // given that holder.
                        openTagsHandler = new StateSetter(tagsDialogOpen, (byte) 12);
                        $composer.updateRememberedValue(openTagsHandler);
                    }
                    // The outer padding sits inside the clickable area, so the whole padded row
                    // responds. The row is tagged "note-tags" for tests.
                    Modifier tagsRowModifier = TestTagKt.testTag(ModifierFactory.padding(ModifierFactory.clickable(clippedModifier, tagsAvailable, tagsLabel, null, (Function0) openTagsHandler, 12), 8.0f, 6.0f), "note-tags");
                    // Children are spaced 6 units apart and centred vertically.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacedArrangement, centerVertically, $composer, 54);
                    int rowKeyHash = Long.hashCode($composer.getCompoundKeyHash());
                    CompositionLocalMap rowLocalState = $composer.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = ComposedModifierKt.materializeModifier($composer, tagsRowModifier);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, $composer, rowPolicy);
                    ComposeNodeSetter.set(setLocalMap, $composer, rowLocalState);
                    ComposeNodeSetter.set(setCompositeKeyHash, $composer, Integer.valueOf(rowKeyHash));
                    ComposeNodeSetter.set(setModifier, $composer, rowMaterialized);
                    // Weight 1 without fill lets the tag text take the spare width and pushes the
                    // chevron to the row's end.
                    Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, false);
                    MeasurePolicy tagsBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int tagsBoxKeyHash = Long.hashCode($composer.getCompoundKeyHash());
                    CompositionLocalMap tagsBoxLocalState = $composer.getCurrentCompositionLocalMap();
                    Modifier tagsBoxMaterialized = ComposedModifierKt.materializeModifier($composer, weight);
                    $composer.startReusableNode();
                    if ($composer.getInserting()) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, $composer, tagsBoxPolicy);
                    ComposeNodeSetter.set(setLocalMap, $composer, tagsBoxLocalState);
                    ComposeNodeSetter.set(setCompositeKeyHash, $composer, Integer.valueOf(tagsBoxKeyHash));
                    ComposeNodeSetter.set(setModifier, $composer, tagsBoxMaterialized);
                    // Receives both the note's own tag collection and the observed tag list, and
                    // is tagged "note-tags-text".
                    NoteBodyPieces.tagText(list, ((NoteTagObservation) this.tagStatus.getValue()).getTags(), "note-tags-text", null, $composer, 48, 4);
                    $composer.endNode();
                    if (tagsAvailable) {
                        $composer.startReplaceGroup(-2133214505);
                        ImageVector chevron = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
                        long tint = NoteBodyColors.accentColor($composer);
                        // A 14-unit chevron tinted with the accent colour, passed with no content
                        // description.
                        IconButtonComposable.IconButton(chevron, null, ModifierFactory.size(modifierRoot, 14.0f), tint, $composer, 432, 0);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-2132916750);
                        $composer.endReplaceGroup();
                    }
                    $composer.endNode();
                    $composer.endReplaceGroup();
                }
                // Same rule as edit mode: a banner only for an existing note with a last sync
                // error.
                Note note = (Note) this.currentNote.getValue();
                String syncError = note != null ? note.getLastSyncError() : null;
                if (syncError == null) {
                    $composer.startReplaceGroup(-1853160218);
                    $composer.endReplaceGroup();
                } else {
                    $composer.startReplaceGroup(-1853160217);
                    Iterable conflictStates = (Iterable) SetsKt.setOf(new SyncState[]{SyncState.CONFLICT, SyncState.READ_ONLY_CONFLICT});
                    Note conflictNote = (Note) this.currentNote.getValue();
                    boolean isConflict = CollectionsKt.contains(conflictStates, conflictNote != null ? conflictNote.getSyncState() : null);
                    Note missingNote = (Note) this.currentNote.getValue();
                    boolean isRemoteMissing = (missingNote != null ? missingNote.getSyncState() : null) == SyncState.REMOTE_MISSING;
                    String errorDetails = (String) ((Map) this.syncErrorDetails.getValue()).get(this.noteKey);
                    Modifier bannerModifier = ModifierFactory.padding(modifierRoot, 12.0f, 8.0f);
                    String safetyHint;
                    // In view mode, conflicts and a missing remote copy both get the same
                    // local-changes-safe hint, unlike edit mode.
                    if (isConflict || isRemoteMissing) {
                        $composer.startReplaceGroup(276063547);
                        safetyHint = StringResources.stringResource(org.zalsarel.mobile.R.string.local_changes_safe, $composer);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(276166498);
                        $composer.endReplaceGroup();
                        safetyHint = null;
                    }
                    ComposableLambda contentLambda;
                    if (isConflict) {
                        $composer.startReplaceGroup(276321002);
                        contentLambda = ComposableLambdaKt.rememberComposableLambda(-1280005332, true, ConflictResolveAction.resolveConflictAction(this.onResolveConflict), $composer, 54);
                        $composer.endReplaceGroup();
                    } else if (isRemoteMissing) {
                        $composer.startReplaceGroup(276773137);
                        // A missing remote copy gets a chooser that is given the recreate and
                        // discard dialog flags. Conflicts take precedence, and other errors get no
                        // action slot.
                        contentLambda = ComposableLambdaKt.rememberComposableLambda(-951030365, true, new ConflictChooser(this.recreateDialogOpen, this.discardDialogOpen, (byte) 0), $composer, 54);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(277375993);
                        $composer.endReplaceGroup();
                        contentLambda = null;
                    }
                    MainActivityKt.showSyncErrorDialog(syncError, errorDetails, "note-sync-error", bannerModifier, true, safetyHint, (Function2) contentLambda, $composer, 28032, 0);
                    $composer.endReplaceGroup();
                }
                Note readOnlyNote = (Note) this.currentNote.getValue();
                // Example: a read-only note with a sync error shows only the sync banner, because
                // of the error check below.
                if (readOnlyNote != null && readOnlyNote.getReadOnly()) {
                    Note latestNote = (Note) this.currentNote.getValue();
                    // The read-only hint is only shown when no sync error banner is present
                    if ((latestNote != null ? latestNote.getLastSyncError() : null) == null) {
                        $composer.startReplaceGroup(-1851091835);
                        NoteStatusBanners.noteStatusBanner(LockKt.getLock(Icons.Filled.INSTANCE), StringResources.stringResource(org.zalsarel.mobile.R.string.read_only, $composer), NoteStatusTone.INFO, ModifierFactory.padding(modifierRoot, 12.0f, 8.0f), "note-read-only", StringResources.stringResource(org.zalsarel.mobile.R.string.read_only_explanation, $composer), null, $composer, 28032, 64);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-1850652100);
                        $composer.endReplaceGroup();
                    }
                } else {
                    $composer.startReplaceGroup(-1850652100);
                    $composer.endReplaceGroup();
                }
                Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                // The view box spans the full width and takes the remaining column height via
                // weight 1 with fill.
                Modifier viewBoxModifier = fillMaxWidth.then(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true));
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int boxKeyHash = Long.hashCode($composer.getCompoundKeyHash());
                CompositionLocalMap boxLocalState = $composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier($composer, viewBoxModifier);
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(nodeFactory);
                } else {
                    $composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, $composer, boxPolicy);
                ComposeNodeSetter.set(setLocalMap, $composer, boxLocalState);
                ComposeNodeSetter.set(setCompositeKeyHash, $composer, Integer.valueOf(boxKeyHash));
                ComposeNodeSetter.set(setModifier, $composer, boxMaterialized);
                ScrollState scrollState = this.scrollState;
                // Modifier order matters: the 24-unit edge padding applies outside the scroll,
                // while the 20-unit padding after verticalScroll applies inside the scrolling
                // content. The content therefore keeps its margins as it scrolls.
                Modifier scrolledModifier = ModifierFactory.paddingAll(ScrollKt.verticalScroll(ModifierFactory.paddingEdges(fillMaxWidth, 0.0f, 0.0f, 24.0f, 0.0f, 11), scrollState, true, null, false), 20.0f);
                boolean hasBottomBar = this.hasBottomBar;
                // This bottom padding lies inside the scrolled content. Example: with a bottom
                // bar, 72 extra units let the last lines scroll above the bar; without one it is
                // 0.
                Modifier viewModifier = TestTagKt.testTag(ModifierFactory.paddingEdges(scrolledModifier, 0.0f, 0.0f, 0.0f, hasBottomBar ? 72.0f : 0.0f, 7), "markdown-view");
                boolean viewRefChanged = $composer.changed(this.editorViewRef);
                Object factoryHandler = $composer.rememberedValue();
                MutableState markdownViewRef = this.markdownViewRef;
                if (viewRefChanged || factoryHandler == empty) {
                    // The view factory is given both the editor view ref and the markdown view
                    // ref. It is keyed only on the editor view ref holder.
                    factoryHandler = new FindQueryUpdate(this.editorViewRef, markdownViewRef, (byte) 5);
                    $composer.updateRememberedValue(factoryHandler);
                }
                Function1 viewFactory = (Function1) factoryHandler;
                Object releaseHandler = $composer.rememberedValue();
                if (releaseHandler == empty) {
                    // The release callback is built once and given markdownViewRef.
                    releaseHandler = new StateWrite(markdownViewRef, (byte) 15);
                    $composer.updateRememberedValue(releaseHandler);
                }
                Function1 onViewRelease = (Function1) releaseHandler;
                // The update handler's keys are chained with bitwise or so every changed call runs
                // and slot reads stay aligned. Any change among the keyed values replaces the
                // handler.
                boolean noteChanged = $composer.changed(this.currentNote) | $composer.changed(this.textSize);
                State renderOptions = this.renderOptions;
                boolean optionsChanged = noteChanged | $composer.changed(renderOptions);
                MutableState linkDialogTarget = this.linkDialogTarget;
                boolean linkTargetChanged = optionsChanged | $composer.changed(linkDialogTarget);
                MutableState imagePreview = this.imagePreview;
                boolean imagePreviewChanged = linkTargetChanged | $composer.changed(imagePreview);
                Account account = this.account;
                boolean accountChanged = imagePreviewChanged | $composer.changedInstance(account);
                RenderCache colorScheme = this.colorScheme;
                boolean colorsChanged = accountChanged | $composer.changedInstance(colorScheme) | $composer.changedInstance(this.controller);
                MutableState pendingLink = this.pendingLink;
                boolean pendingLinkChanged = colorsChanged | $composer.changed(pendingLink);
                CoroutineScope noteActions = this.noteActions;
                boolean actionsChanged = pendingLinkChanged | $composer.changedInstance(noteActions) | $composer.changed(this.noteKey);
                Function1 onNavigate = this.onNavigate;
                boolean navigateChanged = actionsChanged | $composer.changed(onNavigate);
                MutableState previewImageUrl = this.previewImageUrl;
                boolean previewUrlChanged = navigateChanged | $composer.changed(previewImageUrl);
                MutableState previewImageOpen = this.previewImageOpen;
                boolean findStateChanged = previewUrlChanged | $composer.changed(previewImageOpen) | $composer.changed(scrollState) | $composer.changed(this.isFindVisible) | $composer.changed(this.findQuery) | $composer.changed(this.findMatchIndex);
                NoteSearchColors searchColors = this.searchColors;
                boolean viewInputsChanged = findStateChanged | $composer.changedInstance(searchColors) | $composer.changed(this.findMatches);
                // The image viewer state is remembered before the update handler's slot is read.
                // The handler and the viewer below get the same holder, and moving this call would
                // shift the slots after it.
                MutableState imageViewerState = org.zalsarel.mobile.NoteImageViewerKt.rememberImageViewerState($composer, 0);
                Object updateHandler = $composer.rememberedValue();
                if (viewInputsChanged || updateHandler == empty) {
                    // Captures twenty-one values. imageViewerState is captured but is not among
                    // the keys, so it alone never forces a rebuild.
                    updateHandler = new EditorActionHandler(this.textSize, account, colorScheme, this.controller, onNavigate, searchColors, this.currentNote, renderOptions, linkDialogTarget, imagePreview, pendingLink, noteActions, this.noteKey, previewImageUrl, previewImageOpen, scrollState, this.isFindVisible, this.findQuery, this.findMatchIndex, this.findMatches, imageViewerState);
                    $composer.updateRememberedValue(updateHandler);
                }
                // Same callback order as the editor: factory, modifier, no reset callback,
                // release, update. A new update handler is used on the next update pass.
                AndroidView_androidKt.AndroidView(viewFactory, viewModifier, null, onViewRelease, (Function1) updateHandler, $composer, 0, 0);
                // With a bottom bar, the button sits 80 units up, 8 above the content's 72-unit
                // bottom padding; without one it rests at the corner.
                NoteBodyPieces.viewFastScrollButton(scrollState, ModifierFactory.paddingEdges(alignmentHelper.align(Modifier.Companion, bottomEnd), 0.0f, 0.0f, 0.0f, hasBottomBar ? 80.0f : 0.0f, 7), $composer, 0);
                // Emitted last inside the box, so it stacks above both the markdown view and the
                // fast-scroll button.
                org.zalsarel.mobile.NoteImageViewerKt.NoteImageViewer(imageViewerState, this.controller, this.noteKey, $composer, 0);
                // Closes the view box, then the column. These must follow the order the nodes were
                // opened, or later content would attach to the wrong parent.
                $composer.endNode();
                $composer.endNode();
                $composer.endReplaceGroup();
            }
        } else {
            // Skipping keeps the previous output and every remembered handler unchanged until a
            // state read here changes.
            $composer.skipToGroupEnd();
        }
        // The function result is Unit; the output is the layout nodes emitted into the composer.
        return Unit.INSTANCE;
    }
}
