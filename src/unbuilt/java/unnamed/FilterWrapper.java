/*
 * Wraps a possibly null Filter. Equality compares the filter reference, and DEFAULT wraps null.
 */
package unnamed;

public final class FilterWrapper {
   public final Filter filter;
   public static final FilterWrapper DEFAULT;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof FilterWrapper && this.filter == ((FilterWrapper)other).filter) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Filter current = this.filter;
      int hash;
      if (current != null) {
         hash = current.hashCode();
      } else {
         hash = 0;
      }

      // A null filter hashes to 0. The same reference always yields the same hash, which keeps
      // hashCode consistent with equals.
      return hash * 28629151;
   }

   public FilterWrapper(Filter filter, int defaultsMask) {
      // Bit 0 of the mask means the filter argument was left at its default
      Filter value = (defaultsMask & 1) != 0 ? null : filter;
      this.filter = value;
   }

   static {
      // Mask 63 has bit 0 set, so DEFAULT holds a null filter.
      DEFAULT = new FilterWrapper((Filter)null, 63);
   }
}
