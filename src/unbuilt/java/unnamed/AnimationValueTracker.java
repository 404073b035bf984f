/*
 * Adapts an AnimationState as a BoundedValue, passing min and max straight through, and stages
 * per-property float values in the state's lazily created pending map. That map is three parallel
 * arrays of keys, values and status bytes, plus a size count. putValue either appends a new entry
 * with status 3 or updates an existing one, choosing its status from whether the value changed.
 */
package unnamed;

import java.util.Arrays;

public final class AnimationValueTracker implements BoundedValue {

    public final AnimationState state;

    public boolean dirty;

    public AnimationValueTracker(AnimationState animation) {
        this.state = animation;
        lowerBound = 9223372034707292159L;
        upperBound = 0L;
    }

    public long lowerBound;
    public long upperBound;

    @Override
    public final float getMax() {
        return state.getMax();
    }

    @Override
    public final float getMin() {
        return state.getMin();
    }

    public final void putValue(AnimatedProperty property, float value) {
        AnimationState lookAheadVal = state;
        PropertyValueMap partiallyAppliedAnimationVal = lookAheadVal.pendingValues;
        // The pending map is created on the first write and stored back on the shared state, so
        // later calls and other holders of that state reuse it.
        if (partiallyAppliedAnimationVal == null) {
            partiallyAppliedAnimationVal = new PropertyValueMap();
            lookAheadVal.pendingValues = partiallyAppliedAnimationVal;
        }
        int i = ArrayUtils.indexOf((AnimatedProperty[]) partiallyAppliedAnimationVal.keys, property);
        if (i < 0) {
            int size = partiallyAppliedAnimationVal.size;
            AnimatedProperty[] keys = (AnimatedProperty[]) partiallyAppliedAnimationVal.keys;
            // All three arrays are doubled together when full, keeping their indexes aligned; for
            // example, size 4 with capacity 4 grows to capacity 8.
            if (size == keys.length) {
                partiallyAppliedAnimationVal.keys = Arrays.copyOf(keys, size * 2);
                partiallyAppliedAnimationVal.values = Arrays.copyOf((float[]) partiallyAppliedAnimationVal.values, size * 2);
                partiallyAppliedAnimationVal.states = Arrays.copyOf((byte[]) partiallyAppliedAnimationVal.states, size * 2);
            }
            ((AnimatedProperty[]) partiallyAppliedAnimationVal.keys)[size] = property;
            ((byte[]) partiallyAppliedAnimationVal.states)[size] = 3;
            ((float[]) partiallyAppliedAnimationVal.values)[size] = value;
            partiallyAppliedAnimationVal.size++;
            return;
        } else {
            // With float equality NaN never matches, so a NaN value is always rewritten with
            // status 1, while 0.0 and -0.0 count as equal.
            if (((float[]) partiallyAppliedAnimationVal.values)[i] == value) {
                byte b = ((byte[]) partiallyAppliedAnimationVal.states)[i];
                if (b == 2) {
                    ((byte[]) partiallyAppliedAnimationVal.states)[i] = 0;
                    return;
                }
                return;
            }
            ((float[]) partiallyAppliedAnimationVal.values)[i] = value;
            ((byte[]) partiallyAppliedAnimationVal.states)[i] = 1;
        }
    }
}
