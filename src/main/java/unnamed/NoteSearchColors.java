/*
 * Holds four int values, named as background and text colors for search matches and for the
 * current match, with value-based equals, hashCode and toString.
 */
package unnamed;

public final class NoteSearchColors {
    public final int matchBackground;
    public final int matchText;
    public final int currentBackground;
    public final int currentText;

    public NoteSearchColors(int matchBackground, int matchText, int currentBackground, int currentText) {
        this.matchBackground = matchBackground;
        this.matchText = matchText;
        this.currentBackground = currentBackground;
        this.currentText = currentText;
    }

    /**
     * Two instances are equal only when all four ints match; the identity check skips the field
     * comparisons.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NoteSearchColors)) {
            return false;
        }
        NoteSearchColors noteSearchColors = (NoteSearchColors) other;
        if (this.matchBackground != noteSearchColors.matchBackground) {
            return false;
        }
        if (this.matchText != noteSearchColors.matchText) {
            return false;
        }
        if (this.currentBackground != noteSearchColors.currentBackground) {
            return false;
        }
        return this.currentText == noteSearchColors.currentText;
    }

    @Override
    public final int hashCode() {
        // Since Integer.hashCode returns the int itself, this folds the fields as
        // ((matchBackground * 31 + matchText) * 31 + currentBackground) * 31 + currentText, with
        // overflow wrapping. For 1, 2, 3, 4 that gives 31810.
        return Integer.hashCode(this.currentText) + ((((Integer.hashCode(this.matchBackground) * 31) + Integer.hashCode(this.matchText)) * 31) + Integer.hashCode(this.currentBackground)) * 31;
    }

    @Override
    public final String toString() {
        // Output looks like NoteSearchColors(matchBackground=1, matchText=2, currentBackground=3,
        // currentText=4).
        StringBuilder sb = new StringBuilder();
        sb.append("NoteSearchColors(matchBackground=");
        sb.append(this.matchBackground);
        sb.append(", matchText=");
        sb.append(this.matchText);
        sb.append(", currentBackground=");
        sb.append(this.currentBackground);
        sb.append(", currentText=");
        sb.append(this.currentText);
        sb.append(")");
        return sb.toString();
    }
}
