/*
 * Immutable holder for optional span and paragraph text styles with value equality and hashing.
 * Either style may be null.
 */
package unnamed;

public final class PlatformTextStyle {
    public final TextSpanStyle spanStyle;
    public final TextParagraphStyle paragraphStyle;

    public PlatformTextStyle(TextSpanStyle textSpanStyle, TextParagraphStyle textParagraphStyle) {
        this.spanStyle = textSpanStyle;
        this.paragraphStyle = textParagraphStyle;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle platformTextStyle = (PlatformTextStyle) other;
        // Paragraph styles are compared first, so span styles are checked only when those match.
        if (ObjectEquality.g(this.paragraphStyle, platformTextStyle.paragraphStyle)) {
            return ObjectEquality.g(this.spanStyle, platformTextStyle.spanStyle);
        }
        return false;
    }

    public final int hashCode() {
        TextSpanStyle textSpanStyle = this.spanStyle;
        int paragraphHash = 0;
        // A null style contributes 0, so a null span with a paragraph hash of 7 gives 0*31 + 7 =
        // 7.
        int result = (textSpanStyle != null ? textSpanStyle.hashCode() : 0) * 31;
        TextParagraphStyle textParagraphStyle = this.paragraphStyle;
        if (textParagraphStyle != null) {
            paragraphHash = textParagraphStyle.hashCode();
        }
        return result + paragraphHash;
    }

    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
    }
}
