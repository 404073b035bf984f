/*
 * Edit command that writes text into the buffer as the composition, replacing either the current
 * composition or the selection. It then places a collapsed cursor relative to the inserted text
 * and clamps it to the content bounds.
 */
package unnamed;

public final class SetComposingTextCommand implements EditCommand {
    public final TextHolder composingText;
    public final int newCursorPosition;

    public SetComposingTextCommand(String str, int newCursorPosition) {
        TextHolder holder = new TextHolder(str);
        this.composingText = holder;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public final void applyTo(TextEditBuffer buffer) {
        String text = this.composingText.text;
        int compositionStart = buffer.compositionStart;
        int none = -1;
        // Replace the current composition if there is one, otherwise the selection
        if (compositionStart != -1) {
            buffer.replace(text, compositionStart, buffer.compositionEnd);
            // Empty text still removes the replaced range, but no new composition is set.
            if (text.length() > 0) {
                buffer.setComposition(compositionStart, text.length() + compositionStart);
            }
        } else {
            int selectionStart = buffer.selectionStart;
            buffer.replace(text, selectionStart, buffer.selectionEnd);
            if (text.length() > 0) {
                buffer.setComposition(selectionStart, text.length() + selectionStart);
            }
        }
        int selectionStart = buffer.selectionStart;
        int selectionEnd = buffer.selectionEnd;
        // Only a collapsed selection gives a cursor; otherwise the base is -1, which usually
        // clamps to 0.
        int cursor = selectionStart == selectionEnd ? selectionEnd : none;
        int newCursorPosition = this.newCursorPosition;
        int target = cursor + newCursorPosition;
        // A positive value counts from the text's end, and zero or negative counts from its start.
        // For example, with the cursor at 5 after inserting "abc", a value of 1 gives 5 and a
        // value of 0 gives 2.
        if (newCursorPosition > 0) {
            target--;
        } else {
            target -= text.length();
        }
        // Keeps the cursor within [0, content length]; for example, -1 becomes 0.
        int clamped = MathUtils.clamp(target, 0, buffer.content.length());
        buffer.setSelection(clamped, clamped);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextCommand md)) {
            return false;
        }
        // Two commands are equal when both the text and newCursorPosition match, which agrees with
        // hashCode.
        return Intrinsics.areEqual(this.composingText.text, md.composingText.text) && this.newCursorPosition == md.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return this.composingText.text.hashCode() * 31 + this.newCursorPosition;
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.composingText.text + "', newCursorPosition=" + this.newCursorPosition + ')';
    }
}
