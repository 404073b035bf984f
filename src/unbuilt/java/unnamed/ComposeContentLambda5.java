/*
 * Bundles several unrelated three-argument callbacks into one class: the byte kind fixed at
 * construction picks the branch of invoke, and first and second carry that branch's captured
 * values. Kinds 0 to 4 are composable row or column bodies that run only when
 * composer.shouldExecute allows and otherwise call skipToGroupEnd. Kinds 0 and 3 emit layout nodes
 * in a fixed order: startNode, create-or-reuse, then the policy, locals, hash and modifier
 * setters, then the children. Kind 6 makes a blocking settings update call and wraps the stored
 * path and suffix. Kind 7 resolves a typeface and spans it over a text range, and any other kind
 * builds a pointer-input modifier tied to remembered press state.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.backend.nextcloud.CapabilitiesApi;
import org.zalsarel.mobile.backend.nextcloud.NextcloudResponses;
import org.zalsarel.mobile.backend.nextcloud.NotesApi;
import org.zalsarel.mobile.backend.nextcloud.NotesSettingsDto;
import org.zalsarel.mobile.backend.nextcloud.NotesSettingsWriteDto;
import org.zalsarel.mobile.backend.nextcloud.ZalsaRelApi;

/**
 * Stateless apart from its three final fields, so one instance can be invoked repeatedly and each
 * call depends only on the arguments and the composer's remembered slots.
 */
public final class ComposeContentLambda5 implements ComposeFunction3 {
    /**
     * Branch selector for invoke; any value other than 0 to 4, 6 or 7 falls to the default branch,
     * which casts first to PressCallback.
     */
    public final byte kind;
    /**
     * Captured value whose type depends on kind and is cast at the top of each branch, e.g. a
     * SwipeDismissHolder for kind 0 or a notes path String for kind 6.
     */
    public final Object first;
    /**
     * Second captured value, cast per branch just like first, e.g. the EntryRecord for kind 0 or
     * the file suffix String for kind 6.
     */
    public final Object second;

    public ComposeContentLambda5(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte kind = this.kind;
        // Node factory handed to createNode whenever the composer is inserting a new layout node
        // rather than reusing an existing one.
        DefaultValueProvider2 provider = androidx.compose.ui.node.b.X;
        String text = null;
        IconCatalog icons = IconCatalog.INSTANCE;
        // Sentinel returned by rememberedValue when a slot is still empty; each remember block
        // compares against it so that its value is built only on the first composition.
        EmptyMarker2 marker = ComposableDefaults.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        // Used as the fallback style value in kind 7 and inside the kind 4 shouldExecute
        // condition, where comparing it to 0 always yields false.
        int zero = 0;
        switch (kind) {
            case 0:
                {
                    // Background drawn behind a swipeable entry: a StartToEnd value shows a
                    // favorite icon, label and highlight colour, and every other value shows
                    // delete, move-to-trash and the warning colour.
                    SwipeDismissHolder holder = (SwipeDismissHolder) first;
                    EntryRecord entry = (EntryRecord) second;
                    RowContentScope scope = (RowContentScope) o;
                    Composer composer = (Composer) o1;
                    int flags = (Integer) o2;
                    scope.getClass();
                    // Runs the body only when the composer allows it, given bit 0 of flags and
                    // whether the 0x11 bits differ from exactly 16; otherwise skipToGroupEnd keeps
                    // the existing slots.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        int selected;
                        // Only the StartToEnd value returned by holder.a() selects the favorite
                        // branch, so any other value, including one not named here, shows the
                        // trash styling.
                        if (holder.a() == SwipeToDismissBoxValue.StartToEnd) {
                            selected = 1;
                        } else {
                            selected = 0;
                        }
                        ImageVector2 icon = selected != 0 ? AccountIcons.favoriteIcon() : CommonIcons.deleteIcon();
                        String label;
                        if (selected != 0) {
                            // Each branch opens its own keyed group so that flipping between the
                            // favorite and trash labels is seen as a structural change rather than
                            // a reuse of the wrong slots.
                            composer.startGroup(-2007206764);
                            // The label depends on entry.g: when it is set the unfavorite string
                            // is shown, otherwise the favorite string.
                            label = StringResources.stringResource(entry.g ? R.string.action_unfavorite : R.string.action_favorite, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-2007028080);
                            label = StringResources.stringResource(R.string.action_move_to_trash, composer);
                            composer.endGroup(false);
                        }
                        PaddingValues padding = PaddingDefaults.FULL;
                        long color;
                        if (selected != 0) {
                            composer.startGroup(-2006799517);
                            color = ((ColorPalette) composer.consume(ColorSchemes.LOCAL)).highlight;
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-2006696411);
                            color = ((ColorPalette) composer.consume(ColorSchemes.LOCAL)).warning;
                            composer.endGroup(false);
                        }
                        Modifier modifier = ModifierUtils.background(padding, color, NoteActions.DEFAULT_SHAPE);
                        Object value = composer.rememberedValue();
                        // The kind-21 SimpleLambda takes no inputs, so it is created once and
                        // reused on every later recomposition.
                        if (value == marker) {
                            value = new SimpleLambda((byte) 21);
                            composer.updateRememberedValue(value);
                        }
                        // Adds 24 units of padding on both horizontal sides and none vertically,
                        // around the background and swipe modifier built above.
                        Modifier modifier2 = SizeUtils.paddingSymmetric(SwipeModifiers.modify(modifier, (Filter) value), 24.0F, 0.0F, 2);
                        // Content aligns to the start edge for the favorite case and to the end
                        // edge for the trash case, centred vertically.
                        MeasurePolicy policy = LayoutUtils.rowMeasurePolicy(selected != 0 ? Arrangements.START : Arrangements.END, UiConstants.CENTER_VERTICALLY, composer, 48);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalState locals = composer.currentLocals();
                        Modifier materialized = NoteSettings.materialize(composer, modifier2);
                        ComposeNodeSupport.COMPANION.getClass();
                        // Node emission must follow this order: startNode, then createNode when
                        // inserting or useNode when recomposing, and only then the setters, which
                        // write to whichever node is current.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(provider);
                        } else {
                            composer.useNode();
                        }
                        ComposerApplier.set(UiConstants.SET_POLICY, composer, policy);
                        ComposerApplier.set(UiConstants.SET_LOCALS, composer, locals);
                        Integer integer = hashCode;
                        ComposerApplier.set(UiConstants.SET_HASH, composer, integer);
                        ComposerApplier.applyHash(composer);
                        ComposerApplier.set(UiConstants.SET_MODIFIER, composer, materialized);
                        IconComposable.icon(icon, null, null, 0L, composer, 48, 12);
                        // The label gets 8 units of padding on one side only, which separates it
                        // from the icon emitted just before it.
                        TextComposable.text(label, SizeUtils.paddingSides(IconCatalog.INSTANCE, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, composer, 48, 0, 262140);
                        // Passing true closes the layout node opened by startNode, which ends the
                        // row that holds the icon and label.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Trailing row action that shows an open-source icon button only when a source
                    // exists; the empty else group keeps a distinct key so both outcomes keep a
                    // stable slot layout.
                    BookmarkSource source = (BookmarkSource) first;
                    Filter onOpen = (Filter) second;
                    RowContentScope scope = (RowContentScope) o;
                    Composer composer = (Composer) o1;
                    int flags = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        if (source != null) {
                            composer.startGroup(1512257827);
                            // The non-short-circuit | makes both change checks run on every pass,
                            // and each consumes its slot; the click lambda is rebuilt whenever
                            // onOpen or source changes.
                            boolean changed = composer.changed(onOpen) | composer.changedInstance(source);
                            Object value = composer.rememberedValue();
                            if (changed || value == marker) {
                                value = new ClickLambda(onOpen, source, (byte) 12);
                                composer.updateRememberedValue(value);
                            }
                            // The button carries the test tag "bookmarks-open-source" through
                            // NoteSettings.tagged and calls the remembered click lambda when
                            // pressed.
                            NoteSettings.iconButton((Callback) value, NoteSettings.tagged(icons, "bookmarks-open-source"), false, null, null, NoteActions.OPEN_SOURCE_ICON, composer, 1572912, 60);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(1512743132);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Keeps one remembered ContentBuilder for the composable's lifetime and
                    // refills it on every pass before rendering it into block.
                    Filter builderSetup = (Filter) first;
                    ContentBlock block = (ContentBlock) second;
                    ColumnContentScope scope = (ColumnContentScope) o;
                    Composer composer = (Composer) o1;
                    int flags = (Integer) o2;
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Object value = composer.rememberedValue();
                        if (value == marker) {
                            value = new ContentBuilder();
                            composer.updateRememberedValue(value);
                        }
                        ContentBuilder builder = (ContentBuilder) value;
                        // Clearing first matters because the builder is reused: without it, items
                        // added by builderSetup on earlier recompositions would pile up and render
                        // twice.
                        builder.items.clear();
                        builderSetup.invoke(builder);
                        builder.render(block, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Picker row with a weighted two-line text column, showing the board title
                    // over the list title, followed by a drop-down arrow icon; missing titles fall
                    // back to prompt strings.
                    DeckBoard board = (DeckBoard) first;
                    DeckList deckList = (DeckList) second;
                    ColumnContentScope scope = (ColumnContentScope) o;
                    Composer composer = (Composer) o1;
                    int flags = (Integer) o2;
                    scope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        VerticalAlignment alignment = UiConstants.CENTER_VERTICALLY;
                        ArrangementLambda spacing = new ArrangementLambda((byte) 17);
                        // Children of the row are spaced 12 units apart by a SpacedArrangement
                        // wrapping the kind-17 ArrangementLambda.
                        SpacedArrangement arrangement = new SpacedArrangement(12.0F, spacing);
                        Modifier modifier = SizeUtils.paddingOf(icons, 16.0F, 10.0F, 8.0F, 10.0F);
                        MeasurePolicy policy = LayoutUtils.rowMeasurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalState locals = composer.currentLocals();
                        Modifier materialized = NoteSettings.materialize(composer, modifier);
                        ComposeNodeSupport.COMPANION.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(provider);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = UiConstants.SET_POLICY;
                        ComposerApplier.set(setPolicy, composer, policy);
                        NodeSetter setLocals = UiConstants.SET_LOCALS;
                        ComposerApplier.set(setLocals, composer, locals);
                        Integer integer = hashCode;
                        NodeSetter setHash = UiConstants.SET_HASH;
                        ComposerApplier.set(setHash, composer, integer);
                        ComposerApplier.applyHash(composer);
                        NodeSetter setModifier = UiConstants.SET_MODIFIER;
                        ComposerApplier.set(setModifier, composer, materialized);
                        // A weight of 1 with fill enabled lets the text column take all leftover
                        // width, which pushes the arrow icon to the far end of the row.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.TOP, UiConstants.START, composer, 0);
                        int columnHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalState columnLocals = composer.currentLocals();
                        Modifier columnModifier = NoteSettings.materialize(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(provider);
                        } else {
                            composer.useNode();
                        }
                        ComposerApplier.set(setPolicy, composer, columnPolicy);
                        ComposerApplier.set(setLocals, composer, columnLocals);
                        // Sets the compound hash on the nested column node; here one helper call
                        // does what the outer row does with a set followed by applyHash.
                        ComposeHelpers.setCompositeHash(columnHash, composer, setHash, composer);
                        ComposerApplier.set(setModifier, composer, columnModifier);
                        String boardTitle;
                        // A null board and a board with a null title both lead to the
                        // deck_board_and_list fallback string below.
                        if (board != null) {
                            boardTitle = board.title;
                        } else {
                            boardTitle = null;
                        }
                        // Each outcome opens a group with a different key; only the fallback
                        // branch reads a string resource inside its group, and both are closed
                        // just after.
                        if (boardTitle == null) {
                            composer.startGroup(-811142973);
                            boardTitle = StringResources.stringResource(R.string.deck_board_and_list, composer);
                        } else {
                            composer.startGroup(-811143469);
                        }
                        composer.endGroup(false);
                        LocalKey typographyKey = Typographies.LOCAL;
                        TextStyleSpec titleStyle = ((TypeScale) composer.consume(typographyKey)).titleText;
                        TextComposable.text(boardTitle, null, ((ColorPalette) composer.consume(ColorSchemes.LOCAL)).muted, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0,
                                24960, 110586);
                        // text was initialised to null, so a null deckList or a null title both
                        // reach the deck_choose_list fallback.
                        if (deckList != null) {
                            text = deckList.title;
                        }
                        if (text == null) {
                            composer.startGroup(-811130976);
                            text = StringResources.stringResource(R.string.deck_choose_list, composer);
                        } else {
                            composer.startGroup(-811131472);
                        }
                        composer.endGroup(false);
                        TextComposable.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((TypeScale) composer.consume(typographyKey)).bodyText, composer, 0,
                                24960, 110590);
                        // Closes the column node, so the arrow icon that follows becomes a sibling
                        // of the column inside the row and not a child of it.
                        composer.endGroup(true);
                        ImageVector2 icon = NoteSettings.arrowDropDown;
                        // The arrow vector is stored in the static NoteSettings.arrowDropDown
                        // after the first build, so later compositions skip rebuilding the path.
                        if (icon == null) {
                            // Build and cache the drop-down arrow icon on first use
                            IconBuilder builder = new IconBuilder("Filled.ArrowDropDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = FillTypes.DEFAULT;
                            long black = ColorValues.BLACK;
                            SolidBrush brush = new SolidBrush(black);
                            ArrayList list = new ArrayList<>(32);
                            // The path moves to (7,10), draws to (12,15), then to (17,10) and
                            // closes, giving a downward triangle inside the 24 by 24 viewport.
                            list.add(new PathMoveTo(7.0F, 10.0F));
                            list.add(new PathLineBy(5.0F, 5.0F));
                            list.add(new PathLineBy(5.0F, -5.0F));
                            list.add(PathClose.INSTANCE);
                            IconBuilder.addPath(builder, list, brush, 1.0F, 2, 1.0F);
                            icon = builder.build();
                            NoteSettings.arrowDropDown = icon;
                        }
                        IconComposable.icon(icon, null, null, 0L, composer, 48, 12);
                        // Closes the outer row node opened by the first startNode in this branch.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Icon, fixed gap and label laid out in a row; the icon uses Dimens.ICON_SIZE
                    // and the spacer width is Dimens.GAP.
                    ImageVector2 icon = (ImageVector2) first;
                    String label = (String) second;
                    RowContentScope scope = (RowContentScope) o;
                    Composer composer = (Composer) o1;
                    int flags = (Integer) o2;
                    scope.getClass();
                    // Because zero is 0, this condition matches the other branches: it is true
                    // exactly when the 0x11 bits of flags are not 16.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : zero != 0)) {
                        IconComposable.icon(icon, null, PaddingDefaults.sizeOf(icons, Dimens.ICON_SIZE), 0L, composer, 48, 8);
                        Spacers.spacer(composer, PaddingDefaults.widthOf(icons, Dimens.GAP));
                        // The label gets the 2 and 1 arguments used elsewhere for two-line texts,
                        // with no explicit style.
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Writes the notes path and suffix through the notes API and returns what the
                    // server reports back, which may differ from what was sent.
                    String notesPath = (String) first;
                    String fileSuffix = (String) second;
                    CapabilitiesApi capabilitiesApi = (CapabilitiesApi) o;
                    NotesApi notesApi = (NotesApi) o1;
                    ZalsaRelApi zalsaRelApi = (ZalsaRelApi) o2;
                    List defaults = NextcloudResponses.DEFAULTS;
                    notesApi.getClass();
                    // execute() runs the call synchronously on the calling thread, so this branch
                    // must not be invoked on the main thread.
                    NotesSettingsDto dto = (NotesSettingsDto) NextcloudResponses.requireBody(((ApiCall) notesApi.updateSettings(new NotesSettingsWriteDto(notesPath,
                            fileSuffix))).execute(), "settings", false);
                    String savedPath = dto.getNotesPath();
                    // The returned pair is built from the response DTO, not from the requested
                    // values, so callers see whatever the server actually stored.
                    String savedSuffix = NextcloudResponses.fileSuffixOf(dto);
                    return new SettingsResult(savedPath, savedSuffix);
                }
            case 7:
                {
                    // Resolves a typeface from the span style and applies it to spannable between
                    // start and end.
                    Spannable spannable = (Spannable) first;
                    TypefaceCallback callback = (TypefaceCallback) second;
                    FontSpanStyle style = (FontSpanStyle) o;
                    int start = (Integer) o1;
                    int end = (Integer) o2;
                    FontFamilySpec family = style.family;
                    FontWeightSpec weight = style.weight;
                    // Missing style fields get defaults before resolving: a null weight becomes
                    // NORMAL, a null font style 0 and a null synthesis 65535.
                    FontWeightSpec resolvedWeight = weight == null ? FontWeightSpec.NORMAL : weight;
                    FontStyleSpec fontStyle = style.fontStyle;
                    int styleValue = fontStyle != null ? fontStyle.value : zero;
                    FontSynthesisSpec synthesis = style.synthesis;
                    int synthesisValue = synthesis != null ? synthesis.value : 65535;
                    TypefaceResolverHost host = (TypefaceResolverHost) callback.owner;
                    ResolvedTypeface resolved = ((FontResolver) host.resolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
                    Typeface typeface;
                    // When resolved is not a ResolvedTypeface, a new TypefaceChain wrapping it is
                    // pushed onto host.previous and the chain's value is used; otherwise
                    // resolved.value is used directly.
                    if (!(resolved instanceof ResolvedTypeface)) {
                        TypefaceChain previous = host.previous;
                        Object chained = (host.previous = new TypefaceChain(resolved, previous)).value;
                        // getClass forces a NullPointerException here if the chosen value is null,
                        // so a Typeface span is never built from null.
                        chained.getClass();
                        typeface = (Typeface) chained;
                    } else {
                        Object resolvedValue = resolved.value;
                        resolvedValue.getClass();
                        typeface = (Typeface) resolvedValue;
                    }
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted exactly at
                    // start or end does not take on the typeface.
                    spannable.setSpan(new CustomTypefaceSpan(typeface, (byte) 2), start, end, 33);
                    return unit;
                }
            default:
                {
                    // Composable modifier factory that wires pointer input to interactionKey,
                    // using a remembered coroutine scope and a remembered mutable press state that
                    // starts as null.
                    PressCallback onPress = (PressCallback) first;
                    InteractionKey interactionKey = (InteractionKey) second;
                    Modifier modifier = (Modifier) o;
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    // The group is opened here and closed just before returning, so each
                    // remembered slot below has a stable position.
                    composer.startGroup(-102778667);
                    Object value = composer.rememberedValue();
                    if (value == marker) {
                        value = NoteActions.coroutineScope(EmptyCoroutineContext.c, composer);
                        composer.updateRememberedValue(value);
                    }
                    ScopeHandle scopeHandle = (ScopeHandle) value;
                    Object value2 = composer.rememberedValue();
                    if (value2 == marker) {
                        value2 = AccountIcons.mutableState(null);
                        composer.updateRememberedValue(value2);
                    }
                    StateHolder pressState = (StateHolder) value2;
                    // updatedState keeps the latest onPress in a state holder, so the handler can
                    // call the current callback even when it is not rebuilt.
                    StateHolder currentOnPress = AccountIcons.updatedState(onPress, composer);
                    boolean changed = composer.changed(interactionKey);
                    Object value3 = composer.rememberedValue();
                    // The kind-29 effect lambda captures pressState and interactionKey and is
                    // rebuilt only when interactionKey changes.
                    if (changed || value3 == marker) {
                        value3 = new EffectLambda(pressState, interactionKey, (byte) 29);
                        composer.updateRememberedValue(value3);
                    }
                    // The disposable effect is keyed on interactionKey, so it is disposed and
                    // started again whenever the key changes.
                    NoteActions.disposableEffect(interactionKey, (Filter) value3, composer);
                    // The pointer handler is recreated if the scope instance, the interaction key
                    // or the onPress holder changes; the | operators make all three checks run.
                    boolean changed2 = composer.changedInstance(scopeHandle) | composer.changed(interactionKey) | composer.changed(currentOnPress);
                    Object value4 = composer.rememberedValue();
                    if (changed2 || value4 == marker) {
                        value4 = new androidx.compose.foundation.text.g(scopeHandle, pressState, interactionKey, currentOnPress);
                        composer.updateRememberedValue(value4);
                    }
                    // The returned modifier chains pointer input onto IconCatalog.INSTANCE, not
                    // onto the modifier argument.
                    Modifier result = PointerModifiers.pointerInput(icons, interactionKey, (PointerInputEventHandler) value4);
                    composer.endGroup(false);
                    return result;
                }
        }
    }
}
