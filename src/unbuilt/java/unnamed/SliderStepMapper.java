/*
 * Maps a pointer position on a slider track to a step number and passes that number to the
 * callback.
 */
package unnamed;

public final class SliderStepMapper implements Callback {
    public final float thumbWidth;
    public final float trackWidth;
    public final Callback callback;
    public final int steps;

    public SliderStepMapper(float thumbWidth, float trackWidth, Callback callback, int steps) {
        this.thumbWidth = thumbWidth;
        this.trackWidth = trackWidth;
        this.callback = callback;
        this.steps = steps;
    }

    @Override
    public final Object invoke(Object obj) {
        long packed = ((PointerOffset) obj).packedValue;
        // The high 32 bits of the packed offset hold the horizontal float coordinate.
        float fraction = RangeUtils.clampFloat((Float.intBitsToFloat((int) (packed >> 32)) - (thumbWidth / 2.0f)) / trackWidth, 0.0f, 1.0f);
        // For example, with thumb width 20, track 200 and x 110, the fraction is (110 − 10) / 200
        // = 0.5, and with 10 steps this gives step 5.
        callback.invoke(ModifierFactory.roundToInt(steps * fraction));
        return UnitResult.INSTANCE;
    }
}
