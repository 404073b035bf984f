/*
 * Immutable value that pairs a notes path with a file suffix, with equality, hashing and text form
 * built from both fields. It also has a static helper that applies a Compose test tag to a
 * modifier for Java callers.
 */
package unnamed;

public final class NoteSettings {
    public final String fileSuffix;
    public final String notesPath;

    /** Modifier.testTag for Java callers (the heading level menu's items, HeadingLevelMenuContent). */
    public static androidx.compose.ui.Modifier tagged(androidx.compose.ui.Modifier modifier, String tag) {
        return androidx.compose.ui.platform.TestTagKt.testTag(modifier, tag);
    }

    public NoteSettings(String notesPath, String fileSuffix) {
        // getClass() throws NullPointerException on a null reference, so both arguments must be
        // non-null; hashCode calls hashCode on both fields without null checks.
        notesPath.getClass();
        fileSuffix.getClass();
        this.notesPath = notesPath;
        this.fileSuffix = fileSuffix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteSettings)) {
            return false;
        }
        NoteSettings noteSettings = (NoteSettings) obj;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.notesPath, noteSettings.notesPath) && kotlin.jvm.internal.Intrinsics.areEqual(this.fileSuffix, noteSettings.fileSuffix)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed as notesPath.hashCode() * 31 + fileSuffix.hashCode(), using the same two fields
        // that equals compares.
        return this.fileSuffix.hashCode() + (this.notesPath.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NoteSettings(notesPath=" + this.notesPath + ", fileSuffix=" + this.fileSuffix + ")";
    }
}
