/*
 * Packs a text size as a float value and a unit type into one long, with helpers that read both
 * parts and print them as sp, em or Unspecified.
 */
package unnamed;

public final class TextUnit {
   public static final UnitKind[] conversionFactors;
   public static final long Unspecified;
   public final long packedValue;

   static {
      // The array is indexed by the unit-type byte: indexes 0, 1 and 2 hold the kinds 0, 1 << 32
      // and 2 << 32.
      UnitKind[] kinds = new UnitKind[]{new UnitKind(0L), new UnitKind(4294967296L), new UnitKind(8589934592L)};
      conversionFactors = kinds;
      Unspecified = TextUnitPacking.pack(Float.NaN, 0L);
   }

   public TextUnit(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final boolean isSame(long first, long second) {
      return first == second;
   }

   // The unit type sits in bits 32..39, the float value in the low 32 bits.
   public static final long unitType(long packed) {
      // Valid type bytes are 0 to 2; a larger byte indexes past the array and throws
      // ArrayIndexOutOfBoundsException.
      return conversionFactors[(int)((packed & 0xff00000000L) >>> 32)].packed;
   }

   public static final float value(long packed) {
      return Float.intBitsToFloat((int)(packed & 0xffffffffL));
   }

   public static String describe(long packed) {
      long type = unitType(packed);
      if (UnitKind.sameKind(type, 0L)) {
         return "Unspecified";
      }
      if (UnitKind.sameKind(type, 4294967296L)) {
         // Example: packed 0x141800000 has type byte 1 and low bits 0x41800000, so it prints
         // 16.0.sp.
         return value(packed) + ".sp";
      }
      if (UnitKind.sameKind(type, 8589934592L)) {
         return value(packed) + ".em";
      }
      return "Invalid";
   }

   public final boolean equals(Object other) {
      if (!(other instanceof TextUnit)) {
         return false;
      } else {
         long otherValue = ((TextUnit)other).packedValue;
         // Comparison is on the raw bits, so two NaN values with identical bits are equal.
         return this.packedValue == otherValue;
      }
   }

   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   public final String toString() {
      return describe(this.packedValue);
   }
}
