/*
 * Defers a call: when run, it passes the stored code and data to dispatch on the owner's target,
 * which must be a MessageTarget.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final HostOwner owner;
    public final byte code;
    public final Object data;

    public DispatchRunnable(HostOwner owner, int code, Object data) {
        this.owner = owner;
        this.code = (byte) code;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ((MessageTarget) owner.target).dispatch(code, data);
    }
}
