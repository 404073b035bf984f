/*
 * Local reader that answers only for Closeables.viewModelKey and returns the current value held by
 * its view model state.
 */
package unnamed;

public final class ViewModelStateReader extends TextBoundaryIterator {
   public ViewModelState viewModel;

   @Override
   public final boolean matchesToken(LocalKey key) {
      this.viewModel.getClass();
      return key == Closeables.viewModelKey;
   }

   @Override
   public final Object readValue() {
      LocalKey current = ObjectEquality.currentKey;
      this.viewModel.getClass();
      if (current != Closeables.viewModelKey) {
         // The check fails unless ObjectEquality.currentKey is that same key.
         Checks.fail("Check failed.");
      }

      return this.viewModel.current.getValue();
   }
}
