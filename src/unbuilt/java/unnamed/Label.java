/*
 * Immutable value holding a position, text, colour and size, with equality and hashing over all
 * four fields. copy builds a new label that takes selected fields from an existing one.
 */
package unnamed;

public final class Label implements Sized {
    public final long position;
    public final String text;
    public final int color;
    public final float size;

    public Label(long position, String text, int color, float size) {
        this.position = position;
        this.text = text;
        this.color = color;
        this.size = size;
    }

    // Bit 0 of mask keeps the label's position, bit 1 keeps its text.
    public static Label copy(Label label, long position, String text, int mask) {
        long newPosition;
        String newText;
        if ((mask & 1) != 0) {
            newPosition = label.position;
        } else {
            newPosition = position;
        }
        if ((mask & 2) != 0) {
            newText = label.text;
        } else {
            newText = text;
        }
        // Colour and size always carry over. For example, mask 1 keeps the old position and uses
        // the new text, and mask 3 returns a label equal to the original.
        return new Label(newPosition, newText, label.color, label.size);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Label)) {
            return false;
        }
        Label otherLabel = (Label) other;
        // Position is compared through fz1.c rather than ==. The fields are checked in the order
        // position, text, colour, size, stopping at the first mismatch.
        boolean samePosition = fz1.c(this.position, otherLabel.position);
        if (samePosition) {
            boolean sameText = this.text.equals(otherLabel.text);
            if (sameText) {
                boolean sameColor = this.color == otherLabel.color;
                if (sameColor && Float.compare(this.size, otherLabel.size) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds position, text, colour and size together with multiplier 31, covering the same
        // fields that equals compares.
        int posHash = Long.hashCode(this.position);
        int result = HashCodeKt.combineText(this.text, posHash * 31, 31);
        int result2 = HashCodeKt.combineInt(this.color, result, 31);
        return Float.hashCode(this.size) + result2;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Position is formatted through fz1.i rather than printed as a raw long.
        String posStr = fz1.i(this.position);
        return c22.q("Label(position=", posStr, ", text=", this.text, ", color=").append(this.color)
                .append(", size=").append(this.size).append(")").toString();
    }
}
