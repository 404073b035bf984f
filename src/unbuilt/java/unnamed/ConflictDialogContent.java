/*
 * Renders one of several note-screen blocks chosen by a byte mode fixed at construction, with up
 * to six arguments kept in untyped slots. Each constructor sets the mode and writes its parameters
 * into the slots in its own order, and invoke casts the slots back to the types that mode's branch
 * expects. Most branches treat arg as a Composer and changed as Integer change flags. Mode 5
 * instead takes two strings and resets a group of states, modes 1 and 3 hand off to other function
 * objects, and any mode outside 0 to 7 builds two nested box nodes.
 */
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
     * Values 0 to 7 pick a case in invoke; any other value, such as 8 or a negative byte, falls to
     * the default branch.
     */
    public final byte mode;

    /**
     * The meaning of every slot depends on mode; for example, slotA is an ImageItem in mode 7 but
     * the second string in mode 6.
     */
    public final Object slotA;

    public final Object slotB;

    public final Object slotC;

    public final Object slotD;

    public final Object slotE;

    public final Object slotF;


    /**
     * Sets mode 7 and fills slots A to F in parameter order, which matches the casts in case 7.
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
     * Sets mode 6; the component goes to slotD and the first text to slotE, because case 6 reads
     * them from there.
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
     * Sets mode 2; the list goes to slotA and the three callbacks to slotF, slotB and slotC, in
     * the order case 2 passes them on.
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
     * Sets mode 4 with the text in slotE and onChange in slotA, matching the reads in case 4.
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
     * Takes the mode explicitly and fills the slots in order; among the constructors shown, it is
     * the only way to reach modes 0, 1, 3, 5 or the default branch.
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
        // Serves as the node factory passed to createNode in the default branch.
        CompositionLocalRoot root = androidx.compose.ui.node.b.X;
        // Sentinel compared against rememberedValue to tell that nothing has been remembered yet.
        EmptyKey empty = EmptyMarker.EMPTY;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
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
                    // The body runs only when shouldExecute accepts bit 0 and whether the low two
                    // bits differ from 2; for flags 2 the second argument is false, and when
                    // skipped, skipToGroupEnd keeps the previous output.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : defaultFlag)) {
                        BrushFrame frame = FrameBrushes.DEFAULT;
                        // The brush colors come from the highlight color of the palette on the
                        // NodeHolder read from the composition.
                        Brush brush = FrameBrushes.colorsFor(((NodeHolder) composer.consume(CompositionKeys.NODE_HOLDER)).palette.highlight, composer);
                        Modifier modifier = PaddingModifiers.tagged(companion, "confirm-delete-note");
                        // The flag is true if any of the six captured inputs differs from the last
                        // composition.
                        boolean invalid = composer.changed(firstState) | composer.changed(secondState) | composer.changedInstance(theme)
                                | composer.changedInstance(component) | composer.changed(text) | composer.changed(onDone);
                        Object action = composer.rememberedValue();
                        // The coroutine action is rebuilt when an input changes or nothing is
                        // stored, so the remembered action never holds states, theme, component,
                        // text or callback from an earlier composition.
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
                // Modes 1 and 3 were moved out with their lines; these forward to them.
                return new ConflictDialogText((androidx.compose.runtime.State) slotA, (androidx.compose.runtime.State) slotB, slotC, slotD, slotE, slotF).invoke(arg, changed);
            // Builds a new MoveNotesToTrashButton from the slots on every call and returns
            // whatever its invoke returns.
            case 3:
                return new MoveNotesToTrashButton((androidx.compose.runtime.MutableState) slotA, (androidx.compose.runtime.MutableState) slotB,
                        (kotlinx.coroutines.CoroutineScope) slotC, (ApplicationComponent) slotD, (String) slotE, (List) slotF).invoke(arg, changed);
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
                    // In this mode both arguments are strings rather than a composer and flags;
                    // first must be non-null, because getClass throws on null, while second may be
                    // null.
                    String first = (String) arg;
                    String second = (String) changed;
                    first.getClass();
                    // Clears the list, stores the first text, nulls the two cleared states and
                    // stores the second text before bumping the counter.
                    listState.setValue(EmptyList.INSTANCE);
                    firstTextState.setValue(first);
                    firstClearedState.setValue(null);
                    secondClearedState.setValue(null);
                    secondTextState.setValue(second);
                    // Reads the counter through counterValue and writes it back plus one, so a
                    // counter of 3 becomes 4 and lets observers tell each reset apart.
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
                    // Reached for any mode outside 0 to 7, which only the general constructor can
                    // set.
                    MutableState sizeState = (MutableState) slotA;
                    ComposeGroup firstGroup = (ComposeGroup) slotB;
                    ComposeGroup secondGroup = (ComposeGroup) slotC;
                    ReadState keyState = (ReadState) slotD;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) slotE;
                    ScopeHolder scopeHolder = (ScopeHolder) slotF;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) changed;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Unlike the placement callback below, this observer is built only when
                        // nothing is remembered, so it keeps wrapping the sizeState seen on first
                        // composition.
                        Object observer = composer.rememberedValue();
                        if (observer == empty) {
                            observer = new ConflictAction2(sizeState, (byte) 12);
                            composer.updateRememberedValue(observer);
                        }
                        Modifier modifier = BadgeText.withCallback(companion, (Callback) observer);
                        BoxAlignment alignment = Alignments.BOX;
                        AlignmentValue policy = ProviderComposables.boxPolicy(alignment, false);
                        // The key hash and locals are captured before the node opens, so they
                        // describe this position in the composition.
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = CloseUtilKt.materialize(composer, modifier);
                        ComposerHolder.INSTANCE.getClass();
                        // While inserting, a fresh node is made from root; otherwise the existing
                        // node at this position is reused.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(root);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals and key hash are set before prepareNode, and the
                        // modifier after it; the inner node follows the same order.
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
                        // The group key comes from keyState, so the inner box and its content
                        // follow that key if it moves among siblings.
                        composer.startMovableGroup(-1350495383, ((Number) keyState.getValue()).intValue());
                        boolean invalid = composer.changed(firstGroup) | composer.changed(secondGroup);
                        Object placement = composer.rememberedValue();
                        // Rebuilt whenever either group changes, so the layout callback always
                        // uses the current pair.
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
                        // Sets the inner node's key hash through CompositeKeys.setHash rather than
                        // NodeOpsKt.set, using the same SET_COMPOSITE_KEY_HASH setter.
                        CompositeKeys.setHash(innerHash, composer, setHash, composer);
                        NodeOpsKt.set(setModifier, composer, innerMaterialized);
                        content.c(scopeHolder, composer, 6);
                        // Closes the inner node, then the movable group, then the outer node, the
                        // reverse of the order they were opened; end(true) closes nodes and
                        // end(false) the group.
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
