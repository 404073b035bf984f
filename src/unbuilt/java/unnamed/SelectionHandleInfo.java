/*
 * Immutable value describing one text-selection handle: which handle it is, its packed position,
 * its anchor and whether it is shown, with value equality over all four.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

public final class SelectionHandleInfo {
    public final Handle handle;
    public final long position;
    public final SelectionHandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(Handle handle, long position, SelectionHandleAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SelectionHandleInfo) {
                SelectionHandleInfo other = (SelectionHandleInfo) o;
                // Handle and anchor compare by identity, while the position goes through
                // OffsetUtils.areEqual rather than plain long equality.
                if (handle == other.handle && OffsetUtils.areEqual(position, other.position) && anchor == other.anchor
                        && visible == other.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences handle and anchor, so both must be non-null for hashing. Each field is
        // folded in with a factor of 31, in declaration order.
        int result = ComposerEmitter.mixHash(handle.hashCode() * 31, 31, position);
        int combined = (anchor.hashCode() + result) * 31;
        return Boolean.hashCode(visible) + combined;
    }

    @Override
    public final String toString() {
        // The position is printed through OffsetUtils.format rather than as its raw long.
        String s = OffsetUtils.format(position);
        return "SelectionHandleInfo(handle=" + handle + ", position=" + s + ", anchor=" + anchor + ", visible=" + visible + ")";
    }
}
