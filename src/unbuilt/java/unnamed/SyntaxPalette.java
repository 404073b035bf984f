/*
 * An immutable set of five int colors for syntax categories, compared and hashed by value.
 * hashCode and toString both go through ComposerEmitter helpers, handling the fields in order from
 * keyword to tag.
 */
package unnamed;

public final class SyntaxPalette {
    public final int keywordColor;
    public final int stringColor;
    public final int commentColor;
    public final int numberColor;
    public final int tagColor;

    public SyntaxPalette(int keywordColor, int stringColor, int commentColor, int numberColor, int tagColor) {
        this.keywordColor = keywordColor;
        this.stringColor = stringColor;
        this.commentColor = commentColor;
        this.numberColor = numberColor;
        this.tagColor = tagColor;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SyntaxPalette)) {
            return false;
        }
        SyntaxPalette syntaxPalette = (SyntaxPalette) o;
        // Two palettes are equal only if all five colors match; a subclass cannot exist because
        // the class is final.
        return this.keywordColor == syntaxPalette.keywordColor && this.stringColor == syntaxPalette.stringColor && this.commentColor == syntaxPalette.commentColor && this.numberColor == syntaxPalette.numberColor && this.tagColor == syntaxPalette.tagColor;
    }

    public final int hashCode() {
        // Starts from keywordColor's hash times 31, folds in string, comment and number with
        // multiplier 31, then adds tagColor's hash last.
        return Integer.hashCode(this.tagColor) + ComposerEmitter.combineInt(this.numberColor, ComposerEmitter.combineInt(this.commentColor, ComposerEmitter.combineInt(this.stringColor, Integer.hashCode(this.keywordColor) * 31, 31), 31), 31);
    }

    public final String toString() {
        // The helper receives the first two colors and the first three labels, ending with ",
        // comment="; the chain then appends the comment value and the remaining fields.
        return ComposerEmitter.startBuilder(this.keywordColor, this.stringColor, "SyntaxPalette(keyword=", ", string=", ", comment=").append(this.commentColor).append(", number=").append(this.numberColor).append(", tag=").append(this.tagColor).append(")").toString();
    }
}
