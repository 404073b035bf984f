/*
 * When built with an ObjectArrayBuffer (kind 1), views a window of it: intAt reads ints from
 * offset on, valueAt reads objects from limit on, and size is limit minus offset. The no-argument
 * form (kind 0) has no source and prints as an empty string.
 */
package unnamed;

public final class ObjectArrayRange {
    public final byte kind;
    public Object source;
    public int position;
    public int limit;
    public int offset;
    public int size() {
        return this.limit - this.offset;
    }

    public ObjectArrayRange(ObjectArrayBuffer source) {
        this.kind = 1;
        this.source = source;
    }

    public final int intAt(int index) {
        return ((ObjectArrayBuffer)this.source).ints[this.offset + index];
    }

    public final Object valueAt(int index) {
        return ((ObjectArrayBuffer)this.source).objects[this.limit + index];
    }

    public ObjectArrayRange() {
        this.kind = 0;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0: {
                return "";
            }

            default: {
                return super.toString();
            }
        }
    }
}
