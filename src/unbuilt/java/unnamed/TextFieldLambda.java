/*
 * No-argument callback with two modes fixed by the constructor used, sharing Object-typed fields
 * that each mode casts back to its own types. The eight-argument constructor sets type 0. That
 * mode copies the selection and related values into the objects it was given and, unless
 * singleLine is set, first cancels a pending job. The seven-argument constructor sets type 1,
 * which calls NoteScreens.closeImageViewer only when the stored state is false and singleLine is
 * false.
 */
package unnamed;

import org.zalsarel.mobile.NoteScreens;

public final class TextFieldLambda implements SelectCallback {
    public final byte type;
    /**
     * Declared as Object so both modes fit the same fields. The names follow mode 0; in mode 1,
     * textState holds a MutableState and selectionState a Theme.
     */
    public final Object textState;
    public final Object selectionState;
    public final Object focusState;
    public final Object clipboardState;
    public final Object keyboardState;
    public final Object onDone;
    public final boolean singleLine;

    public TextFieldLambda(final androidx.compose.foundation.text.input.internal.n textState, final SelectionState selectionState, final androidx.compose.foundation.text.input.internal.selection.c focusState, final ClipboardState clipboardState, final KeyboardState keyboardState, final UnusedMarker unusedMarker, final Request onDone, final boolean singleLine) {
        this.type = 0;
        this.textState = textState;
        this.selectionState = selectionState;
        this.focusState = focusState;
        this.clipboardState = clipboardState;
        this.keyboardState = keyboardState;
        this.onDone = onDone;
        this.singleLine = singleLine;
    }

    @Override
    public final Object invoke() {
        final byte type = this.type;
        final Unit instance = Unit.INSTANCE;
        final boolean singleLine = this.singleLine;
        switch (type) {
            default: {
                // Reached for type 1, the only other value the constructors set.
                final ReadState mutableState = (MutableState)this.textState;
                final Theme theme = (Theme)this.selectionState;
                final ImageViewerState imageViewerState = (ImageViewerState)this.focusState;
                final MutableState mutableState2 = (MutableState)this.clipboardState;
                final androidx.compose.animation.core.a animatable = (androidx.compose.animation.core.a)this.keyboardState;
                final SelectCallback selectCallback = (SelectCallback)this.onDone;
                // The state must hold a non-null Boolean. If it is true, or singleLine is true,
                // the call returns without closing the viewer.
                if (!(Boolean)mutableState.getValue() && !singleLine) {
                    NoteScreens.closeImageViewer(theme, imageViewerState, mutableState2, animatable, selectCallback);
                }
                return instance;
            }
            case 0: {
                final androidx.compose.foundation.text.input.internal.n textField = (androidx.compose.foundation.text.input.internal.n)this.textState;
                final SelectionState selection = (SelectionState)this.selectionState;
                final androidx.compose.foundation.text.input.internal.selection.c c = (androidx.compose.foundation.text.input.internal.selection.c)this.focusState;
                final ClipboardState j = (ClipboardState)this.clipboardState;
                final KeyboardState g = (KeyboardState)this.keyboardState;
                final Request c2 = (Request)this.onDone;
                // Set before the single-line check, so it happens on every call in this mode.
                textField.b_2 = selection;
                if (!singleLine) {
                    // A null link on the way to the pending job skips cancellation. After
                    // cancelling, pendingJob is cleared so a later call finds nothing to cancel.
                    final TextFieldNode node = c.d.a;
                    if (node != null) {
                        final CancellableJob job = node.pendingJob;
                        if (job != null) {
                            job.cancel(null);
                            node.pendingJob = null;
                        }
                    }
                }
                // These four fields are overwritten on every call, whatever singleLine is.
                c.j = j;
                c.g = g;
                c.c = c2;
                c.i = singleLine;
                return instance;
            }
        }
    }

    public TextFieldLambda(final boolean singleLine, final MutableState textState, final Theme selectionState, final ImageViewerState focusState, final MutableState clipboardState, final androidx.compose.animation.core.a keyboardState, final SelectCallback onDone) {
        this.type = 1;
        this.singleLine = singleLine;
        this.textState = textState;
        this.selectionState = selectionState;
        this.focusState = focusState;
        this.clipboardState = clipboardState;
        this.keyboardState = keyboardState;
        this.onDone = onDone;
    }
}
