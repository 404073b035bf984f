/*
 * Holds the size, last-modified time and writable flag copied from a FileEntry, as a value whose
 * equals and hashCode cover exactly those three fields.
 */
package unnamed;

public final class FileStamp {
    public final long size;
    public final long lastModifiedMillis;
    public final boolean writable;

    /**
     * The entry's path is not copied, so stamps taken from different files with equal metadata
     * compare equal.
     */
    public FileStamp(FileEntry e) {
        long size = e.size;
        long lastModifiedMillis = e.lastModifiedMillis;
        boolean writable = e.writable;
        this.size = size;
        this.lastModifiedMillis = lastModifiedMillis;
        this.writable = writable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FileStamp)) return false;
        FileStamp other = (FileStamp) o;
        if (size != other.size) return false;
        if (lastModifiedMillis != other.lastModifiedMillis) return false;
        return writable == other.writable;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes with the usual multiply-by-31 chain, in the same field
        // order that equals checks.
        int result = Long.hashCode(size);
        result = result * 31 + Long.hashCode(lastModifiedMillis);
        return result * 31 + Boolean.hashCode(writable);
    }

    @Override
    public final String toString() {
        return "FileStamp(size=" + size + ", lastModifiedMillis=" + lastModifiedMillis + ", writable=" + writable + ")";
    }
}
