/*
 * Immutable value that pairs a text with two selection offsets. It is compared and hashed field by
 * field, so two edits with the same text and selection are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MarkdownTextEdit {
    public final String text;
    public final int selectionStart;
    public final int selectionEnd;

    public MarkdownTextEdit(String text, int selectionStart, int selectionEnd) {
        this.text = text;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkdownTextEdit)) {
            return false;
        }
        MarkdownTextEdit markdownTextEdit = (MarkdownTextEdit) obj;
        // Intrinsics.areEqual treats two null texts as equal; the two offsets are then compared as
        // plain ints.
        if (!Intrinsics.areEqual(this.text, markdownTextEdit.text)) {
            return false;
        }
        if (this.selectionStart != markdownTextEdit.selectionStart) {
            return false;
        }
        return this.selectionEnd == markdownTextEdit.selectionEnd;
    }

    public final int hashCode() {
        // The text must be non-null here. For text "a" (hash 97), start 0 and end 1, the result is
        // (97*31+0)*31+1 = 93218.
        return Integer.hashCode(this.selectionEnd) + (Integer.hashCode(this.selectionStart) + this.text.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "MarkdownTextEdit(text=" + this.text + ", selectionStart=" + this.selectionStart + ", selectionEnd=" + this.selectionEnd + ")";
    }
}
