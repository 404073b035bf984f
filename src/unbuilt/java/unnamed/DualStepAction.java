/*
 * Wraps two callbacks into one that calls first and then second with the same argument, ignores
 * both results and returns fa3.a. Every value of mode runs the same sequence.
 */
package unnamed;

public final class DualStepAction implements Callback {
    public final byte mode;
    public final Callback first;
    public final Callback second;

    public DualStepAction(Callback first, Callback second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        byte b = mode;
        Callback secondStep = second;
        Callback firstStep = first;
        fa3 unit = fa3.a;
        switch (b) {
            case 0:
                // The order matters: second always runs after first has returned, and an exception
                // from first stops second from running.
                firstStep.invoke(o);
                secondStep.invoke(o);
                return unit;
            default:
                firstStep.invoke(o);
                secondStep.invoke(o);
                return unit;
        }
    }
}
