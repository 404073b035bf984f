/*
 * A read-only map entry pairing a lifecycle component key with a state value, plus two links to
 * other entries for chaining.
 */
package unnamed;

import java.util.Map;

public final class LinkedEntry implements Map.Entry {
   /**
    * The links are the only mutable fields and take no part in equality, hashing or toString.
    */
   public LinkedEntry entry;
   public LinkedEntry next;
   public final LifecycleComponent instance;
   public final StateValue state;

   public LinkedEntry(LifecycleComponent instance, StateValue state) {
      this.instance = instance;
      this.state = state;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(other != this) {
         if(!(other instanceof LinkedEntry)) {
            return false;
         } else {
            LinkedEntry otherEntry = (LinkedEntry)other;
            // Keys compare with equals but values by reference, so two entries with equal but
            // distinct state objects are unequal.
            if(!this.instance.equals(otherEntry.instance) || this.state != otherEntry.state) {
               result = false;
            }

            return result;
         }
      } else {
         return true;
      }
   }

   @Override
   public final Object getKey() {
      return this.instance;
   }

   @Override
   public final Object getValue() {
      return this.state;
   }

   /**
    * XOR of key and value hashes, the usual Map.Entry hash rule.
    */
   @Override
   public final int hashCode() {
      return this.instance.hashCode() ^ this.state.hashCode();
   }

   /**
    * Always throws, so an entry's value cannot change after construction.
    */
   @Override
   public final Object setValue(Object value) {
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.instance);
      builder.append("=");
      builder.append(this.state);
      return builder.toString();
   }
}
