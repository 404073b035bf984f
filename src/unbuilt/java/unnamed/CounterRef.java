/*
 * Wraps an owner and a kind so callers can raise or lower one counter without knowing the owner's
 * type: kind 0 adjusts a Composer's childrenComposing, and any other kind adjusts a CounterOwner's
 * depth.
 */
package unnamed;

public final class CounterRef {

    public final byte kind;
    public final Object composer;

    public CounterRef(Object owner, byte kind) {
        this.kind = kind;
        this.composer = owner;
    }

    /**
     * No bound is checked, so a count returns to its starting value only when each decrement
     * matches an earlier increment.
     */
    public final void decrement() {
        byte kind = this.kind;
        Object composer = this.composer;
        switch (kind) {
            case 0:
                ((Composer) composer).childrenComposing--;
                break;
            default:
                ((CounterOwner) composer).depth--;
                break;
        }
    }

    public final void increment() {
        byte kind = this.kind;
        Object composer = this.composer;
        switch (kind) {
            case 0:
                ((Composer) composer).childrenComposing++;
                break;
            default:
                ((CounterOwner) composer).depth++;
                break;
        }
    }
}
