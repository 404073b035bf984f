/*
 * Immutable value describing a tag file: availability, an optional etag, a writable flag and an
 * optional message. Equality and hashing use all four fields, and a null etag or message counts as
 * equal only to null.
 */
package unnamed;

import org.zalsarel.mobile.core.NoteTagAvailability;

public final class NoteTagFileState {
    public final NoteTagAvailability availability;
    public final String etag;
    public final String message;
    public final boolean writable;

    public NoteTagFileState(NoteTagAvailability availability, String etag, boolean writable, String message) {
        this.availability = availability;
        this.etag = etag;
        this.writable = writable;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NoteTagFileState) {
            NoteTagFileState noteTagFileState = (NoteTagFileState) other;
            // availability is compared by identity, and etag and message through
            // SharedUtils.areEqual, so null fields take part in the comparison.
            if (this.availability == noteTagFileState.availability && SharedUtils.areEqual(this.etag, noteTagFileState.etag) && this.writable == noteTagFileState.writable && SharedUtils.areEqual(this.message, noteTagFileState.message)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // availability is dereferenced without a null check, so it must be non-null for hashCode
        // to work.
        int hashCode = this.availability.hashCode() * 31;
        String str = this.etag;
        // A null etag adds 0; the running hash times 31 is combined with writable through
        // PathBuilderKt.hashBoolean, and the message hash (0 if null) is added last.
        int c = PathBuilderKt.hashBoolean((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.writable);
        String str2 = this.message;
        return c + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NoteTagFileState(availability=" + this.availability + ", etag=" + this.etag + ", writable=" + this.writable + ", message=" + this.message + ')';
    }
}
