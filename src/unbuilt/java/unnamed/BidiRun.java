/*
 * Value record for a run of text from start to end with a right-to-left flag. Equality, hashing
 * and the printed form all cover the same three fields, so runs with matching bounds and direction
 * are interchangeable as keys.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    public BidiRun(int start, int end, boolean isRtl) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BidiRun)) return false;
        BidiRun run = (BidiRun) other;
        if (this.start != run.start) return false;
        if (this.end != run.end) return false;
        return this.isRtl == run.isRtl;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with factor 31, so the hash agrees with equals.
        int result = Integer.hashCode(this.start) * 31;
        result = HashCodeKt.mix(this.end, result, 31);
        return Boolean.hashCode(this.isRtl) + result;
    }

    @Override
    public final String toString() {
        return Strings.startBuilder(this.start, this.end,
                "BidiRun(start=", ", end=", ", isRtl="
        ) + this.isRtl + ")";
    }
}
