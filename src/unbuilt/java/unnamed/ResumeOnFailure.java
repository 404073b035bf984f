/*
 * Job listener that, on cancellation, decides whether the failure is stored in a reusable dispatch
 * target's state field or used to cancel the job. For a reusable handle, it loops with Unsafe
 * volatile reads and compare-and-swap on that field. Otherwise, or after the field has been
 * cleared, it cancels the handle, then detaches the child if the handle is not reusable.
 */
package unnamed;

import sun.misc.Unsafe;

public final class ResumeOnFailure extends JobListener {
    public final JobHandle jobHandle;

    public ResumeOnFailure(JobHandle jobHandle) {
        this.jobHandle = jobHandle;
    }

    @Override
    public final void onCancel(Throwable cause) {
        CompletionState state = getState();
        JobHandle jobHandle = this.jobHandle;
        Throwable failure = jobHandle.cancellationCause(state);

        // Only a reusable handle has its delegate inspected, and the cast assumes that delegate is
        // a DispatchTarget.
        if (jobHandle.isReusable()) {
            DispatchTarget dispatchTarget = (DispatchTarget) jobHandle.delegate;
            long offset = DispatchTarget.stateOffset;
            retry:
            while (true) {
                Object obj = UnsafeHolder.unsafe.getObjectVolatile(dispatchTarget, offset);
                StateMarker marker = Markers.CLAIMED;
                // A claimed slot takes the failure directly, and the job is not cancelled here. A
                // failed CAS is retried while the field still holds the marker; otherwise the
                // outer loop reads the field again.
                if (EqualityUtils.areEqual(obj, marker)) {
                    Unsafe unsafe;
                    do {
                        unsafe = UnsafeHolder.unsafe;
                        if (unsafe.compareAndSwapObject(dispatchTarget, DispatchTarget.stateOffset, marker, failure)) {
                            return;
                        }
                    } while (unsafe.getObjectVolatile(dispatchTarget, offset) == marker);
                    continue;
                }
                // If a Throwable is already stored, nothing more is done.
                if (obj instanceof Throwable) {
                    return;
                }
                Unsafe unsafe;
                do {
                    unsafe = UnsafeHolder.unsafe;
                    // Any other value is replaced with null, and control then leaves both loops to
                    // cancel the job; if the value changed in the meantime, the outer loop starts
                    // over.
                    if (unsafe.compareAndSwapObject(dispatchTarget, DispatchTarget.stateOffset, obj, null)) {
                        break retry;
                    }
                } while (unsafe.getObjectVolatile(dispatchTarget, offset) == obj);
            }
        }
        jobHandle.cancel(failure);
        if (!jobHandle.isReusable()) {
            jobHandle.detachChild();
        }
    }
}
