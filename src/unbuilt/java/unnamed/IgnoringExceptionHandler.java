/*
 * Exception handler for the given key that returns false for every throwable without inspecting
 * it.
 */
package unnamed;

public final class IgnoringExceptionHandler extends AbstractExceptionHandler {
    @Override
    public final boolean handleException(Throwable th) {
        return false;
    }

    public IgnoringExceptionHandler(Key baseKey) {
        super(baseKey);
    }
}
