/*
 * Wraps a BookmarksSource as a BookmarkSource value. Equality, hash code and string form all come
 * from the wrapped source, so two wrappers of equal sources are interchangeable as map keys.
 */
package unnamed;

public final class MissingSource implements BookmarkSource {
    public final BookmarksSource source;

    public MissingSource(BookmarksSource source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof MissingSource) {
            return this.source.equals(((MissingSource) other).source);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }

    @Override
    public final String toString() {
        return "Missing(source=" + this.source + ")";
    }
}
