/*
 * Immutable record of one sync diagnostic: a row id, an account, a time in epoch seconds, a
 * SyncDiagnosticSource, a category and free-form details. equals, hashCode and toString each cover
 * all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import org.zalsarel.mobile.core.SyncDiagnosticSource;

public final class SyncDiagnosticEntity {
    public final long id;
    public final String accountId;
    public final long occurredAtEpochSeconds;
    public final SyncDiagnosticSource source;
    public final String category;
    public final String details;

    public SyncDiagnosticEntity(long id, String accountId, long occurredAtEpochSeconds, SyncDiagnosticSource source, String category, String details) {
        this.id = id;
        this.accountId = accountId;
        this.occurredAtEpochSeconds = occurredAtEpochSeconds;
        this.source = source;
        this.category = category;
        this.details = details;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SyncDiagnosticEntity)) return false;
        SyncDiagnosticEntity that = (SyncDiagnosticEntity)other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.accountId, that.accountId)) return false;
        if (this.occurredAtEpochSeconds != that.occurredAtEpochSeconds) return false;
        // source is compared by reference rather than with equals.
        if (this.source != that.source) return false;
        if (!Intrinsics.areEqual(this.category, that.category)) return false;
        if (!Intrinsics.areEqual(this.details, that.details)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes as
        // ((((h(id)*31+h(accountId))*31+h(time))*31+h(source))*31+h(category))*31+h(details), with
        // int overflow wrapping. accountId, source, category and details must be non-null here.
        int fieldHash = Long.hashCode(this.id);
        int multiplier = 31;
        int result = fieldHash * multiplier + this.accountId.hashCode();
        fieldHash = Long.hashCode(this.occurredAtEpochSeconds);
        result = (result * multiplier + fieldHash) * multiplier + this.source.hashCode();
        return (result * multiplier + this.category.hashCode()) * multiplier + this.details.hashCode();
    }

    @Override
    public final String toString() {
        // Concatenates everything up to "details=", then appends details and the closing
        // parenthesis.
        String prefix = "SyncDiagnosticEntity(id=" + this.id + ", accountId=" + this.accountId + ", occurredAtEpochSeconds=" + this.occurredAtEpochSeconds + ", source=" + this.source + ", category=" + this.category + ", details=";
        String details = this.details;
        StringBuilder builder = new StringBuilder();
        return builder.append(prefix).append(details).append(')').toString();
    }
}
