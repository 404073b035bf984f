/*
 * Callback with two modes chosen by kind. Kind 0 decides whether a swipe-to-dismiss target value
 * is accepted. Any other kind scales an incoming packed offset by a provided factor and stores the
 * result in offsetState.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxValue;

public final class SwipeDismissLambda implements Callback {
    public final byte kind;
    public final Action scaleProvider;
    public final MutableState offsetState;

    public SwipeDismissLambda(Action scaleProvider, MutableState offsetState, byte kind) {
        this.kind = kind;
        this.scaleProvider = scaleProvider;
        this.offsetState = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SwipeToDismissBoxValue value = (SwipeToDismissBoxValue)obj;
                value.getClass();
                // By ordinal: 0 runs the action held in offsetState and rejects the change, 1 runs
                // scaleProvider and accepts it, and 2 accepts it with no side effect.
                switch (value.ordinal()) {
                    case 0:
                        ((Action)this.offsetState.getValue()).invoke();
                        return false;
                    case 1:
                        this.scaleProvider.invoke();
                        break;
                    case 2:
                        break;
                    default:
                        ErrorReporter.report();
                        return null;
                }
                return true;
            default:
                PackedOffset it = (PackedOffset)obj;
                float scale = ((Number)this.scaleProvider.invoke()).floatValue();
                // The offset packs x in the high 32 bits and y in the low 32 bits as raw float
                // bits; x=1.5 and y=-2.0 with scale 2 unpack, multiply and repack to x=3.0 and
                // y=-4.0.
                float x = Float.intBitsToFloat((int)(it.packedValue >> 32)) * scale;
                float y = Float.intBitsToFloat((int)(it.packedValue & 4294967295L)) * scale;
                // Only update the state when the scaled offset actually changed
                if (Float.intBitsToFloat((int)(((PackedOffset)this.offsetState.getValue()).packedValue >> 32)) != x
                        || Float.intBitsToFloat((int)(((PackedOffset)this.offsetState.getValue()).packedValue & 4294967295L)) != y) {
                    long packed = (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
                    this.offsetState.setValue(new PackedOffset(packed));
                }
                return Unit.INSTANCE;
        }
    }
}
