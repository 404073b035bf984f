/*
 * Immutable value holder whose constructor copies its six arguments into public final fields
 * without checks, so null ids or names and any size or timestamp pass through unchanged.
 */
package unnamed;

/** One row of a documents provider listing. */
public final class DocumentEntry {
    public final String documentId;
    public final String name;
    public final boolean isDirectory;
    public final long size;
    public final long lastModified;
    public final boolean writable;

    public DocumentEntry(String documentId, String name, boolean isDirectory, long size, long lastModified, boolean writable) {
        this.documentId = documentId;
        this.name = name;
        this.isDirectory = isDirectory;
        this.size = size;
        this.lastModified = lastModified;
        this.writable = writable;
    }
}
