/*
 * Coroutine base whose exception handler passes the throwable and parent context to
 * ExceptionUtils.handleUncaught, then reports it handled.
 */
package unnamed;

public class FailableFuture extends CoroutineBase {

    public FailableFuture(ElementNode state, boolean parent) {
        super(state, parent);
    }

    @Override
    public final boolean handleException(Throwable exceptionState) {
        ExceptionUtils.handleUncaught(this.parentContext, exceptionState);
        return true;
    }
}
