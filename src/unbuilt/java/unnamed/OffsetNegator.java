/*
 * Wraps positions so they are shifted by the negated settings offset, read on each call;
 * FixedPosition values pass through unchanged.
 */
package unnamed;

public final class OffsetNegator {
   public final OffsetSource settings;

   public OffsetNegator(OffsetSource settings) {
      this.settings = settings;
   }

   public Position applyNegatedOffset(Position offset) {
      if (offset instanceof FixedPosition) {
         return offset;
      }
      return new ShiftedPosition(-this.settings.getOffset(), offset);
   }
}
