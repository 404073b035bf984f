/*
 * Draws a bookmark edit form as a Compose content lambda: a vertically scrolling column at most
 * 560 dp wide. It holds a surface previewing the bookmark's note line, an inner column with name,
 * url, tags and description fields, optional validation and failure messages, and a closing
 * explanatory line. Four MutableState objects passed in hold the field texts; each field reads its
 * state and writes through a change callback remembered per state. The caller decides whether
 * fields are enabled, which messages show and which keyboard actions the first three fields use;
 * the description field gets its own Done action that clears focus.
 */
package unnamed;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import org.zalsarel.mobile.R;

/**
 * One composable body with two layouts, picked by variant. Each field holds a different type per
 * variant, so every cast in invoke must match the constructor that set it.
 * (Variant 0, the bookmark edit form, moved out of ContentLambda2 with its lines; variant 1 stays there.)
 */
public final class BookmarkEditForm implements Function2 {
    // 0: bookmark edit form, 1: trash list with search
    public final byte variant;
    /**
     * Read as a String in invoke; when it is null the form shows the validation message.
     */
    public final Object items;
    /**
     * When true, the failure message is shown below the fields.
     */
    public final boolean failed;
    public final Object target;
    /**
     * While true, every field is disabled, since each field receives the negation of this flag as
     * its enabled value.
     */
    public final boolean active;
    /**
     * Text state of the name field; the url, tags and description fields use secondaryText,
     * tertiaryState and extra, in that order.
     */
    public final MutableState primaryText;
    /**
     * KeyboardActions shared by the name, url and tags fields; the description field uses its own
     * Done action instead.
     */
    public final Object options;
    public final MutableState secondaryText;
    public final MutableState tertiaryState;
    /**
     * Focus manager whose clearFocus runs when Done is pressed in the description field.
     */
    public final FocusManager controller;
    public final Object extra;

    public BookmarkEditForm(String str, boolean z, Bookmark bookmark, boolean z2, MutableState mutableState, KeyboardActions fieldStyle, MutableState mutableState2, MutableState mutableState3, FocusManager context, MutableState mutableState4) {
        this.variant = 0;
        this.items = str;
        this.failed = z;
        this.target = bookmark;
        this.active = z2;
        this.primaryText = mutableState;
        this.options = fieldStyle;
        this.secondaryText = mutableState2;
        this.tertiaryState = mutableState3;
        this.controller = context;
        this.extra = mutableState4;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String str;
        byte b = this.variant;
        final Object emptyKey = Composer.Companion.getEmpty();
        final kotlin.jvm.functions.Function0 localCompositionRoot = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        MutableState mutableState3 = this.tertiaryState;
        MutableState mutableState2 = this.secondaryText;
        Object obj = this.options;
        Object obj2 = this.extra;
        boolean z2 = this.active;
        Object obj3 = this.target;
        MutableState mutableState = this.primaryText;
        FocusManager viewModel = this.controller;
        boolean z3 = this.failed;
        Object obj4 = this.items;
        final Modifier modifierRoot = Modifier.Companion;
                // These casts follow the constructor: items was a String, target a Bookmark,
                // options a KeyboardActions and extra a MutableState. Any other value stored there
                // would fail with ClassCastException on the first composition.
                String str2 = (String) obj4;
                Bookmark bookmark = (Bookmark) obj3;
                KeyboardActions fieldStyle = (KeyboardActions) obj;
                MutableState mutableState4 = (MutableState) obj2;
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // The whole form is skipped only when the flag bits read 2 and the composer is
                // skipping; otherwise every child below recomposes.
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // widthRange with default 1 has bit 1 set, so the minimum width is left
                    // unspecified and only the 560 dp maximum applies. The column then scrolls
                    // vertically with a remembered scroll state starting at 0.
                    Modifier modifierVerticalScroll = androidx.compose.foundation.ScrollKt.verticalScroll(ColorFilterKt.widthRange(modifierRoot, 0.0f, 560.0f, 1), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    androidx.compose.foundation.layout.Arrangement.Vertical columnConfig = ModifierFactory.spacedBy(16.0f);
                    final androidx.compose.ui.Alignment.Horizontal horizontalAlign = androidx.compose.ui.Alignment.Companion.getStart();
                    final androidx.compose.ui.layout.MeasurePolicy measurePolicyCreateLayout = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnConfig, horizontalAlign, composer, 6);
                    int iHashCode = composer.getCompoundKeyHash();
                    final androidx.compose.runtime.CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
                    final Modifier modifierResolveModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierVerticalScroll);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(localCompositionRoot);
                    } else {
                        composer.useNode();
                    }
                    // The four node setters are fetched once here and reused for the inner column,
                    // which runs the same create-or-reuse sequence.
                    Function2 composeNodeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodeSetter.set(composeNodeKey, composer, measurePolicyCreateLayout);
                    Function2 composeNodeKey2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodeSetter.set(composeNodeKey2, composer, compositionLocals);
                    Integer numValueOf = iHashCode;
                    Function2 composeNodeKey3 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodeSetter.set(composeNodeKey3, composer, numValueOf);
                    Function2 composeNodeKey4 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    ComposeNodeSetter.set(composeNodeKey4, composer, modifierResolveModifier);
                    // The surface renders BookmarkBody, which shows the bookmark's toLine text.
                    // For example, name "Docs", url "u", tags [x] and an empty description give "-
                    // [Docs](u) #x", because empty parts are filtered out before joining.
                    SurfaceUtils.surface(null, null, null, 0L, 0.0f, 0.0f, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1799617566, true, new BookmarkBody(bookmark, (byte) 3), composer, 54), composer, 12582912, 121);
                    androidx.compose.foundation.layout.Arrangement.Vertical columnConfig2 = ModifierFactory.spacedBy(12.0f);
                    final androidx.compose.ui.layout.MeasurePolicy measurePolicyCreateLayout2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnConfig2, horizontalAlign, composer, 6);
                    int iHashCode2 = composer.getCompoundKeyHash();
                    final androidx.compose.runtime.CompositionLocalMap compositionLocals2 = composer.getCurrentCompositionLocalMap();
                    final Modifier modifierResolveModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierRoot);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(localCompositionRoot);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(composeNodeKey, composer, measurePolicyCreateLayout2);
                    ComposeNodeSetter.set(composeNodeKey2, composer, compositionLocals2);
                    ComposeNodeSetter.set(composeNodeKey3, composer, iHashCode2);
                    ComposeNodeSetter.set(composeNodeKey4, composer, modifierResolveModifier2);
                    String nameValue = (String) mutableState.getValue();
                    // nameBlank goes in the slot where the other three fields pass false, so only
                    // the name field's flag follows its content: "" or "   " gives true, "a" gives
                    // false.
                    boolean nameBlank = kotlin.text.StringsKt.isBlank((String) mutableState.getValue());
                    // For keyboardOptions(0, 6, 119), 119 has bit 4 set, so no keyboard type is
                    // given, and action 6 maps to Next. The url field's (5, 6, 115) clears bit 4
                    // and passes 5, giving the Uri keyboard. The description's (0, 7, 119) maps 7
                    // to Done.
                    androidx.compose.foundation.text.KeyboardOptions nameOptions = InputOptions.keyboardOptions(0, 6, 119);
                    // All four fields share this flag, so a true active value locks the whole form
                    // at once.
                    boolean enabled = !z2;
                    Modifier nameModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierRoot, 1.0f), "bookmark-edit-name");
                    // Each field's change callback is remembered against its own state object and
                    // rebuilt only when that object differs or nothing is stored yet. The byte
                    // passed alongside differs per field (7 to 10).
                    boolean nameChanged = composer.changed(mutableState);
                    Object nameCallback = composer.rememberedValue();
                    if (nameChanged || nameCallback == emptyKey) {
                        nameCallback = new StateWrite(mutableState, (byte) 7);
                        composer.updateRememberedValue(nameCallback);
                    }
                    // The name, url and tags fields receive the caller's KeyboardActions, so what
                    // their Next key does is up to the caller.
                    SearchIcons.textField(nameValue, (kotlin.jvm.functions.Function1) nameCallback, nameModifier, enabled, null, BookmarkEditTexts.NAME_LABEL, null, BookmarkEditTexts.NAME_HINT, null, null, null, nameBlank, null, nameOptions, fieldStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8150704);
                    String urlValue = (String) mutableState2.getValue();
                    androidx.compose.foundation.text.KeyboardOptions urlOptions = InputOptions.keyboardOptions(5, 6, 115);
                    Modifier urlModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierRoot, 1.0f), "bookmark-edit-url");
                    boolean urlChanged = composer.changed(mutableState2);
                    Object urlCallback = composer.rememberedValue();
                    if (urlChanged || urlCallback == emptyKey) {
                        urlCallback = new StateWrite(mutableState2, (byte) 8);
                        composer.updateRememberedValue(urlCallback);
                    }
                    SearchIcons.textField(urlValue, (kotlin.jvm.functions.Function1) urlCallback, urlModifier, enabled, null, BookmarkEditTexts.URL_LABEL, null, BookmarkEditTexts.URL_HINT, null, null, null, false, null, urlOptions, fieldStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8158896);
                    String tagsValue = (String) mutableState3.getValue();
                    androidx.compose.foundation.text.KeyboardOptions tagsOptions = InputOptions.keyboardOptions(0, 6, 119);
                    Modifier tagsModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierRoot, 1.0f), "bookmark-edit-tags");
                    boolean tagsChanged = composer.changed(mutableState3);
                    Object tagsCallback = composer.rememberedValue();
                    if (tagsChanged || tagsCallback == emptyKey) {
                        tagsCallback = new StateWrite(mutableState3, (byte) 9);
                        composer.updateRememberedValue(tagsCallback);
                    }
                    SearchIcons.textField(tagsValue, (kotlin.jvm.functions.Function1) tagsCallback, tagsModifier, enabled, null, BookmarkEditTexts.TAGS_LABEL, null, BookmarkEditTexts.TAGS_HINT, null, null, null, false, null, tagsOptions, fieldStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8158896);
                    String descriptionValue = (String) mutableState4.getValue();
                    androidx.compose.foundation.text.KeyboardOptions descriptionOptions = InputOptions.keyboardOptions(0, 7, 119);
                    // The Done action is remembered against the focus manager. When pressed, it
                    // clears focus rather than moving to another field.
                    boolean controllerChanged = composer.changed(viewModel);
                    Object focusCallback = composer.rememberedValue();
                    if (controllerChanged || focusCallback == emptyKey) {
                        focusCallback = new FocusAction(viewModel, (byte) 1);
                        composer.updateRememberedValue(focusCallback);
                    }
                    kotlin.jvm.functions.Function1 doneAction = (kotlin.jvm.functions.Function1) focusCallback;
                    // Only the first argument, onDone, is set, so the description field reacts to
                    // Done alone, matching the Done action chosen by its keyboard options.
                    KeyboardActions descriptionStyle = new KeyboardActions(doneAction, null, null, null, null, null);
                    Modifier descriptionModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifierRoot, 1.0f), "bookmark-edit-description");
                    boolean descriptionChanged = composer.changed(mutableState4);
                    Object descriptionCallback = composer.rememberedValue();
                    if (descriptionChanged || descriptionCallback == emptyKey) {
                        descriptionCallback = new StateWrite(mutableState4, (byte) 10);
                        composer.updateRememberedValue(descriptionCallback);
                    }
                    SearchIcons.textField(descriptionValue, (kotlin.jvm.functions.Function1) descriptionCallback, descriptionModifier, enabled, null, BookmarkEditTexts.DESCRIPTION_LABEL, null, BookmarkEditTexts.DESCRIPTION_HINT, null, null, null, false, null, descriptionOptions, descriptionStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8158896);
                    // Closes the inner column; the messages below sit in the outer scrolling
                    // column, spaced 16 dp apart.
                    composer.endNode();
                    // Each conditional message is wrapped in a replace group with its own key, and
                    // the branch without a message opens an empty group. The composer therefore
                    // sees a group at this position on every pass and can tell the two branches
                    // apart.
                    if (str2 == null) {
                        composer.startReplaceGroup(1916728839);
                        IconsSetD.showTextMessage(StringResources.stringResource(R.string.bookmarks_edit_invalid, composer), "bookmark-edit-validation", null, null, null, false, composer, 48, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1916946025);
                        composer.endReplaceGroup();
                    }
                    // The failure message depends only on failed and can appear together with the
                    // validation message.
                    if (z3) {
                        composer.startReplaceGroup(1916985581);
                        IconsSetD.showTextMessage(StringResources.stringResource(R.string.bookmarks_edit_failed, composer), "bookmark-edit-error", null, null, null, false, composer, 48, 60);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1917197001);
                        composer.endReplaceGroup();
                    }
                    // The explanatory line always closes the form; passing a null modifier makes
                    // showSubtitle fall back to the plain Modifier.
                    str = StringResources.stringResource(R.string.bookmarks_edit_message, composer);
                    Modifier modifier = null;
                    IconsSetD.showSubtitle(str, modifier, composer, 0, 2);
                    // Closes the outer scrolling column opened before the surface.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
