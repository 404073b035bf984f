/*
 * Pairs a SlotSource with an AtomicReference pending slot that starts null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSlotHolder {
   public final SlotSource source;
   public final AtomicReference pending;

   public SingleSlotHolder(SlotSource source) {
      this.source = source;
      this.pending = new AtomicReference(null);
   }
}
