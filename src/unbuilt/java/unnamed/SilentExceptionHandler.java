package unnamed;

/** A coroutine exception handler that ignores every exception it receives. */
public final class SilentExceptionHandler extends ContextElement implements ExceptionHandler {
    /**
     * Starts as this instance; volatile so a write on one thread is seen by others.
     */
    private volatile Object _preHandler;


    public SilentExceptionHandler() {
        super(CoroutineDefaults.exceptionKey);
        this._preHandler = this;
    }

    @Override
    public final void handleException(ElementNode context, Throwable exception) {
        // Exceptions are deliberately ignored.
    }
}
