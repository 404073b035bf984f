/*
 * Reads a float from the owner's state and returns either the number or a test of whether it is
 * positive, depending on kind. A null owner skips the read and uses a fallback. Kind 0 and every
 * kind above 3 return value > 0. Kinds 2 and 3 return the value with a fallback of 0, and kind 1
 * returns it with a fallback of 1.
 */
package unnamed;

public final class FloatStateProvider implements Action {

    public final byte kind;
    public final FloatStateOwner owner;

public FloatStateProvider(FloatStateOwner owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      boolean defaultPositive = false;
      float value = 0.0F;
      boolean positive = false;
      FloatStateOwner owner = this.owner;
      switch(kind) {
      case 0:
         float current;
         if (owner != null) {
            // The state must hold a Number, or the cast throws ClassCastException.
            current = ((Number)owner.state.getValue()).floatValue();
         } else {
            current = 0.0F;
         }

         if (current > 0.0F) {
            positive = true;
         }

         return Boolean.valueOf(positive);
      case 1:
         float scale;
         if (owner != null) {
            scale = ((Number)owner.state.getValue()).floatValue();
         } else {
            // Kind 1 alone falls back to 1.0 rather than 0.
            scale = 1.0F;
         }

         return Float.valueOf(scale);
      case 2:
         if (owner != null) {
            value = ((Number)owner.state.getValue()).floatValue();
         }

         return Float.valueOf(value);
      case 3:
         float other;
         if (owner != null) {
            other = ((Number)owner.state.getValue()).floatValue();
         } else {
            other = 0.0F;
         }

         return Float.valueOf(other);
      default:
         float fallback;
         if (owner != null) {
            fallback = ((Number)owner.state.getValue()).floatValue();
         } else {
            fallback = 0.0F;
         }

         if (fallback > 0.0F) {
            defaultPositive = true;
         }

         return Boolean.valueOf(defaultPositive);
      }
   }
}
