/*
 * An immutable record of one navigation gesture sample: the edge, progress, touch position and
 * frame time. equals, hashCode and toString each cover all five fields. They process them in the
 * order touchX, touchY, progress, swipeEdge, frameTimeMillis, which differs from the constructor's
 * argument order.
 */
package unnamed;

public final class NavigationEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    /**
     * The arguments are, in order, swipeEdge, progress, touchX, touchY and frameTimeMillis, so
     * callers must not follow the toString order.
     */
    public NavigationEvent(int i, float f, float f2, float f3, long j) {
        this.swipeEdge = i;
        this.progress = f;
        this.touchX = f2;
        this.touchY = f3;
        this.frameTimeMillis = j;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NavigationEvent.class != o.getClass()) {
            return false;
        }
        NavigationEvent other = (NavigationEvent) o;
        // Floats are compared with ==, so a separate copy with a NaN field never compares equal,
        // while 0.0f equals -0.0f.
        return this.touchX == other.touchX && this.touchY == other.touchY && this.progress == other.progress && this.swipeEdge == other.swipeEdge && this.frameTimeMillis == other.frameTimeMillis;
    }

    public final int hashCode() {
        // Starts from touchX's hash times 31, folds in touchY, progress and swipeEdge with
        // multiplier 31 through the ComposerEmitter helpers, then adds the time's hash.
        return Long.hashCode(this.frameTimeMillis) + ComposerEmitter.combineInt(this.swipeEdge, ComposerEmitter.combineFloat(this.progress, ComposerEmitter.combineFloat(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(")");
        return sb.toString();
    }
}
