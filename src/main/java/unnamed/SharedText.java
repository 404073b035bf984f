/*
 * Holds shared text with an optional subject as a value type with field-based equality, hashing
 * and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SharedText {

    public final String text;
    public final String subject;

    public SharedText(String str, String str2) {
        this.text = str;
        this.subject = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedText)) {
            return false;
        }
        SharedText sharedText = (SharedText) obj;
        // text is compared with equals and so must be non-null, while subject may be null on
        // either side.
        return this.text.equals(sharedText.text) && Intrinsics.areEqual(this.subject, sharedText.subject);
    }

    public final int hashCode() {
        int textHash = this.text.hashCode() * 31;
        String str = this.subject;
        // A null subject adds 0, so the hash is then just text.hashCode() * 31.
        return textHash + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "SharedText(text=" + this.text + ", subject=" + this.subject + ")";
    }
}
