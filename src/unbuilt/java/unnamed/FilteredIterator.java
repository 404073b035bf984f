/*
 * Iterates the upstream of a FilteringSequence lazily, yielding only items whose predicate result
 * equals sendWhen. hasNext and next share a one-item lookahead in pending, guarded by state, so
 * the predicate runs once per upstream item. remove is not supported.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator, ReadOnlyMarker {
   public final FilteringSequence source;
   public final Iterator iterator;
   public Object pending;
   // -1: next match not looked up yet, 0: exhausted, 1: pending holds the next match
   public int state;

   public FilteredIterator(FilteringSequence source) {
      this.source = source;
      this.iterator = source.upstream.iterator();
      this.state = -1;
   }

   /**
    * Consumes upstream items until one matches, leaving it in pending with state 1; running out of
    * items sets state to 0.
    */
   public final void advance() {
      while(this.iterator.hasNext()) {
         Object item = this.iterator.next();
         FilteringSequence sequence = this.source;
         if ((Boolean)sequence.predicate.invoke(item) == sequence.sendWhen) {
            this.pending = item;
            this.state = 1;
            return;
         }
      }

      this.state = 0;
   }

   public final boolean hasNext() {
      if (this.state == -1) {
         this.advance();
      }

      return this.state == 1;
   }

   public final Object next() {
      if (this.state == -1) {
         this.advance();
      }

      // Handing out a match clears pending and resets state to -1, so the following call searches
      // again. Exhausted input goes to noSuchElement instead.
      if (this.state != 0) {
         Object result = this.pending;
         this.pending = null;
         this.state = -1;
         return result;
      } else {
         ErrorReporter.noSuchElement();
         return null;
      }
   }

   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
