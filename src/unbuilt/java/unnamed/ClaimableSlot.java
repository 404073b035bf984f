/*
 * A slot that one claimant can hold at a time. tryClaim succeeds only while pending is empty, and
 * then fills it with a marker. release empties it again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ClaimableSlot extends ClaimHandler {
   public final AtomicReference pending = new AtomicReference((Object)null);

   @Override
   public final boolean tryClaim(ClaimRequest claimRequest) {
      kotlinx.coroutines.flow.q claimRequestImpl = (kotlinx.coroutines.flow.q)claimRequest;
      AtomicReference pending = this.pending;
      if (pending.get() != null) {
         return false;
      }
      pending.set(CommonUtils.SLOT_MARKER);
      return true;
   }

   @Override
   public final Continuation[] release(ClaimRequest claimRequest) {
      kotlinx.coroutines.flow.q claimRequestImpl = (kotlinx.coroutines.flow.q)claimRequest;
      this.pending.set((Object)null);
      // Returns the shared empty array, so a release never hands back continuations to resume.
      return ArrayUtils.EMPTY_CONTINUATIONS;
   }
}
