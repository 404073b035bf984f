/*
 * Listens for changes to the system animator duration scale and stores each new value in the
 * tracker's shared state.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleObserver implements ValueAnimator.DurationScaleChangeListener {
    public final DurationScaleTracker tracker;

    public DurationScaleObserver(DurationScaleTracker tracker) {
        this.tracker = tracker;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float f) {
        this.tracker.state.scale = f;
    }
}
