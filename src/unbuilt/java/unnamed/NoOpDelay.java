/*
 * Null-object TimeoutPolicy: cancel does nothing and both builders discard their argument, so
 * chained calls keep no state.
 */
package unnamed;

/**
 * Ignores every setting and always returns itself.
 */
public final class NoOpDelay extends TimeoutPolicy {
    @Override
    public final void cancel() {
    }

    @Override
    public final TimeoutPolicy withTimeout(long delayMillis) {
        return this;
    }

    @Override
    public final TimeoutPolicy withDelay(long delayMillis) {
        return this;
    }
}
