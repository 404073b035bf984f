/*
 * Child job that treats ChildCancelledException as already handled and cancels itself for any
 * other cause.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class ChildAwareJob extends ChildJob {

   public ChildAwareJob(Continuation context, ElementNode node) {
      super(context, node);
   }

   @Override
   public final boolean handleException(Throwable cause) {
      // A child-cancellation signal returns true without cancelling this job.
      if (!(cause instanceof ChildCancelledException)) {
         return this.cancelWithCause(cause);
      } else {
         return true;
      }
   }
}
