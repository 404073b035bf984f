/*
 * Holds a label and an action handler as an immutable value: two entries are equal when both
 * fields are equal, and the hash combines the two fields so that equal entries hash alike.
 */
package unnamed;

public final class AccessibilityActionEntry {
   public final String label;
   public final ActionHandler action;

   public AccessibilityActionEntry(String label, ActionHandler action) {
      this.label = label;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityActionEntry)) {
         return false;
      } else {
         AccessibilityActionEntry entry = (AccessibilityActionEntry)other;
         if (!Equality.areEqual(this.label, entry.label)) {
            return false;
         } else {
            return Equality.areEqual(this.action, entry.action);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Null fields hash as 0, so an entry with both fields null hashes to 0.
      return (this.label == null ? 0 : this.label.hashCode()) * 31 + (this.action == null ? 0 : this.action.hashCode());
   }

   @Override
   public final String toString() {
      return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
   }
}
