package unnamed;

import java.util.ArrayDeque;

/**
 * Undo history of the Markdown editor. Each entry replaces oldText by newText at start; undo
 * applies it backwards. Typing that continues the last edit joins it while grouping holds, and
 * breakGroup ends the group (an edit boundary such as an inserted link or a toolbar action).
 */
public final class EditorState {
    /** One recorded edit. */
    public static final class Edit {
        public final int start;
        public final String oldText;
        public final String newText;

        public Edit(int start, String oldText, String newText) {
            this.start = start;
            this.oldText = oldText;
            this.newText = newText;
        }
    }

    public final ArrayDeque<Edit> undoStack = new ArrayDeque<>();
    public final ArrayDeque<Edit> redoStack = new ArrayDeque<>();
    public boolean grouping;
    /** Set by every recorded edit, cleared when the text is saved. */
    private boolean dirty;

    public final boolean isDirty() {
        return dirty;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public final void breakGroup() {
        grouping = false;
    }

    /** Records an edit, joining it to the previous one when it directly continues it. */
    public final void record(int start, String oldText, String newText) {
        if (oldText.equals(newText)) {
            return;
        }
        redoStack.clear();
        dirty = true;
        Edit last = undoStack.peekLast();
        // Plain typing at the end of the previous insertion extends it.
        if (grouping && last != null && oldText.isEmpty() && !newText.contains("\n")
                && start == last.start + last.newText.length()) {
            undoStack.removeLast();
            undoStack.addLast(new Edit(last.start, last.oldText, last.newText + newText));
        } else {
            undoStack.addLast(new Edit(start, oldText, newText));
        }
        grouping = oldText.isEmpty() && !newText.contains("\n");
    }
}
