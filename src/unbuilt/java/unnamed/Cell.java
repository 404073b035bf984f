/*
 * Holds one table cell: a byte-sized alignment code and its styled text builder.
 */
package unnamed;

/**
 * Table cell.
 */
public final class Cell {
    public final byte alignment;
    public final SpannedBuilder text;

    public Cell(int alignment, SpannedBuilder text) {
        // The int is narrowed to a byte, so values outside -128..127 wrap.
        this.alignment = (byte) alignment;
        this.text = text;
    }

    @Override
    public final String toString() {
        return "Cell{"
                + "alignment=" + alignment
                + ", text=" + text
                + '}';
    }
}
