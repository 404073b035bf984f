/*
 * Builds and keeps a drag state of type g, seeded with the initial SwipeToDismissBoxValue and the
 * value callback. It is also given the threshold callback, a SwipeThresholdLambda built from
 * density, and the AnchoredDragDefaults snap and decay specs. It then reports a dismiss direction
 * from the sign of its reading.
 */
package unnamed;

import androidx.compose.material3.SwipeToDismissBoxValue;

public final class SwipeDismissHolder {
   public final androidx.compose.foundation.gestures.g dragState;

   public SwipeDismissHolder(SwipeToDismissBoxValue initialValue, DensityProvider density, Filter valueCallback, Filter thresholdCallback) {
      SnapAnimation snapSpec = AnchoredDragDefaults.snapSpec;
      DecayAnimation decaySpec = AnchoredDragDefaults.decaySpec;
      SwipeThresholdLambda velocityThreshold = new SwipeThresholdLambda(density, (byte) 1);
      androidx.compose.foundation.gestures.g state = new androidx.compose.foundation.gestures.g(initialValue, valueCallback);
      state.b_2 = thresholdCallback;
      state.c = velocityThreshold;
      state.d = snapSpec;
      state.e = decaySpec;
      this.dragState = state;
   }

   public final SwipeToDismissBoxValue currentValue() {
      androidx.compose.foundation.gestures.g state = this.dragState;
      // NaN is checked explicitly because it is unequal to zero yet not greater than zero, so it
      // would otherwise fall through to EndToStart. For example, 12.5 gives StartToEnd, -3 gives
      // EndToStart and 0 gives Settled.
      if (state.j.g() != 0.0F && !Float.isNaN(state.j.g())) {
         if (state.j.g() > 0.0F) {
            return SwipeToDismissBoxValue.StartToEnd;
         }
         return SwipeToDismissBoxValue.EndToStart;
      } else {
         return SwipeToDismissBoxValue.Settled;
      }
   }
}
