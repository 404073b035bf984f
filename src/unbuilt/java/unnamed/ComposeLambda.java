package unnamed;

import java.util.ArrayList;

import org.zalsarel.mobile.DeckCardEditorUiKt;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * Two-argument composable lambda whose behaviour is chosen by kind. Each constructor stores its
 * arguments into first, second and third in its own order. invoke casts them back by that same
 * order, so a kind paired with the wrong field layout fails with ClassCastException.
 */
public final class ComposeLambda implements ComposeFunction2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final byte kind;

    /**
     * Kind 8: onDueSelected goes to third, year to second and datePickerState to first. Case 8
     * reads them back as the generate callback, the number and the visibility state.
     */
    public ComposeLambda(final Callback onDueSelected, final Integer year, final boolean enabled, final WritableState datePickerState) {
        this.kind = 8;
        this.third = onDueSelected;
        this.second = year;
        this.flag = enabled;
        this.first = datePickerState;
    }

    /**
     * Kind 4: folders goes to second, onCreateFolder to first and onSelect to third. This matches
     * the casts in case 4.
     */
    public ComposeLambda(final ArrayList folders, final Account onCreateFolder, final boolean enabled, final Callback onSelect, final int longTapSelectionActive) {
        this.kind = 4;
        this.second = folders;
        this.first = onCreateFolder;
        this.flag = enabled;
        this.third = onSelect;
    }

    /**
     * Kind 6: state becomes flag, which decides whether the edit-note button is emitted at all.
     */
    public ComposeLambda(final boolean state, final String searchIn, final SelectCallback currentSubfolder, final WritableState pathIndex) {
        this.kind = 6;
        this.flag = state;
        this.second = searchIn;
        this.first = currentSubfolder;
        this.third = pathIndex;
    }

    /**
     * Kind 5: imageData goes to first, message to second and imageCache to third. isLoading is
     * passed on as flag.
     */
    public ComposeLambda(final ImageItem imageData, final String message, final ReadState imageCache, final boolean isLoading, final int longTapSelectionActive) {
        this.kind = 5;
        this.first = imageData;
        this.second = message;
        this.third = imageCache;
        this.flag = isLoading;
    }

    /**
     * Kind 3: dueDate goes to first, monthLabels to second and onDueDateChange to third.
     */
    public ComposeLambda(final Long dueDate, final boolean enabled, final String monthLabels, final Callback onDueDateChange, final int longTapSelectionActive) {
        this.kind = 3;
        this.first = dueDate;
        this.flag = enabled;
        this.second = monthLabels;
        this.third = onDueDateChange;
    }

    /**
     * Caller-chosen kind. The parameter named first is stored in second, and stream is stored in
     * first.
     */
    public ComposeLambda(final Object first, final boolean hasContent, final Callback hasNoteActions, final Object stream, final int isDismissWpe, final byte kind) {
        this.kind = kind;
        this.second = first;
        this.flag = hasContent;
        this.third = hasNoteActions;
        this.first = stream;
    }

    /**
     * Same as the overload above, except that hasNoteActions lands in first and stream in third.
     */
    public ComposeLambda(final Object first, final boolean hasContent, final Object hasNoteActions, final ContentFunction stream, final int isDismissWpe, final byte kind) {
        this.kind = kind;
        this.second = first;
        this.flag = hasContent;
        this.first = hasNoteActions;
        this.third = stream;
    }

    @Override
    public final Object invoke(final Object currentEntity, final Object changed) {
        final ModifierCompanion companion = ModifierCompanion.INSTANCE;
        final EmptyMarker emptyKey = ComposerSlots.EMPTY;
        switch (this.kind) {
            case 0 -> {
                final String text = (String) this.second;
                final Callback onChange = (Callback) this.third;
                final String label = (String) this.first;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                // The incoming changed value is unboxed but not forwarded. The callee gets flags
                // from mergeChangedFlags with a fixed argument instead.
                final int changedFlags = ComposeHelpers.mergeChangedFlags(3073);
                FormRows.textRow(text, this.flag, onChange, label, composer, changedFlags);
            }
            case 1 -> {
                final DateValue dueDate = (DateValue) this.second;
                final Callback onDateChange = (Callback) this.third;
                final UiModifier modifier = (UiModifier) this.first;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(385);
                FormRows.dateRow(dueDate, this.flag, onDateChange, modifier, composer, changedFlags);
            }
            case 2 -> {
                final SelectCallback onClose = (SelectCallback) this.second;
                final UiModifier modifier = (UiModifier) this.first;
                final androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) this.third;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(3073);
                androidx.compose.material3.n.o(onClose, this.flag, modifier, content, composer, changedFlags);
            }
            case 3 -> {
                final Long dueDate = (Long) this.first;
                final String month = (String) this.second;
                final Callback onDayClick = (Callback) this.third;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(385);
                DeckCardEditorUiKt.dueDateSelector(dueDate, this.flag, month, onDayClick, composer, changedFlags);
            }
            case 4 -> {
                final ArrayList folders = (ArrayList) this.second;
                final Account account = (Account) this.first;
                final Callback onSelect = (Callback) this.third;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(1);
                MainActivityKt.ListSelectionContent(folders, account, this.flag, onSelect, composer, changedFlags);
            }
            case 5 -> {
                final ImageItem imageData = (ImageItem) this.first;
                final String message = (String) this.second;
                final ReadState imageCache = (ReadState) this.third;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(513);
                ImageInfoComposables.ImageInfoSection(imageData, message, imageCache, this.flag, composer, changedFlags);
            }
            case 6 -> {
                final String note = (String) this.second;
                final SelectCallback onRequestCreate = (SelectCallback) this.first;
                final ReadableState state = (WritableState) this.third;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                final int i = (Integer) changed;
                // Bit 0 and the low two bits of changed decide whether this group must run. When
                // it is skipped, skipToGroupEnd keeps the previous output in place.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    if (flag) {
                        // Each branch opens a replace group with its own key, so toggling flag
                        // swaps one group for the other instead of mixing their slots.
                        composer.startReplaceGroup(-1782756746);
                        final boolean isNoteInteractionEnabled = (Boolean) state.getValue();
                        final boolean noteChanged = composer.changed(note);
                        // The callback is rebuilt only when note changed or on first composition,
                        // while the slot still holds EMPTY.
                        Object rememberedValue = composer.rememberedValue();
                        if (noteChanged || rememberedValue == emptyKey) {
                            rememberedValue = new StringLambda(note, (byte) 28);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // testTag attaches "edit-note" to the modifier so the node can be located
                        // by that tag.
                        final UiModifier modifier = PaddingModifiers.testTag(Painters.withCallback(companion, false, (Callback) rememberedValue), "edit-note");
                        androidx.compose.material3.b.c(When.EDIT_NOTE_TEXT, When.EDIT_NOTE_ICON, onRequestCreate, modifier, isNoteInteractionEnabled, null, 0L, 0L, null, composer,
                                54, 992);
                        composer.end(false);
                    } else {
                        // An empty group is still opened and closed when flag is false, so the
                        // group structure stays balanced.
                        composer.startReplaceGroup(-1782231606);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
            }
            case 7 -> {
                final Header message = (Header) this.second;
                final SelectCallback onSelect = (SelectCallback) this.first;
                final SelectCallback onAction = (SelectCallback) this.third;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(1);
                MainActivityKt.rememberBoundsMeasurement(message, flag, onSelect, onAction, composer, changedFlags);
            }
            case 8 -> {
                final Callback onGenerate = (Callback) this.third;
                final Integer number = (Integer) this.second;
                final WritableState passwordVisible = (WritableState) this.first;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                final int i = (Integer) changed;
                // Same skip rule as case 6: the row and both buttons are emitted only when the
                // composer asks for execution.
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Row layout node holding the two icon buttons
                    final LayoutPolicy policy = RowLayout.measurePolicy(Arrangements.ROW_DEFAULT, Alignments.ROW_DEFAULT, composer, 0);
                    final int keyHash = Long.hashCode(composer.compoundKey);
                    final LocalsMap locals = composer.currentLocals();
                    final UiModifier modifier = ModifierMaterializer.materialize(composer, companion);
                    // The node opened here is closed by composer.end(true) at the end of this
                    // branch. A fresh node is created only while inserting; otherwise the existing
                    // one is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and key hash are pushed on every run, then
                    // finishUpdates, and the modifier is set last.
                    NodeOpsKt.update(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                    NodeOpsKt.update(NodeSetters.SET_LOCALS, composer, locals);
                    final Integer keyHashValue = keyHash;
                    NodeOpsKt.update(NodeSetters.SET_KEY_HASH, composer, keyHashValue);
                    NodeOpsKt.finishUpdates(composer);
                    NodeOpsKt.update(NodeSetters.SET_MODIFIER, composer, modifier);
                    // Icon vectors are built once and cached
                    VectorIcon autoFixIcon = AutoFixIcons.autoFixHigh;
                    // The icon is built only while the static field is still null. The result is
                    // stored back so later compositions reuse it.
                    if (autoFixIcon == null) {
                        // The icon uses a 24 by 24 size and viewport.
                        final VectorBuilder builder = new VectorBuilder("Filled.AutoFixHigh", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        final SolidFill fill = new SolidFill(-72057594037927936L);
                        final IconPathBuilder path = IconPaths.startWithLine(7.5F, 5.6F, 10.0F, 7.0F);
                        path.lineTo(8.6F, 4.5F);
                        path.lineTo(10.0F, 2.0F);
                        path.lineTo(7.5F, 3.4F);
                        path.lineTo(5.0F, 2.0F);
                        path.lineToRelative(1.4F, 2.5F);
                        path.lineTo(5.0F, 7.0F);
                        path.close();
                        path.moveTo(19.5F, 15.4F);
                        path.lineTo(17.0F, 14.0F);
                        path.lineToRelative(1.4F, 2.5F);
                        path.lineTo(17.0F, 19.0F);
                        path.lineToRelative(2.5F, -1.4F);
                        path.lineTo(22.0F, 19.0F);
                        path.lineToRelative(-1.4F, -2.5F);
                        path.lineTo(22.0F, 14.0F);
                        path.close();
                        path.moveTo(22.0F, 2.0F);
                        path.lineToRelative(-2.5F, 1.4F);
                        path.lineTo(17.0F, 2.0F);
                        path.lineToRelative(1.4F, 2.5F);
                        path.lineTo(17.0F, 7.0F);
                        path.lineToRelative(2.5F, -1.4F);
                        path.lineTo(22.0F, 7.0F);
                        path.lineToRelative(-1.4F, -2.5F);
                        path.close();
                        path.moveTo(14.37F, 7.29F);
                        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        path.lineTo(1.29F, 18.96F);
                        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        path.lineToRelative(2.34F, 2.34F);
                        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        path.lineTo(16.7F, 11.05F);
                        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        path.lineToRelative(-2.33F, -2.35F);
                        path.close();
                        path.moveTo(13.34F, 12.78F);
                        path.lineToRelative(-2.12F, -2.12F);
                        path.lineToRelative(2.44F, -2.44F);
                        path.lineToRelative(2.12F, 2.12F);
                        path.lineToRelative(-2.44F, 2.44F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
                        autoFixIcon = builder.build();
                        AutoFixIcons.autoFixHigh = autoFixIcon;
                    }
                    final String generateLabel = StringResources.get(R.string.share_note_generate_password, composer);
                    // The generate action is rebuilt when onGenerate or number changes.
                    // passwordVisible is passed in but is not part of that check.
                    final boolean inputsChanged = composer.changed(onGenerate) | composer.changed(number);
                    Object generateAction = composer.rememberedValue();
                    if (inputsChanged || generateAction == emptyKey) {
                        generateAction = new ThreeArgLambda(onGenerate, number, passwordVisible, (byte) 25);
                        composer.updateRememberedValue(generateAction);
                    }
                    IconButtons.iconButton(autoFixIcon, generateLabel, (SelectCallback) generateAction, null, flag, "note-share-generate-password", composer, 196608, 72);
                    VectorIcon visibilityIcon;
                    // A true state selects VisibilityOff and a false state selects Visibility.
                    // This matches the hide and show labels chosen below.
                    if ((Boolean) passwordVisible.getValue()) {
                        visibilityIcon = IconButtons.visibilityOff;
                        // Cached the same way as the auto-fix icon, in its own static field.
                        if (visibilityIcon == null) {
                            final VectorBuilder builder = new VectorBuilder("Filled.VisibilityOff", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            final SolidFill fill = new SolidFill(-72057594037927936L);
                            final IconPathBuilder path = IconPaths.startAt(12.0F, 7.0F);
                            path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                            path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                            path.lineToRelative(2.92F, 2.92F);
                            path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                            path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                            path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                            path.lineToRelative(2.16F, 2.16F);
                            path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                            path.close();
                            path.moveTo(2.0F, 4.27F);
                            path.lineToRelative(2.28F, 2.28F);
                            path.lineToRelative(0.46F, 0.46F);
                            path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                            path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                            path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                            path.lineToRelative(0.42F, 0.42F);
                            path.lineTo(19.73F, 22.0F);
                            path.lineTo(21.0F, 20.73F);
                            IconPaths.appendLines(path, 3.27F, 3.0F, 2.0F, 4.27F);
                            path.moveTo(7.53F, 9.8F);
                            path.lineToRelative(1.55F, 1.55F);
                            path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                            path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                            path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                            path.lineToRelative(1.55F, 1.55F);
                            path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                            path.close();
                            path.moveTo(11.84F, 9.02F);
                            path.lineToRelative(3.15F, 3.15F);
                            path.lineToRelative(0.02F, -0.16F);
                            path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                            path.lineToRelative(-0.17F, 0.01F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
                            visibilityIcon = builder.build();
                            IconButtons.visibilityOff = visibilityIcon;
                        }
                    } else {
                        visibilityIcon = ComposeHelpers.visibility;
                        // Cached the same way as the auto-fix icon, in its own static field.
                        if (visibilityIcon == null) {
                            final VectorBuilder builder = new VectorBuilder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            final SolidFill fill = new SolidFill(-72057594037927936L);
                            final IconPathBuilder path = IconPaths.startAt(12.0F, 4.5F);
                            path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                            path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                            path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                            path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                            path.close();
                            path.moveTo(12.0F, 17.0F);
                            path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                            path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                            path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                            path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                            path.close();
                            path.moveTo(12.0F, 9.0F);
                            path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                            path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                            path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
                            visibilityIcon = builder.build();
                            ComposeHelpers.visibility = visibilityIcon;
                        }
                    }
                    // The state is read again here, so the label agrees with the icon picked above
                    // within the same run.
                    final String toggleLabel = StringResources.get(((Boolean) passwordVisible.getValue()).booleanValue() ? R.string.share_note_hide_password
                            : R.string.share_note_show_password, composer);
                    // The toggle action is created only on first composition and then kept. It
                    // receives the state object, not its current boolean.
                    Object toggleAction = composer.rememberedValue();
                    if (toggleAction == emptyKey) {
                        toggleAction = new StateLambda(passwordVisible, (byte) 13);
                        composer.updateRememberedValue(toggleAction);
                    }
                    // The toggle button passes false where the generate button passes flag.
                    IconButtons.iconButton(visibilityIcon, toggleLabel, (SelectCallback) toggleAction, null, false, "note-share-toggle-password", composer, 196992, 88);
                    // Closes the row node opened by startReusableNode.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            // Runs for every kind without its own case, including any value above 8 or below 0.
            default -> {
                final DateValue dueDate = (DateValue) this.second;
                final Callback onDueSelected = (Callback) this.third;
                final SelectCallback onSetNoDueDate = (SelectCallback) this.first;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(385);
                DueDatePickers.dueDateRow(dueDate, flag, onDueSelected, onSetNoDueDate, composer, changedFlags);
            }
        }
        // Every kind, skipped or not, returns UnitValue.INSTANCE.
        return UnitValue.INSTANCE;
    }
}
