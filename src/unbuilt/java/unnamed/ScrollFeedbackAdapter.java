/*
 * Forwards scroll-limit and scroll-progress events, unchanged, to the platform provider.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/** Uses the ScrollFeedbackProvider API to provide scroll feedback. */
public final class ScrollFeedbackAdapter implements ScrollFeedback {
    public final ScrollFeedbackProvider provider;

    public ScrollFeedbackAdapter(NestedScrollView scrollView) {
        // One provider is created per adapter, bound to the given scroll view, and reused for
        // every event.
        provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axes, boolean isStart) {
        provider.onScrollLimit(inputDeviceId, source, axes, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axes, int deltaInPixels) {
        provider.onScrollProgress(inputDeviceId, source, axes, deltaInPixels);
    }
}
