/*
 * Immutable pair of a tag list and a set of note-tag links. EMPTY gives a shared instance with
 * neither, and withLinks derives a snapshot that keeps the tags but swaps in new links.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoteTagSnapshot {
    public final List<TitledItem> tags;
    public final Set<NoteTagLink> links;

    /** No tags, no links. */
    public static final NoteTagSnapshot EMPTY = new NoteTagSnapshot(CollectionsKt.emptyList(), SetsKt.emptySet());

    public NoteTagSnapshot(List<TitledItem> tags, Set<NoteTagLink> links) {
        this.tags = tags;
        this.links = links;
    }

    /**
     * Reuses the same tags list reference, and only links changes. Passing EMPTY yields a snapshot
     * with no tags and the given links.
     */
    public static NoteTagSnapshot withLinks(NoteTagSnapshot snapshot, Set<NoteTagLink> links) {
        List<TitledItem> tags = snapshot.tags;
        return new NoteTagSnapshot(tags, links);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoteTagSnapshot)) return false;
        NoteTagSnapshot that = (NoteTagSnapshot)other;
        // tags is compared null-safely. links must be non-null because equals is called on it
        // directly.
        if (!Intrinsics.areEqual(this.tags, that.tags)) return false;
        if (!this.links.equals(that.links)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.tags.hashCode();
        int multiplier = 31;
        return result * multiplier + this.links.hashCode();
    }

    @Override
    public final String toString() {
        return "NoteTagSnapshot(tags=" + this.tags + ", links=" + this.links + ')';
    }
}
