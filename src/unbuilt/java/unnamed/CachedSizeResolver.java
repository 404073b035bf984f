/*
 * Wraps a c20 resolver in a one-entry memo. A call whose layout context, available size and
 * direction all match the previous call returns the stored result without asking the delegate
 * again.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class CachedSizeResolver implements h92 {
    public final c20 delegate;
    public z21 cachedResult;
    public g31 lastConstraints;
    public g31 lastSize;
    public LayoutDirection lastLayoutDirection;

    public CachedSizeResolver(c20 resolver) {
        delegate = resolver;
    }

    // Reuses the last result while the inputs are unchanged.
    @Override
    public final long a(long layoutContext, long availableSize, d31 presetSize, LayoutDirection density) {
        // A hit needs a stored result, a layoutContext and an availableSize that g31.a reports
        // equal to the stored ones, and the same direction by reference. presetSize is not
        // compared, so a call that differs only there still gets the old result.
        z21 cachedResult = this.cachedResult;
        if (cachedResult != null) {
            g31 previousConstraints = this.lastConstraints;
            boolean a2 = previousConstraints == null ? false : g31.a(previousConstraints.a, layoutContext);
            if (a2 == true && this.lastLayoutDirection == density) {
                g31 lastSize = this.lastSize;
                if (lastSize != null ? g31.a(lastSize.a, availableSize) : false) {
                    return cachedResult.a;
                }
            }
        }
        // On a miss, all three remembered inputs and the result are overwritten together, so only
        // the most recent call is kept.
        long a = this.delegate.a(layoutContext, availableSize, presetSize, density);
        this.lastConstraints = new g31(layoutContext);
        this.lastLayoutDirection = density;
        this.lastSize = new g31(availableSize);
        this.cachedResult = new z21(a);
        return a;
    }
}
