package unnamed;

public final class CloseableHandle implements ReleasableHandle {

    public final SingleSlotHolder handle;

    public CloseableHandle(SingleSlotHolder source) {
        handle = source;
    }

    /**
     * Releases the source unconditionally, whether or not an entry is pending.
     */
    public final void dispose() {
        handle.source.release();
    }

    // Cancels the source only while an entry is still pending.
    public final void disposeIfAttached() {
        if (handle.pending.get() != null) handle.source.cancel();
    }
}
