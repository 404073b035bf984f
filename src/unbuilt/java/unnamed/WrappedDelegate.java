/*
 * Subclass of DelegatingBase that keeps the given delegate in a final field.
 */
package unnamed;

public final class WrappedDelegate extends DelegatingBase {
    public final Delegate delegate;

    public WrappedDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
