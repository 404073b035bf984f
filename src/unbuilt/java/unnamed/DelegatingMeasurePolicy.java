/*
 * Wraps a MeasureAdapter in an AdapterMeasurer at construction. Both intrinsic-width queries and
 * the scrollable check are forwarded unchanged, so the results are exactly those of the wrapped
 * measurer.
 */
package unnamed;

public final class DelegatingMeasurePolicy implements IntrinsicMeasurer {
    public final IntrinsicMeasurer delegate;

    public DelegatingMeasurePolicy(MeasureAdapter delegateAdapter) {
        this.delegate = new AdapterMeasurer(delegateAdapter);
    }

    @Override
    public final int minIntrinsicWidth(Request request, int width) {
        return this.delegate.minIntrinsicWidth(request, width);
    }

    @Override
    public final int maxIntrinsicWidth(Request request, int width) {
        return this.delegate.maxIntrinsicWidth(request, width);
    }

    @Override
    public final boolean isScrollable() {
        return this.delegate.isScrollable();
    }
}
