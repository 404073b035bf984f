package unnamed;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
public final class UnitResultTransform implements ResultTransform {
    public static final UnitResultTransform INSTANCE = new UnitResultTransform();

    // Ignores the value and completes with Unit.
    @Override
    public Object apply(Object value, SuspendContinuation continuation) {
        // Never suspends, so callers always receive Unit directly.
        return Unit.INSTANCE;
    }
}
