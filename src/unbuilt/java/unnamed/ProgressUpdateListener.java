/*
 * RetryPolicy subclass tied to a RenderedNoteView that forwards each onUpdate, with its current
 * and total values, to RenderedNoteView.dispatchUpdate.
 */
package unnamed;

public final class ProgressUpdateListener extends RetryPolicy {
    public final RenderedNoteView owner;

    public ProgressUpdateListener(RenderedNoteView owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public final void onUpdate(int current, float total) {
        RenderedNoteView.dispatchUpdate(
                this.owner,
                current,
                total
        );
    }
}
