/*
 * Draws one of several Compose UI pieces, chosen by the kind byte set in the constructor. Each
 * constructor writes its arguments into the shared slots first to fifth and the flags flag and
 * flag2. invoke then reads them back with casts to the types that kind expects. Kinds 0, 1, 3, 5
 * and 6 cast their slots and hand them to one composable together with changed flags made from a
 * fixed constant. Kind 2 instead builds a save button itself, keeping its click handler across
 * recompositions.
 */
package unnamed;

import java.util.List;

import org.zalsarel.mobile.R;

/**
 * One ComposeFunction class serving eight composable bodies. kind picks the body invoke runs, and
 * the five object slots and two flags mean something different for each kind. A constructor and
 * its case in invoke must agree on which slot holds what.
 */
public final class NoteUiLambda implements ComposeFunction {
    /**
     * Fixed at construction and read only by the switch in invoke; the constructors shown set 0,
     * 1, 2, 3, 5 or 6.
     */
    public final byte kind;
    /**
     * The slots are typed Object because their contents depend on kind; a slot cast to the wrong
     * type in invoke throws ClassCastException when that case runs.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final boolean flag2;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * kind 0. No constructor stores its changed argument; invoke builds its own flags instead.
     */
    public NoteUiLambda(NoteUiState state, boolean flag, List items, List otherItems, boolean flag2, Callback callback, Callback otherCallback, int changed) {
        // Slots follow parameter order except that the two callbacks go to fourth and fifth, after
        // otherItems in third.
        this.kind = (byte) 0;
        this.first = state;
        this.flag = flag;
        this.second = items;
        this.third = otherItems;
        this.flag2 = flag2;
        this.fourth = callback;
        this.fifth = otherCallback;
    }

    /**
     * Sets kind 3; the order is shuffled here, with the callback in fourth, the modifier in first,
     * the colors in second, the interaction source in third and the content in fifth.
     */
    public NoteUiLambda(boolean checked, Callback onCheckedChange, Modifier modifier, boolean enabled, ToggleColors colors, RadioButtonInteractionSource interactionSource, androidx.compose.runtime.internal.a content, int changed) {
        this.kind = (byte) 3;
        this.flag = checked;
        this.fourth = onCheckedChange;
        this.first = modifier;
        this.flag2 = enabled;
        this.second = colors;
        this.third = interactionSource;
        this.fifth = content;
    }

    /**
     * Sets kind 5; the text goes to first, the two callbacks to fourth and fifth, and the two
     * actions to second and third.
     */
    public NoteUiLambda(String text, Callback onChange, boolean flag, Callback otherCallback, boolean flag2, Action action, Action otherAction, int changed) {
        this.kind = (byte) 5;
        this.first = text;
        this.fourth = onChange;
        this.flag = flag;
        this.fifth = otherCallback;
        this.flag2 = flag2;
        this.second = action;
        this.third = otherAction;
    }

    /**
     * Sets kind 6; the objects fill first to fifth in parameter order, with the tag last in fifth.
     */
    public NoteUiLambda(ImageVector icon, String title, String description, boolean flag, boolean flag2, Callback callback, String tag, int changed) {
        this.kind = (byte) 6;
        this.first = icon;
        this.second = title;
        this.third = description;
        this.flag = flag;
        this.flag2 = flag2;
        this.fourth = callback;
        this.fifth = tag;
    }

    /**
     * Sets kind 1; onClick goes to third, the label to fourth and the colors to fifth.
     */
    public NoteUiLambda(String text, Modifier modifier, boolean flag, boolean flag2, Action onClick, String label, ButtonColors colors, int changed) {
        this.kind = (byte) 1;
        this.first = text;
        this.second = modifier;
        this.flag = flag;
        this.flag2 = flag2;
        this.third = onClick;
        this.fourth = label;
        this.fifth = colors;
    }

    /**
     * Sets kind 2; unlike the other constructors it has no changed parameter, because its case
     * reads the changed bits that invoke receives.
     */
    public NoteUiLambda(boolean flag, boolean flag2, org.zalsarel.mobile.ApplicationComponent applicationComponent, Account account, MutableState firstState, MutableState secondState, MutableState thirdState) {
        this.kind = (byte) 2;
        this.flag = flag;
        this.flag2 = flag2;
        this.first = applicationComponent;
        this.second = account;
        this.third = firstState;
        this.fourth = secondState;
        this.fifth = thirdState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any kind outside 0 to 6 falls into the default branch (the share-dialog buttons,
        // kind 7, moved out to ShareDialogButtons).
        switch (this.kind) {
            case (byte) 0:
                NoteUiState state = (NoteUiState) this.first;
                List items = (List) this.second;
                List otherItems = (List) this.third;
                Callback callback = (Callback) this.fourth;
                Callback otherCallback = (Callback) this.fifth;
                // The cast below throws if changedObject is not an Integer. Its value is otherwise
                // unused, and the callee gets flags built from a fixed argument.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Kinds 0, 1 and 5 all pass the constant 1, so the flags given to the callee never
                // depend on the caller's changed value.
                int changed = ComposeUtils2.updateChangedFlags(1);
                IconsSetB.StateContent(state, this.flag, items, otherItems, this.flag2, callback, otherCallback, composer, changed);
                return Unit.INSTANCE;
            case (byte) 1:
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Action onClick = (Action) this.third;
                String label = (String) this.fourth;
                ButtonColors colors = (ButtonColors) this.fifth;
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changed2 = ComposeUtils2.updateChangedFlags(1);
                // The flags go in the same order the constructor stored them: flag third, flag2
                // fourth.
                androidx.compose.material3.n.m(text, modifier, this.flag, this.flag2, onClick, label, colors, composer2, changed2);
                return Unit.INSTANCE;
            case (byte) 2:
                org.zalsarel.mobile.ApplicationComponent component = (org.zalsarel.mobile.ApplicationComponent) this.first;
                Account account = (Account) this.second;
                MutableState firstState = (MutableState) this.third;
                MutableState secondState = (MutableState) this.fourth;
                MutableState thirdState = (MutableState) this.fifth;
                Composer composer3 = (Composer) composerObject;
                // For example, intValue 3 gives shouldExecute(1, true), while intValue 2 gives
                // shouldExecute(0, false).
                int intValue = ((Integer) changedObject).intValue();
                // The low two bits of changed feed shouldExecute. When it returns false,
                // skipToGroupEnd skips this group instead of leaving it half visited.
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Save is enabled only when flag is set and flag2 is clear.
                    boolean saveEnabled = this.flag && !this.flag2;
                    // The test tag lets UI tests find this button under "save-shared-file".
                    Modifier saveModifier = ModifierFactory.testTag(EmptyModifier.INSTANCE, "save-shared-file");
                    // The non-short-circuit | makes every changed call run on every pass, so each
                    // one records its argument in the same slot order.
                    boolean changedInstance = composer3.changedInstance(component) | composer3.changedInstance(account) | composer3.changed(firstState) | composer3.changed(secondState) | composer3.changed(thirdState);
                    // On the first composition this is EmptyMarker.EMPTY; after that it is the
                    // handler stored by updateRememberedValue.
                    Object value = composer3.rememberedValue();
                    // The handler is rebuilt on first composition or when any of its five inputs
                    // changes; otherwise the remembered instance is reused.
                    if (changedInstance || value == EmptyMarker.EMPTY) {
                        // The handler captures all five inputs, which is why each of them is
                        // checked for changes above.
                        value = new SaveSharedFileHandler(component, account, firstState, secondState, thirdState);
                        composer3.updateRememberedValue(value);
                    }
                    // The button content is a remembered composable lambda under the fixed key
                    // 1724189450 that wraps secondState, so its content can read that state. The
                    // two trailing integers are passed through as given.
                    androidx.compose.material3.b.a((Action) value, saveModifier, saveEnabled, null, null, null, null, null, ComposeUtils.rememberComposableLambda(1724189450, new ComposeActionLambda(secondState, (byte) 2), composer3), composer3, 805306416, 504);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case (byte) 3:
                // Reads the slots with the same mapping the kind 3 constructor wrote: flag is
                // checked and flag2 is enabled.
                boolean checked = this.flag;
                Callback onCheckedChange = (Callback) this.fourth;
                Modifier buttonModifier = (Modifier) this.first;
                boolean buttonEnabled = this.flag2;
                ToggleColors toggleColors = (ToggleColors) this.second;
                RadioButtonInteractionSource interactionSource = (RadioButtonInteractionSource) this.third;
                androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.fifth;
                Composer composer4 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Kind 3 passes a different constant from kinds 0, 1 and 5, so its callee gets
                // different flag bits.
                int changed3 = ComposeUtils2.updateChangedFlags(12582913);
                ComposeLayout.ToggleButton(checked, onCheckedChange, buttonModifier, buttonEnabled, toggleColors, interactionSource, content, composer4, changed3);
                return Unit.INSTANCE;
            case (byte) 5:
                // The casts follow the kind 5 mapping, with the text in first and the actions in
                // second and third.
                String inputText = (String) this.first;
                Callback onInputChange = (Callback) this.fourth;
                Callback onOtherChange = (Callback) this.fifth;
                Action inputAction = (Action) this.second;
                Action otherInputAction = (Action) this.third;
                Composer composer6 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int changed4 = ComposeUtils2.updateChangedFlags(1);
                // The callbacks and flags are passed in alternating order, the same order as the
                // kind 5 constructor's parameters.
                org.zalsarel.mobile.MainActivityKt.InputRow(inputText, onInputChange, this.flag, onOtherChange, this.flag2, inputAction, otherInputAction, composer6, changed4);
                return Unit.INSTANCE;
            case (byte) 6:
                ImageVector icon = (ImageVector) this.first;
                String title = (String) this.second;
                String description = (String) this.third;
                Callback onOptionChange = (Callback) this.fourth;
                String tag = (String) this.fifth;
                Composer composer7 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Kind 6 uses yet another constant; the callee receives the slots in the kind 6
                // constructor's parameter order.
                int changed5 = ComposeUtils2.updateChangedFlags(1572865);
                org.zalsarel.mobile.NoteShareDialogKt.ShareOptionRow(icon, title, description, this.flag, this.flag2, onOptionChange, tag, composer7, changed5);
                return Unit.INSTANCE;
            default:
                // Kind 4 and any other unmatched value return Unit without calling the composer,
                // so nothing is drawn.
                return Unit.INSTANCE;
        }
    }
}
