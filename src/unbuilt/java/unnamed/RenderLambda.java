/*
 * Composable lambda that, when invoked with a Composer, calls CoroutineHelper.render with its four
 * captured values and flags derived from the stored ones, then returns Unit.
 */
package unnamed;

public final class RenderLambda implements ComposeFunction2 {
    public final Callback first;
    public final Modifier second;
    public final Callback third;
    public final Callback fourth;
    public final short flags;

    public RenderLambda(Callback first, Modifier second, Callback third, Callback fourth, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = (short) flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only cast and null-checked; the stored flags are used
        // instead. Bit 0 is forced on before changedFlags, so stored flags of 6 become 7.
        int flagsVal = flags;
        CoroutineHelper.render(first, second, third, fourth, c, ComposeUtils2.changedFlags(flagsVal | 1));
        return Unit.INSTANCE;
    }
}
