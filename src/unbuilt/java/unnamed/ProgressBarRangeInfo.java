package unnamed;

/**
 * Range information of a progress indicator: the current value, the range and the number of
 * discrete steps.
 */
public final class ProgressBarRangeInfo {

    /**
     * The range that the widget can select.
     */
    public final uv range;

    /**
     * The current value that the widget is on.
     */
    public final float current;

    /**
     * The number of discrete steps.
     */
    public final byte steps;

    /**
     * The constructor narrows steps to a byte, so values outside -128..127 wrap (300 becomes 44).
     * A NaN current is rejected after the fields are set, which keeps equals reflexive on current.
     */
    public ProgressBarRangeInfo(float current, int steps, uv range) {
        this.current = current;
        this.range = range;
        this.steps = (byte) steps;
        if (Float.isNaN(current)) {
            t5.e("current must not be NaN");
            throw null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressBarRangeInfo other)) {
            return false;
        }
        if (current != other.current) {
            return false;
        }
        if (!range.equals(other.range)) {
            return false;
        }
        return steps == other.steps;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(current);
        result = result * 31 + range.hashCode();
        result = result * 31 + steps;
        return result;
    }

    @Override
    public String toString() {
        return "ProgressBarRangeInfo(current=" + current + ", range=" + range + ", steps=" + steps + ")";
    }

    /**
     * Shared instance with value 0, no steps and a zero-width range.
     */
    public static final ProgressBarRangeInfo ZERO = new ProgressBarRangeInfo(0.0F, 0, new uv(0.0F, 0.0F));
}
