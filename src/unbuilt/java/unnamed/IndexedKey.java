/*
 * Key that pairs an aw1 delegate with an index. Equality and hash use both parts, so the same
 * delegate at two indexes gives two distinct keys.
 */
package unnamed;

public final class IndexedKey extends aw1 {
    public final aw1 delegate;
    public final int index;

    public IndexedKey(aw1 delegate, int index) {
        this.delegate = delegate;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof IndexedKey) {
            IndexedKey other = (IndexedKey) o;
            return other.delegate.equals(this.delegate) && other.index == this.index;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return this.index * 31 + delegate.hashCode();
    }
}
