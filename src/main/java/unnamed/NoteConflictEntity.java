/*
 * Immutable record pairing a local note id with a snapshot of the remote copy: its id, title,
 * content, category, modification time in epoch seconds, etag and the read-only and favorite
 * flags. equals compares all nine fields, hashCode folds the same fields with multiplier 31, and
 * toString lists them all, so two records are equal only when every field matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteConflictEntity {
    public final String localId;
    public final long remoteId;
    public final String remoteTitle;
    public final String remoteContent;
    public final String remoteCategory;
    public final long remoteModifiedAtEpochSeconds;
    public final String remoteEtag;
    public final boolean remoteReadOnly;
    public final boolean remoteFavorite;

    /**
     * Stores the arguments exactly as given, with no validation or copying. hashCode later calls
     * hashCode on every string field, so those fields must be non-null if the record is hashed.
     */
    public NoteConflictEntity(String localId, long remoteId, String remoteTitle, String remoteContent, String remoteCategory, long remoteModifiedAtEpochSeconds, String remoteEtag, boolean remoteReadOnly, boolean remoteFavorite) {
        this.localId = localId;
        this.remoteId = remoteId;
        this.remoteTitle = remoteTitle;
        this.remoteContent = remoteContent;
        this.remoteCategory = remoteCategory;
        this.remoteModifiedAtEpochSeconds = remoteModifiedAtEpochSeconds;
        this.remoteEtag = remoteEtag;
        this.remoteReadOnly = remoteReadOnly;
        this.remoteFavorite = remoteFavorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NoteConflictEntity)) return false;
        NoteConflictEntity that = (NoteConflictEntity)other;
        // Intrinsics.areEqual is null-safe equality, so string fields compare by content and two
        // nulls count as equal.
        if (!Intrinsics.areEqual(this.localId, that.localId)) return false;
        if (this.remoteId != that.remoteId) return false;
        if (!Intrinsics.areEqual(this.remoteTitle, that.remoteTitle)) return false;
        if (!Intrinsics.areEqual(this.remoteContent, that.remoteContent)) return false;
        if (!Intrinsics.areEqual(this.remoteCategory, that.remoteCategory)) return false;
        if (this.remoteModifiedAtEpochSeconds != that.remoteModifiedAtEpochSeconds) return false;
        if (!Intrinsics.areEqual(this.remoteEtag, that.remoteEtag)) return false;
        if (this.remoteReadOnly != that.remoteReadOnly) return false;
        if (this.remoteFavorite != that.remoteFavorite) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from localId's hash, then for each later field multiplies the running value by 31
        // and adds that field's hash, letting int overflow wrap. Long and boolean fields go
        // through their boxed hashCode helpers.
        int result = this.localId.hashCode();
        int multiplier = 31;
        result = result * multiplier + Long.hashCode(this.remoteId);
        result = result * multiplier + this.remoteTitle.hashCode();
        result = result * multiplier + this.remoteContent.hashCode();
        result = result * multiplier + this.remoteCategory.hashCode();
        result = result * multiplier + Long.hashCode(this.remoteModifiedAtEpochSeconds);
        result = result * multiplier + this.remoteEtag.hashCode();
        result = result * multiplier + Boolean.hashCode(this.remoteReadOnly);
        return result * multiplier + Boolean.hashCode(this.remoteFavorite);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NoteConflictEntity(localId=");
        // Produces NoteConflictEntity(localId=..., remoteId=..., ...) in field order and includes
        // the full remoteContent text.
        return builder.append(this.localId).append(", remoteId=").append(this.remoteId).append(", remoteTitle=").append(this.remoteTitle).append(", remoteContent=").append(this.remoteContent).append(", remoteCategory=").append(this.remoteCategory).append(", remoteModifiedAtEpochSeconds=").append(this.remoteModifiedAtEpochSeconds).append(", remoteEtag=").append(this.remoteEtag).append(", remoteReadOnly=").append(this.remoteReadOnly).append(", remoteFavorite=").append(this.remoteFavorite).append(')').toString();
    }
}
