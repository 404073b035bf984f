/*
 * Immutable value for one selection anchor: a text direction, an offset and the id of the
 * selectable it belongs to. Two anchors are equal only when all three fields match.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

public final class AnchorInfo {
    public final ResolvedTextDirection direction;

    public final int offset;

    public final long selectableId;

    public AnchorInfo(ResolvedTextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnchorInfo)) return false;
        AnchorInfo o = (AnchorInfo) other;
        // ResolvedTextDirection is an enum, so comparing by reference is enough; each constant is
        // a single instance.
        if (this.direction != o.direction) return false;
        if (this.offset != o.offset) return false;
        if (this.selectableId != o.selectableId) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the same three fields that equals compares, so equal anchors get equal
        // hashes. The direction hash is scaled by 31 and mixed with the offset, then the id's hash
        // is added.
        return Long.hashCode(this.selectableId) + ComposerEmitter.mixHash(this.offset, direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }
}
