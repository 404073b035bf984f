/*
 * Describes a modifier that yields a DirectionalFlexLayout node carrying a direction and an
 * arrangement function. create builds a new node and update copies the same two fields into an
 * existing one, so both methods must stay in step.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;

final class DirectionalModifierElement extends ModifierNodeElement {
   public final Direction direction;
   public final ComposeFunction2 alignment;
   public final Object value;

   public DirectionalModifierElement(Direction direction, ComposeFunction2 alignment, Object value) {
      this.direction = direction;
      this.alignment = alignment;
      this.value = value;
   }

   @Override
   public ModifierNode2 create() {
      DirectionalFlexLayout node = new DirectionalFlexLayout();
      node.direction = this.direction;
      node.arrangement = this.alignment;
      return node;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      // Equality needs the exact same class, the identical direction reference and equal values;
      // alignment is not compared, so two elements that differ only in alignment are equal.
      if(this != other) {
         boolean result;
         check: {
            if(other != null) {
               Class otherClass = other.getClass();
               Class ownClass = DirectionalModifierElement.class;
               if(ownClass == otherClass) {
                  DirectionalModifierElement element = (DirectionalModifierElement)other;
                  if(this.direction == element.direction && this.value.equals(element.value)) {
                     result = equal;
                     break check;
                  }
               }
            }

            result = false;
         }

         if(!result) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Mirrors equals by hashing only direction and value, e.g. a direction hash of 2 gives
      // (2*31+1237)*31 = 40269, to which the value's hash is added.
      int directionHash = (this.direction.hashCode() * 31 + 1237) * 31;
      return this.value.hashCode() + directionHash;
   }

   @Override
   public void update(ModifierNode2 node) {
      DirectionalFlexLayout layout = (DirectionalFlexLayout)node;
      layout.direction = this.direction;
      layout.arrangement = this.alignment;
   }
}
