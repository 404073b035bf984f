/*
 * Wraps a SourceBuilder so that every created source is an OffsetSource built around the inner
 * builder's source, using one fixed offset. equals and hashCode both depend only on offset and
 * inner, so two factories with the same pair compare and hash alike.
 */
package unnamed;

public final class OffsetSourceFactory implements SourceProvider {
    public final SourceBuilder inner;
    public final long offset;

    public OffsetSourceFactory(SourceBuilder inner, long offset) {
        this.inner = inner;
        this.offset = offset;
    }

    @Override
    public final ReadableSource createSource(SourceSpec spec) {
        return new OffsetSource(inner.build(spec), offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof OffsetSourceFactory) {
            OffsetSourceFactory other = (OffsetSourceFactory) obj;
            if (other.offset == offset && v31.f(other.inner, inner)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the inner hash multiplied by 31 plus the offset's Long hash, combining the
        // same two fields that equals compares.
        return Long.hashCode(this.offset) + (this.inner.hashCode() * 31);
    }
}
