/*
 * Holds two packed text-unit indents, one for the first line and one for later lines; None has
 * zero for both.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent None = new TextIndent(TextUnitValues.fromInt(0), TextUnitValues.fromInt(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent indent = (TextIndent) obj;
        // Each field is compared with TextUnit.a instead of by plain long equality.
        if (!TextUnit.a(this.firstLine, indent.firstLine)) {
            return false;
        }
        return TextUnit.a(this.restLine, indent.restLine);
    }

    @Override
    public final int hashCode() {
        TextUnitKind[] unitKinds = TextUnit.b;
        // Combines the two as 31 times the first-line hash plus the rest-line hash.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        return KeyFormat.format("TextIndent(firstLine=", TextUnit.d(this.firstLine), ", restLine=", TextUnit.d(this.restLine), ")");
    }
}
