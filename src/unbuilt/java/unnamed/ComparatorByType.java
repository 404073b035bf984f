/*
 * One Comparator whose kind byte, fixed at construction, selects which element type it expects and
 * how two elements are ordered. Kinds 0 to 5 each cast both arguments to a specific type, and any
 * other kind uses ComparatorFallbacks.defaultComparison.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorByType implements Comparator {
   public final byte kind;

   public ComparatorByType(byte elemType) {
      this.kind = elemType;
   }

   @Override
   public final int compare(Object p1, Object p2) {
      switch (this.kind) {
         case 0 -> {
            FlagItem left = (FlagItem)p1;
            FlagItem right = (FlagItem)p2;
            // The arguments are swapped, so items whose flag is true sort before items whose flag
            // is false.
            return SharedUtils.compareInts(right.flag ? 1 : 0, left.flag ? 1 : 0);
         }
         case 1 -> {
            byte[] left = (byte[])p1;
            byte[] right = (byte[])p2;
            // Arrays are ordered by length first and, only at equal length, byte by byte as signed
            // values: {1,2} vs {1,3} gives -1, and {-1} vs {1} gives -2.
            if (left.length == right.length) {
               for (int i = 0; i < left.length; i++) {
                  byte b1 = left[i];
                  byte b2 = right[i];
                  if (b1 != b2) {
                     return b1 - b2;
                  }
               }

               return 0;
            }

            return left.length - right.length;
         }
         case 2 -> {
            RankedItem left = (RankedItem)p1;
            RankedItem right = (RankedItem)p2;
            return SharedUtils.compareInts(left.rank, right.rank);
         }
         case 3 -> {
            IntIterable left = (IntSpan)p1;
            IntIterable right = (IntSpan)p2;
            // Spans are ordered by width (end - start), so 2..5 sorts before 0..4.
            int thisDelta = left.end - left.start;
            int thatDelta = right.end - right.start;
            return thisDelta - thatDelta;
         }
         case 4 -> {
            androidx.compose.ui.node.b left = (androidx.compose.ui.node.b)p1;
            androidx.compose.ui.node.b right = (androidx.compose.ui.node.b)p2;
            float thisZ = left.L.p.J;
            float thatZ = right.L.p.J;
            // Ordered by the float first; only equal floats fall back to integer comparison of
            // v().
            return thisZ == thatZ
               ? SharedUtils.compareInts(left.v(), right.v())
               : Float.compare(thisZ, thatZ);
         }
         case 5 -> {
            IndexedItem left = (IndexedItem)p1;
            IndexedItem right = (IndexedItem)p2;
            return SharedUtils.compareInts(left.getIndex(), right.getIndex());
         }
         default -> {
            return ((Number)ComparatorFallbacks.defaultComparison.invoke(p1, p2)).intValue();
         }
      }
   }
}
