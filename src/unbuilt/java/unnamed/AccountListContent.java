package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.AudioPlayerKt;

import java.util.ArrayList;
import java.util.List;

public final class AccountListContent implements QuadFunction {
    public final byte mode;
    public final List accounts;
    public final MutableState onSettingsClick;
    public final Object host;
    public final Object onRemoveClick;

    /**
     * Mode 1: host holds the Filter (null disables copy link) and onRemoveClick holds the Account,
     * despite its name.
     */
    public AccountListContent(ArrayList list, MutableState mutableStateHolder, Function1 onClick, Account removeHandler) {
        this.mode = (byte) 1;
        this.accounts = list;
        this.onSettingsClick = mutableStateHolder;
        this.host = onClick;
        this.onRemoveClick = removeHandler;
    }

    /**
     * Mode 0: host holds the ApplicationComponent and onRemoveClick the holder bound to the remove
     * button.
     */
    public AccountListContent(List list, ApplicationComponent applicationComponent, MutableState mutableStateHolder, MutableState mutableStateHolder2) {
        this.mode = (byte) 0;
        this.accounts = list;
        this.host = applicationComponent;
        this.onSettingsClick = mutableStateHolder;
        this.onRemoveClick = mutableStateHolder2;
    }

    @Override
    public final Object invokeWithFour(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        List list = this.accounts;
        int unchangedFlag = 2;
        MutableState mutableStateHolder = this.onSettingsClick;
        EmptyMarker2 emptyMarker = Composer.Companion.getEmpty();
        Object host = this.host;
        Object removeTarget = this.onRemoveClick;
        switch (this.mode) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                // If bits 1–2 are unset, the scope is probed: 4 means changed, 2 unchanged. Bits
                // 4–5 work the same for the index, with 32 and 16. Skipping needs (flags & 0x93)
                // == 146, i.e. 0x80|0x10|0x02: both unchanged, bit 7 set, bit 0 clear.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(lazyItemScope) ? 4 : unchangedFlag);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                if (((flags & 0x93) != 146 || !composer.getSkipping())) {
                    Account account = (Account) list.get(index);
                    composer.startReplaceGroup(-525087253);
                    PaddingDefaults fillWidth = PaddingUtils.defaultModifier;
                    ThemeKey2 colorsKey = ThemeKeys.colors;
                    // The border comes before the padding, so the 16.0f padding sits inside the
                    // 1.0f border with 16.0f rounded corners.
                    Modifier bordered = FillUtils.padding(ModifierUtils.border(fillWidth, 1.0f, ((ThemeValues) composer.readLocal(colorsKey)).borderColor, DimenFactory.rounded(16.0f)), 16.0f);
                    String accountId = account.id;
                    // Tags embed account.id, and the settings and remove buttons reuse it, so
                    // duplicate ids give duplicate tags.
                    Modifier cardModifier = ModifierUtils.testTag(bordered, "managed-account-" + accountId);
                    HorizontalAlignment columnAlignment = ComposeConstants.columnAlignment;
                    VerticalArrangement columnArrangement = Arrangements.column;
                    ColumnPolicy cardPolicy = ColorUtils.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int cardKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalState cardLocals = composer.getCurrentCompositionLocalMap();
                    Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    // Nodes nest as card column > header row > text column, and then a button row.
                    // Each startNode is matched by an end(true).
                    composer.startNode();
                    boolean inserting = composer.getInserting();
                    NodeConstructor constructor = androidx.compose.ui.node.b.X;
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    SetterKey setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeDelegate.set(setMeasurePolicy, composer, cardPolicy);
                    SetterKey setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeDelegate.set(setLocals, composer, cardLocals);
                    Integer cardKeyHashValue = cardKeyHash;
                    SetterKey setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeDelegate.set(setKeyHash, composer, cardKeyHashValue);
                    ComposeDelegate.syncKeyHash(composer);
                    SetterKey setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeDelegate.set(setModifier, composer, cardMaterialized);
                    VerticalAlignment headerAlignment = ComposeConstants.headerRowAlignment;
                    MeasurePolicy headerPolicy = LayoutUtils.rowMeasurePolicy(Arrangements.headerRow, headerAlignment, composer, 48);
                    int headerKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalState headerLocals = composer.getCurrentCompositionLocalMap();
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeDelegate.set(setMeasurePolicy, composer, headerPolicy);
                    ComposeDelegate.set(setLocals, composer, headerLocals);
                    KeyHashUtil.applyKeyHash(headerKeyHash, composer, setKeyHash, composer);
                    ComposeDelegate.set(setModifier, composer, headerMaterialized);
                    AudioPlayerKt.showAccountIcon((ApplicationComponent) host, account, FillUtils.paddingSides(emptyModifier, 0.0f, 0.0f, 12.0f, 0.0f, 11), composer, 392, 0);
                    // Weight 1.0f with fill true lets the text column take the remaining row
                    // width.
                    ElementWeight weight = new ElementWeight(1.0f, true);
                    ColumnPolicy textPolicy = ColorUtils.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int textKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalState textLocals = composer.getCurrentCompositionLocalMap();
                    Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeDelegate.set(setMeasurePolicy, composer, textPolicy);
                    ComposeDelegate.set(setLocals, composer, textLocals);
                    KeyHashUtil.applyKeyHash(textKeyHash, composer, setKeyHash, composer);
                    ComposeDelegate.set(setModifier, composer, textMaterialized);
                    String text = account.name;
                    ThemeKey2 typographyKey = TypographyKeys.typography;
                    TextComposable.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyValues) composer.readLocal(typographyKey)).titleStyle, composer, 0, 0, 131070);
                    String text2 = account.details;
                    TextStyle style2 = ((TypographyValues) composer.readLocal(typographyKey)).subtitleStyle;
                    TextComposable.text(text2, null, ((ThemeValues) composer.readLocal(colorsKey)).subtitleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style2, composer, 0, 24960, 110586);
                    // These two end(true) calls close the text column and then the header row.
                    composer.endNode();
                    composer.endNode();
                    Modifier buttonRowModifier = FillUtils.paddingSides(fillWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    MeasurePolicy buttonRowPolicy = LayoutUtils.rowMeasurePolicy(Arrangements.buttonRow, ComposeConstants.buttonRowAlignment, composer, 6);
                    int buttonRowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalState buttonRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeDelegate.set(setMeasurePolicy, composer, buttonRowPolicy);
                    ComposeDelegate.set(setLocals, composer, buttonRowLocals);
                    KeyHashUtil.applyKeyHash(buttonRowKeyHash, composer, setKeyHash, composer);
                    ComposeDelegate.set(setModifier, composer, buttonRowMaterialized);
                    // Rebuilt only when the account instance changes or nothing is remembered yet.
                    boolean changed = composer.changedInstance(account);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == emptyMarker) {
                        callback = new SettingsClickHandler(account, mutableStateHolder, (byte) 0);
                        composer.updateRememberedValue(callback);
                    }
                    androidx.compose.material3.a.g((Callback) callback, ModifierUtils.testTag(emptyModifier, "account-settings-" + accountId), false, null, null, null, NoteIcons.settings, composer, 805306368, 508);
                    boolean changed2 = composer.changedInstance(account);
                    Object callback2 = composer.rememberedValue();
                    if (changed2 || callback2 == emptyMarker) {
                        // The same handler class with mode 1, bound to the holder held in
                        // onRemoveClick.
                        callback2 = new SettingsClickHandler(account, (MutableState) removeTarget, (byte) 1);
                        composer.updateRememberedValue(callback2);
                    }
                    androidx.compose.material3.a.g((Callback) callback2, ModifierUtils.testTag(emptyModifier, "remove-account-" + accountId), false, null, null, null, NoteIcons.remove, composer, 805306368, 508);
                    // Closes the button row, then the card column, then the item's replace group.
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // In mode 1, onRemoveClick carries the Account and host the copy handler. These
                // casts hold only for the mode-1 constructor.
                Account account = (Account) removeTarget;
                Function1 copyHandler = (Function1) host;
                int flags;
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer3.changed(lazyItemScope2) ? 4 : unchangedFlag);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer3.changed(index) ? 32 : 16;
                }
                if (((flags & 0x93) != 146 || !composer3.getSkipping())) {
                    // The mode-1 constructor only accepts an ArrayList, so this cast holds.
                    TimestampedItem remoteLink = (TimestampedItem) ((ArrayList) list).get(index);
                    composer3.startReplaceGroup(176221841);
                    // Rebuilt when either the holder or the link changes.
                    boolean changed5 = composer3.changed(mutableStateHolder) | composer3.changedInstance(remoteLink);
                    Object callback5 = composer3.rememberedValue();
                    if (changed5 || callback5 == emptyMarker) {
                        callback5 = new LinkActionHandler(remoteLink, mutableStateHolder, (byte) 1);
                        composer3.updateRememberedValue(callback5);
                    }
                    Callback onRenameClick = (Callback) callback5;
                    Callback onCopyLinkClick;
                    // Without a copy handler the callback is null. An empty group with its own key
                    // keeps both cases' slot layouts distinct.
                    if (copyHandler == null) {
                        composer3.startReplaceGroup(176422471);
                        composer3.endReplaceGroup();
                        onCopyLinkClick = null;
                    } else {
                        composer3.startReplaceGroup(176422472);
                        boolean changed6 = composer3.changed(copyHandler) | composer3.changedInstance(account) | composer3.changedInstance(remoteLink);
                        Object callback6 = composer3.rememberedValue();
                        if (changed6 || callback6 == emptyMarker) {
                            callback6 = new CopyLinkHandler(copyHandler, account, remoteLink);
                            composer3.updateRememberedValue(callback6);
                        }
                        onCopyLinkClick = (Callback) callback6;
                        composer3.endReplaceGroup();
                    }
                    AudioPlayerKt.showAccountManagement(remoteLink, onRenameClick, onCopyLinkClick, composer3, 0);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

}
