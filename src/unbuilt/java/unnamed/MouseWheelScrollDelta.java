/*
 * Accumulated scroll delta made of a packed offset and a timestamp. plus adds the offsets through
 * PackedOffset.plus and keeps the later timestamp, so merging 100 and 120 keeps 120 and time never
 * moves backwards. equals compares the packed offsets with PackedOffset.equalsPacked and the times
 * directly; hashCode and toString also include a fixed false flag.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;

    public MouseWheelScrollDelta(long value, long timeMillis) {
        super();
        this.value = value;
        this.timeMillis = timeMillis;
    }

    public final MouseWheelScrollDelta plus(MouseWheelScrollDelta other) {
        long newValue = PackedOffset.plus(this.value, other.value);
        long newTime = Math.max(this.timeMillis, other.timeMillis);

        return new MouseWheelScrollDelta(newValue, newTime);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MouseWheelScrollDelta)) {
            return false;
        }

        MouseWheelScrollDelta otherDelta = (MouseWheelScrollDelta) other;

        boolean packedEquals = PackedOffset.equalsPacked(this.value, otherDelta.value);
        if (!packedEquals) return false;

        return this.timeMillis == otherDelta.timeMillis;
    }

    @Override
    public final int hashCode() {
        int valueHash = Long.hashCode(value);
        int timeHash = Long.hashCode(timeMillis);

        valueHash *= 31;

        // 1237 is the hash of the constant shouldApplyImmediately=false
        return (valueHash + timeHash) * 31 + 1237;
    }

    @Override
    public final String toString() {
        String valueStr = PackedOffset.toStringPacked(value);
        return "MouseWheelScrollDelta(value=" + valueStr + ", timeMillis=" + timeMillis + ", shouldApplyImmediately=false)";
    }
}
