/*
 * Chains two Filter callbacks: invoke passes the same argument to first and then to second, and
 * returns Unit.
 */
package unnamed;

public final class SequencedAction implements Filter {
    public final byte kind;
    public final Filter first;
    public final Filter second;

    public SequencedAction(Filter first, Filter second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Filter second = this.second;
        Filter first = this.first;
        // Both branches call first before second, so an exception thrown by first means second is
        // never called.
        switch (kind) {
            case 0:
                first.invoke(obj);
                second.invoke(obj);
                return unit;
            default:
                first.invoke(obj);
                second.invoke(obj);
                return unit;
        }
    }
}
