/*
 * Holds the last seen position, elevation, points and packed size of a frame. updateState stores
 * whichever incoming values differ and reports whether anything changed. applyTarget forwards
 * values to a FrameTarget only when the timestamp is newer.
 */
package unnamed;

public final class FrameState {
    public final StateBuffer buffer;
    public long revision;
    public long positionX;
    public long positionY;
    public float[] points;
    public long packedSize;
    public FrameTarget target;

    public FrameState() {
        this.buffer = new StateBuffer();
        this.revision = -1L;
        this.positionX = 0L;
        this.positionY = 0L;
    }

    public final void applyTarget(FrameTarget target, long first, long second, float[] pts, long stamp) {
        // Compares by subtraction so the test survives wraparound: with lastUpdate 10, stamp 11
        // updates and stamp 10 does not. A lastUpdate of Long.MIN_VALUE always lets the update
        // through.
        if ((stamp - target.lastUpdate > 0L) || target.lastUpdate == Long.MIN_VALUE) {
            target.lastUpdate = stamp;
            target.update(target.primaryValue, target.secondaryValue, first, second, pts);
        }
    }

    public final boolean updateState(long packedPosition, long packedElevation, float[] points, int angle, int foldingFeatureDesc) {
        boolean dirty = false;
        // packedElevation is kept in positionX, and packedPosition in positionY.
        if (!PackedValues.areEqual(packedElevation, this.positionX)) {
            this.positionX = packedElevation;
            dirty = true;
        }
        if (!PackedValues.areEqual(packedPosition, this.positionY)) {
            this.positionY = packedPosition;
            dirty = true;
        }
        if (points != null) {
            this.points = points;
            dirty = true;
        }

        // high 32 bits from the first int, low 32 bits from the second
        long shadowSize = ((long) angle << 32) | (foldingFeatureDesc & 0xFFFFFFFFL);
        // The mask stops a negative second int from sign-extending over the high half, so angle 1
        // with desc -1 packs to 0x1FFFFFFFF; any non-null points array also counts as a change.
        if (shadowSize != this.packedSize) {
            this.packedSize = shadowSize;
            dirty = true;
        }
        return dirty;
    }
}
