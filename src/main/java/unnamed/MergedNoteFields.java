/*
 * Value object holding a note's title, content, category and favorite flag, with equality, hashing
 * and toString over all four fields.
 */
package unnamed;

public final class MergedNoteFields {
    public final String title;
    public final String content;
    public final String category;
    public final boolean favorite;

    public MergedNoteFields(String title, String content, String category, boolean favorite) {
        // A null string makes getClass throw NullPointerException here, so no instance ever holds
        // a null field.
        title.getClass();
        content.getClass();
        category.getClass();
        this.title = title;
        this.content = content;
        this.category = category;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MergedNoteFields)) {
            return false;
        }

        MergedNoteFields that = (MergedNoteFields) obj;
        if (!Equality.areEqual(this.title, that.title)) {

            return false;
        }

        if (!Equality.areEqual(this.content, that.content)) {
            return false;
        }

        if (!Equality.areEqual(this.category, that.category)) {
            return false;
        }

        return this.favorite == that.favorite;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with the factor 31 in the same order equals compares them; because
        // the constructor rejects null, these hashCode calls cannot throw.
        int result = title.hashCode();
        result = result * 31 + content.hashCode();
        result = result * 31 + category.hashCode();
        result = result * 31 + Boolean.hashCode(favorite);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MergedNoteFields(title=");
        sb.append(title);
        sb.append(", content=");
        sb.append(content);
        sb.append(", category=");
        sb.append(category);
        sb.append(", favorite=");
        sb.append(favorite);
        sb.append(")");

        return sb.toString();
    }
}
