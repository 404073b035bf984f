/*
 * Pairs a merged NoteContent with a set of conflicts. equals, hashCode and toString each combine
 * both fields.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class NoteMergeResult {
    public final NoteContent merged;
    /**
     * LinkedHashSet keeps conflicts in insertion order for iteration and printing, but set
     * equality in equals ignores that order.
     */
    public final LinkedHashSet conflicts;

    public NoteMergeResult(NoteContent merged, LinkedHashSet conflicts) {
        this.merged = merged;
        this.conflicts = conflicts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoteMergeResult)) return false;
        NoteMergeResult that = (NoteMergeResult)other;
        if (!this.merged.equals(that.merged)) return false;
        if (!this.conflicts.equals(that.conflicts)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.merged.hashCode();
        int multiplier = 31;
        return result * multiplier + this.conflicts.hashCode();
    }

    @Override
    public final String toString() {
        return "NoteMergeResult(merged=" + this.merged + ", conflicts=" + this.conflicts + ')';
    }
}
