/*
 * Composes the body of the note rename dialog as a column holding a full-width name field and a
 * toggleable row with a checkbox and a label. The field reads its TextFieldValue from nameState.
 * Each edit goes through RenameNoteDialogParts.nameChange, which stores the new value back in
 * nameState and passes only its text to onNameChange. Any focus change of the field sets
 * focusState to true through RenameNoteDialogParts.fieldPlaced. The enabled flag governs both the
 * field and the row, and the row shows and toggles the heading choice through
 * onUpdateHeadingChange.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/**
 * NoteUiLambda kind 4 (moved out with its lines): the note rename dialog's text, the name field
 * and the "also change the first heading" row.
 */
public final class RenameNoteContent implements Function2<Composer, Integer, Unit> {
    /**
     * The captured values are kept as Object and cast back at the start of invoke: first is the
     * field's FocusRequester, second the TextFieldValue state, third the placed flag, and fourth
     * and fifth the name and heading callbacks.
     */
    public final Object first;
    public final Object second;
    /**
     * flag is passed as enabled to both the name field and the toggleable row; flag2 is the
     * checkbox's value and the row's toggle value.
     */
    public final boolean flag;
    public final boolean flag2;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The parameters are stored out of their order, so a newly captured value must be read in
     * invoke from the field it is assigned to here.
     */
    public RenameNoteContent(FocusRequester holder, Function1 onNameChange, boolean enabled, boolean updateHeading, Function1 onUpdateHeadingChange, MutableState nameState, MutableState focusState) {
        this.first = holder;
        this.fourth = onNameChange;
        this.flag = enabled;
        this.flag2 = updateHeading;
        this.fifth = onUpdateHeadingChange;
        this.second = nameState;
        this.third = focusState;
    }

    @Override
    public final Unit invoke(Composer composerObject, Integer changedObject) {
        FocusRequester holder = (FocusRequester) this.first;
        Function1 onNameChange = (Function1) this.fourth;
        Function1 onUpdateHeadingChange = (Function1) this.fifth;
        MutableState nameState = (MutableState) this.second;
        MutableState focusState = (MutableState) this.third;
        Composer composer5 = (Composer) composerObject;
        int intValue2 = ((Integer) changedObject).intValue();
        // When the low two bits of the changed mask equal 2 and the composer may skip, nothing is
        // emitted and the whole group is skipped.
        if ((intValue2 & 3) != 2 || !composer5.getSkipping()) {
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(4.0f), Alignment.Companion.getStart(), composer5, 6);
            int hashCode = composer5.getCompoundKeyHash();
            CompositionLocalMap localMap = composer5.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer5, Modifier.Companion);
            // Emits the column node, creating it while inserting and reusing it otherwise.
            // It is closed by the second endNode() below.
            composer5.startReusableNode();
            if (composer5.getInserting()) {
                composer5.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer5.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer5, columnPolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer5, localMap);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer5, Integer.valueOf(hashCode));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer5, columnModifier);
            TextFieldValue textFieldValue = (TextFieldValue) nameState.getValue();
            Modifier fullWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            // holder is attached to the field, so a focus request made through holder lands on
            // this field.
            Modifier focusModifier = FocusRequesterModifierKt.focusRequester(fullWidth, holder);
            // Remembered with no keys, so the focus-change callback is built once and then
            // reused for as long as this group stays composed.
            Object value2 = composer5.rememberedValue();
            // fieldPlaced sets focusState to true on every focus change, including losing focus,
            // and nothing here sets it back to false.
            if (value2 == Composer.Companion.getEmpty()) {
                value2 = RenameNoteDialogParts.fieldPlaced(focusState);
                composer5.updateRememberedValue(value2);
            }
            Modifier nameFieldModifier = TestTagKt.testTag(FocusChangedModifierKt.onFocusChanged(focusModifier, (Function1) value2), "note-name-field");
            boolean nameCallbackChanged = composer5.changed(onNameChange);
            Object value3 = composer5.rememberedValue();
            // Rebuilt on first composition or when onNameChange changes; nameState is not
            // a key.
            if (nameCallbackChanged || value3 == Composer.Companion.getEmpty()) {
                // Each edit is written to nameState before onNameChange sees its text, so the
                // field keeps its selection and cursor while the caller receives only a String.
                value3 = RenameNoteDialogParts.nameChange(onNameChange, nameState);
                composer5.updateRememberedValue(value3);
            }
            // By material3 TextField's parameter order, the two NoteActionLambda objects fill the
            // label and supporting-text slots and the true argument is singleLine; the nulls and
            // zeros in the other slots are replaced by defaults through the last bit mask.
            TextFieldKt.TextField(textFieldValue, (Function1) value3, nameFieldModifier, this.flag, false, null, new NoteActionLambda((byte) 21), null, null, null, null, null, new NoteActionLambda((byte) 22), false, null, null, null, true, 0, 0, null, null, null, composer5, 1572864, 12583296, 0, 8253360);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowSpacing = ModifierFactory.spacedBy(12.0f);
            // The row is clipped to the theme's small shape before toggleable is added, so the
            // press indication is drawn inside rounded corners.
            Modifier rowBase = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), MaterialTheme.INSTANCE.getShapes(composer5, MaterialTheme.$stable).getSmall());
            // The whole row toggles: its value is flag2, it is enabled by flag, and it
            // calls onUpdateHeadingChange.
            Modifier toggleModifier = RenameNoteDialogParts.toggleable(rowBase, this.flag2, this.flag, 1, onUpdateHeadingChange);
            // Row children are spaced with spacedBy(12.0f) and centred vertically, so the checkbox
            // and its label line up.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowSpacing, verticalAlignment, composer5, 54);
            int hashCode2 = composer5.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer5.getCurrentCompositionLocalMap();
            // Padding is chained after toggleable, so the padded area still reacts to taps, and
            // the test tag covers the whole row.
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer5, TestTagKt.testTag(ModifierFactory.padding(toggleModifier, 0.0f, 8.0f), "update-heading-checkbox"));
            // Second node, nested inside the column, for the checkbox row.
            composer5.startReusableNode();
            if (composer5.getInserting()) {
                composer5.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer5.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer5, rowPolicy);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer5, localMap2);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer5, Integer.valueOf(hashCode2));
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer5, rowModifier);
            // Only the enclosing toggleable row is given onUpdateHeadingChange; the
            // checkbox just shows flag2.
            CheckboxKt.Checkbox(this.flag2, null, null, false, null, null, composer5, 48, 60);
            // The label follows the checkbox in the row; tapping either one toggles the heading
            // choice because the row handles the click.
            AlertDialogs.text(StringResources_androidKt.stringResource(R.string.rename_note_update_heading, composer5, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
            // Closes the row first, then the column, mirroring the two startReusableNode
            // calls.
            composer5.endNode();
            composer5.endNode();
        } else {
            composer5.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
