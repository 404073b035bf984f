/*
 * Composable content for one of two buttons, chosen by which constructor built it: mode 0 shows a
 * recreate button tagged "recreate-remote-missing", and mode 1 shows a restore button tagged
 * "restore-trashed-note". Each branch draws its button through the material3 helper and passes it
 * an action object kept in the composer's remembered slot. That object is reused across
 * recompositions until an input it captures changes, and then it is replaced.
 */
package unnamed;

public final class TrashedNoteContent implements ComposableFunction2 {

    /**
     * 0 from the first constructor and 1 from the second; any value other than 0 takes the restore
     * branch.
     */
    public final byte mode;
    public final Filter onAction;
    public final MutableStateHolder trashedState;

    public TrashedNoteContent(Filter onAction, MutableStateHolder trashedState) {
        mode = 0;
        this.onAction = onAction;
        this.trashedState = trashedState;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object composerArg, Object changedArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        EmptySlot empty = SlotDefaults.EMPTY;
        ModifierBase modifier = ModifierBase.INSTANCE;
        boolean fallback = false;
        Filter onAction = this.onAction;
        MutableStateHolder trashedState = this.trashedState;
        switch (mode) {
            case 0: {
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                // The ternary reduces to (changed & 3) != 2, the same test the restore branch
                // uses; when shouldExecute says no, the whole group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
                    // The recreate button is enabled only while trashedState holds false.
                    boolean enabled = !(Boolean) trashedState.getValue();
                    UiModifier tagged = ModifierUtils.withTag(modifier, "recreate-remote-missing");
                    boolean actionChanged = composer.changed(onAction);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when onAction changed or nothing was remembered yet,
                    // so it never keeps an outdated callback.
                    if (actionChanged || remembered == empty) {
                        remembered = new RecreateAction(onAction, (byte) 4);
                        composer.updateRememberedValue(remembered);
                    }
                    androidx.compose.material3.a.g((BeforeChangeListener) remembered, tagged, enabled, null, null, null, ButtonLabels.recreateLabel, composer, 805306416, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeContext composer = (ComposeContext) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The restore button is enabled only while trashedState holds a TagModel.
                    boolean enabled = (TagModel) trashedState.getValue() != null;
                    UiModifier tagged = ModifierUtils.withTag(modifier, "restore-trashed-note");
                    // A non-short-circuit or runs both changed calls on every pass, so the
                    // composer records both inputs.
                    boolean inputsChanged = composer.changed(trashedState) | composer.changed(onAction);
                    Object remembered = composer.rememberedValue();
                    if (inputsChanged || remembered == empty) {
                        remembered = new RestoreAction(onAction, trashedState, (byte) 3);
                        composer.updateRememberedValue(remembered);
                    }
                    androidx.compose.material3.a.g((BeforeChangeListener) remembered, tagged, enabled, null, null, null, SizeUtils.restoreLabel, composer, 805306416, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * The swapped parameter order is what tells this constructor apart from the mode 0 one.
     */
    public TrashedNoteContent(MutableStateHolder trashedState, Filter onAction) {
        mode = 1;
        this.trashedState = trashedState;
        this.onAction = onAction;
    }
}
