/*
 * Box alignment that places content between the start and end of the free width by bias, while its
 * vertical offset is always 0. The layout direction is ignored, so the bias is not mirrored for
 * right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

// Aligns by a horizontal bias; the vertical bias is fixed at -1 (top).
public final class HorizontalBiasAlignment implements BoxAlignment {
   public final float horizontalBias;

   public HorizontalBiasAlignment(float horizontalBias) {
      this.horizontalBias = horizontalBias;
   }

   // Sizes and the returned offset are packed as (x << 32 | y).
   @Override
   public final long align(long size, long space, LayoutDirection layoutDirection) {
      // remaining is the free space on each axis, space minus size, kept in the same packing.
      long remaining = (long)((int)(space >> 32) - (int)(size >> 32)) << 32
            | (int)(space & 0xffffffffL) - (int)(size & 0xffffffffL) & 0xffffffffL;
      // The x offset is (1 + bias) times half the free width, rounded. For example, with a free
      // width of 100, bias -1 gives 0, bias 0 gives 50 and bias 1 gives 100.
      return (long)Math.round((1.0F + this.horizontalBias) * ((int)(remaining >> 32) / 2.0F)) << 32
            | Math.round(0.0F * ((int)(remaining & 0xffffffffL) / 2.0F)) & 0xffffffffL;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HorizontalBiasAlignment) {
            HorizontalBiasAlignment alignment = (HorizontalBiasAlignment)other;
            // The vertical comparison is constant, so equality depends only on horizontalBias.
            // Float.compare treats NaN as equal to NaN but 0.0 as different from -0.0.
            if (Float.compare(this.horizontalBias, alignment.horizontalBias) == 0 && Float.compare(-1.0F, -1.0F) == 0) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      int result = Float.hashCode(this.horizontalBias) * 31;
      return Float.hashCode(-1.0F) + result;
   }

   @Override
   public final String toString() {
      return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
   }
}
