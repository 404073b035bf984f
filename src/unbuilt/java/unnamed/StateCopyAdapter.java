/*
 * Each invoke builds a new NoteItem from the fixed base and forwards it, so repeated calls never
 * accumulate changes. Kinds 0, 1 and 4 expect a Boolean, and the others expect an Integer.
 */
package unnamed;

/** Passes a copy of {@link #base} with one field replaced by the incoming value. */
public final class StateCopyAdapter implements Callback {
    public final byte kind;
    public final Callback delegate;
    public final NoteItem base;

    public StateCopyAdapter(Callback dest, NoteItem src, byte kind) {
        this.kind = kind;
        this.delegate = dest;
        this.base = src;
    }

    @Override
    public final Object invoke(Object p1) {
        final byte kind = this.kind;
        final UnitValue retUnit = UnitValue.INSTANCE;
        final Callback dest = this.delegate;
        // The last argument marks which fields keep the value of base
        switch (kind) {
            // Each mask is 63 with exactly one bit cleared, and that bit matches the slot carrying
            // p1. Kind 0 clears 16 for the fifth value slot, kind 2 clears 1 for the first, and
            // any other unlisted kind clears 8 for the fourth.
            case 0:
                dest.invoke(NoteItem.copy(base, null, null, false, null, ((Boolean) p1).booleanValue(),
                        false, 47));
                break;
            case 1:
                dest.invoke(NoteItem.copy(base, null, null, false, null, false, ((Boolean) p1).booleanValue(),
                        31));
                break;
            case 2:
                dest.invoke(NoteItem.copy(base, (Integer) p1, null, false, null, false, false, 62));
                break;
            case 3:
                dest.invoke(NoteItem.copy(base, null, (Integer) p1, false, null, false, false, 61));
                break;
            case 4:
                dest.invoke(NoteItem.copy(base, null, null, ((Boolean) p1).booleanValue(), null, false,
                        false, 59));
                break;
            default:
                dest.invoke(NoteItem.copy(base, null, null, false, (Integer) p1, false, false, 55));
        }
        return retUnit;
    }
}
