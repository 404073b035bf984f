/*
 * Holds eight corner-size values, from extra small to extra-extra large, each copied from the
 * matching ShapeTokens constant when the object is built. equals, hashCode and toString all cover
 * the same eight fields, so two instances are equal exactly when every size matches.
 */
package unnamed;

public final class Shapes {
   public final DimenValue extraSmall;
   public final DimenValue small;
   public final DimenValue medium;
   public final DimenValue large;
   public final DimenValue extraLarge;
   public final DimenValue largeIncreased;
   public final DimenValue extraLargeIncreased;
   public final DimenValue extraExtraLarge;

   /**
    * Each instance reads the same ShapeTokens fields, so instances built while those fields hold
    * the same values compare equal.
    */
   public Shapes() {
      DimenValue extraSmall = ShapeTokens.cornerExtraSmall;
      DimenValue small = ShapeTokens.cornerSmall;
      DimenValue medium = ShapeTokens.cornerMedium;
      DimenValue large = ShapeTokens.cornerLarge;
      DimenValue extraLarge = ShapeTokens.cornerExtraLarge;
      DimenValue largeIncreased = ShapeTokens.cornerLargeIncreased;
      DimenValue extraLargeIncreased = ShapeTokens.cornerExtraLargeIncreased;
      DimenValue extraExtraLarge = ShapeTokens.cornerExtraExtraLarge;
      this.extraSmall = extraSmall;
      this.small = small;
      this.medium = medium;
      this.large = large;
      this.extraLarge = extraLarge;
      this.largeIncreased = largeIncreased;
      this.extraLargeIncreased = extraLargeIncreased;
      this.extraExtraLarge = extraExtraLarge;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Shapes)) return false;
      Shapes s = (Shapes) other;
      // Compares fields in declaration order through SharedUtils.areEqual and stops at the first
      // mismatch.
      return SharedUtils.areEqual(this.extraSmall, s.extraSmall) &&
             SharedUtils.areEqual(this.small, s.small) &&
             SharedUtils.areEqual(this.medium, s.medium) &&
             SharedUtils.areEqual(this.large, s.large) &&
             SharedUtils.areEqual(this.extraLarge, s.extraLarge) &&
             SharedUtils.areEqual(this.largeIncreased, s.largeIncreased) &&
             SharedUtils.areEqual(this.extraLargeIncreased, s.extraLargeIncreased) &&
             SharedUtils.areEqual(this.extraExtraLarge, s.extraExtraLarge);
   }

   @Override
   public int hashCode() {
      // Folds each field's hash in declaration order with the usual multiplier of 31, over the
      // same fields that equals uses.
      int result = extraSmall.hashCode();
      result = 31*result + small.hashCode();
      result = 31*result + medium.hashCode();
      result = 31*result + large.hashCode();
      result = 31*result + extraLarge.hashCode();
      result = 31*result + largeIncreased.hashCode();
      result = 31*result + extraLargeIncreased.hashCode();
      result = 31*result + extraExtraLarge.hashCode();
      return result;
   }

   @Override
   public String toString() {
      // The text lists largeIncreased before extraLarge, unlike the field order, so anything that
      // reads this output must follow the order written here.
      return "Shapes(extraSmall=" + extraSmall + ", small=" + small +
             ", medium=" + medium + ", large=" + large + ", largeIncreased=" + largeIncreased +
             ", extraLarge=" + extraLarge + ", extralargeIncreased=" +
             extraLargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")";
   }
}
