/*
 * Wraps an Action that returns an Offset and exposes that offset's packed long value. Equality and
 * hashing delegate to the wrapped supplier.
 */
package unnamed;

public final class SelectionWrapper implements TextRangeProvider, TextRangeOwner {
    public final Action supplier;

    public SelectionWrapper(Action supplier) {
        this.supplier = supplier;
    }

    @Override
    public final long provide() {
        // Invokes the supplier on every call, with no caching; a result that is not an Offset
        // throws ClassCastException.
        return ((Offset) this.supplier.invoke()).value;
    }

    @Override
    public final FunctionType getFunction() {
        return this.supplier;
    }

    @Override
    public final boolean equals(Object obj) {
        // Accepts any object implementing both interfaces, not only this class, and compares its
        // function with the supplier.
        if (obj instanceof TextRangeProvider && obj instanceof TextRangeOwner) {
            FunctionType function = ((TextRangeOwner) obj).getFunction();
            return Intrinsics.areEqual(this.supplier, function);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.supplier.hashCode();
    }
}
