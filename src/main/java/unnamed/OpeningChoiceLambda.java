/*
 * Composes a column that asks whether to open a Deck card link, then shows a full-width row that
 * toggles a remember-choice flag and two buttons, open here and open externally. The flag lives in
 * state. The row's toggle and both button actions get that same MutableState rather than a copy of
 * its value. Each callback object is cached in the composition and rebuilt only when one of its
 * captured inputs changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.R;

/**
 * ComposeContentLambda3 kind 0 (moved out with its lines): DeckCardLinkDialog's opening chooser,
 * with the remember-choice row and the open-here and open-in-Deck actions.
 */
public final class OpeningChoiceLambda implements Function2<Composer, Integer, Unit> {
    /**
     * The remember-choice flag. It is shown by the checkbox, flipped by the row, and given to both
     * actions.
     */
    public final MutableState state;
    /**
     * The second MutableState, given only to the open-here action.
     */
    public final Object otherState;
    /**
     * Holds the Account passed to the constructor; invoke hands it to both actions.
     */
    public final Object navigator;
    /**
     * Holds the ApplicationComponent; invoke hands it to both actions and keys their caching on
     * its instance.
     */
    public final Object model;
    /**
     * The card link URL, given only to the external action.
     */
    public final Object text;
    public final Object context;
    /**
     * The no-argument callback, given only to the external action.
     */
    public final Object onDismiss;

    public OpeningChoiceLambda(MutableState state, ApplicationComponent model, Account navigator, MutableState otherState,
            Context context, String text, Function0 onDismiss) {
        this.state = state;
        this.model = model;
        this.navigator = navigator;
        this.otherState = otherState;
        this.context = context;
        this.text = text;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Unit invoke(Composer obj, Integer i) {
        MutableState state = this.state;
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
                {
                    ApplicationComponent component = (ApplicationComponent) this.model;
                    Account account = (Account) this.navigator;
                    MutableState openState = (MutableState) this.otherState;
                    Context ctx = (Context) this.context;
                    String url = (String) this.text;
                    Function0 onDone = (Function0) this.onDismiss;
                    Composer composer = obj;
                    int flags = (Integer) i;
                    // When the changed flags report no change and the composer may skip, nothing
                    // is emitted and the earlier content stays.
                    if ((flags & 3) != 2 || !composer.getSkipping()) {
                        // Column children are spaced by 8 and aligned to the start edge.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(8.0F),
                                Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        // Emits the column's layout node: it is created on first insertion and
                        // reused on recomposition, then given its measure policy, locals, key hash
                        // and modifier. Everything up to the matching endNode becomes a child of
                        // the column.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                        Integer keyHashValue = keyHash;
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                        TextComposable.Text(StringResources.stringResource(R.string.deck_open_card_question, composer), null, 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        androidx.compose.foundation.layout.Arrangement.Horizontal rowSpacing = ModifierFactory.spacedBy(12.0F);
                        Modifier fillMaxWidth = AudioOpeningParts.FILL_WIDTH;
                        // Clipping before the toggle keeps the row's press feedback inside the
                        // theme's small shape.
                        Modifier clipped = ClipKt.clip(fillMaxWidth, MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable).getSmall());
                        MutableState stateHolder = this.state;
                        // Reading the state value during composition makes this body recompose
                        // when the flag changes.
                        boolean rememberChoice = (Boolean) stateHolder.getValue();
                        int role = 1;
                        boolean stateChanged = composer.changed(stateHolder);
                        // The empty marker means the slot has nothing stored yet, as on first
                        // composition. The toggle callback is built then, or when stateHolder
                        // changes; otherwise later compositions reuse the same instance.
                        Object onToggle = composer.rememberedValue();
                        if (stateChanged || onToggle == empty) {
                            onToggle = AudioOpeningParts.toggle(stateHolder);
                            composer.updateRememberedValue(onToggle);
                        }
                        // The whole row is toggleable with the current flag, so a tap on the
                        // checkbox or on its label flips the flag through onToggle.
                        Modifier rowModifier = TestTagKt.testTag(
                                ModifierFactory.padding(RenameNoteDialogParts.toggleable(clipped, rememberChoice, true, role, (Function1) onToggle), 0.0F,
                                        8.0F),
                                "deck-remember-opening");
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, centerVertically, composer, 54);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, rowLocals);
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, Integer.valueOf(rowKeyHash));
                        ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, rowMaterialized);
                        // The checkbox gets no change callback, so it only shows the flag and taps
                        // are handled by the row's toggleable.
                        CheckboxKt.Checkbox((Boolean) stateHolder.getValue(), null, null, false, null, null, composer, 48, 60);
                        TextComposable.Text(StringResources.stringResource(R.string.deck_remember_choice, composer), null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        // Closes the row node, so the buttons below are children of the column.
                        composer.endNode();
                        // The open-here action is rebuilt on first composition or when the flag
                        // holder, component, account or openState changes. changed compares by
                        // equality and changedInstance by identity.
                        boolean openInAppChanged = composer.changed(stateHolder) | composer.changedInstance(component)
                                | composer.changedInstance(account) | composer.changed(openState);
                        Object openInApp = composer.rememberedValue();
                        if (openInAppChanged || openInApp == empty) {
                            // Receives the flag holder itself, not its current Boolean, along with
                            // openState.
                            openInApp = new DeckOpenHereAction(component, account, stateHolder, openState, (byte) 7);
                            composer.updateRememberedValue(openInApp);
                        }
                        ButtonKt.Button((Function0) openInApp,
                                TestTagKt.testTag(ModifierFactory.paddingEdges(fillMaxWidth, 0.0F, 8.0F, 0.0F, 0.0F, 13), "deck-open-in-app"), false,
                                null, null, null, null, null, null, DeckComposables.openInAppContent, composer, 805306416, 508);
                        // The external action also captures the context, the URL and onDone, so a
                        // change in any of these, such as a new link, rebuilds it.
                        boolean openExternalChanged = composer.changed(stateHolder) | composer.changedInstance(component)
                                | composer.changedInstance(account) | composer.changedInstance(ctx) | composer.changed(url)
                                | composer.changed(onDone);
                        Object openExternal = composer.rememberedValue();
                        if (openExternalChanged || openExternal == empty) {
                            openExternal = new OpenExternalAction(component, account, ctx, url, onDone, stateHolder, (byte) 0);
                            composer.updateRememberedValue(openExternal);
                        }
                        ButtonKt.OutlinedButton((Function0) openExternal, TestTagKt.testTag(fillMaxWidth, "deck-open-external"), false,
                                null, null, null, null, null, null, DeckComposables.openExternalContent, composer, 805306416, 508);
                        // Closes the column node opened at the top of the body.
                        composer.endNode();
                    } else {
                        // Skipping leaves the slot table untouched, keeping the earlier column,
                        // row, buttons and their cached actions.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
    }
}
