/*
 * An edit command that replaces the composing region of an EditingBuffer with the given range. It
 * uses value equality on start and end.
 */
package unnamed;

public final class SetComposingRegionCommand implements EditCommand {
   public final int start;
   public final int end;

   public SetComposingRegionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public void applyTo(EditingBuffer buffer) {
      // Any existing composition is cleared first, so an empty range, such as (3, 3), leaves the
      // buffer with no composition at all.
      boolean hasComposition = buffer.compositionStart != -1;
      PartialGapBuffer gapBuffer = buffer.gapBuffer;
      if (hasComposition) {
         buffer.compositionStart = -1;
         buffer.compositionEnd = -1;
      }

      // Both ends are clamped to 0..length and the range is then ordered: (5, 2) on length 10 sets
      // 2..5, and (-3, 20) on length 4 sets 0..4.
      int clampedStart = MathUtil.coerceIn(this.start, 0, gapBuffer.getLength());
      int clampedEnd = MathUtil.coerceIn(this.end, 0, gapBuffer.getLength());
      if (clampedStart != clampedEnd) {
         if (clampedStart < clampedEnd) {
            buffer.setComposition(clampedStart, clampedEnd);
         } else {
            buffer.setComposition(clampedEnd, clampedStart);
         }
      }
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingRegionCommand)) {
         return false;
      } else {
         SetComposingRegionCommand command = (SetComposingRegionCommand)other;
         int otherStart = command.start;
         if (this.start != otherStart) {
            return false;
         } else {
            return this.end == command.end;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two fields the same way equals compares them, so equal commands hash alike:
      // (2, 5) gives 67.
      return (this.start * 31 + this.end);
   }

   @Override
   public String toString() {
      return TextFormat.formatPair(this.start, this.end, "SetComposingRegionCommand(start=", ", end=", ")");
   }
}
