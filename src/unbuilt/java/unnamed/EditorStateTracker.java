/*
 * Clears the owner's tight flag based on frames and events. A blank frame arms the tracker and
 * resets the count, and later non-blank frames are counted. An ItemNode event after exactly one
 * such frame sets tight to false and disarms the tracker.
 */
package unnamed;

public final class EditorStateTracker extends StateTrackerBase {
    public final DeckCardEditorSupport owner;
    public int counter;
    public boolean pendingEnd;

    public EditorStateTracker(DeckCardEditorSupport textSelectionState) {
        this.owner = textSelectionState;
    }

    @Override
    public final boolean consume(UiEvent textSelectionModifierNode) {
        if (textSelectionModifierNode instanceof ItemNode) {
            // For example, blank, text, then an ItemNode clears tight. Blank, text, text leaves
            // counter at 2, so tight and pendingEnd stay unchanged.
            if (this.pendingEnd && this.counter == 1) {
                this.owner.tight = false;
                this.pendingEnd = false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final UiEvent getOwner() {
        return this.owner;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ContinueResult processFrame(FrameInfo frameInfo) {
        boolean z = frameInfo.blank;
        if (z) {
            this.pendingEnd = true;
            this.counter = 0;
        } else if (this.pendingEnd) {
            this.counter++;
        }
        ContinueResult immediate = ContinueResult.atIndex(frameInfo.index);
        return immediate;
    }
}
