/*
 * Runs Compose UI bodies from a single ComposeFunction implementation. A constructor picks the
 * kind and captures its inputs, and the Compose runtime later calls invoke with a Composer and an
 * Integer of changed flags. Several kinds pass their captures straight to a named composable, such
 * as a folder tree item, a message row or the image annotation editor, with a fixed mask routed
 * through RecomposeScopeImplKt.updateChangedFlags. The other kinds build UI in place: they skip
 * when the flags and the composer allow it, cache actions in the composer's remembered slots, and
 * emit layout nodes through the ComposeUiNode setters. The object holds no state beyond its final
 * captures, so all per-composition state lives in the composer.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.content.res.Resources;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.ImageAnnotationEditorKt;
import org.zalsarel.mobile.InsertDateUi;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.ZalsaRelApplication;
import org.zalsarel.mobile.R;

/**
 * One class backs many composable lambdas. Each constructor fixes kind and stores up to four
 * captured values, and invoke() casts them back in the layout that kind's case expects. Kinds 0 to
 * 22 each have their own case. Kinds 16 and 17 moved to NotesNavigationContent. Any other value runs the default body, which expects a text state,
 * handle info, interaction tracker and drag state in capture1..4, and throws ClassCastException if
 * they are other types.
 */
public final class ComposeLambdaWrapper implements ComposeFunction {
    // Selects which composable body invoke() runs.
    public final byte kind;

    /**
     * First captured value, whose type depends on kind. For example, it is a Modifier for kinds 0
     * and 15, an AnimationTransition for kind 3, and a text state for the default body.
     */
    public final Object capture1;

    /**
     * Second captured value. It is a StateHolder for kinds 0, 4 (fileExists), 5, 6 (the selected
     * option), 14 (link text) and 20, MessageData for kind 15, and a TransitionSpec for kind 3.
     */
    public final Object capture2;

    /**
     * Third captured value. It is a ComposableLambda for kinds 0, 3 and 18, a Callback for kind 14
     * and Resources for kind 20.
     */
    public final Object capture3;

    /**
     * Fourth captured value. For kind 3 it is the target state, which can be any object and is
     * compared with the transition's states through UiHelpers.areEqual. For kind 18 it is the
     * NavigationController.
     */
    public final Object capture4;

    /**
     * Builds kind 18 with navController in capture4 and startScreen in capture3, the reverse of
     * parameter order. Case 18 reads them back from those same slots, so the two must change
     * together. The trailing int is not stored.
     */
    public ComposeLambdaWrapper(NotesBackendHolder holder, AppStore store, NavigationController navController, ComposableLambda startScreen, int unused) {
        this.kind = 18;
        this.capture1 = holder;
        this.capture2 = store;
        this.capture4 = navController;
        this.capture3 = startScreen;
    }

    /**
     * Builds kind 15 with data in capture2 and modifier in capture1, swapped relative to parameter
     * order so that they match the casts in case 15.
     */
    public ComposeLambdaWrapper(MessageData data, Modifier modifier, MessageState messageState, MessageSender sender, int unused) {
        this.kind = 15;
        this.capture2 = data;
        this.capture1 = modifier;
        this.capture3 = messageState;
        this.capture4 = sender;
    }

    /**
     * Builds kind 4 with currentConflictVersion in capture1 and fileExists in capture2. Case 4
     * keys its remembered reload action on capture2 alone.
     */
    public ComposeLambdaWrapper(StateHolder fileExists, StateHolder currentConflictVersion, StateHolder pendingSaveAction, SearchResultsHolder resultsHolder) {
        this.kind = 4;
        this.capture2 = fileExists;
        this.capture1 = currentConflictVersion;
        this.capture3 = pendingSaveAction;
        this.capture4 = resultsHolder;
    }

    /**
     * Stores the arguments in order. The kind passed must belong to a case whose casts fit these
     * argument types; otherwise invoke throws ClassCastException the first time it runs.
     */
    public ComposeLambdaWrapper(final Object o, final Object o2, final Object o3, final Object o4, final byte kind) {
        this.kind = kind;
        this.capture1 = o;
        this.capture2 = o2;
        this.capture3 = o3;
        this.capture4 = o4;
    }

    /**
     * Same in-order storage as the constructor above, with kind first. The int argument is not
     * stored. Every constructor has to assign all four final captures, as Java requires.
     */
    public ComposeLambdaWrapper(byte kind, int unused, final Object o, final Object o2, final Object o3, final Object o4) {
        this.kind = kind;
        this.capture1 = o;
        this.capture2 = o2;
        this.capture3 = o3;
        this.capture4 = o4;
    }

    /**
     * Stores o2 in capture3, o3 in capture4 and the StateHolder in capture2. This is the layout
     * that cases 5 and 6 read, with capture2 holding the selected option.
     */
    public ComposeLambdaWrapper(final Object o, final Object o2, final Object o3, final StateHolder stateHolder, final byte kind) {
        this.kind = kind;
        this.capture1 = o;
        this.capture3 = o2;
        this.capture4 = o3;
        this.capture2 = stateHolder;
    }

    /**
     * Builds kind 20, putting context in capture1, hasChanges in capture2, resources in capture3
     * and text in capture4.
     */
    public ComposeLambdaWrapper(NoteShare noteShare, Context context, Resources resources, String text, StateHolder hasChanges) {
        this.kind = 20;
        this.capture1 = context;
        this.capture3 = resources;
        this.capture4 = text;
        this.capture2 = hasChanges;
    }

    /**
     * Builds kind 14. The item goes to capture1, where case 14 reads it as the URL and treats null
     * as disabling confirmation. addLink goes to capture3, linkText to capture2 and textRequired
     * to capture4.
     */
    public ComposeLambdaWrapper(String item, Callback addLink, StateHolder linkText, StateHolder textRequired) {
        this.kind = 14;
        this.capture1 = item;
        this.capture3 = addLink;
        this.capture2 = linkText;
        this.capture4 = textRequired;
    }

    /**
     * Builds kind 3 with content in capture3 and targetState in capture4, matching the order case
     * 3 reads them in.
     */
    public ComposeLambdaWrapper(AnimationTransition transition, TransitionSpec spec, Object targetState, ComposableLambda content) {
        this.kind = 3;
        this.capture1 = transition;
        this.capture2 = spec;
        this.capture4 = targetState;
        this.capture3 = content;
    }

    /**
     * The runtime passes the Composer as o and the changed-flags Integer as o2. A null o2 fails
     * with NullPointerException, through unboxing or getClass(), and every case returns
     * Unit.INSTANCE. Bodies built in place skip only when the low two flag bits equal 2 and the
     * composer reports skipping. For example, flags 2 while skipping go to skipToGroupEnd, while
     * flags 3 or 0 run the body.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                final androidx.compose.foundation.text.h textState = (androidx.compose.foundation.text.h) this.capture1;
                final HandleInfo handle = (HandleInfo) this.capture2;
                final InteractionTracker interactions = (InteractionTracker) this.capture3;
                final HandleDragState dragState = (HandleDragState) this.capture4;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                // When this test skips, skipToGroupEnd leaves every remembered slot below
                // untouched. The following pass then still finds them in the same positions.
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // Starts the modifier chain with a layer built from the text state and handle.
                    // Each later step wraps the previous modifier, so reordering the steps changes
                    // how the elements nest.
                    final Modifier layered = UiHelpers.withLayer(Modifier.Companion, new HandleLambda(textState, handle, (byte) 19));
                    // The semantics block has no keys, so it is created on the first composition
                    // and reused on every pass after that.
                    Object semanticsBlock = composer.rememberedValue();
                    if (semanticsBlock == Composer.Companion.getEmpty()) {
                        semanticsBlock = new SemanticsLambda((byte) 27);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    // Adds, in this order, semantics, a ModifierElement around a handle callback,
                    // and hover tracking on the captured InteractionTracker.
                    final Modifier hoverModifier = HoverModifiers.hoverable(Semantics.semantics(layered, false, (Callback) semanticsBlock).then(new ModifierElement(new HandleCallback(textState, handle, (byte) 2))), interactions);
                    PointerIcons.INSTANCE.getClass();
                    final Modifier iconModifier = PointerModifiers.withPointerIcon(hoverModifier, IconsSetG.textPointerIcon);
                    // Uses the non-short-circuit | so that all three changed checks run on every
                    // pass. The composer records each check in a slot by position, so stopping at
                    // the first true would shift the later slots.
                    final boolean changed = composer.changedInstance(textState) | composer.changed(handle) | composer.changedInstance(dragState);
                    Object clickAction = composer.rememberedValue();
                    // Rebuilds the click action whenever any of its three inputs changes, so the
                    // action always holds the current text state, handle and drag state.
                    if (changed || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new HandleClickAction(textState, handle, dragState);
                        composer.updateRememberedValue(clickAction);
                    }
                    // Passes the same InteractionTracker to withAction that the hover modifier
                    // uses, along with the remembered click action.
                    BoxLayout.box(BadgeText.withAction(iconModifier, interactions, (Action) clickAction), composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Forwards the four captures unchanged. Beyond its type check the flags argument
                // is ignored, and a fixed mask of 1 goes through updateChangedFlags instead.
                ConversationViews.conversationGroups((ListSource) this.capture1, (LinkedHashSet) this.capture2, (ComposeFunction) this.capture3, (Action) this.capture4, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Same forwarding pattern as case 22, but passes a List and a Callback where case
                // 22 passes a LinkedHashSet and a ComposeFunction.
                ConversationViews.conversationList((ListSource) this.capture1, (List) this.capture2, (Callback) this.capture3, (Action) this.capture4, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // Spaces the column's children 12 apart and aligns them to the start. The
                    // column itself gets a padding of 16.
                    final SpacedArrangement arrangement = new SpacedArrangement(12.0f, true, new StartAligner());
                    final Modifier padded = ModifierFactory.withPadding(Modifier.Companion, 16.0f);
                    // The policy, key hash, composition locals and materialized modifier are all
                    // obtained before the node opens, because the setters after startReusableNode
                    // apply them to that node.
                    final ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(arrangement, BoxAlignment.start, composer, 6);
                    final int hash = composer.getCompoundKeyHash();
                    final LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    // When the composer is inserting, a new UI node is constructed. Otherwise the
                    // node from the previous pass is reused and only its properties are updated.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    // Each setter is fetched once here and reused for the nested row node below.
                    final NodeUpdater setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodeSetter.set(setPolicy, composer, columnPolicy);
                    final NodeUpdater setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodeSetter.set(setLocals, composer, locals);
                    final Integer hashValue = hash;
                    final NodeUpdater setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodeSetter.set(setHash, composer, hashValue);
                    final NodeUpdater setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodeSetter.set(setModifier, composer, materialized);
                    final RowAlignment rowAlignment = BoxAlignment.centerVertically;
                    // Opens a row nested inside the column, with children spaced 8 apart and
                    // centered vertically.
                    final RowPolicy rowPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0f, true, new StartAligner()), rowAlignment, composer, 54);
                    final int rowHash = composer.getCompoundKeyHash();
                    final LocalsMap rowLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setPolicy, composer, rowPolicy);
                    ComposeNodeSetter.set(setLocals, composer, rowLocals);
                    // Applies the row's key hash through NodeHashes.setHash, using the same hash
                    // setter as the column.
                    NodeHashes.setHash(rowHash, composer, setHash, composer);
                    ComposeNodeSetter.set(setModifier, composer, rowMaterialized);
                    throw null;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 19: {
                final String item = (String) this.capture1;
                final FolderTree tree = (FolderTree) this.capture2;
                final Action onExpansionChanged = (Action) this.capture3;
                final Callback onFolderSelected = (Callback) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Passes the folder item, tree and both callbacks straight to FolderTreeItem, with
                // mask 1.
                MainActivityKt.FolderTreeItem(item, tree, onExpansionChanged, onFolderSelected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 18: {
                final NotesBackendHolder notesBackendHolder = (NotesBackendHolder) this.capture1;
                final AppStore store = (AppStore) this.capture2;
                final NavigationController navController = (NavigationController) this.capture4;
                final ComposableLambda startScreen = (ComposableLambda) this.capture3;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Forwards in the order holder, store, navController, startScreen, even though the
                // constructor stored the last two in swapped slots.
                AppTheme.theme(notesBackendHolder, store, navController, startScreen, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 15: {
                final MessageData data = (MessageData) this.capture2;
                final Modifier modifier = (Modifier) this.capture1;
                final MessageState messageState = (MessageState) this.capture3;
                final MessageSender sender = (MessageSender) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Passes data before modifier, matching MessageViews.messageRow rather than the
                // slot order.
                MessageViews.messageRow(data, modifier, messageState, sender, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                final String url = (String) this.capture1;
                final Callback callback = (Callback) this.capture3;
                final StateHolder linkText = (StateHolder) this.capture2;
                final ReadState textRequired = (StateHolder) this.capture4;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // Enabled needs a non-null url, and when textRequired is true it also needs
                    // link text that StringUtils.isBlank rejects. For example, url "x",
                    // textRequired true and link text "  " give false, while the same case with
                    // textRequired false gives true.
                    final boolean enabled = url != null && (!(Boolean) textRequired.getValue() || !StringUtils.isBlank((String) linkText.getValue()));
                    final Modifier tagged = ModifierFactory.withTag(Modifier.Companion, "insert-link-confirm");
                    // textRequired is not a key because the action does not capture it. It only
                    // feeds enabled, which is recomputed on every pass that runs.
                    final boolean changed = composer.changed(url) | composer.changed(callback) | composer.changed(linkText);
                    Object action = composer.rememberedValue();
                    if (changed || action == Composer.Companion.getEmpty()) {
                        action = new LinkAction(url, callback, linkText, (byte) 13);
                        composer.updateRememberedValue(action);
                    }
                    // Draws the confirm control with the remembered action, the tagged modifier,
                    // the computed enabled flag and the label.
                    androidx.compose.material3.b.o((Action) action, tagged, enabled, null, null, null, BadgeText.confirmLinkLabel, composer, 805306416, 504);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                final TextInput textInput = (TextInput) this.capture1;
                final String pattern = (String) this.capture2;
                final Callback onPatternChange = (Callback) this.capture3;
                final MutableState error = (MutableState) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Forwards the text input, pattern, change callback and MutableState error to the
                // custom pattern dialog.
                InsertDateUi.InsertDateCustomPatternDialog(textInput, pattern, onPatternChange, error, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 12: {
                final ShrinkState state = (ShrinkState) this.capture1;
                final ShrinkInfo info = (ShrinkInfo) this.capture2;
                final Callback resizeImage = (Callback) this.capture3;
                final Callback onResizeImage = (Callback) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Forwards the shrink state, info and both resize callbacks to ShrinkSettings.
                ImageShrinkSettingsKt.ShrinkSettings(state, info, resizeImage, onResizeImage, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                final Double latitude = (Double) this.capture1;
                final Double longitude = (Double) this.capture2;
                final Context context = (Context) this.capture3;
                final String locationName = (String) this.capture4;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // changed() compares by equality, so a new Double with the same value keeps
                    // the cached action, and a null coordinate is compared like any other value.
                    // changedInstance compares the Context by identity.
                    final boolean changed = composer.changed(latitude) | composer.changed(longitude) | composer.changedInstance(context) | composer.changed(locationName);
                    Object action = composer.rememberedValue();
                    if (changed || action == Composer.Companion.getEmpty()) {
                        final DialogAction dialogAction = new DialogAction(latitude, longitude, context, locationName, (byte) 7);
                        composer.updateRememberedValue(dialogAction);
                        action = dialogAction;
                    }
                    // The control is tagged image-info-show-on-map and runs the cached
                    // DialogAction built from the coordinates, context and location name.
                    androidx.compose.material3.b.o((Action) action, ModifierFactory.withTag(Modifier.Companion, "image-info-show-on-map"), false, null, null, null, ImageInfoLabels.showOnMapLabel, composer, 805306416, 508);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final ImageItem imageItem = (ImageItem) this.capture1;
                final Function2 onSave = (Function2) this.capture2;
                final Action onDismiss = (Action) this.capture3;
                final Action onDelete = (Action) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Forwards the image item, the Function2 save handler and the dismiss and delete
                // actions to the editor.
                ImageAnnotationEditorKt.ImageAnnotationEditor(imageItem, onSave, onDismiss, onDelete, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            // Kinds 7 (FileDestinationDialog's restart), 8 (FileShareDialog's) and 9 (the file row) moved to FileShareDialogLambda.
            case 6: {
                final Callback callback = (Callback) this.capture1;
                final ZonedDateTime zonedNow = (ZonedDateTime) this.capture3;
                final FormatPattern pattern = (FormatPattern) this.capture4;
                final StateHolder option = (StateHolder) this.capture2;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // zonedNow and pattern are compared by identity, so a fresh ZonedDateTime
                    // equal in value still rebuilds the action. The option holder is captured but
                    // is not a key.
                    final boolean changed = composer.changed(callback) | composer.changedInstance(zonedNow) | composer.changedInstance(pattern);
                    Object action = composer.rememberedValue();
                    if (changed || action == Composer.Companion.getEmpty()) {
                        final DialogAction dialogAction = new DialogAction(callback, zonedNow, pattern, option, (byte) 5);
                        composer.updateRememberedValue(dialogAction);
                        action = dialogAction;
                    }
                    androidx.compose.material3.b.o((Action) action, null, false, null, null, null, IconsSetG.timeOptionLabel, composer, 805306368, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final PickerState pickerState = (PickerState) this.capture1;
                final Callback onOptionSelected = (Callback) this.capture3;
                final ZonedDateTime zonedNow = (ZonedDateTime) this.capture4;
                final StateHolder option = (StateHolder) this.capture2;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // pickerState and the callback are compared by equality and zonedNow by
                    // identity. As in case 6, the option holder does not trigger a rebuild.
                    final boolean changed = composer.changed(pickerState) | composer.changed(onOptionSelected) | composer.changedInstance(zonedNow);
                    Object action = composer.rememberedValue();
                    if (changed || action == Composer.Companion.getEmpty()) {
                        final DialogAction dialogAction = new DialogAction(pickerState, onOptionSelected, zonedNow, option, (byte) 6);
                        composer.updateRememberedValue(dialogAction);
                        action = dialogAction;
                    }
                    androidx.compose.material3.b.o((Action) action, null, false, null, null, null, IconsSetG.dateOptionLabel, composer, 805306368, 510);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final StateHolder fileExists = (StateHolder) this.capture2;
                final StateHolder conflictVersion = (StateHolder) this.capture1;
                final StateHolder pendingSaveAction = (StateHolder) this.capture3;
                final SearchResultsHolder resultsHolder = (SearchResultsHolder) this.capture4;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    final ButtonDefaultValues defaults = ButtonColorsFactory.defaults;
                    // Reads the button colour from the theme's composition local. Reading it
                    // through consume makes this body recompose when the local changes.
                    final ButtonColorsSpec colors = ButtonColorsFactory.colorsFor(((SchemeHolder) composer.consume(AppTheme.localScheme)).scheme.buttonColor, composer);
                    final Modifier tagged = ModifierFactory.withTag(Modifier.Companion, "deck-edit-confirm-reload");
                    // Only fileExists is a key. The conflict version, pending save action and
                    // results holder are taken from the first creation and kept until fileExists
                    // changes.
                    final boolean changed = composer.changed(fileExists);
                    Object action = composer.rememberedValue();
                    if (changed || action == Composer.Companion.getEmpty()) {
                        action = new DialogAction(conflictVersion, fileExists, pendingSaveAction, resultsHolder);
                        composer.updateRememberedValue(action);
                    }
                    androidx.compose.material3.b.o((Action) action, tagged, false, null, colors, null, IconsSetG.confirmReloadLabel, composer, 805306416, 492);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final AnimationTransition transition = (AnimationTransition) this.capture1;
                final TransitionSpec spec = (TransitionSpec) this.capture2;
                final ComposableLambda content = (ComposableLambda) this.capture3;
                final Object targetState = this.capture4;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                // Boxed zero, passed as the changed flags when content is invoked at the end.
                final Integer zero = 0;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    final ValueConverter converter = ModifierFactory.floatConverter;
                    Object currentState;
                    // Outside seeking, the current state is cached per transition instance.
                    // Because it is read without observation, this body does not recompose just
                    // because that state moves later.
                    if (!transition.isSeeking()) {
                        // Replace groups with distinct keys give each branch its own slot range.
                        // Switching between seeking and not seeking then never reads the other
                        // branch's remembered value.
                        composer.startReplaceGroup(1666573488);
                        final boolean changed = composer.changed(transition);
                        currentState = composer.rememberedValue();
                        if (changed || currentState == Composer.Companion.getEmpty()) {
                            // Read the current state without recording it as a snapshot read.
                            final SnapshotState snapshot = Snapshots.current();
                            final Callback readObserver;
                            if (snapshot != null) {
                                readObserver = snapshot.readObserver();
                            }
                            else {
                                readObserver = null;
                            }
                            // The try/finally makes the restore run even if currentState() throws,
                            // so the outer snapshot's read observer is always reinstated.
                            final SnapshotState previous = Snapshots.makeCurrent(snapshot);
                            try {
                                currentState = transition.currentState();
                            }
                            finally {
                                Snapshots.restore(snapshot, previous, readObserver);
                            }
                            composer.updateRememberedValue(currentState);
                        }
                        composer.endReplaceGroup();
                    }
                    else {
                        // While seeking, the state is read directly on every pass with no caching.
                        // The empty group keeps the group structure parallel to the other branch.
                        composer.startReplaceGroup(1666827533);
                        composer.endReplaceGroup();
                        currentState = transition.currentState();
                    }
                    composer.startReplaceGroup(1378811975);
                    // Initial alpha is 1 when the transition's current state equals this wrapper's
                    // targetState, and 0 otherwise. For example, current A with targetState B
                    // gives 0.
                    final float initialAlpha = UiHelpers.areEqual(currentState, targetState) ? 1.0f : 0.0f;
                    composer.endReplaceGroup();
                    final Float initialValue = initialAlpha;
                    final boolean targetChanged = composer.changed(transition);
                    Object targetReader = composer.rememberedValue();
                    if (targetChanged || targetReader == Composer.Companion.getEmpty()) {
                        // A derived state over the transition, rebuilt only when the transition
                        // instance changes. Its value is compared with targetState to get the
                        // target alpha.
                        targetReader = DerivedStates.derivedOf(new TransitionLambda(transition, (byte) 4));
                        composer.updateRememberedValue(targetReader);
                    }
                    final Object target = ((ReadState) targetReader).getValue();
                    composer.startReplaceGroup(1378811975);
                    // With current A, transition target B and targetState B, the initial value is
                    // 0 and the target is 1, so this item animates from 0 to 1. An item whose
                    // targetState is A gets 1 and 0 instead.
                    final float targetAlpha = UiHelpers.areEqual(target, targetState) ? 1.0f : 0.0f;
                    composer.endReplaceGroup();
                    final Float targetValue = targetAlpha;
                    final boolean segmentChanged = composer.changed(transition);
                    Object segmentReader = composer.rememberedValue();
                    if (segmentChanged || segmentReader == Composer.Companion.getEmpty()) {
                        segmentReader = DerivedStates.derivedOf(new TransitionLambda(transition, (byte) 5));
                        composer.updateRememberedValue(segmentReader);
                    }
                    final TransitionSegment segment = (TransitionSegment) ((ReadState) segmentReader).getValue();
                    composer.startReplaceGroup(955869654);
                    composer.endReplaceGroup();
                    // Creates the float animation between the two values, using spec and the float
                    // converter. All the remembered reads above must keep this order on every
                    // pass.
                    final TransitionAnimation animation = TransitionAnimations.create(transition, initialValue, targetValue, spec, converter, composer, 0);
                    final boolean animationChanged = composer.changed(animation);
                    Object layerBlock = composer.rememberedValue();
                    if (animationChanged || layerBlock == Composer.Companion.getEmpty()) {
                        // The layer block captures the animation and is rebuilt only when a
                        // different animation object is returned.
                        layerBlock = new AnimationLambda(animation, (byte) 16);
                        composer.updateRememberedValue(layerBlock);
                    }
                    final Modifier layered = UiHelpers.withLayer(Modifier.Companion, (Callback) layerBlock);
                    final LayoutPolicy policy = BoxLayout.boxPolicy(BoxAlignment.topStart, false);
                    final int hash = composer.getCompoundKeyHash();
                    final LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, layered);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    final Integer hashValue = hash;
                    final NodeUpdater setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // As in the other node bodies, the key hash is applied on every pass.
                    ComposeNodeSetter.set(setHash, composer, hashValue);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Content receives targetState inside the box node, under the animated layer.
                    // endNode then closes the node opened above.
                    content.c(targetState, composer, zero);
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ApplicationComponent applicationComponent = (ApplicationComponent) this.capture1;
                final String text = (String) this.capture2;
                final Action action = (Action) this.capture3;
                final Callback callback = (Callback) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Forwards the application component, text, action and callback to itemEditor.
                ItemComposables.itemEditor(applicationComponent, text, action, callback, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 1: {
                final Bookmark bookmark = (Bookmark) this.capture1;
                final Action onEdit = (Action) this.capture2;
                final Action onDelete = (Action) this.capture3;
                final Action onOpen = (Action) this.capture4;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // Forwards the bookmark and its edit, delete and open actions to itemRow, with
                // mask 1.
                ItemComposables.itemRow(bookmark, onEdit, onDelete, onOpen, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 0: {
                final Modifier modifier = (Modifier) this.capture1;
                final StateHolder state = (StateHolder) this.capture2;
                final ComposableLambda content = (ComposableLambda) this.capture3;
                final androidx.compose.foundation.text.contextmenu.provider.a menuProvider = (androidx.compose.foundation.text.contextmenu.provider.a) this.capture4;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    // The state callback has no keys, so it stays bound to the state holder seen
                    // on the first composition.
                    Object stateCallback = composer.rememberedValue();
                    if (stateCallback == Composer.Companion.getEmpty()) {
                        stateCallback = new StateCallback(state, (byte) 3);
                        composer.updateRememberedValue(stateCallback);
                    }
                    // Adds the remembered state callback to the caller's modifier before the box
                    // node is built.
                    final Modifier boxModifier = BadgeText.withStateCallback(modifier, (Callback) stateCallback);
                    final LayoutPolicy policy = BoxLayout.boxPolicy(BoxAlignment.topStart, true);
                    final int hash = composer.getCompoundKeyHash();
                    final LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    final Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    final Integer hashValue = hash;
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    // Content is emitted first and menuProvider.b second, both inside the box
                    // node, and endNode closes that node after both.
                    content.f(composer, 0);
                    Object stateAction = composer.rememberedValue();
                    // Like the state callback, this action has no keys, so it is created once and
                    // reused on every later pass.
                    if (stateAction == Composer.Companion.getEmpty()) {
                        stateAction = new StateAction(state, (byte) 1);
                        composer.updateRememberedValue(stateAction);
                    }
                    menuProvider.b((Action) stateAction, composer, 6);
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
