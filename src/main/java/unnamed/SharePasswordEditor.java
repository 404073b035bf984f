/*
 * Composes a column spaced 8 dp and centred horizontally that holds the password field and, under
 * it, a full-width row with a cancel and a save button pushed to the end. The constructor stores
 * its states and actions in generic fields that invoke casts back, so both must agree on which
 * value sits in which slot. Each click handler is kept in the composer's remembered slots and
 * rebuilt only when a value it captures changes. The busy state gates the field and both buttons.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.NoteShareDialogKt;

/**
 * The password editor of an existing link: the password field with cancel and save buttons
 * (ComposeContent kind 1, moved out with its lines).
 */
public final class SharePasswordEditor implements Function3 {
    /**
     * Set to 1 by the constructor and not read by invoke.
     */
    public final byte kind;
    /**
     * Holds the text state; invoke casts it back to MutableState.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean loading;
    public final Object tertiary;
    /**
     * Runs directly as the save button's click and is also wrapped into the field's save action.
     */
    public final Function0 onShare;
    public final Object quaternary;

    /**
     * In this kind, tertiary is the busy state and quaternary is the visibility state.
     */
    public SharePasswordEditor(MutableState textState, SharePolicy noteSharingPolicy, boolean loading, MutableState busyState, Function0 action, MutableState visibilityState) {
        this.kind = (byte) 1;
        this.primary = textState;
        this.secondary = noteSharingPolicy;
        this.loading = loading;
        this.tertiary = busyState;
        this.onShare = action;
        this.quaternary = visibilityState;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier modifierCompanion = Modifier.Companion;
        MutableState textState = (MutableState) this.primary;
        SharePolicy policy = (SharePolicy) this.secondary;
        MutableState busyState = (MutableState) this.tertiary;
        MutableState visibilityState = (MutableState) this.quaternary;
        Object boxScope = scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // getClass() throws NullPointerException when the scope is null, so a missing scope fails
        // here before any node is built.
        boxScope.getClass();
        // Only bits 0 and 4 are tested: for example changed = 16 with a skipping composer jumps to
        // the group end, while 17 or 0 always composes.
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(8.0F), Alignment.Companion.getCenterHorizontally(), composer, 6);
            // The key hash, composition locals and materialized modifier are read before the node
            // starts because the setters below write them into it.
            int compositeHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier composed = ModifierMaterializer.materialize(composer, modifierCompanion);
            composer.startReusableNode();
            // On first composition the node is created with the layout node factory; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeNodeSetter.set(setMeasurePolicy, composer, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeNodeSetter.set(setLocals, composer, locals);
            Integer hash = compositeHash;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeNodeSetter.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeNodeSetter.set(setModifier, composer, composed);
            // Reading the state's value during composition makes this scope recompose when the
            // password text changes.
            String text = (String) textState.getValue();
            boolean textChanged = composer.changed(textState);
            Object onTextChange = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new callback is built only when textState differs or nothing is stored yet
            // (EmptyKey.INSTANCE); otherwise the stored one is reused.
            if (textChanged || onTextChange == empty) {
                onTextChange = new ToggleCallback(textState, (byte) 5);
                composer.updateRememberedValue(onTextChange);
            }
            Function1 onValueChange = (Function1) onTextChange;
            // The field is disabled while the busy state is true.
            boolean fieldEnabled = !NoteShareDialogKt.isTrue(busyState);
            boolean loading = this.loading;
            // The save action depends on loading, busyState and onShare; a change in any
            // of them rebuilds it, so it never holds a stale loading flag.
            boolean saveChanged = composer.changed(loading) | composer.changed(busyState);
            Function0 onShare = this.onShare;
            boolean saveChanged2 = saveChanged | composer.changed(onShare);
            Object onSave = composer.rememberedValue();
            if (saveChanged2 || onSave == empty) {
                onSave = new ConditionalAction(loading, onShare, busyState, (byte) 1);
                composer.updateRememberedValue(onSave);
            }
            // The field gets the remembered conditional save action, not onShare itself.
            NoteShareDialogKt.PasswordField(text, onValueChange, policy, fieldEnabled, (Function0) onSave, composer, 0);
            Alignment.Horizontal topEnd = Alignment.Companion.getEnd();
            Arrangement.Horizontal rowLayoutSpec = SharePasswordEditorParts.spacedBy(8.0F, topEnd);
            // Full width lets the end arrangement push both buttons to the far edge of the row.
            Modifier rowModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0F);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(rowLayoutSpec, Alignment.Companion.getTop(), composer, 6);
            int rowCompositeHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowComposed = ModifierMaterializer.materialize(composer, rowModifier);
            // This row node starts while the column node is still open, so it becomes the column's
            // child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(setMeasurePolicy, composer, rowMeasurePolicy);
            ComposeNodeSetter.set(setLocals, composer, rowLocals);
            ComposeNodeSetter.set(setHash, composer, (Integer) rowCompositeHash);
            ComposeNodeSetter.set(setModifier, composer, rowComposed);
            // The cancel button's click depends on both the visibility and text states, so a
            // change to either rebuilds it.
            boolean toggleChanged = composer.changed(visibilityState) | composer.changed(textState);
            Object onToggle = composer.rememberedValue();
            if (toggleChanged || onToggle == empty) {
                onToggle = new SaveActionCallback(visibilityState, textState, (byte) 8);
                composer.updateRememberedValue(onToggle);
            }
            // Cancel is enabled whenever the busy state is false, whatever the loading flag holds.
            SharePasswordEditorParts.textButton((Function0) onToggle, null, !(Boolean) busyState.getValue(), null, null, null,
                    NoteShareSingletons.cancelContent, composer, 805306368, 506);
            // Save is enabled only when the busy state is false and loading is true.
            boolean saveEnabled = !(Boolean) busyState.getValue() && loading;
            // Unlike the field, the save button calls onShare directly rather than the remembered
            // conditional action.
            SharePasswordEditorParts.button(onShare, PaddingModifiers.testTag(modifierCompanion, "note-share-save-password"), saveEnabled, null, null, null,
                    null, SharePasswordEditorParts.savePasswordContent, composer, 805306416, 504);
            // One endNode() for each of the two nodes started above.
            composer.endNode();
            // This second endNode closes the column; the first closed the row.
            composer.endNode();
        } else {
            // Skipping leaves every node and remembered callback from the last composition in
            // place.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
