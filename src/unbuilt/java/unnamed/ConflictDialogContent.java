package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.MultiActionCoroutine;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteMergeField;
import org.zalsarel.mobile.core.SyncState;

/**
 * Composable content shared by several note screens; {@link #mode} selects which block is rendered.
 */
public final class ConflictDialogContent implements ComposeFunction2 {

    /**
     * Selects which block invoke renders. Values 0 to 7 have their own branch and any other value
     * falls to the default branch. The typed constructors fix the mode at 2, 4, 6 or 7; the last
     * constructor takes it from the caller.
     */
    public final byte mode;

    /**
     * What each slot holds depends on mode. invoke casts each slot to the type that its branch
     * expects, so a slot filled with another type fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final Object slotA;

    public final Object slotB;

    public final Object slotC;

    public final Object slotD;

    public final Object slotE;

    public final Object slotF;


    /**
     * Mode 7, the image viewer. Slots A to F follow the parameter order, which is the order case 7
     * reads them back in. flags is not stored.
     */
    public ConflictDialogContent(
            ImageItem imageItem,
            ComposableLambda composableLambda,
            ImageSelection imageSelection,
            ImageViewerOptions imageViewerOptions,
            Callback onSelect,
            SelectCallback callback,
            int flags
    ) {
        this.mode = (byte) 7;
        this.slotA = imageItem;
        this.slotB = composableLambda;
        this.slotC = imageSelection;
        this.slotD = imageViewerOptions;
        this.slotE = onSelect;
        this.slotF = callback;
    }

    /**
     * Mode 6. The slots are not filled in parameter order: the component goes to D and the first
     * text to E. Case 6 reads them back in this same arrangement, so both must change together.
     */
    public ConflictDialogContent(ApplicationComponent applicationComponent, String text, String secondText, String thirdText, ComposeFunction2 onChange, SelectCallback callback, int flags) {
        this.mode = (byte) 6;
        this.slotD = applicationComponent;
        this.slotE = text;
        this.slotA = secondText;
        this.slotB = thirdText;
        this.slotC = onChange;
        this.slotF = callback;
    }

    /**
     * Mode 2. The component goes to D, the list to A and the first callback to F. This must stay
     * in step with the reads in case 2.
     */
    public ConflictDialogContent(ApplicationComponent applicationComponent, List list, SelectCallback callback, SelectCallback secondCallback, SelectCallback thirdCallback, Callback onSelect, int flags) {
        this.mode = (byte) 2;
        this.slotD = applicationComponent;
        this.slotA = list;
        this.slotF = callback;
        this.slotB = secondCallback;
        this.slotC = thirdCallback;
        this.slotE = onSelect;
    }

    /**
     * Mode 4. The first text goes to E and the first callback to F. This must stay in step with
     * the reads in case 4.
     */
    public ConflictDialogContent(String text, Callback onChange, String secondText, SelectCallback callback, SelectCallback secondCallback, SelectCallback thirdCallback, int flags) {
        this.mode = (byte) 4;
        this.slotE = text;
        this.slotA = onChange;
        this.slotB = secondText;
        this.slotF = callback;
        this.slotC = secondCallback;
        this.slotD = thirdCallback;
    }

    /**
     * Used for modes 0, 1, 3, 5 and the default branch, where the caller supplies the mode. Cases
     * 0, 1, 3 and 5 cast slotB to MutableState, so for those modes second must be a MutableState,
     * not only a ReadState.
     */
    public ConflictDialogContent(MutableState first, ReadState second, Object third, Object fourth, Object fifth, Object sixth, byte mode) {
        this.mode = mode;
        this.slotA = first;
        this.slotB = second;
        this.slotC = third;
        this.slotD = fourth;
        this.slotE = fifth;
        this.slotF = sixth;
    }

    @Override
    public final Object invoke(Object arg, Object changed) {
        CompositionLocalRoot root = androidx.compose.ui.node.b.X;
        EmptyKey empty = EmptyMarker.EMPTY;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // Always false, so "(flags & 3) != 2 ? true : defaultFlag" is the same test as "(flags &
        // 3) != 2".
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    MutableState firstState = (MutableState) slotA;
                    MutableState secondState = (MutableState) slotB;
                    Theme theme = (Theme) slotC;
                    ApplicationComponent component = (ApplicationComponent) slotD;
                    String text = (String) slotE;
                    SelectCallback onDone = (SelectCallback) slotF;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) changed;
                    // The body is skipped only when the low two flag bits equal 2 and the composer
                    // permits skipping. skipToGroupEnd then keeps the slot table aligned for the
                    // skipped content.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : defaultFlag)) {
                        BrushFrame frame = FrameBrushes.DEFAULT;
                        Brush brush = FrameBrushes.colorsFor(((NodeHolder) composer.consume(CompositionKeys.NODE_HOLDER)).palette.highlight, composer);
                        Modifier modifier = PaddingModifiers.tagged(companion, "confirm-delete-note");
                        // The non-short-circuit | makes every changed call run. Each call records
                        // its argument in the slot table, so || would skip later records and shift
                        // what the next composition compares against.
                        boolean invalid = composer.changed(firstState) | composer.changed(secondState) | composer.changedInstance(theme)
                                | composer.changedInstance(component) | composer.changed(text) | composer.changed(onDone);
                        Object action = composer.rememberedValue();
                        // The action is rebuilt when any input differs or nothing has been
                        // remembered yet (the first composition). Otherwise the same instance is
                        // reused across recompositions.
                        if (invalid || action == empty) {
                            MultiActionCoroutine coroutine = new MultiActionCoroutine(firstState, secondState, theme, component, text, onDone);
                            composer.updateRememberedValue(coroutine);
                            action = coroutine;
                        }
                        androidx.compose.material3.b.o((SelectCallback) action, modifier, false, null, brush, null, TextComposables.DELETE_LABEL, composer, 805306416, 492);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    MutableState conflictState = (MutableState) slotA;
                    ReadState errorState = (MutableState) slotB;
                    ReadState progressState = (MutableState) slotC;
                    ReadState versionState = (MutableState) slotD;
                    MergeState mergeState = (MergeState) slotE;
                    ComposeFunction2 onResolve = (ComposeFunction2) slotF;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) changed;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        FlowItem spacing = new FlowItem(12.0F, true, new Spacer());
                        // Height is capped at 560 and the column scrolls, so a long conflict
                        // message and buttons stay reachable.
                        Modifier modifier = PaddingModifiers.scrollable(SizeModifiers.constrainHeight(companion, 0.0F, 560.0F, 1), PaddingModifiers.rememberScrollState(composer), false, true);
                        HorizontalAlignment alignment = Alignments.COLUMN;
                        ColumnLayout layout = LayoutComposables.columnPolicy(spacing, alignment, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = CloseUtilKt.materialize(composer, modifier);
                        ComposerHolder.INSTANCE.getClass();
                        // Node emission order: start, create or reuse, then measure policy,
                        // locals, key hash, prepare, modifier. The matching end(true) near the end
                        // of this case closes the node.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(root);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeNodeFunctions.SET_MEASURE_POLICY;
                        NodeOpsKt.set(setPolicy, composer, layout);
                        NodeSetter setLocals = ComposeNodeFunctions.SET_RESOLVED_LOCALS;
                        NodeOpsKt.set(setLocals, composer, locals);
                        Integer hash = hashCode;
                        NodeSetter setHash = ComposeNodeFunctions.SET_COMPOSITE_KEY_HASH;
                        NodeOpsKt.set(setHash, composer, hash);
                        NodeOpsKt.prepareNode(composer);
                        NodeSetter setModifier = ComposeNodeFunctions.SET_MODIFIER;
                        NodeOpsKt.set(setModifier, composer, materialized);
                        ApiResponse conflict = (ApiResponse) conflictState.getValue();
                        String message;
                        // A null conflict falls through to the general message, so only
                        // READ_ONLY_CONFLICT gets the read-only wording.
                        if ((conflict != null ? conflict.syncState : null) == SyncState.READ_ONLY_CONFLICT) {
                            // Each branch uses a distinct group key, so switching branches
                            // replaces the content instead of reusing it. Every startReplaceGroup
                            // here is paired with end(false).
                            composer.startReplaceGroup(1009969880);
                            ApiResponse current = (ApiResponse) conflictState.getValue();
                            message = Strings.choose(R.string.conflict_read_only_message,
                                    R.string.local_folder_conflict_read_only_message, composer,
                                    current != null ? current.storage : null);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1010269836);
                            ApiResponse current = (ApiResponse) conflictState.getValue();
                            message = Strings.choose(R.string.conflict_message, R.string.local_folder_conflict_message, composer,
                                    current != null ? current.storage : null);
                            composer.end(false);
                        }
                        TextLabels.label(message, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        String error = (String) errorState.getValue();
                        // The empty group on the null side keeps the group structure the same
                        // shape whichever way the condition goes.
                        if (error == null) {
                            composer.startReplaceGroup(1010607332);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1010607333);
                            IconsSetD.message(error, "conflict-resolution-error", null, null, null, false, composer, 48, 60);
                            composer.end(false);
                        }
                        if ((Boolean) progressState.getValue()) {
                            composer.startReplaceGroup(1010773307);
                            IconsSetD.progress(6, 0, composer, "conflict-resolution-progress");
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1010871329);
                            composer.end(false);
                        }
                        ConflictVersion version = (ConflictVersion) versionState.getValue();
                        if (version == null) {
                            composer.startReplaceGroup(1011105626);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1011105627);
                            BadgeText.content(SizeModifiers.fillWidth(companion, 1.0F), null,
                                    ComposeUtils.rememberCachedValue(-388268501, new ComposeLambda3(version, conflictState, (byte) 8), composer), composer, 3078);
                            MainActivityKt.labeledText(StringResources.string(R.string.conflict_common_base, composer), version.text,
                                    PaddingModifiers.tagged(companion, "conflict-base-version"), composer, 384);
                            Set unmergeable;
                            // The unavailable-merge message appears only when mergeState exists
                            // and lists at least one unmergeable field. A null mergeState shows
                            // nothing here.
                            if (mergeState != null && !(unmergeable = mergeState.unmergeableFields).isEmpty()) {
                                composer.startReplaceGroup(753402195);
                                Pair[] pairArr = new Pair[4];
                                pairArr[0] = new Pair<>(NoteMergeField.TITLE, StringResources.string(R.string.merge_field_title, composer));
                                pairArr[1] = new Pair<>(NoteMergeField.CONTENT, StringResources.string(R.string.merge_field_content, composer));
                                pairArr[2] = new Pair<>(NoteMergeField.CATEGORY, StringResources.string(R.string.merge_field_category, composer));
                                pairArr[3] = new Pair<>(NoteMergeField.FAVORITE, StringResources.string(R.string.merge_field_favorite, composer));
                                // The map is built again on every composition. composer.changed
                                // compares by equality, so the formatter below is rebuilt only
                                // when a label text actually differs.
                                Map labels = kotlin.collections.b.a0(pairArr);
                                String separator = StringResources.string(R.string.list_separator, composer);
                                boolean labelsChanged = composer.changed(labels);
                                Object formatter = composer.rememberedValue();
                                if (labelsChanged || formatter == empty) {
                                    formatter = new SwitchCallback(labels, (byte) 11);
                                    composer.updateRememberedValue(formatter);
                                }
                                // The unmergeable fields are joined with the localized separator.
                                // For example, with title and content unmergeable and a separator
                                // of ", ", the result is "Title, Content" if those are the label
                                // texts.
                                IconsSetD.message(StringResources.format(R.string.conflict_merge_unavailable,
                                        new Object[]{kotlin.collections.a.n0(unmergeable, separator, null, null, (Callback) formatter, 30)}, composer),
                                        "conflict-merge-unavailable", null, null, null, false, composer, 48, 60);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(754595757);
                                composer.end(false);
                            }
                            ColumnLayout buttonLayout = LayoutComposables.columnPolicy(new FlowItem(8.0F, true, new Spacer()), alignment, composer, 6);
                            int buttonHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap buttonLocals = composer.currentCompositionLocalMap();
                            Modifier buttonModifier = CloseUtilKt.materialize(composer, companion);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(root);
                            } else {
                                composer.useNode();
                            }
                            NodeOpsKt.set(setPolicy, composer, buttonLayout);
                            NodeOpsKt.set(setLocals, composer, buttonLocals);
                            CompositeKeys.setHash(buttonHash, composer, setHash, composer);
                            NodeOpsKt.set(setModifier, composer, buttonModifier);
                            // Merge needs three things: no resolution in progress, a mergeState,
                            // and no unmergeable fields. The other two buttons are blocked only
                            // while in progress.
                            boolean canMerge = !(Boolean) progressState.getValue() && mergeState != null && mergeState.unmergeableFields.isEmpty();
                            Modifier mergeModifier = PaddingModifiers.tagged(SizeModifiers.fillWidth(companion, 1.0F), "merge-conflict-versions");
                            // All three buttons key their remembered action on onResolve and
                            // differ only in the byte tag 0, 1 or 2. Each button keeps its own
                            // remembered slot, in this order.
                            boolean mergeChanged = composer.changed(onResolve);
                            Object mergeAction = composer.rememberedValue();
                            if (mergeChanged || mergeAction == empty) {
                                mergeAction = new ConflictAction(onResolve, (byte) 0);
                                composer.updateRememberedValue(mergeAction);
                            }
                            androidx.compose.material3.b.e((SelectCallback) mergeAction, mergeModifier, canMerge, null, null, null, null, TextComposables.MERGE_LABEL, composer,
                                    805306416, 504);
                            boolean canKeepLocal = !(Boolean) progressState.getValue();
                            Modifier keepLocalModifier = PaddingModifiers.tagged(SizeModifiers.fillWidth(companion, 1.0F), "keep-local-conflict-copy");
                            boolean keepLocalChanged = composer.changed(onResolve);
                            Object keepLocalAction = composer.rememberedValue();
                            if (keepLocalChanged || keepLocalAction == empty) {
                                keepLocalAction = new ConflictAction(onResolve, (byte) 1);
                                composer.updateRememberedValue(keepLocalAction);
                            }
                            androidx.compose.material3.b.h((SelectCallback) keepLocalAction, keepLocalModifier, canKeepLocal, null, null, null, null, TextComposables.KEEP_LOCAL_LABEL, composer,
                                    805306416, 504);
                            boolean canUseServer = !(Boolean) progressState.getValue();
                            Modifier useServerModifier = PaddingModifiers.tagged(SizeModifiers.fillWidth(companion, 1.0F), "use-server-conflict-version");
                            boolean useServerChanged = composer.changed(onResolve);
                            Object useServerAction = composer.rememberedValue();
                            if (useServerChanged || useServerAction == empty) {
                                useServerAction = new ConflictAction(onResolve, (byte) 2);
                                composer.updateRememberedValue(useServerAction);
                            }
                            androidx.compose.material3.b.h((SelectCallback) useServerAction, useServerModifier, canUseServer, null, null, null, null,
                                    ComposeUtils.rememberCachedValue(-542042124, new ConflictCallback(conflictState, (byte) 4), composer), composer, 805306416, 504);
                            // end(true) closes the button column node and end(false) closes the
                            // replace group opened for a non-null version.
                            composer.end(true);
                            composer.end(false);
                        }
                        // Closes the outer scrolling column node opened before the message.
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ApplicationComponent applicationComponent = (ApplicationComponent) slotD;
                    List list = (List) slotA;
                    SelectCallback callback = (SelectCallback) slotF;
                    SelectCallback secondCallback = (SelectCallback) slotB;
                    SelectCallback thirdCallback = (SelectCallback) slotC;
                    Callback onSelect = (Callback) slotE;
                    Composer composer = (Composer) arg;
                    ((Integer) changed).getClass();
                    MainActivityKt.listSection(applicationComponent, list, callback, secondCallback, thirdCallback, onSelect, composer, DividerComposables.key(9));
                    return unit;
                }
            case 4:
                {
                    String text = (String) slotE;
                    Callback onChange = (Callback) slotA;
                    String secondText = (String) slotB;
                    SelectCallback callback = (SelectCallback) slotF;
                    SelectCallback secondCallback = (SelectCallback) slotC;
                    SelectCallback thirdCallback = (SelectCallback) slotD;
                    Composer composer = (Composer) arg;
                    ((Integer) changed).getClass();
                    MainActivityKt.inputSection(text, onChange, secondText, callback, secondCallback, thirdCallback, composer, DividerComposables.key(1));
                    return unit;
                }
            case 5:
                {
                    MutableState listState = (MutableState) slotA;
                    MutableState firstTextState = (MutableState) slotB;
                    MutableState firstClearedState = (MutableState) slotC;
                    MutableState secondClearedState = (MutableState) slotD;
                    MutableState secondTextState = (MutableState) slotE;
                    MutableState counterState = (MutableState) slotF;
                    String first = (String) arg;
                    String second = (String) changed;
                    // A null first string throws NullPointerException here, before any state is
                    // written. A null second string is stored as is.
                    first.getClass();
                    // Resets the list and both cleared states, then stores the two strings.
                    listState.setValue(EmptyList.INSTANCE);
                    firstTextState.setValue(first);
                    firstClearedState.setValue(null);
                    secondClearedState.setValue(null);
                    secondTextState.setValue(second);
                    // The counter grows by one on every call. Readers of it therefore see a new
                    // value even when both strings repeat earlier values.
                    counterState.setValue(MainActivityKt.counterValue(counterState) + 1);
                    return unit;
                }
            case 6:
                {
                    ApplicationComponent applicationComponent = (ApplicationComponent) slotD;
                    String text = (String) slotE;
                    String secondText = (String) slotA;
                    String thirdText = (String) slotB;
                    ComposeFunction2 onChange = (ComposeFunction2) slotC;
                    SelectCallback callback = (SelectCallback) slotF;
                    Composer composer = (Composer) arg;
                    ((Integer) changed).getClass();
                    MainActivityKt.detailSection(applicationComponent, text, secondText, thirdText, onChange, callback, composer, DividerComposables.key(9));
                    return unit;
                }
            case 7:
                {
                    ImageItem imageItem = (ImageItem) slotA;
                    ComposableLambda composableLambda = (ComposableLambda) slotB;
                    ImageSelection imageSelection = (ImageSelection) slotC;
                    ImageViewerOptions imageViewerOptions = (ImageViewerOptions) slotD;
                    Callback onSelect = (Callback) slotE;
                    SelectCallback callback = (SelectCallback) slotF;
                    Composer composer = (Composer) arg;
                    ((Integer) changed).getClass();
                    MainActivityKt.imageViewer(imageItem, composableLambda, imageSelection, imageViewerOptions, onSelect, callback, composer, DividerComposables.key(4609));
                    return unit;
                }
            default:
                {
                    MutableState sizeState = (MutableState) slotA;
                    ComposeGroup firstGroup = (ComposeGroup) slotB;
                    ComposeGroup secondGroup = (ComposeGroup) slotC;
                    ReadState keyState = (ReadState) slotD;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) slotE;
                    ScopeHolder scopeHolder = (ScopeHolder) slotF;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) changed;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        Object observer = composer.rememberedValue();
                        // Remembered with no key, so the observer is created once for this slot.
                        // It keeps the first sizeState even if a later instance passes a different
                        // one.
                        if (observer == empty) {
                            observer = new ConflictAction2(sizeState, (byte) 12);
                            composer.updateRememberedValue(observer);
                        }
                        Modifier modifier = BadgeText.withCallback(companion, (Callback) observer);
                        BoxAlignment alignment = Alignments.BOX;
                        AlignmentValue policy = ProviderComposables.boxPolicy(alignment, false);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = CloseUtilKt.materialize(composer, modifier);
                        ComposerHolder.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(root);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = ComposeNodeFunctions.SET_MEASURE_POLICY;
                        NodeOpsKt.set(setPolicy, composer, policy);
                        NodeSetter setLocals = ComposeNodeFunctions.SET_RESOLVED_LOCALS;
                        NodeOpsKt.set(setLocals, composer, locals);
                        Integer hash = hashCode;
                        NodeSetter setHash = ComposeNodeFunctions.SET_COMPOSITE_KEY_HASH;
                        NodeOpsKt.set(setHash, composer, hash);
                        NodeOpsKt.prepareNode(composer);
                        NodeSetter setModifier = ComposeNodeFunctions.SET_MODIFIER;
                        NodeOpsKt.set(setModifier, composer, materialized);
                        // The movable group is keyed by keyState's current value. When that value
                        // changes, the content below is treated as a different item, and its
                        // remembered values follow the key rather than the position.
                        composer.startMovableGroup(-1350495383, ((Number) keyState.getValue()).intValue());
                        boolean invalid = composer.changed(firstGroup) | composer.changed(secondGroup);
                        Object placement = composer.rememberedValue();
                        // The placement callback is rebuilt when either group instance changes, or
                        // on first composition.
                        if (invalid || placement == empty) {
                            placement = new ComposeGroupAction(firstGroup, secondGroup, (byte) 22);
                            composer.updateRememberedValue(placement);
                        }
                        Modifier innerModifier = LayoutModifiers.of(companion, (Callback) placement);
                        AlignmentValue innerPolicy = ProviderComposables.boxPolicy(alignment, false);
                        int innerHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap innerLocals = composer.currentCompositionLocalMap();
                        Modifier innerMaterialized = CloseUtilKt.materialize(composer, innerModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(root);
                        } else {
                            composer.useNode();
                        }
                        NodeOpsKt.set(setPolicy, composer, innerPolicy);
                        NodeOpsKt.set(setLocals, composer, innerLocals);
                        CompositeKeys.setHash(innerHash, composer, setHash, composer);
                        NodeOpsKt.set(setModifier, composer, innerMaterialized);
                        content.c(scopeHolder, composer, 6);
                        // Closing order mirrors opening: the inner node with end(true), then the
                        // movable group with end(false), then the outer node with end(true).
                        composer.end(true);
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
