/*
 * Holds an immutable category and title pair that is compared by value, so two instances with
 * equal strings can stand in for each other as map keys or set members.
 */
package unnamed;

public final class BookmarksSource {
    public final String category;
    public final String title;

    public BookmarksSource(String str, String str2) {
        this.category = str;
        this.title = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarksSource)) {
            return false;
        }
        BookmarksSource obj2 = (BookmarksSource) obj;
        // Both fields are dereferenced here and in hashCode, so neither may be null; a null field
        // on the receiving object makes these calls throw.
        if (!this.category.equals(obj2.category)) {
            return false;
        }
        if (!this.title.equals(obj2.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as category hash × 31 + title hash. For example, category "a" (97) and title
        // "b" (98) give 97 × 31 + 98 = 3105.
        return this.title.hashCode() + (this.category.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BookmarksSource(category=" + this.category + ", title=" + this.title + ")";
    }
}
