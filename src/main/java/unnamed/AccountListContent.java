/*
 * Renders one row of a lazy account list: from the item scope, an index into accounts, the
 * composer and the change flags, it emits a bordered card for that account. The card is a column
 * holding a header row (the avatar, then a weighted column with the display name and server URL)
 * and an end-aligned row with a settings button and a remove button. Each button's click callback
 * is a SettingsClickHandler kept in the composer's remembered slots and rebuilt only when the
 * account instance changes. Nodes are opened and closed in strict nesting, so every startNode
 * needs its endNode in the same order.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;

import java.util.List;

/**
 * Takes the arguments of a lazy list item lambda (scope, index, composer, flags) and keeps the
 * per-item inputs as fields so invoke can read them on each recomposition.
 */
public final class AccountListContent implements Function4 {
    /**
     * Always 0 from the constructor shown; invoke draws only for mode 0 and returns Unit for any
     * other value.
     */
    public final byte mode;
    public final List accounts;
    public final MutableState onSettingsClick;
    /**
     * Passed to accountAvatar as an ApplicationComponent, so it must hold one or the cast in
     * invoke fails.
     */
    public final Object host;
    /**
     * Typed Object but cast to MutableState when the remove handler is built; the constructor
     * fills it from its fourth argument.
     */
    public final Object onRemoveClick;


    /**
     * The list is kept by reference, so invoke sees its contents as they are at each call; the
     * first state goes to the settings handler and the second to the remove handler.
     */
    public AccountListContent(List list, ApplicationComponent applicationComponent, MutableState mutableStateHolder, MutableState mutableStateHolder2) {
        this.mode = (byte) 0;
        this.accounts = list;
        this.host = applicationComponent;
        this.onSettingsClick = mutableStateHolder;
        this.onRemoveClick = mutableStateHolder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Unit unit = Unit.INSTANCE;
        List list = this.accounts;
        // Value ORed in when the scope is reported unchanged, as opposed to 4 when it changed.
        int unchangedFlag = 2;
        MutableState mutableStateHolder = this.onSettingsClick;
        // Sentinel the composer returns for a remembered slot that was never written, used below
        // to detect the first composition.
        Object emptyMarker = Composer.Companion.getEmpty();
        Object host = this.host;
        Object removeTarget = this.onRemoveClick;
        switch (this.mode) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                int flags;
                // Bits 6 of the incoming flags describe the scope argument; if the caller left
                // them clear, the composer is asked and 4 (changed) or 2 (unchanged) is ORed in.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer.changed(lazyItemScope) ? 4 : unchangedFlag);
                } else {
                    flags = changedFlags;
                }
                // Same for the index in bits 0x30: 32 when it changed, 16 when it did not.
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer.changed(index) ? 32 : 16;
                }
                // Skipping is possible only when flags & 0x93 equals 146, meaning scope unchanged
                // (2), index unchanged (16), the caller's 128 bit set and bit 1 clear; for example
                // 2 | 16 | 128 = 146 with a skipping composer takes the else branch and keeps the
                // old card.
                if (((flags & 0x93) != 146 || !composer.getSkipping())) {
                    // The index must be inside the list, since List.get throws
                    // IndexOutOfBoundsException otherwise.
                    Account account = (Account) list.get(index);
                    // Matches endReplaceGroup at the end of this branch, keeping this item's slots
                    // grouped across recompositions.
                    composer.startReplaceGroup(-525087253);
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    // Only the card gets the border and padding; the button row below reuses the
                    // plain fillWidth so it is not bordered again.
                    Modifier bordered = ModifierFactory.paddingAll(ModifierFactory.border(fillWidth, 1.0f, NoteBodyColors.dividerColor(composer), 16.0f), 16.0f);
                    String accountId = account.getId();
                    // Test tags embed the account id, so UI tests can address one card or one
                    // button by account.
                    Modifier cardModifier = TestTagKt.testTag(bordered, "managed-account-" + accountId);
                    Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
                    Arrangement.Vertical columnArrangement = Arrangement.INSTANCE.getTop();
                    MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int cardKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
                    Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
                    // Each node follows the same steps: open it, create it on first insertion or
                    // reuse the existing one, then set measure policy, composition locals, key
                    // hash and materialized modifier.
                    composer.startNode();
                    boolean inserting = composer.getInserting();
                    Function0 constructor = ComposeUiNode.Companion.getConstructor();
                    // getInserting is true while this part of the tree is composed for the first
                    // time, which is when a new node must be created; on recomposition useNode
                    // picks up the existing one.
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodeSetter.set(setMeasurePolicy, composer, cardPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodeSetter.set(setLocals, composer, cardLocals);
                    Integer cardKeyHashValue = cardKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodeSetter.set(setKeyHash, composer, cardKeyHashValue);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodeSetter.set(setModifier, composer, cardMaterialized);
                    Alignment.Vertical headerAlignment = Alignment.Companion.getCenterVertically();
                    MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), headerAlignment, composer, 48);
                    int headerKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                    // Modifier.Companion is the empty modifier, so the header row itself carries
                    // no size or padding.
                    Modifier emptyModifier = Modifier.Companion;
                    Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, composer, headerPolicy);
                    ComposeNodeSetter.set(setLocals, composer, headerLocals);
                    ComposeNodeSetter.set(setKeyHash, composer, Integer.valueOf(headerKeyHash));
                    ComposeNodeSetter.set(setModifier, composer, headerMaterialized);
                    // The avatar is the first child of the header row, placed before the text
                    // column.
                    MainActivityKt.accountAvatar((ApplicationComponent) host, account, ModifierFactory.paddingEdges(emptyModifier, 0.0f, 0.0f, 12.0f, 0.0f, 11), composer, 392, 0);
                    // Weight 1 with fill true makes the text column take, and fill, all header
                    // width left after the avatar.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0);
                    int textKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
                    Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, composer, textPolicy);
                    ComposeNodeSetter.set(setLocals, composer, textLocals);
                    ComposeNodeSetter.set(setKeyHash, composer, Integer.valueOf(textKeyHash));
                    ComposeNodeSetter.set(setModifier, composer, textMaterialized);
                    String text = account.getDisplayName();
                    // The display name uses the theme's titleMedium style; the zeros and trailing
                    // masks leave the other Text parameters at their defaults.
                    TextComposable.Text(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getTitleMedium(), composer, 0, 0, 131070);
                    String text2 = account.getServerUrl();
                    TextStyle style2 = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
                    // The server URL sits under the name in the same weighted column, styled
                    // bodySmall.
                    TextComposable.Text(text2, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style2, composer, 0, 24960, 110586);
                    // Closes the text column and then the header row, so the button row becomes
                    // the card's second child.
                    composer.endNode();
                    composer.endNode();
                    Modifier buttonRowModifier = ModifierFactory.paddingEdges(fillWidth, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                    // End arrangement pushes both buttons to the trailing edge of the full-width
                    // row.
                    MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getTop(), composer, 6);
                    int buttonRowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer, buttonRowModifier);
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, composer, buttonRowPolicy);
                    ComposeNodeSetter.set(setLocals, composer, buttonRowLocals);
                    ComposeNodeSetter.set(setKeyHash, composer, Integer.valueOf(buttonRowKeyHash));
                    ComposeNodeSetter.set(setModifier, composer, buttonRowMaterialized);
                    // changedInstance compares the account object with the one seen last time;
                    // when it differs, or the slot still holds the empty sentinel, a new handler
                    // is built and stored, otherwise the stored one is reused.
                    boolean changed = composer.changedInstance(account);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == emptyMarker) {
                        callback = new SettingsClickHandler(account, mutableStateHolder, (byte) 0);
                        composer.updateRememberedValue(callback);
                    }
                    ButtonKt.TextButton((Function0) callback, TestTagKt.testTag(emptyModifier, "account-settings-" + accountId), false, null, null, null, null, null, null, NoteIcons.settings, composer, 805306368, 508);
                    // Reads the next remembered slot, so the settings and remove handlers must
                    // keep this order or they would take each other's slots.
                    boolean changed2 = composer.changedInstance(account);
                    Object callback2 = composer.rememberedValue();
                    if (changed2 || callback2 == emptyMarker) {
                        // Same handler type, with mode 1 and the remove state in place of the
                        // settings state.
                        callback2 = new SettingsClickHandler(account, (MutableState) removeTarget, (byte) 1);
                        composer.updateRememberedValue(callback2);
                    }
                    ButtonKt.TextButton((Function0) callback2, TestTagKt.testTag(emptyModifier, "remove-account-" + accountId), false, null, null, null, null, null, null, NoteIcons.remove, composer, 805306368, 508);
                    // Closes the button row and then the card column, balancing the two nodes
                    // still open.
                    composer.endNode();
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    // Keeps the card from the previous composition untouched.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
        // Reached only for a mode other than 0, returning Unit without emitting anything.
        return unit;
    }

}
