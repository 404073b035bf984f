/*
 * Packs three small zero-argument actions into one class; the kind byte picks which body invoke
 * runs with the stored payload and flag. Kinds 0 and 1 emit Unit to an event flow, but only when
 * the flag is set. Any other kind wraps the payload string in a new state through
 * MutableStateFactory.stateOf, or wraps null when the flag is clear.
 */
package unnamed;

public final class ActionLambda implements Action {
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    /**
     * Fixes kind at 2, so invoke takes the default branch and builds a state from the string.
     */
    public ActionLambda(String string, boolean z) {
        this.kind = 2;
        this.payload = string;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = this.flag;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    EventFlow events = (EventFlow) payload;
                    if (z) {
                        events.tryEmit(unit);
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.compose.foundation.text.input.internal.a input = (androidx.compose.foundation.text.input.internal.a) payload;
                    if (z) {
                        // The flow is reached through the input object and may be null, in which
                        // case nothing is emitted even with the flag set.
                        EventFlow events = input.i();
                        if (events != null) {
                            ((kotlinx.coroutines.flow.p) events).tryEmit(unit);
                        }
                    }
                    return unit;
                }
            default:
                {
                    final String str = (String) payload;
                    return MutableStateFactory.stateOf(!z ? null : str);
                }
        }
    }

    /**
     * General constructor: b becomes the kind that picks invoke's branch, and obj must have the
     * type that branch casts to, or invoke throws ClassCastException.
     */
    public ActionLambda(boolean z, Object obj, byte b) {
        this.kind = b;
        this.flag = z;
        this.payload = obj;
    }
}
