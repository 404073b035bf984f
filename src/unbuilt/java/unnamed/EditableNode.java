/*
 * Implements two fixed node kinds for a tree of nodes, picked by a byte passed at construction.
 * Kind 0 wraps a RootEvent, accepts any child, counts as a container and continues at the frame's
 * current index. Kind 1 wraps a SeparatorEvent and defers containment and container checks to the
 * base class.
 */
package unnamed;

public final class EditableNode extends StateTrackerBase {

    // 0: root node that accepts any child, 1: separator node that never continues
    public final byte variant;
    public final UiEvent event;

    public EditableNode(byte b) {
        this.variant = b;
        // Any byte other than 1 gets a RootEvent, so construct with 0 or 1 to keep getEvent's cast
        // matching the stored event.
        switch (b) {
            case 1:
                this.event = new SeparatorEvent();
                break;
            default:
                this.event = new RootEvent((byte) 1);
                break;
        }
    }

    private final void skipLine(CharSequence charSequence) {
    }

    @Override
    public void addLine(CharSequence charSequence) {
        int i = this.variant;
    }

    @Override
    public boolean canContain(UiEvent event) {
        switch (this.variant) {
            case 0:
                return true;
            default:
                return super.canContain(event);
        }
    }

    @Override
    public final UiEvent getEvent() {
        UiEvent uie;
        switch (this.variant) {
            case 0:
                uie = this.event;
                return (RootEvent) uie;
            default:
                uie = this.event;
                return (SeparatorEvent) uie;
        }
    }

    @Override
    public boolean isContainer() {
        switch (this.variant) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }
    }

    @Override
    public final ContinueResult tryContinue(FrameInfo frameInfo) {
        switch (this.variant) {
            // Continues at the frame's own index, e.g. index 4 gives ContinueResult.atIndex(4).
            case 0:
                ContinueResult result = ContinueResult.atIndex(frameInfo.index);
                return result;
            default:
                return null;
        }
    }
}
