/*
 * Dispatches one three-argument callback to one of sixteen bodies picked by a byte code. Most
 * bodies render small composable pieces: a swipe background, a board and list summary row, heading
 * and date-token menus, a local versus server conflict view, and folder labels. The others measure
 * a layout, choose a pager snap target, apply a typeface span, call the notes and share server
 * APIs, or build a pointer-input modifier. Each instance holds two captured values whose types
 * depend on the code, so the values given at construction must match the code or the casts in
 * invoke fail. Composable bodies take the composer as the second argument and change flags as the
 * third, and either emit their content or skip to the group end.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.Regex;

import org.zalsarel.mobile.InsertDateUi;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.NotesApi;
import org.zalsarel.mobile.backend.nextcloud.NotesSettingsDto;
import org.zalsarel.mobile.backend.nextcloud.NotesSettingsWriteDto;
import org.zalsarel.mobile.backend.nextcloud.ShareApi;
import org.zalsarel.mobile.backend.nextcloud.ShareResponses;

// Three-argument lambda shared by several composables and API helpers; kind selects the body.
public final class ComposeLambda3 implements ComposeFunction2 {
    /**
     * Selects the body invoke runs. Codes 0 to 14 each have their own case, and any other value
     * falls through to the pointer-input body at the end.
     */
    public final byte kind;

    /**
     * First captured value, typed by kind. For example it is a swipe state holder for 0, a
     * conflict state for 8 and a notes path string for 10.
     */
    public final Object captured1;
    /**
     * Second captured value, typed by kind like the first. Some bodies accept null here, such as
     * the list info in case 5 or the password in case 9.
     */
    public final Object captured2;

    /**
     * Nothing is checked here. A kind that does not match the captured types only fails with a
     * ClassCastException once invoke casts them.
     */
    public ComposeLambda3(Object captured1, Object captured2, byte kind) {
        this.kind = kind;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * Runs the body chosen by kind. In composable bodies arg2 is the composer and arg3 the
     * change-flag int, and arg1 is ignored unless a scope or flag is passed through it.
     * Non-composable bodies return a computed value (a measure result, a float target, a server
     * result) instead of Unit.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Shared return value for every body that only emits UI or causes side effects.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    // Case 0 draws the background shown behind a favorite item while it is being
                    // swiped.
                    SwipeStateHolder swipeStateHolder = (SwipeStateHolder) this.captured1;
                    FavoriteItem favoriteItem = (FavoriteItem) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    // Bit 0 of the flags forces the body to run. Otherwise it runs unless the bits
                    // under mask 17 equal exactly 16, which allows skipping. For example flags 16
                    // give 16 & 17 = 16, so skipping is allowed, while flags 0 or 17 run the body.
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        // This one flag drives the icon, label, color and arrangement. A
                        // start-to-end swipe shows the favorite action, and any other swipe value
                        // shows move-to-trash.
                        boolean startToEnd = swipeStateHolder.currentValue() == SwipeToDismissBoxValue.StartToEnd;
                        ImageVector icon = startToEnd ? MutableStateFactory.favoriteIcon() : ArrowUpIcons.getIcon();
                        String stringResource;
                        if (startToEnd) {
                            // Each branch opens a group with its own key, so the composer keeps
                            // the two branches' slots apart when the swipe direction changes
                            // between passes.
                            composer.startReplaceableGroup(-2007206764);
                            // The label follows the item's current favorite flag, so an item that
                            // is already a favorite offers unfavorite instead.
                            stringResource = MutableStateFactory.stringResource(favoriteItem.favorite ? R.string.action_unfavorite : R.string.action_favorite, composer);
                            composer.endReplaceableGroup(false);
                        } else {
                            stringResource = PathBuilderKt.resolveString(composer, -2007028080, R.string.action_move_to_trash, composer, false);
                        }
                        ShapeHolder shapeHolder = ColorFilterKt.shape;
                        long color;
                        if (startToEnd) {
                            composer.startReplaceableGroup(-2006799517);
                            // Both colors are read from the theme holder through the composition
                            // local, so the background follows theme changes. Accent marks the
                            // favorite side and muted the trash side.
                            color = ((NodeHolder) composer.consume(CompositionKeys.nodeLocal)).colors.accent;
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(-2006696411);
                            color = ((NodeHolder) composer.consume(CompositionKeys.nodeLocal)).colors.muted;
                            composer.endReplaceableGroup(false);
                        }
                        Modifier background = ModifierFactory.background(shapeHolder, color, ColorSpec.tint);
                        // The click action has no inputs, so it is built once on first composition
                        // and reused from the slot table on every later pass.
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == EmptyMarker.INSTANCE) {
                            objRememberedValue = new ClickAction((byte) 27);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Modifier rowModifier = ModifierFactory.sized(
                                Painters.drawModifier(background, (Callback) objRememberedValue),
                                24.0f,
                                0.0f,
                                2);
                        // The row's arrangement follows the swipe side, so the icon and label sit
                        // at the edge being uncovered: start for start-to-end, end otherwise.
                        Style rowPolicy = StyleDefaults.rememberStyle(
                                startToEnd ? ArrangementDefaults.start : ArrangementDefaults.end,
                                Alignments.centerVertically,
                                composer, 48);
                        // Standard node emission, repeated for every layout in this class. The
                        // code captures the key hash and the current locals, materializes the
                        // modifier, creates the node on first composition or reuses it afterwards,
                        // then sets measure policy, locals, key hash and modifier in that order.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposeLayout.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.X);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                        ComposeNodeSetter.set(NodeSetters.setLocalMap, composer, localMap);
                        Integer hash = keyHash;
                        ComposeNodeSetter.set(NodeSetters.setCompositeKeyHash, composer, hash);
                        // In this body finish runs between the key-hash and modifier setters. The
                        // later layouts do the same key-hash step through one combined helper
                        // call.
                        ComposeNodeSetter.finish(composer);
                        ComposeNodeSetter.set(NodeSetters.setModifier, composer, materialized);
                        // The icon is emitted before the text, so it is the row's first child.
                        IconButtonComposable.drawIcon(icon, null, null, 0L, composer, 48, 12);
                        AlertDialogs.text(
                                stringResource,
                                ModifierFactory.paddingWithDefaults(ModifierCompanion.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14),
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                composer, 48, 0, 262140);
                        // Passing true closes the node opened by startNode. Each startNode in this
                        // class is matched by exactly one such call.
                        composer.endReplaceableGroup(true);
                    } else {
                        // Skipping leaves the content emitted on the previous pass unchanged.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 supplies the captured layout direction to the wrapped content through
                    // a composition local provider.
                    LayoutDirection direction = (LayoutDirection) this.captured1;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        IconsSetC.provide(LocalNoteColors.provider.provides(direction), content, composer, 8);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 is a measure block. arg1 is the measure scope, arg2 the measurable to
                    // measure and arg3 the constraints value.
                    Callback callback = (Callback) this.captured1;
                    StateHolder stateHolder = (MutableStateHolder) this.captured2;
                    SizeFactory sizeFactory = (SizeFactory) arg1;
                    MeasureContext placeable = ((MeasureHost) arg2).measure(((ConstraintValue) arg3).value);
                    // width and height packed into one long
                    long size;
                    // The child is always measured. The block reports zero width and height when
                    // the scope reports enabled and the callback rejects the current state value,
                    // and the placeable's own size in every other case.
                    if (sizeFactory.isEnabled() && !(Boolean) callback.invoke(stateHolder.state.getValue())) {
                        size = 0L;
                    } else {
                        // Width goes into the high 32 bits and height into the low 32. Masking the
                        // height stops a negative int from sign-filling the high half. For example
                        // width 200 and height 48 pack to 200 << 32 | 48, and the lines below
                        // unpack them back to 200 and 48.
                        size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
                    }
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    // The placement block is built from the measured placeable even when the
                    // reported size is zero.
                    ContentLambda placement = new ContentLambda(placeable, (byte) 1);
                    return sizeFactory.layoutWithSize(width, height, kotlin.collections.b.W(), placement);
                }
            case 3:
                {
                    // Case 3 shows a clickable open-source control only when a response is
                    // present.
                    ApiResponse apiResponse = (ApiResponse) this.captured1;
                    Callback callback = (Callback) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        if (apiResponse != null) {
                            composer.startReplaceableGroup(1512257827);
                            // The click handler is rebuilt when either the callback or the
                            // response instance changes, so a click always acts on the current
                            // pair.
                            boolean zChanged = composer.changed(callback) | composer.changedInstance(apiResponse);
                            Object objRememberedValue = composer.rememberedValue();
                            if (zChanged || objRememberedValue == EmptyMarker.INSTANCE) {
                                objRememberedValue = new ResponseClickHandler(callback, apiResponse, (byte) 14);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            // The test tag lets UI tests find this control.
                            ComposeLayout.clickable((Action) objRememberedValue, ModifierFactory.testTag(ModifierCompanion.INSTANCE, "bookmarks-open-source"), false, null, null, ContentConstants.content, composer, 1572912, 60);
                            composer.endReplaceableGroup(false);
                        } else {
                            // The null branch still opens and closes an empty group under its own
                            // key, so the group structure stays consistent when the response
                            // appears or disappears.
                            composer.startReplaceableGroup(1512743132);
                            composer.endReplaceableGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Case 4 lets the callback fill an item collector, then renders the collected
                    // items.
                    Callback callback = (Callback) this.captured1;
                    ItemProvider itemProvider = (ItemProvider) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        // The collector is created once and kept across passes. It is cleared
                        // before each callback run, so items from the previous pass are never
                        // rendered twice.
                        Object objRememberedValue = composer.rememberedValue();
                        if (objRememberedValue == EmptyMarker.INSTANCE) {
                            objRememberedValue = new ItemCollector();
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        ItemCollector itemCollector = (ItemCollector) objRememberedValue;
                        itemCollector.items.clear();
                        // The order matters: clear, then fill through the callback, then render
                        // with the item provider.
                        callback.invoke(itemCollector);
                        itemCollector.render(itemProvider, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Case 5 renders a summary row showing a chosen board and list, with a
                    // trailing icon.
                    DeckInfo deckInfo = (DeckInfo) this.captured1;
                    ListInfo listInfo = (ListInfo) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        Logger logger = new Logger();
                        // Row children are spaced 12 apart and centered vertically.
                        ShapeSpec spacing = new ShapeSpec(12.0f, true, logger);
                        Modifier padding = ModifierFactory.paddingValues(ModifierCompanion.INSTANCE, 16.0f, 10.0f, 8.0f, 10.0f);
                        Style rowPolicy = StyleDefaults.rememberStyle(spacing, Alignments.centerVertically, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = ComposeLayout.materialize(composer, padding);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.X);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdate setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdate setLocalMap = NodeSetters.setLocalMap;
                        ComposeNodeSetter.set(setLocalMap, composer, localMap);
                        Integer hash = keyHash;
                        NodeUpdate setKeyHash = NodeSetters.setCompositeKeyHash;
                        ComposeNodeSetter.set(setKeyHash, composer, hash);
                        ComposeNodeSetter.finish(composer);
                        NodeUpdate setModifier = NodeSetters.setModifier;
                        ComposeNodeSetter.set(setModifier, composer, materialized);
                        // A weight of 1 with fill set lets the text column take all the width left
                        // over after the trailing icon.
                        FlagElement weight = new FlagElement(1.0f, true);
                        BoxPolicy columnPolicy = LayoutComposables.box(ArrangementDefaults.top, Alignments.start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
                        Modifier columnModifier = ComposeLayout.materialize(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(androidx.compose.ui.node.b.X);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
                        ComposeNodeSetter.set(setLocalMap, composer, columnLocalMap);
                        PathBuilderKt.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        ComposeNodeSetter.set(setModifier, composer, columnModifier);
                        String name;
                        // A null deck info and a null title both fall back to a localized
                        // placeholder label.
                        if (deckInfo != null) {
                            name = deckInfo.title;
                        } else {
                            name = null;
                        }
                        if (name == null) {
                            name = PathBuilderKt.resolveString(composer, -811142973, R.string.deck_board_and_list, composer, false);
                        } else {
                            // When a title exists, this branch opens and closes an empty group
                            // under a key distinct from the fallback path, so the composer can
                            // tell which path ran.
                            composer.startReplaceableGroup(-811143469);
                            composer.endReplaceableGroup(false);
                        }
                        // The title line uses the theme's title style and text color. The list
                        // line below uses the body style.
                        TextAppearance titleStyle = ((NodeHolder) composer.consume(CompositionKeys.nodeLocal)).styles.title;
                        AlertDialogs.text(
                                name, null,
                                ((NodeHolder) composer.consume(CompositionKeys.nodeLocal)).colors.text,
                                0L, null, null, 0L, null, 0L, 2,
                                false, 1, 0,
                                titleStyle,
                                composer, 0, 24960, 110586);
                        String name2;
                        if (listInfo != null) {
                            name2 = listInfo.name;
                        } else {
                            name2 = null;
                        }
                        // A null list info or list name falls back to a localized prompt to choose
                        // a list.
                        if (name2 == null) {
                            name2 = PathBuilderKt.resolveString(composer, -811130976, R.string.deck_choose_list, composer, false);
                        } else {
                            composer.startReplaceableGroup(-811131472);
                            composer.endReplaceableGroup(false);
                        }
                        AlertDialogs.text(
                                name2, null,
                                0L, 0L, null, null, 0L, null, 0L, 2,
                                false, 1, 0,
                                ((NodeHolder) composer.consume(CompositionKeys.nodeLocal)).styles.body,
                                composer, 0, 24960, 110590);
                        // This closes the column node. The matching call after the icon closes the
                        // outer row node, in reverse order of opening.
                        composer.endReplaceableGroup(true);
                        // The icon is drawn after the column closes, so it is the row's last
                        // child.
                        IconButtonComposable.drawIcon(IconsSetG.getTrailingIcon(), null, null, 0L, composer, 48, 12);
                        composer.endReplaceableGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Case 6 builds a heading menu: one button per heading level from the
                    // iterator, then a divider, then a separate level-0 entry.
                    Callback callback = (Callback) this.captured1;
                    MutableState mutableState = (MutableState) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        composer.startReplaceableGroup(1476887847);
                        // Each value from this iterator is a heading level. Every button gets a
                        // matching test tag such as heading-level-3.
                        Iterator iterator = new MatchResult(1, 6, 1).iterator();
                        while (true) {
                            IntIterator levels = (IntIterator) iterator;
                            if (!levels.hasMore) {
                                break;
                            }
                            int level = levels.nextInt();
                            Modifier modifierTestTag = ModifierFactory.testTag(ModifierCompanion.INSTANCE, "heading-level-" + level);
                            androidx.compose.runtime.internal.a label = ComposeUtils.rememberCachedValue(2029288786, new ComposeValueLambda(level, (byte) 0), composer);
                            // The action is rebuilt when the callback or the level changes, and it
                            // captures the shared mutable state along with them.
                            boolean zChanged = composer.changed(callback) | composer.changed(level);
                            Object objRememberedValue = composer.rememberedValue();
                            if (zChanged || objRememberedValue == EmptyMarker.INSTANCE) {
                                objRememberedValue = new HeadingAction((byte) 0, level, callback, mutableState);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            Intrinsics.button(label, (Action) objRememberedValue, modifierTestTag, ComposeUtils.rememberCachedValue(52090543, new ComposeValueLambda(level, (byte) 1), composer), null, false, null,
                                    null, composer, 3078, 496);
                        }
                        // All the level buttons sit inside one replaceable group, which closes
                        // before the divider.
                        composer.endReplaceableGroup(false);
                        ColorSpec.divider(null, 0.0f, 0L, composer, 0, 7);
                        // The level-0 entry comes after the divider and has its own fixed content
                        // and test tag.
                        Modifier modifierTestTag = ModifierFactory.testTag(ModifierCompanion.INSTANCE, "heading-level-0");
                        androidx.compose.runtime.internal.a emptyContent = ModifierFactory.emptyContent;
                        boolean zChanged = composer.changed(callback);
                        Object objRememberedValue = composer.rememberedValue();
                        if (zChanged || objRememberedValue == EmptyMarker.INSTANCE) {
                            objRememberedValue = new DefaultHeadingAction(callback, mutableState, (byte) 0);
                            composer.updateRememberedValue(objRememberedValue);
                        }
                        Intrinsics.button(emptyContent, (Action) objRememberedValue, modifierTestTag, ModifierFactory.defaultContent, null, false, null, null, composer, 3462, 496);
                        // When it executes, this body returns here after the level-0 entry. The
                        // skip call below is reached only when the flags allow skipping.
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            case 7:
                {
                    Callback callback = (Callback) this.captured1;
                    // Case 7 lists date-token insert buttons built from the shared token table.
                    TextFieldValue textFieldValue = (TextFieldValue) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        // Each pair holds a token string and the string resource id of its label.
                        for (Pair pair : (List<Pair>) InsertDateUi.tokenLabels) {
                            String token = (String) pair.a();
                            int labelRes = ((Number) pair.b()).intValue();
                            // The action is keyed on the callback, the current text field value
                            // and the token, so a tap inserts into the current text.
                            boolean zChanged = composer.changed(callback) | composer.changed(textFieldValue) | composer.changed(token);
                            Object objRememberedValue = composer.rememberedValue();
                            if (zChanged || objRememberedValue == EmptyMarker.INSTANCE) {
                                objRememberedValue = new ActionDispatcher(callback, textFieldValue, token, (byte) 11);
                                composer.updateRememberedValue(objRememberedValue);
                            }
                            androidx.compose.material3.c.g((Action) objRememberedValue,
                                    ComposeUtils.rememberCachedValue(154885471, new TokenLabel(token, labelRes, (byte) 3), composer),
                                    ModifierFactory.testTag(ModifierCompanion.INSTANCE, "insert-date-token-" + token), false, null, null, null, null, null, null, composer,
                                    48);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Case 8 shows the local and server versions of a conflicting note, side by
                    // side or stacked depending on the width available.
                    NodeUpdate setModifier = NodeSetters.setModifier;
                    NodeUpdate setKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeUpdate setLocalMap = NodeSetters.setLocalMap;
                    NodeUpdate setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    ConflictState conflictState = (ConflictState) this.captured1;
                    ConflictText serverVersion = conflictState.serverVersion;
                    ConflictText localVersion = conflictState.localVersion;
                    ValueHolder serverNote = (MutableState) this.captured2;
                    BoxWithConstraintsScopeImpl boxWithConstraintsScopeImpl = (BoxWithConstraintsScopeImpl) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    // When the caller left the scope's change bits (mask 6) unset, the body works
                    // them out itself: 4 if the scope changed and 2 if not.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(boxWithConstraintsScopeImpl) ? 4 : 2;
                    }
                    // Mask 19 adds the scope bits to the usual check, so skipping needs the value
                    // 18: scope unchanged (2) plus the 16 bit. For example flags 18 allow
                    // skipping, while 20 run the body.
                    if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                        Request density = boxWithConstraintsScopeImpl.density;
                        long constraints = boxWithConstraintsScopeImpl.constraints;
                        // An unbounded max width counts as positive infinity and so picks the row
                        // layout. A bounded max width is converted and compared against 480, and
                        // 480 or more also picks the row.
                        if (DpMath.compare(ConstraintValue.hasMaxWidth(constraints) ? density.toPxOf(ConstraintValue.maxWidth(constraints)) : Float.POSITIVE_INFINITY, 480.0f) >= 0) {
                            composer.startReplaceableGroup(-559898671);
                            Logger logger = new Logger();
                            // Row children are top-aligned and spaced 12 apart. Each summary gets
                            // weight 1, so the two split the width equally.
                            Style rowPolicy = StyleDefaults.rememberStyle(new ShapeSpec(12.0f, true, logger), Alignments.top, composer, 6);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                            Modifier materialized = ComposeLayout.materialize(composer, ModifierCompanion.INSTANCE);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(androidx.compose.ui.node.b.X);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.set(setMeasurePolicy, composer, rowPolicy);
                            ComposeNodeSetter.set(setLocalMap, composer, localMap);
                            PathBuilderKt.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                            ComposeNodeSetter.set(setModifier, composer, materialized);
                            MainActivityKt.showConflictVersionSummary(MutableStateFactory.stringResource(R.string.conflict_local_version, composer), localVersion,
                                    ModifierFactory.testTag(new FlagElement(1.0f, true), "conflict-local-version"), composer, 0);
                            // The server label is resolved from two string resources plus the
                            // response message, which is passed when a server response exists and
                            // null otherwise.
                            ApiResponse value = (ApiResponse) serverNote.getValue();
                            MainActivityKt.showConflictVersionSummary(ImageUiUtils.resolveLocalizedLabel(R.string.conflict_server_version,
                                    R.string.local_folder_conflict_folder_version, composer, value != null ? value.message : null),
                                    serverVersion, ModifierFactory.testTag(new FlagElement(1.0f, true), "conflict-server-version"), composer, 0);
                            // Closes the row node first, then the replaceable group opened for
                            // this branch.
                            composer.endReplaceableGroup(true);
                            composer.endReplaceableGroup(false);
                        } else {
                            // In the narrow layout the same two summaries are stacked in a column
                            // with spacing 12 and no weight.
                            composer.startReplaceableGroup(-558839866);
                            Logger logger = new Logger();
                            BoxPolicy columnPolicy = LayoutComposables.box(new ShapeSpec(12.0f, true, logger), Alignments.start, composer, 6);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                            Modifier materialized = ComposeLayout.materialize(composer, ModifierCompanion.INSTANCE);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(androidx.compose.ui.node.b.X);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.set(setMeasurePolicy, composer, columnPolicy);
                            ComposeNodeSetter.set(setLocalMap, composer, localMap);
                            PathBuilderKt.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                            ComposeNodeSetter.set(setModifier, composer, materialized);
                            MainActivityKt.showConflictVersionSummary(MutableStateFactory.stringResource(R.string.conflict_local_version, composer), localVersion,
                                    ModifierFactory.testTag(ModifierCompanion.INSTANCE, "conflict-local-version"), composer, 384);
                            ApiResponse value = (ApiResponse) serverNote.getValue();
                            MainActivityKt.showConflictVersionSummary(ImageUiUtils.resolveLocalizedLabel(R.string.conflict_server_version,
                                    R.string.local_folder_conflict_folder_version, composer, value != null ? value.message : null),
                                    serverVersion, ModifierFactory.testTag(ModifierCompanion.INSTANCE, "conflict-server-version"), composer, 384);
                            composer.endReplaceableGroup(true);
                            composer.endReplaceableGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 9:
                {
                    // Case 9 fetches share data for a note. arg2 is the notes API and arg3 the
                    // share API.
                    ApiResponse apiResponse = (ApiResponse) this.captured1;
                    String password = (String) this.captured2;
                    NotesApi notesApi = (NotesApi) arg2;
                    ShareApi shareApi = (ShareApi) arg3;
                    Regex regex = ShareResponses.EMPTY_PATTERN;
                    // a share password must be non-empty and free of line breaks
                    if (password != null) {
                        // An empty password fails at once. Otherwise the scan stops at the first
                        // carriage return or line feed, so "ab\ncd" fails at its third character.
                        boolean valid = password.length() > 0;
                        for (int index = 0; valid && index < password.length(); index++) {
                            char charAt = password.charAt(index);
                            if (charAt == '\r' || charAt == '\n') {
                                valid = false;
                            }
                        }
                        // A failed check only writes an error log. The request below goes ahead
                        // either way, and a null password is not checked at all.
                        if (!valid) {
                            Logger.error("Invalid share password");
                        }
                    }
                    // The share path comes from the notes API and the captured response. The
                    // request is executed right here, and its response is unwrapped into the
                    // returned result.
                    return ShareResponses.unwrapShareResponse(((ApiCall) shareApi.getShares(ShareResponses.getSharedNotePath(notesApi,
                            apiResponse))).execute());
                }
            case 10:
                {
                    // Case 10 writes the notes settings and returns the settings the server
                    // reports back.
                    String notesPath = (String) this.captured1;
                    String fileSuffix = (String) this.captured2;
                    NotesApi notesApi = (NotesApi) arg2;
                    List supportedExtensions = NextcloudNoteHelpers.supportedExtensions;
                    // A response body is required. The label "settings" identifies which body was
                    // expected when the helper reports a failure.
                    NotesSettingsDto notesSettingsDto = (NotesSettingsDto) NextcloudNoteHelpers.requireResponseBody(((ApiCall) notesApi.updateSettings(new NotesSettingsWriteDto(notesPath,
                            fileSuffix))).execute(), "settings", false);
                    // The result is built from the server's stored path and the validated suffix,
                    // not the captured inputs, so whatever the server saved is what callers see.
                    String savedPath = notesSettingsDto.getNotesPath();
                    String savedSuffix = NextcloudNoteHelpers.validateFileSuffix(notesSettingsDto);
                    return new NoteSettings(savedPath, savedSuffix);
                }
            case 11:
                {
                    // Case 11 picks the label for one folder in a folder picker.
                    String folder = (String) this.captured1;
                    ValueHolder selectedFolder = (MutableState) this.captured2;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
                        int groupKey;
                        int labelRes;
                        // If the selected folder equals this one, the label offers to keep it;
                        // otherwise it offers to select it. areEqual treats two nulls as equal.
                        if (Intrinsics.areEqual((String) selectedFolder.getValue(), folder)) {
                            groupKey = -1486673280;
                            labelRes = R.string.note_folder_review_keep;
                        } else {
                            groupKey = -1486572034;
                            labelRes = R.string.note_folder_picker_select;
                        }
                        AlertDialogs.text(
                                PathBuilderKt.resolveString(composer, groupKey, labelRes, composer, false),
                                null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    // Case 12 picks a snap target after a pager drag ends. arg1 is the velocity,
                    // and arg2 and arg3 are the two candidate targets.
                    SwipeAnchors swipeAnchors = (SwipeAnchors) this.captured1;
                    LayoutDirection direction = (LayoutDirection) this.captured2;
                    float velocity = (Float) arg1;
                    float firstTarget = (Float) arg2;
                    float secondTarget = (Float) arg3;
                    boolean zExceedsThreshold = ComposeUtils2.exceedsThreshold(swipeAnchors, velocity);
                    // For horizontal layouts whose direction is not left-to-right, the threshold
                    // result is inverted, so swipe sense follows right-to-left reading.
                    if (swipeAnchors.getLayoutInfo().orientation != Orientation.Vertical && direction != LayoutDirection.Ltr) {
                        zExceedsThreshold = !zExceedsThreshold;
                    }
                    int itemCount = swipeAnchors.getLayoutInfo().itemCount;
                    float offset;
                    // With zero items the offset is 0 instead of a division by zero.
                    if (itemCount == 0) {
                        offset = 0.0f;
                    } else {
                        offset = ComposeUtils2.currentOffset(swipeAnchors) / itemCount;
                    }
                    // Casting to int truncates toward zero, so fraction keeps the sign of the
                    // offset: 2.7 gives 0.7 and -2.7 gives -0.7. The later check compares its
                    // absolute value.
                    float fraction = offset - (int) offset;
                    Request density = swipeAnchors.density;
                    // 0: below the fling threshold, 1: positive velocity, 2: negative velocity
                    int flingDirection = 0;
                    // A speed of at least 400 dp, converted to pixels, counts as a fling, and its
                    // sign picks the target. At density 2 the cut-off is 800 px, so velocity 1000
                    // picks secondTarget and -1000 picks firstTarget.
                    if (!(Math.abs(velocity) < density.dpToPx(400.0f))) {
                        if (velocity > 0.0f) {
                            flingDirection = 1;
                        } else {
                            flingDirection = 2;
                        }
                    }
                    float target = 0.0f;
                    if (flingDirection == 0) {
                        // Without a fling and past the halfway fraction, the threshold result
                        // decides: true picks secondTarget and false picks firstTarget.
                        if (Math.abs(fraction) > 0.5f) {
                            if (!zExceedsThreshold) {
                                target = firstTarget;
                            } else {
                                target = secondTarget;
                            }
                        } else {
                            float absOffset = Math.abs(offset);
                            Request density2 = swipeAnchors.density;
                            SnapSpec snapSpec = PagerSnapDefaults.defaultSpec;
                            // Otherwise the distance cut-off is the smaller of 56 dp and half a
                            // page, divided by the page size. For a 1000 px page at density 2 that
                            // is min(112, 500) / 1000 = 0.112. At or beyond the cut-off a true
                            // threshold result picks firstTarget; below it, firstTarget wins only
                            // when its magnitude is smaller.
                            if (absOffset >= Math.abs(Math.min(density2.dpToPx(56.0f), swipeAnchors.getPageSize() / 2.0f) / swipeAnchors.getPageSize()) ? zExceedsThreshold
                                    : Math.abs(firstTarget) < Math.abs(secondTarget)) {
                                target = firstTarget;
                            } else {
                                target = secondTarget;
                            }
                        }
                    } else if (flingDirection != 1) {
                        if (flingDirection == 2) {
                            target = firstTarget;
                        }
                    } else {
                        target = secondTarget;
                    }
                    return target;
                }
            case 13:
                {
                    // Case 13 switches between two content lambdas on the boolean in arg1.
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.captured1;
                    ComposeFunction composeFunction = (ComposeFunction) this.captured2;
                    boolean zBooleanValue = (Boolean) arg1;
                    Composer composer = (Composer) arg2;
                    int changed = (Integer) arg3;
                    Integer zero = 0;
                    // The body computes the boolean's change bits itself, in the same way as case
                    // 8.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(zBooleanValue) ? 4 : 2;
                    }
                    if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
                        if (zBooleanValue) {
                            // Each branch has its own group key, so flipping the boolean replaces
                            // the content instead of reusing the other branch's slots.
                            composer.startReplaceableGroup(1815547362);
                            content.f(composer, zero);
                        } else {
                            composer.startReplaceableGroup(1815548036);
                            composeFunction.invoke(composer, zero);
                        }
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 14:
                {
                    // Case 14 resolves a typeface for a font span and applies it to the spannable
                    // from start to end.
                    Spannable spannable = (Spannable) this.captured1;
                    SpanResolver spanResolver = (SpanResolver) this.captured2;
                    FontSpan fontSpan = (FontSpan) arg1;
                    int start = (Integer) arg2;
                    int end = (Integer) arg3;
                    FontFamilyRef fontFamilyRef = fontSpan.fontFamily;
                    FontWeightValue weight = fontSpan.weight;
                    // Missing attributes fall back to fixed defaults: normal weight, style 0 and
                    // synthesis 65535.
                    FontWeightValue fontWeightValue = weight == null ? FontWeightValue.NORMAL : weight;
                    FontStyleValue fontStyleValue = fontSpan.style;
                    int styleValue = fontStyleValue != null ? fontStyleValue.value : 0;
                    FontSynthesisValue fontSynthesisValue = fontSpan.synthesis;
                    int synthesisValue = fontSynthesisValue != null ? fontSynthesisValue.value : 65535;
                    SpanHolder spanHolder = (SpanHolder) spanResolver.holder;
                    // Resolution goes through the platform font resolver held by the span holder,
                    // with the family and the three values after defaults are applied.
                    TypefaceResult typefaceResult = ((FontResolverImpl) spanHolder.platformResolver).resolve(fontFamilyRef, fontWeightValue, styleValue, synthesisValue);
                    Typeface typeface;
                    if (!(typefaceResult instanceof TypefaceResult)) {
                        TypefaceCache previous = spanHolder.cache;
                        // On this path the result is pushed onto the holder's cache chain, with
                        // the previous head linked behind it, and the typeface is read from the
                        // new entry.
                        Object cached = (spanHolder.cache = new TypefaceCache(typefaceResult, previous)).value;
                        typeface = (Typeface) cached;
                    } else {
                        typeface = typefaceResult.typeface;
                    }
                    // Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at
                    // either edge of the range does not take this typeface.
                    spannable.setSpan(new TypefaceSpan(typeface, (byte) 2), start, end, 33);
                    return unit;
                }
            default:
                {
                    // The default body builds and returns a pointer-input modifier keyed on the
                    // captured input key.
                    ValueSource valueSource = (ValueSource) this.captured1;
                    InputKey inputKey = (InputKey) this.captured2;
                    Composer composer = (Composer) arg2;
                    composer.startReplaceableGroup(-102778667);
                    Object objRememberedValue = composer.rememberedValue();
                    if (objRememberedValue == EmptyMarker.INSTANCE) {
                        // The coroutine scope and the state holder (starting at null) are created
                        // only on first composition and then kept.
                        objRememberedValue = IconsSetG.rememberScope(EmptyCoroutineContext.INSTANCE, composer);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Theme scope = (Theme) objRememberedValue;
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (objRememberedValue2 == EmptyMarker.INSTANCE) {
                        objRememberedValue2 = MutableStateFactory.mutableStateOf(null);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    MutableState mutableState = (MutableState) objRememberedValue2;
                    // Updated state lets the handler read the latest value source without being
                    // rebuilt whenever the source changes.
                    MutableState mutableStateRememberUpdatedState = MutableStateFactory.rememberUpdatedState(valueSource, composer);
                    boolean zChanged = composer.changed(inputKey);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (zChanged || objRememberedValue3 == EmptyMarker.INSTANCE) {
                        // The effect block is rebuilt when the input key changes, and
                        // LaunchedEffect restarts under that same key.
                        objRememberedValue3 = new LaunchedEffectBlock(mutableState, inputKey, (byte) 16);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    IconsSetG.LaunchedEffect(inputKey, (Callback) objRememberedValue3, composer);
                    // The gesture handler is rebuilt when the scope instance, the input key or the
                    // updated-state holder changes.
                    boolean zChanged2 = composer.changedInstance(scope) | composer.changed(inputKey) | composer.changed(mutableStateRememberUpdatedState);
                    Object objRememberedValue4 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue4 == EmptyMarker.INSTANCE) {
                        objRememberedValue4 = new androidx.compose.foundation.text.g(scope, mutableState, inputKey, mutableStateRememberUpdatedState);
                        composer.updateRememberedValue(objRememberedValue4);
                    }
                    // Keying pointerInput on the input key restarts gesture handling whenever that
                    // key changes.
                    Modifier modifierPointerInput = PointerModifiers.pointerInput(ModifierCompanion.INSTANCE, inputKey, (PointerInputEventHandler) objRememberedValue4);
                    composer.endReplaceableGroup(false);
                    return modifierPointerInput;
                }
        }
    }
}
