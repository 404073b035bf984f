package unnamed;

/**
 * Block node whose parent must also be a UiEvent. setParent rejects any other parent with an
 * illegal-argument error, which keeps getParent's cast valid.
 */
public abstract class UiEvent extends BlockNode {
    public UiEvent() {
    }

    @Override
    public final BlockNode getParent() {
        return (UiEvent) this.parent;
    }

    @Override
    public final void setParent(BlockNode parent) {
        if (parent instanceof UiEvent) {
            this.parent = parent;
            return;
        }
        CoroutineErrors.illegalArgument("Parent of block must also be block (can not be inline)");
    }
}
