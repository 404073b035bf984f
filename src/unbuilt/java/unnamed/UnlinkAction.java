/*
 * Value object that pairs a key with a tag path to unlink, with equality, hashing and toString all
 * over both fields.
 */
package unnamed;

import java.util.List;

public final class UnlinkAction implements TagOperation {
    public final TagKey key;
    public final List tagPath;

    public UnlinkAction(TagKey tagKey, List list) {
        this.key = tagKey;
        this.tagPath = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnlinkAction) {
            UnlinkAction unlinkAction = (UnlinkAction) obj;
            if (this.key.equals(unlinkAction.key) && this.tagPath.equals(unlinkAction.tagPath)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes keyHash * 31 + pathHash, so an equal key and equal path lists give equal
        // hashes. A null field would throw here and in equals.
        return this.tagPath.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Unlink(key=" + this.key + ", tagPath=" + this.tagPath + ")";
    }
}
