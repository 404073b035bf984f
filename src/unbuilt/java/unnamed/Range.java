/*
 * Value holding an item, a tag and start and end bounds, with equality over all four fields.
 * Reversed bounds are passed to Checks.require while equal bounds are accepted, and the
 * three-argument constructor supplies an empty tag.
 */
package unnamed;

public final class Range {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Range(int s, int e, Object item, String tag) {
        this.item = item;
        this.start = s;
        this.end = e;
        this.tag = tag;

        boolean inOrder = s <= e;

        if (!inOrder) {
            Checks.require("Reversed range is not supported");
        }
    }

    /**
     * Bits of mask pick the fields that keep the source's value: 1 keeps item, 2 keeps start, 4
     * keeps end, and the tag is always copied. With mask 6, the passed start and end are ignored
     * and only the new item is taken.
     */
    public static Range copy(Range range, MarkerValue item, int start, int end, int mask) {
        Object itemX = (mask & 1) != 0 ? range.item : item;
        int startX = (mask & 2) != 0 ? range.start : start;
        int endX = (mask & 4) != 0 ? range.end : end;

        return new Range(startX, endX, itemX, range.tag);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof Range)) {
                return false;
            } else {
                Range range = (Range) o;

                if (EqualityKt.areEqual(this.item, range.item)) {
                    if (this.start != range.start) {
                        return false;
                    } else if (this.end != range.end) {
                        return false;
                    } else if (!EqualityKt.areEqual(this.tag, range.tag)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds item (0 when null), start and end through HashCodeKt.combine, then adds the tag's
        // hash.
        return this.tag.hashCode() + HashCodeKt.combine(this.end, HashCodeKt.combine(this.start, (this.item == null ? 0 : this.item.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Range(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ")";
    }

    public Range(int start, int end, Object item) {
        this(start, end, item, "");
    }
}
