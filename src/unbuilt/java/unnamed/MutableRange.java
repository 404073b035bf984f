/*
 * Holds an item, start and end offsets and a tag, with Integer.MIN_VALUE as the end meaning "not
 * yet set". finish turns these into a Range once an end is available.
 */
package unnamed;

/**
 * Mutable version of {@link Range}; {@link #finish} converts it to an immutable Range.
 */
public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public MutableRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    /**
     * Uses the stored end unless it is Integer.MIN_VALUE, in which case childEnd is used instead.
     * For example, an end of MIN_VALUE with childEnd 12 yields Range(start, 12, item, tag). If
     * childEnd is also MIN_VALUE, Checks.fail is called with the message.
     */
    public final Range finish(int childEnd) {
        int end = this.end;
        if (end == Integer.MIN_VALUE) end = childEnd;
        boolean endSet = end != Integer.MIN_VALUE;
        if (!endSet) Checks.fail("Item.end should be set first");
        int start = this.start;
        String tag = this.tag;
        Object item = this.item;
        return new Range(start, end, item, tag);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MutableRange)) return false;
        MutableRange o = (MutableRange) other;
        // Compares all four fields, matching the fields that hashCode and toString use.
        if (!EqualityKt.areEqual(item, o.item)) return false;
        if (start != o.start) return false;
        if (end != o.end) return false;
        if (!EqualityKt.areEqual(tag, o.tag)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null item hashes as 0, but tag is hashed directly, so a null tag throws
        // NullPointerException here.
        int hash = item == null ? 0 : item.hashCode();
        hash = hash * 31 + Integer.hashCode(start);
        hash = hash * 31 + Integer.hashCode(end);
        int result = hash * 31 + tag.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MutableRange(item=");
        sb.append(item);
        sb.append(", start=");
        sb.append(start);
        sb.append(", end=");
        sb.append(end);
        sb.append(", tag=");
        sb.append(tag);
        sb.append(')');
        return sb.toString();
    }
}
