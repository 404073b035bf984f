/*
 * Packs many small Compose callbacks into one three-argument function object: a constructor stores
 * a tag and one captured value, and invoke switches on the tag to decide how to cast that value
 * and the three arguments and what to run. Most branches are composable bodies that take a scope,
 * a Composer and an int of change flags, and emit UI only when the Composer says the group must
 * run; otherwise they skip to the group end. Other branches update a text selection, build
 * selection modifiers, measure a layout child, or act on a coroutine mutex or a failure handler.
 * Any throwable raised inside is rethrown unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.HandleState;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.Regex;

import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.WidgetConfigurationActivity;
import org.zalsarel.mobile.core.BackendException;

/**
 * Three-argument function whose body is selected by {@link #tag}; {@link #state} holds the captured value.
 */
public final class SwitchingLambda implements ComposableFunction3 {
    /**
     * Chooses the branch of invoke; values 0 to 9 and 13 to 16 have their own cases, and every
     * other value, including 10 to 12, falls to the default branch.
     */
    public final byte tag;
    /**
     * The single captured value; each branch casts it to the type it expects, so pairing a tag
     * with a state of another type fails with a ClassCastException when invoked.
     */
    public final Object state;

    /**
     * Fixes the tag to 9, the branch that works on the captured mutex; only the mutex is kept as
     * state.
     */
    public SwitchingLambda(kotlinx.coroutines.sync.a mutex, MutexWaiter waiter) {
        this.tag = (byte) 9;
        this.state = mutex;
    }

    /**
     * Runs the branch picked by the tag and returns its result: Unit for composable bodies and
     * callbacks, a Boolean for the selection update, a Modifier for tags 13 and 16, and a measure
     * result for tag 15.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        try {
            byte kind = this.tag;
            // Sentinel returned by rememberedValue for a slot that has never been written; tags 13
            // and 16 compare against it to create values on first composition.
            EmptyMarker2 emptyMarker2 = ComposableDefaults.EMPTY;
            // Used as the starting modifier for padding and test tags in tags 6, 7 and the default
            // branch.
            IconCatalog emptyModifier = IconCatalog.INSTANCE;
            // Change-flag value meaning "argument unchanged", or'ed in by tag 7 when the scope did
            // not change.
            int i = 2;
            Object target = this.state;
            switch (kind) {
                // Renders one small surface per name, in list order, inside a flow scope; an empty
                // list renders nothing. The flags check: 16 gives a false second argument to
                // shouldExecute, while 0 or 17 give true.
                case 0:
                    NamedItem namedItem = (NamedItem) target;
                    FlowContentScope flowScope = (FlowContentScope) p1;
                    Composer composer = (Composer) p2;
                    int intValue = ((Integer) p3).intValue();
                    flowScope.getClass();
                    if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                        Iterator it = ((List) namedItem.names).iterator();
                        while (it.hasNext()) {
                            String name = (String) it.next();
                            SurfaceComposable.surface(null, ((ThemeShapes) composer.consume(ShapeLocals.shapes)).small, ((ThemeColors) composer.consume(ThemeLocals.colors)).secondaryContainer, ((ThemeColors) composer.consume(ThemeLocals.colors)).onSecondaryContainer, 0.0f, ObjectEquality.rememberLambda(606730, new ComposeContentLambda4(name, (byte) 3), composer), composer, 12582912, 113);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 1:
                    ((FailureHandler) target).handle((Throwable) p1);
                    return Unit.INSTANCE;
                // Applies a requested selection (p1 start, p2 end) and returns true only when a
                // new value was sent through onValueChange. When p3 is false the offsets are first
                // mapped back with toOriginal; when true they are used as given.
                case 2:
                    SelectionActionState selectionState = (SelectionActionState) target;
                    int intValue2 = ((Integer) p1).intValue();
                    int intValue3 = ((Integer) p2).intValue();
                    boolean booleanValue = ((Boolean) p3).booleanValue();
                    boolean z = false;
                    if (!booleanValue) {
                        intValue2 = selectionState.offsetMapping.toOriginal(intValue2);
                    }
                    if (!booleanValue) {
                        intValue3 = selectionState.offsetMapping.toOriginal(intValue3);
                    }
                    if (selectionState.enabled) {
                        long range = selectionState.value.selection;
                        // The current selection keeps its start in the upper 32 bits and its end
                        // in the lower 32 bits; a request equal to both leaves the state alone and
                        // returns false.
                        if (intValue2 != ((int) (range >> 32)) || intValue3 != ((int) (range & 0xffffffffL))) {
                            // Both offsets must lie in 0..text length. With a 5-character text, a
                            // request of 2 to 7 fails here, the manager gets false and
                            // HandleState.None, and nothing is sent, so the result stays false.
                            if (Math.min(intValue2, intValue3) < 0 || Math.max(intValue2, intValue3) > selectionState.value.annotatedText.text.length()) {
                                androidx.compose.foundation.text.selection.j manager = selectionState.manager;
                                manager.v(false);
                                manager.s(HandleState.None);
                            } else {
                                // A request from already-original offsets, or a collapsed one such
                                // as 3 to 3, takes the same manager calls as the out-of-range
                                // path, but unlike it still sends the new value below.
                                if (booleanValue || intValue2 == intValue3) {
                                    androidx.compose.foundation.text.selection.j manager2 = selectionState.manager;
                                    manager2.v(false);
                                    manager2.s(HandleState.None);
                                } else {
                                    selectionState.manager.e(true);
                                }
                                // Keeps the current annotated text and replaces only the selection
                                // with the requested start and end.
                                selectionState.state.onValueChange.invoke(new FieldValue(selectionState.value.annotatedText, ComposeUtils.packIntRange(intValue2, intValue3), null));
                                z = true;
                            }
                        }
                    }
                    return z;
                // Draws the captured icon source inside an item scope, with the same flags check
                // as tag 0.
                case 3:
                    IconSource iconSource = (IconSource) target;
                    ItemContentScope itemScope = (ItemContentScope) p1;
                    Composer composer2 = (Composer) p2;
                    int intValue4 = ((Integer) p3).intValue();
                    itemScope.getClass();
                    if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                        androidx.compose.material3.k.b(iconSource, null, null, null, null, null, false, null, composer2, 0);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                // Shows up to two badges for a deck: one when it is archived and one when it is
                // not writable, so an archived read-only deck gets both, archived first.
                case 4:
                    DeckSummary deck = (DeckSummary) target;
                    FlowContentScope flowScope2 = (FlowContentScope) p1;
                    Composer composer3 = (Composer) p2;
                    int intValue5 = ((Integer) p3).intValue();
                    flowScope2.getClass();
                    if (composer3.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                        if (deck.archived) {
                            composer3.startReplaceGroup(424437929);
                            AudioPlayerKt.DeckTitleSurface(SizeUtils.archiveIcon(), StringResources.stringResource(R.string.deck_archived, composer3), ((ThemeColors) composer3.consume(ThemeLocals.colors)).surfaceVariant, ((ThemeColors) composer3.consume(ThemeLocals.colors)).onSurfaceVariant, composer3, 0);
                            composer3.end(false);
                        } else {
                            // The empty replace group keeps a distinct group key in each branch,
                            // so switching the archived flag swaps groups instead of mismatching
                            // the slots after it.
                            composer3.startReplaceGroup(424855964);
                            composer3.end(false);
                        }
                        if (deck.writable) {
                            composer3.startReplaceGroup(425343036);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(424921157);
                            AudioPlayerKt.DeckTitleSurface(StatusIcons.lock(), StringResources.stringResource(R.string.deck_read_only, composer3), ((ThemeColors) composer3.consume(ThemeLocals.colors)).tertiaryContainer, ((ThemeColors) composer3.consume(ThemeLocals.colors)).onTertiaryContainer, composer3, 0);
                            composer3.end(false);
                        }
                    } else {
                        composer3.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 5:
                    ((Filter) target).invoke(new OffsetBox(((PointerChange) p2).position));
                    return Unit.INSTANCE;
                // Shows the captured message as error-colored text with 16 dp horizontal padding;
                // the message must be a TextMessage, any other UiMessage fails the cast and is
                // rethrown.
                case 6:
                    UiMessage message = (UiMessage) target;
                    BoxContentScope boxScope = (BoxContentScope) p1;
                    Composer composer4 = (Composer) p2;
                    int intValue6 = ((Integer) p3).intValue();
                    boxScope.getClass();
                    if (composer4.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                        TextComposable.text(((TextMessage) message).text, SizeUtils.paddingSymmetric(emptyModifier, 16.0f, 0.0f, 2), ((ThemeColors) composer4.consume(ThemeLocals.colors)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 48, 0, 262136);
                    } else {
                        composer4.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                // Lays out the local and server versions of a conflict, local first, choosing a
                // row or a column from the available width.
                case 7:
                    NodeSetter setModifier = ComposeConstants.setModifier;
                    NodeSetter setCompositeKeyHash = ComposeConstants.setCompositeKeyHash;
                    NodeSetter setLocalMap = ComposeConstants.setLocalMap;
                    NodeSetter setMeasurePolicy = ComposeConstants.setMeasurePolicy;
                    ConflictState conflict = (ConflictState) target;
                    ComposeStringState composeStringState = conflict.serverText;
                    ComposeStringState composeStringState2 = conflict.localText;
                    ConstraintsScope constraintsScope = (ConstraintsScope) p1;
                    Composer composer5 = (Composer) p2;
                    int intValue7 = ((Integer) p3).intValue();
                    constraintsScope.getClass();
                    // When bits 1 and 2 hold no state for the scope yet, they are filled in: 4 if
                    // the Composer sees the scope changed, else 2. Flags 16 with an unchanged
                    // scope become 18, and 18 & 19 equals 18, so the group can be skipped.
                    if ((intValue7 & 6) == 0) {
                        intValue7 |= composer5.changed(constraintsScope) ? 4 : i;
                    }
                    if (composer5.shouldExecute(intValue7 & 1, (intValue7 & 19) != 18)) {
                        // Unbounded width yields positive infinity, which always takes the
                        // side-by-side branch.
                        float maxWidth = ConstraintsValue.hasBoundedWidth(constraintsScope.constraints) ? constraintsScope.density.toDp(ConstraintsValue.maxWidth(constraintsScope.constraints)) : Float.POSITIVE_INFINITY;
                        // Wide layouts show both versions side by side, narrow ones stack them.
                        if (Dp.compareTo(maxWidth, 480.0f) >= 0) {
                            composer5.startReplaceGroup(-559905956);
                            // Both layouts space their children 12 dp apart; the row aligns them
                            // to the top.
                            RowPolicy rowPolicy = LayoutUtils.rowMeasurePolicy(new SpacedArrangement(12.0f, new CoroutineErrors((byte) 17)), ComposeConstants.top, composer5, 6);
                            int keyHash = Long.hashCode(composer5.compoundKeyHash);
                            CompositionLocalState localMap = composer5.currentCompositionLocalMap();
                            Modifier materialized = ModifierUtils.materialize(composer5, emptyModifier);
                            // Node setup order: start the node, create it when inserting or reuse
                            // the existing one, then set measure policy, locals and key hash,
                            // reconcile, and set the modifier last; end(true) closes the node and
                            // end(false) the replace group.
                            composer5.startReusableNode();
                            if (composer5.inserting) {
                                composer5.createNode(androidx.compose.ui.node.b.X);
                            } else {
                                composer5.useNode();
                            }
                            ComposerApplier.set(setMeasurePolicy, composer5, rowPolicy);
                            ComposerApplier.set(setLocalMap, composer5, localMap);
                            ComposerApplier.set(setCompositeKeyHash, composer5, Integer.valueOf(keyHash));
                            ComposerApplier.reconcile(composer5);
                            ComposerApplier.set(setModifier, composer5, materialized);
                            // In the row each version gets a weighted modifier so both share the
                            // width; the test tags stay the same in both layouts.
                            AudioPlayerKt.ConflictVersionRow(StringResources.stringResource(R.string.conflict_local_version, composer5), composeStringState2, ModifierUtils.testTag(RowLayoutScope.weightedModifier(), "conflict-local-version"), composer5, 0);
                            AudioPlayerKt.ConflictVersionRow(StringResources.stringResource(R.string.conflict_server_version, composer5), composeStringState, ModifierUtils.testTag(RowLayoutScope.weightedModifier(), "conflict-server-version"), composer5, 0);
                            composer5.end(true);
                            composer5.end(false);
                        } else {
                            composer5.startReplaceGroup(-559080271);
                            ColumnPolicy columnPolicy = ColorUtils.columnMeasurePolicy(new SpacedArrangement(12.0f, new CoroutineErrors((byte) 17)), ComposeConstants.start, composer5, 6);
                            int keyHash2 = Long.hashCode(composer5.compoundKeyHash);
                            CompositionLocalState localMap2 = composer5.currentCompositionLocalMap();
                            Modifier materialized2 = ModifierUtils.materialize(composer5, emptyModifier);
                            composer5.startReusableNode();
                            if (composer5.inserting) {
                                composer5.createNode(androidx.compose.ui.node.b.X);
                            } else {
                                composer5.useNode();
                            }
                            ComposerApplier.set(setMeasurePolicy, composer5, columnPolicy);
                            ComposerApplier.set(setLocalMap, composer5, localMap2);
                            ComposerApplier.set(setCompositeKeyHash, composer5, Integer.valueOf(keyHash2));
                            ComposerApplier.reconcile(composer5);
                            ComposerApplier.set(setModifier, composer5, materialized2);
                            // In the column the versions use the plain modifier and pass 384 as
                            // their flags instead of 0.
                            AudioPlayerKt.ConflictVersionRow(StringResources.stringResource(R.string.conflict_local_version, composer5), composeStringState2, ModifierUtils.testTag(emptyModifier, "conflict-local-version"), composer5, 384);
                            AudioPlayerKt.ConflictVersionRow(StringResources.stringResource(R.string.conflict_server_version, composer5), composeStringState, ModifierUtils.testTag(emptyModifier, "conflict-server-version"), composer5, 384);
                            composer5.end(true);
                            composer5.end(false);
                        }
                    } else {
                        composer5.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                // Runs the captured composable content inside a row scope with flags 6 when the
                // flags check passes.
                case 8:
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) target;
                    RowLayoutScope rowScope = (RowLayoutScope) p1;
                    Composer composer6 = (Composer) p2;
                    int intValue8 = ((Integer) p3).intValue();
                    rowScope.getClass();
                    if (composer6.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                        content.g(composer6, 6);
                    } else {
                        composer6.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                // Only the captured mutex is used; p1 to p3 are ignored and Unit is returned after
                // the two calls on it.
                case 9:
                    kotlinx.coroutines.sync.a mutex = (kotlinx.coroutines.sync.a) target;
                    kotlinx.coroutines.sync.a.n.set(mutex, null);
                    mutex.b(null);
                    return Unit.INSTANCE;
                // Builds a modifier for the captured handle manager; the whole body sits in one
                // replace group and the three rememberedValue calls must keep this order, since
                // slots are read by position on each recomposition.
                case 13:
                    androidx.compose.foundation.text.selection.i handleManager = (androidx.compose.foundation.text.selection.i) target;
                    Modifier modifier = (Modifier) p1;
                    Composer composer7 = (Composer) p2;
                    ((Integer) p3).intValue();
                    composer7.startReplaceGroup(-1914520728);
                    Density density = (Density) composer7.consume(LocalError.density);
                    Object remembered = composer7.rememberedValue();
                    // On first composition a size state starting at zero is created and
                    // remembered; it is shared by the two lambdas below, so both see the same
                    // size.
                    if (remembered == emptyMarker2) {
                        remembered = AccountIcons.mutableStateOf(new SizeValue(0L));
                        composer7.updateRememberedValue(remembered);
                    }
                    MutableStateHolder mutableState = (MutableStateHolder) remembered;
                    boolean managerChanged = composer7.changedInstance(handleManager);
                    Object remembered2 = composer7.rememberedValue();
                    // The listener is rebuilt when the manager instance changes, and the size
                    // lambda below when the density changes; otherwise the remembered ones are
                    // reused.
                    if (managerChanged || remembered2 == emptyMarker2) {
                        remembered2 = new HandleCenterLambda(handleManager, mutableState, (byte) 9);
                        composer7.updateRememberedValue(remembered2);
                    }
                    BeforeChangeListener beforeChangeListener = (BeforeChangeListener) remembered2;
                    boolean densityChanged = composer7.changed(density);
                    Object remembered3 = composer7.rememberedValue();
                    if (densityChanged || remembered3 == emptyMarker2) {
                        remembered3 = new MagnifierSizeLambda(density, mutableState, (byte) 0);
                        composer7.updateRememberedValue(remembered3);
                    }
                    Filter onSizeChanged = (Filter) remembered3;
                    // Returns the incoming modifier p1 chained with a new element holding both
                    // remembered lambdas.
                    Modifier result = ModifierUtils.then(modifier, new androidx.compose.foundation.text.selection.e(beforeChangeListener, onSizeChanged));
                    composer7.end(false);
                    return result;
                case 14:
                    ((kotlinx.coroutines.sync.b) target).c();
                    return Unit.INSTANCE;
                // Measures the child p2 with the constraints in p3 and lays out at exactly the
                // child's size, reporting one alignment-line value through a single-entry map.
                case 15:
                    androidx.compose.material3.w owner = (androidx.compose.material3.w) target;
                    LayoutScope layoutScope = (LayoutScope) p1;
                    Placeable placeable = ((ChildConstraints) p2).measure(((ConstraintsValue) p3).value);
                    // When the first branch is taken, the value is half the child's width for a
                    // vertical orientation and half its height otherwise, so a 40 by 24 child
                    // gives 20 or 12.
                    int offset = Dp.equalsImpl(Float.NaN, Float.NaN) ? owner.m == Orientation.Vertical ? placeable.width / 2 : placeable.height / 2 : layoutScope.roundToPx(Float.NaN);
                    return layoutScope.layout(placeable.width, placeable.height, kotlin.collections.b.O(new Pair<>(androidx.compose.material3.v.f, Integer.valueOf(offset))), new PlacementLambda(placeable, (byte) 10));
                // Same as tag 13 for a selection manager, with its own group key and different
                // tags for the two lambdas it builds.
                case 16:
                    androidx.compose.foundation.text.selection.j selectionManager = (androidx.compose.foundation.text.selection.j) target;
                    Modifier modifier2 = (Modifier) p1;
                    Composer composer8 = (Composer) p2;
                    ((Integer) p3).intValue();
                    composer8.startReplaceGroup(1980580247);
                    Density density2 = (Density) composer8.consume(LocalError.density);
                    Object remembered4 = composer8.rememberedValue();
                    if (remembered4 == emptyMarker2) {
                        remembered4 = AccountIcons.mutableStateOf(new SizeValue(0L));
                        composer8.updateRememberedValue(remembered4);
                    }
                    MutableStateHolder mutableState2 = (MutableStateHolder) remembered4;
                    boolean managerChanged2 = composer8.changedInstance(selectionManager);
                    Object remembered5 = composer8.rememberedValue();
                    if (managerChanged2 || remembered5 == emptyMarker2) {
                        remembered5 = new HandleCenterLambda(selectionManager, mutableState2, (byte) 12);
                        composer8.updateRememberedValue(remembered5);
                    }
                    BeforeChangeListener beforeChangeListener2 = (BeforeChangeListener) remembered5;
                    boolean densityChanged2 = composer8.changed(density2);
                    Object remembered6 = composer8.rememberedValue();
                    if (densityChanged2 || remembered6 == emptyMarker2) {
                        remembered6 = new MagnifierSizeLambda(density2, mutableState2, (byte) 2);
                        composer8.updateRememberedValue(remembered6);
                    }
                    Filter onSizeChanged2 = (Filter) remembered6;
                    Modifier result2 = ModifierUtils.then(modifier2, new androidx.compose.foundation.text.selection.e(beforeChangeListener2, onSizeChanged2));
                    composer8.end(false);
                    return result2;
                // Shows the no-accounts message with 16 dp padding on all sides inside a box
                // scope, reading the string from the captured activity.
                default:
                    Context context = (WidgetConfigurationActivity) target;
                    BoxContentScope boxScope2 = (BoxContentScope) p1;
                    Composer composer9 = (Composer) p2;
                    int intValue9 = ((Integer) p3).intValue();
                    boxScope2.getClass();
                    if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                        String string = context.getString(R.string.widget_no_accounts);
                        // getClass forces a NullPointerException if the resource lookup returns
                        // null, before the text is drawn.
                        string.getClass();
                        TextComposable.text(string, SizeUtils.paddingAll(emptyModifier, 16.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 48, 0, 262140);
                    } else {
                        composer9.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw statement only satisfies the compiler, and the
            // original throwable reaches the caller as is.
            throw rethrow(th);
        }
    }

    /**
     * General constructor used for every tag; the caller must pass a state whose type matches what
     * that tag's branch casts it to.
     */
    public SwitchingLambda(Object state, byte tag) {
        this.tag = tag;
        this.state = state;
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping: the cast to the type
     * parameter is unchecked, so nothing is converted at run time.
     */
    private static <O extends Throwable> RuntimeException rethrow(Throwable throwable) throws O {
        throw (O) throwable;
    }
}
