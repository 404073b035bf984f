/*
 * Job whose await loops over the job state. A finished state returns its unboxed value, and a
 * stored failure rethrows its cause. An incomplete state first gets the job started, then builds a
 * cancellable AwaitContinuation from the intercepted caller, registers a ResumeAwaitNode wrapping
 * it, and returns the continuation's result. Any throwable is rethrown unchecked.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DeferredJob extends JobBase implements DeferredValue {
    public DeferredJob(boolean z) {
        super(z);
    }

    public final Object await(ContinueSearchSignal continueSearchSignal) {
        try {
            Object result;
            while (true) {
                Object state = getState();
                if (!(state instanceof IncompleteState)) {
                    if (state instanceof CompletedFailure) {
                        throw ((CompletedFailure) state).cause;
                    }
                    // Unboxes the completed state into the value handed back to the caller.
                    result = AccountTypes.unboxState(state);
                    break;
                }
                // retry until the job could be started
                if (startInternal(state) < 0) {
                    continue;
                }
                // The continuation is built from the intercepted caller so it resumes there;
                // initCancellability must run before the handlers are attached.
                AwaitContinuation awaiter = new AwaitContinuation(ComposeUtils.intercepted(continueSearchSignal), this);
                awaiter.initCancellability();
                DisposableRef handle = kotlinx.coroutines.a.h(this, true, new ResumeAwaitNode(awaiter));
                // The handle from registering the node goes into the cancellation handler, tying
                // the registration to the awaiter's cancellation.
                awaiter.invokeOnCancellation(new CancelHandler(handle, (byte) 2));
                // May be the suspension marker instead of a value when the job has not finished
                // yet.
                result = awaiter.getResult();
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                break;
            }
            CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            // Lets checked throwables, including the failure cause thrown above, pass through a
            // method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
