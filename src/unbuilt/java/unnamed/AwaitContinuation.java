/*
 * Continuation tied to a DeferredJob that, when asked for a cancellation cause, prefers the job's
 * own failure over the parent's.
 */
package unnamed;

public final class AwaitContinuation extends SuspendedContinuation {
    public final DeferredJob job;

    public AwaitContinuation(CompletionCallback completion, DeferredJob job) {
        super(1, completion);
        this.job = job;
    }

    @Override
    public final String name() {
        return "AwaitContinuation";
    }

    /**
     * Checks run in this order: a finishing state's non-null root cause, then a failed state's
     * cause, and only otherwise the parent's cancellation cause.
     */
    @Override
    public final Throwable getCancelResult(ParentJob parent) {
        Throwable failureInfo;
        DeferredJob effectiveJob = this.job;
        Object state = effectiveJob.getState();

        if(state instanceof FinishingState) {
            Throwable rootCause = ((FinishingState) state).getRootCause();
            if(rootCause != null) {
                return rootCause;
            }
        }

        if(state instanceof FailedState) {
            failureInfo = ((FailedState) state).cause;
        }
        else {
            failureInfo = parent.getCancellationCause();
        }

        return failureInfo;
    }
}
