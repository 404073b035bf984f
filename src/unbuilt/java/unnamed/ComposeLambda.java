/*
 * Packs several composable bodies into one two-argument lambda. The constructors store three
 * objects, a boolean and a kind byte in shared fields, and invoke casts the objects back and
 * forwards them to the composable that matches kind. The same field means different things for
 * each kind, so a constructor and the case that reads it must agree on which field holds which
 * argument. The four typed constructors fix kinds 3, 4, 5 and 6. Kinds 0, 1, 2 and 7 and the
 * default branch can only be reached through the two constructors that take the kind explicitly.
 */
package unnamed;

import java.util.ArrayList;

import org.zalsarel.mobile.DeckCardEditorUiKt;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

public final class ComposeLambda implements ComposeFunction2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final byte kind;

    /**
     * Kind 4 folder list: folders go in second, the account in first and onSelect in third, and
     * case 4 reads them back in that layout.
     */
    public ComposeLambda(final ArrayList folders, final Account onCreateFolder, final boolean enabled, final Callback onSelect, final int longTapSelectionActive) {
        this.kind = 4;
        this.second = folders;
        this.first = onCreateFolder;
        this.flag = enabled;
        this.third = onSelect;
    }

    public ComposeLambda(final boolean state, final String searchIn, final SelectCallback currentSubfolder, final WritableState pathIndex) {
        this.kind = 6;
        this.flag = state;
        this.second = searchIn;
        this.first = currentSubfolder;
        this.third = pathIndex;
    }

    public ComposeLambda(final ImageItem imageData, final String message, final ReadState imageCache, final boolean isLoading, final int longTapSelectionActive) {
        this.kind = 5;
        this.first = imageData;
        this.second = message;
        this.third = imageCache;
        this.flag = isLoading;
    }

    public ComposeLambda(final Long dueDate, final boolean enabled, final String monthLabels, final Callback onDueDateChange, final int longTapSelectionActive) {
        this.kind = 3;
        this.first = dueDate;
        this.flag = enabled;
        this.second = monthLabels;
        this.third = onDueDateChange;
    }

    /**
     * Generic constructor with the kind passed in. Its first argument goes to second and its
     * stream argument to first, and the int argument is not stored. Cases 0, 1 and the default
     * read third as a Callback, which this overload's parameter type matches.
     */
    public ComposeLambda(final Object first, final boolean hasContent, final Callback hasNoteActions, final Object stream, final int isDismissWpe, final byte kind) {
        this.kind = kind;
        this.second = first;
        this.flag = hasContent;
        this.third = hasNoteActions;
        this.first = stream;
    }

    /**
     * Same layout as the previous overload, except that hasNoteActions goes to first and stream,
     * typed as ContentFunction, goes to third.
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
                // The changed argument above is only unboxed, which throws if it is null or not an
                // Integer. The flags handed to the composable come solely from mergeChangedFlags
                // with a fixed value, as in the other forwarding cases.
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
                // The cast to WritableState checks the stored type, but only the read side is used
                // below.
                final ReadableState state = (WritableState) this.third;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                // Unlike the forwarding cases, this one honours the changed bits. shouldExecute
                // gets the low bit and whether the low two bits differ from 2, and a false result
                // skips the whole group.
                final int i = (Integer) changed;
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Both branches open a replace group with their own key and close it with
                    // end(false). Switching flag between compositions therefore swaps the group
                    // content and never leaves a group unbalanced.
                    if (flag) {
                        composer.startReplaceGroup(-1782756746);
                        // This is read on each run of this branch, so the current state value
                        // decides whether the edit control is enabled.
                        final boolean isNoteInteractionEnabled = (Boolean) state.getValue();
                        final boolean noteChanged = composer.changed(note);
                        Object rememberedValue = composer.rememberedValue();
                        // The click callback is rebuilt only when note differs from the last
                        // composition or nothing has been remembered yet. For example, the first
                        // composition finds emptyKey and stores a new StringLambda, and later runs
                        // with the same note reuse it.
                        if (noteChanged || rememberedValue == emptyKey) {
                            rememberedValue = new StringLambda(note, (byte) 28);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The remembered callback is attached with a false argument, and the
                        // result is tagged edit-note.
                        final UiModifier modifier = PaddingModifiers.testTag(Painters.withCallback(companion, false, (Callback) rememberedValue), "edit-note");
                        androidx.compose.material3.b.c(When.EDIT_NOTE_TEXT, When.EDIT_NOTE_ICON, onRequestCreate, modifier, isNoteInteractionEnabled, null, 0L, 0L, null, composer,
                                54, 992);
                        composer.end(false);
                    } else {
                        // The empty group keeps the slot layout parallel to the true branch when
                        // flag is false.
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
            default -> {
                // The default covers every kind not listed, including any unexpected byte. It
                // expects second as DateValue, third as Callback and first as SelectCallback, and
                // a mismatched construction fails at these casts with ClassCastException.
                final DateValue dueDate = (DateValue) this.second;
                final Callback onDueSelected = (Callback) this.third;
                final SelectCallback onSetNoDueDate = (SelectCallback) this.first;
                final ComposerHandle composer = (ComposerHandle) currentEntity;
                ((Integer) changed).intValue();
                final int changedFlags = ComposeHelpers.mergeChangedFlags(385);
                DueDatePickers.dueDateRow(dueDate, flag, onDueSelected, onSetNoDueDate, composer, changedFlags);
            }
        }
        return UnitValue.INSTANCE;
    }
}
