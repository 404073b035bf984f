/*
 * Renders one of several Compose bodies, picked by kind: a scrolling link editor with URL and text
 * fields plus fetch-status rows, a button tagged for opening an audio file externally, or a
 * discard-changes confirm button. Each constructor fixes the kind and stores its captures in the
 * shared Object fields, and invoke casts them back per case. Every case checks the composer's
 * change flags first and otherwise skips its whole group. Click handlers are cached with
 * rememberedValue and rebuilt only when a captured value reports a change, so recomposition reuses
 * the same handler instance.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.DrawerValue;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.DialogActionCoroutine;
import org.zalsarel.mobile.NoteEditCoroutine;
import org.zalsarel.mobile.R;

/**
 * One class carries four composable bodies, chosen by kind. The seven fields are shared, and each
 * constructor stores different types in them, so each case must cast them back exactly as its own
 * constructor stored them.
 */
public final class ComposeContentLambda3 implements ComposableFunction2 {
    /**
     * Selects the switch branch in invoke; the constructors set it to 1, 2 or 3, and any other
     * value draws nothing and just returns unit.
     */
    public final byte kind;
    /**
     * The one capture every case reads directly: the URL text in case 1, a holder of a File (or
     * null) in case 2, and the confirmation state in case 3.
     */
    public final MutableStateHolder state;
    public final Object otherState;
    public final Object navigator;
    public final Object model;
    public final Object text;
    public final Object context;
    public final Object onDismiss;

    /**
     * Link editor kind. Most names match their fields, but fetchingState lands in navigator,
     * textState in model and errorState in onDismiss, which is exactly where case 1 reads them
     * back.
     */
    public ComposeContentLambda3(String text, MutableStateHolder state, MutableStateHolder otherState, MutableStateHolder textState,
            MutableStateHolder fetchingState, LinkPreview context, MutableStateHolder errorState) {
        this.kind = 1;
        this.text = text;
        this.state = state;
        this.otherState = otherState;
        this.model = textState;
        this.navigator = fetchingState;
        this.context = context;
        this.onDismiss = errorState;
    }

    /**
     * Open-externally kind. Parameter names do not match the fields they fill: the ContextHolder
     * goes to otherState, the Context to context, the ApplicationComponent to model and the second
     * String to navigator, so case 2 must cast each field to the type stored here.
     */
    public ComposeContentLambda3(ContextHolder model, Callback onDismiss, MutableStateHolder state, Context navigator, String text, String context,
            ApplicationComponent otherState) {
        this.kind = 2;
        this.otherState = model;
        this.context = navigator;
        this.model = otherState;
        this.text = text;
        this.navigator = context;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    /**
     * Discard-confirm kind. The ContextHolder goes to navigator and the ApplicationComponent to
     * model, matching the casts in case 3; changing one side without the other fails with a
     * ClassCastException.
     */
    public ComposeContentLambda3(ContextHolder model, Callback onDismiss, MutableStateHolder state, MutableStateHolder otherState,
            ApplicationComponent navigator, String text, MutableStateHolder context) {
        this.kind = 3;
        this.state = state;
        this.otherState = otherState;
        this.navigator = model;
        this.model = navigator;
        this.text = text;
        this.context = context;
        this.onDismiss = onDismiss;
    }

    /**
     * obj is the current composer and i its change flags; the result is always the unit value,
     * since the real work is emitting UI into the composer.
     */
    @Override
    public final Object invoke(Object obj, Object i) {
        NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
        MutableStateHolder state = this.state;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        // Sentinel that rememberedValue returns when nothing is cached yet in the slot, used to
        // force the first creation of each handler.
        EmptyMarker2 empty = EmptyMarkers.EMPTY;
        switch (this.kind) {
            case 1:
                {
                    String parsedUrl = (String) this.text;
                    MutableStateHolder textEditedState = (MutableStateHolder) this.otherState;
                    MutableStateHolder textState = (MutableStateHolder) this.model;
                    MutableStateHolder fetchingState = (MutableStateHolder) this.navigator;
                    LinkPreview linkPreview = (LinkPreview) this.context;
                    ReadableState errorState = (MutableStateHolder) this.onDismiss;
                    ComposerHandle composer = (ComposerHandle) obj;
                    int flags = (Integer) i;
                    // Bit 0 and the low two bits decide whether this body must run: for flags 2
                    // both arguments signal no change and the composer may skip, while for flags 3
                    // the body runs.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAlignment((byte) 17));
                        // The scroll state is remembered through the composer, so the column keeps
                        // its position across recompositions.
                        ModifierChain scrollModifier = Scrolling.verticalScroll(modifier, Scrolling.rememberScrollState(composer), true);
                        ColumnPolicy columnPolicy = ColumnPolicies.of(spacing, ComposeConstants.START, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        ModifierChain materialized = UiKit.materialize(composer, scrollModifier);
                        LayoutNodes.COMPANION.getClass();
                        // Opens the column's layout node: on first composition a node is created
                        // from nodeFactory, on later passes the existing node is reused; the
                        // matching end(true) is the last call of this branch.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are pushed onto the node
                        // in this order, and the error row below repeats the same order for its
                        // own node.
                        NodeUpdater setMeasurePolicy = ComposeConstants.SET_MEASURE_POLICY;
                        Updaters.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater setLocals = ComposeConstants.SET_LOCALS;
                        Updaters.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        NodeUpdater setKeyHash = ComposeConstants.SET_KEY_HASH;
                        Updaters.set(setKeyHash, composer, keyHashValue);
                        Updaters.applyKeyHash(composer);
                        NodeUpdater setModifier = ComposeConstants.SET_MODIFIER;
                        Updaters.set(setModifier, composer, materialized);
                        String urlValue = (String) state.getValue();
                        KeyboardConfig keyboard = new KeyboardConfig(5, 123);
                        // The URL counts as invalid only when the field is non-blank and parsedUrl
                        // is null; for example "abc" with no parsed URL shows the hint and the
                        // error state, while an empty field shows neither.
                        boolean invalid = !StringUtil.isBlank((String) state.getValue()) && parsedUrl == null;
                        androidx.compose.runtime.internal.a invalidHint = !StringUtil.isBlank((String) state.getValue()) && parsedUrl == null
                                ? LinkDialogContent.urlInvalidHint
                                : null;
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        ModifierChain urlModifier = UiKit.testTag(fillMaxWidth, "link-url");
                        // The changed calls are joined with | rather than ||, so every one of them
                        // runs and the composer's slot reads stay aligned even when the first
                        // already reports a change.
                        boolean urlChanged = composer.changed(state) | composer.changed(textEditedState) | composer.changed(textState);
                        Object onUrlChange = composer.rememberedValue();
                        if (urlChanged || onUrlChange == empty) {
                            // The handler captures the URL state, the edited flag and the text
                            // state, and is stored so later passes reuse it until one of those
                            // changes.
                            onUrlChange = new UrlChangeHandler(state, textEditedState, textState, (byte) 0);
                            composer.updateRememberedValue(onUrlChange);
                        }
                        TextFields.field(urlValue, (Filter) onUrlChange, urlModifier, false, null, LinkDialogContent.urlLabel, null,
                                LinkDialogContent.urlHint, null, null, invalidHint, invalid, null, keyboard, null, true, 0, 0, null, null,
                                composer, 102236544, 12779520, 8212152);
                        String textValue = (String) textState.getValue();
                        ModifierChain textModifier = UiKit.testTag(fillMaxWidth, "link-text");
                        boolean textChanged = composer.changed(textState) | composer.changed(textEditedState);
                        Object onTextChange = composer.rememberedValue();
                        if (textChanged || onTextChange == empty) {
                            onTextChange = new StateUpdateHandler(textState, textEditedState, (byte) 0);
                            composer.updateRememberedValue(onTextChange);
                        }
                        // The fetch-title control is wrapped by Lambdas.remember under a fixed
                        // key, so the same composable slot is reused across passes while it
                        // receives the parsed URL and the states it updates.
                        TextFields.field(textValue, (Filter) onTextChange, textModifier, false, null, LinkDialogContent.textLabel, null,
                                LinkDialogContent.textHint,
                                Lambdas.remember(-1366073289,
                                        new FetchTitleButton(parsedUrl, textEditedState, textState, fetchingState, linkPreview), composer),
                                null, null, false, null, null, null, true, 0, 0, null, null, composer, 907542912, 12582912, 8256696);
                        // While a title fetch is running, a small line in the surface-variant
                        // color is shown under the fields with a horizontal padding of 16.
                        if ((Boolean) fetchingState.getValue()) {
                            composer.startReplaceGroup(2044767872);
                            String fetchingTitle = StringResources.string(R.string.link_fetching_title, composer);
                            TextStyleSpec bodySmall = ((ThemeValues) composer.consume(ThemeProvider.LOCAL)).bodySmall;
                            long color = ((ColorPalette) composer.consume(ColorLocals.LOCAL)).onSurfaceVariant;
                            TextComposable.text(fetchingTitle, LayoutKit.paddingSymmetric(modifier, 16.0F, 0.0F, 2), color, 0L, null, null,
                                    0L, null, 0L, 0, false, 0, 0, bodySmall, composer, 48, 0, 131064);
                            composer.end(false);
                        } else {
                            // An empty group with its own key stands in for the other branch, so
                            // both outcomes occupy a group and the composer can tell them apart
                            // when the flag flips.
                            composer.startReplaceGroup(2045086521);
                            composer.end(false);
                        }
                        // When fetching the title failed, a row with an error icon and message is
                        // shown, both drawn in the palette's error color.
                        if ((Boolean) errorState.getValue()) {
                            composer.startReplaceGroup(2045169725);
                            VerticalAlign centerVertically = ComposeConstants.CENTER_VERTICALLY;
                            SpacedArrangement rowSpacing = new SpacedArrangement(8.0F, new SpacingAlignment((byte) 17));
                            ModifierChain rowModifier = UiKit.testTag(LayoutKit.paddingSymmetric(modifier, 16.0F, 0.0F, 2),
                                    "link-title-error");
                            RowPolicy rowPolicy = RowPolicies.of(rowSpacing, centerVertically, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalsMap rowLocals = composer.currentLocals();
                            ModifierChain rowMaterialized = UiKit.materialize(composer, rowModifier);
                            // The row gets its own layout node, opened the same way as the column;
                            // end(true) below closes that node and end(false) then closes the
                            // replace group, in that order.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updaters.set(setMeasurePolicy, composer, rowPolicy);
                            Updaters.set(setLocals, composer, rowLocals);
                            ComposeUtil.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                            Updaters.set(setModifier, composer, rowMaterialized);
                            VectorIcon errorIcon = IconSet.errorIcon();
                            LocalKey colorLocal = ColorLocals.LOCAL;
                            long errorColor = ((ColorPalette) composer.consume(colorLocal)).error;
                            IconComposable.draw(errorIcon, null, SizeModifiers.size(modifier, 18.0F), errorColor, composer, 432, 0);
                            String failedTitle = StringResources.string(R.string.link_title_failed, composer);
                            TextStyleSpec bodySmall = ((ThemeValues) composer.consume(ThemeProvider.LOCAL)).bodySmall;
                            TextComposable.text(failedTitle, null, ((ColorPalette) composer.consume(colorLocal)).error, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066);
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(2046014041);
                            composer.end(false);
                        }
                        // Closes the column node opened by the first startReusableNode.
                        composer.end(true);
                    } else {
                        // Nothing relevant changed, so the composer jumps past this whole group
                        // and keeps the previous output.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    ContextHolder holder = (ContextHolder) this.otherState;
                    Context ctx = (Context) this.context;
                    ApplicationComponent component = (ApplicationComponent) this.model;
                    String label = (String) this.text;
                    String url = (String) this.navigator;
                    Callback onDone = (Callback) this.onDismiss;
                    ComposerHandle composer = (ComposerHandle) obj;
                    int flags = (Integer) i;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The button is enabled only once the state holds a non-null File.
                        boolean enabled = (File) state.getValue() != null;
                        ModifierChain buttonModifier = UiKit.testTag(modifier, "audio-player-open-external");
                        // Object captures go through changedInstance and the strings and callback
                        // through changed; all are joined with | so every slot is read.
                        boolean actionChanged = composer.changedInstance(holder) | composer.changedInstance(ctx)
                                | composer.changedInstance(component) | composer.changed(label) | composer.changed(url)
                                | composer.changed(onDone);
                        Object onOpen = composer.rememberedValue();
                        if (actionChanged || onOpen == empty) {
                            // The action captures every value checked above, so a change to any of
                            // them rebuilds and re-caches it.
                            DialogActionCoroutine action = new DialogActionCoroutine(holder, onDone, ctx, component, label, url, (byte) 0);
                            composer.updateRememberedValue(action);
                            onOpen = action;
                        }
                        androidx.compose.material3.a.g((Callback) onOpen, buttonModifier, enabled, null, null, null,
                                LayoutKit.audioOpenExternalContent, composer, 805306416, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    MutableStateHolder armedState = (MutableStateHolder) this.otherState;
                    ContextHolder holder = (ContextHolder) this.navigator;
                    ApplicationComponent component = (ApplicationComponent) this.model;
                    String title = (String) this.text;
                    MutableStateHolder canSaveState = (MutableStateHolder) this.context;
                    Callback onDiscard = (Callback) this.onDismiss;
                    ComposerHandle composer = (ComposerHandle) obj;
                    int flags = (Integer) i;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        ButtonStyle defaults = ButtonStyles.DEFAULTS;
                        // Button colors are built with the palette's error color passed as the
                        // second argument.
                        ButtonColorSet colors = ButtonStyles.colors(0L, ((ColorPalette) composer.consume(ColorLocals.LOCAL)).error, composer,
                                13);
                        ModifierChain buttonModifier = UiKit.testTag(modifier, "confirm-discard-changes");
                        // Same field the local state read at the top of invoke holds; here it is
                        // the confirmation state handed to the action.
                        MutableStateHolder confirmationState = this.state;
                        boolean actionChanged = composer.changed(confirmationState) | composer.changed(armedState)
                                | composer.changedInstance(holder) | composer.changedInstance(component) | composer.changed(title)
                                | composer.changed(canSaveState) | composer.changed(onDiscard);
                        Object onConfirm = composer.rememberedValue();
                        if (actionChanged || onConfirm == empty) {
                            // The discard action gets the holder, callback, both states,
                            // component, title and can-save state, and stays cached until any of
                            // those reports a change.
                            NoteEditCoroutine action = new NoteEditCoroutine(holder, onDiscard, confirmationState, armedState, component,
                                    title, canSaveState);
                            composer.updateRememberedValue(action);
                            onConfirm = action;
                        }
                        androidx.compose.material3.a.g((Callback) onConfirm, buttonModifier, false, null, colors, null,
                                DialogLabels.discard, composer, 805306416, 492);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    return unit;
                }
        }
    }
}
