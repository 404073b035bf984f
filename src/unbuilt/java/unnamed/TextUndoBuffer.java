/*
 * Keeps a singly linked chain of text field values, with the newest at head and each entry
 * pointing to its previous one. append merges edits that leave the text unchanged and adds an
 * entry for each new text. A running character total over 100000 cuts the oldest entry from the
 * chain.
 */
package unnamed;

public final class TextUndoBuffer {
    public UndoEntry head;
    public UndoEntry tail;
    public boolean dirty;
    public int totalLength;
    public Long lastTimestamp;

    public final void append(TextFieldValue value) {
        dirty = false;
        // A value equal to the head's value changes nothing apart from clearing dirty.
        if (EqualityKt.areEqual(value, head != null ? (TextFieldValue) head.text : null)) return;

        TextFieldValue headValue = head != null ? (TextFieldValue) head.text : null;
        boolean sameAsHead = EqualityKt.areEqual(value.annotatedString.text, headValue != null ? headValue.annotatedString.text : null);
        // If the text is the same but other parts of the value differ, the head's value is
        // replaced in place, with no new entry and no change to totalLength.
        if (sameAsHead) {
            UndoEntry headEntry = head;
            if (headEntry != null) {
                headEntry.text = value;
            }
            return;
        }

        // A new text becomes the head, linked to the old head. tail is reset to null, and the new
        // text's length is added to the total.
        head = new UndoEntry(head, value, (byte) 16);
        tail = null;
        totalLength += value.annotatedString.text.length();

        // over the limit: drop the oldest entry
        if (totalLength > 100000) {
            // Walks to the second-oldest entry and detaches what lies behind it. For a chain C→B→A
            // the loop stops at B, because B.previous.previous is null, and setting B.previous to
            // null drops A. A chain of one entry is left as it is.
            UndoEntry lastReal = head;
            if ((lastReal != null ? (UndoEntry) lastReal.previous : null) != null) {
                while (true) {
                    UndoEntry next = lastReal != null ? (UndoEntry) lastReal.previous : null;
                    UndoEntry nextNext = next != null ? (UndoEntry) next.previous : null;
                    if (nextNext == null) {
                        break;
                    }
                    if (lastReal != null) {
                        lastReal = (UndoEntry) lastReal.previous;
                    }
                }
                if (lastReal != null) {
                    lastReal.previous = null;
                }
            }
        }
    }
}
