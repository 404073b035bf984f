/*
 * Immutable pair of an image description and its markdown path, compared by value.
 */
package unnamed;

public final class ImportedImage {
    public final String description;
    public final String markdownPath;

    public ImportedImage(String str, String str2) {
        this.description = str;
        this.markdownPath = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportedImage)) {
            return false;
        }
        ImportedImage importedImage = (ImportedImage) obj;
        // Both fields are dereferenced here and in hashCode, so neither may be null.
        return this.description.equals(importedImage.description) && this.markdownPath.equals(importedImage.markdownPath);
    }

    @Override
    public final int hashCode() {
        // Multiplies the description's hash by 31 and adds the path's hash, matching equals on
        // both fields.
        return this.markdownPath.hashCode() + (this.description.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return TextJoin.concat("ImportedImage(description=", this.description, ", markdownPath=", this.markdownPath, ")");
    }
}
