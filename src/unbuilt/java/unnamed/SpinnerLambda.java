/*
 * Composable lambda that calls ProgressComposables.spinner with its captured brush, timing,
 * reverse flag, progress and mode. It passes changed flags built from 7 and ignores the incoming
 * changed value.
 */
package unnamed;

public final class SpinnerLambda implements ComposeFunction2 {
    public final Modifier brush;
    public final long startTime;
    public final long duration;
    public final boolean reverse;
    public final float progress;
    public final byte mode;

    /**
     * Any non-zero reverse becomes true and is passed back as 1 in invoke. ignoredFlags is not
     * stored, and mode is narrowed to a byte.
     */
    public SpinnerLambda(Modifier brush, long startTime, long duration, int reverse, float progress, int ignoredFlags, int mode) {
        this.brush = brush;
        this.startTime = startTime;
        this.duration = duration;
        this.reverse = reverse != 0;
        this.progress = progress;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        ProgressComposables.spinner(brush, startTime, duration, reverse ? 1 : 0, progress, c,
                ComposeUtils2.changedFlags(7), mode);
        return Unit.INSTANCE;
    }
}
