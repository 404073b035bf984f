/*
 * Stateless edit command that ends composition by setting both bounds of the buffer's composition
 * range to -1.
 */
package unnamed;

public final class FinishComposingTextCommand implements EditCommand {
   @Override
   public final void apply(EditingBuffer buffer) {
      buffer.compositionStart = -1;
      buffer.compositionEnd = -1;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof FinishComposingTextCommand;
   }

   @Override
   public final int hashCode() {
      // Hashes the class reference, which matches equals treating every instance as equal.
      return ClassReferences.of(FinishComposingTextCommand.class).hashCode();
   }

   @Override
   public final String toString() {
      return "FinishComposingTextCommand()";
   }
}
