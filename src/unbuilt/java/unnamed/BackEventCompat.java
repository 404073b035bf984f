/*
 * Snapshot of a back gesture: the constructor copies the five primitive values out of a
 * BackEventData into final fields, so later changes to the source object are not reflected here.
 */
package unnamed;

public final class BackEventCompat {

    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;
    public final long frameTimeMillis;

    public BackEventCompat(BackEventData backEventData) {
        // Fails with a NullPointerException on a null argument before any field is read.
        backEventData.getClass();
        float touchX = backEventData.touchX;
        float touchY = backEventData.touchY;
        float progress = backEventData.progress;
        int swipeEdge = backEventData.swipeEdge;
        long frameTimeMillis = backEventData.frameTimeMillis;
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        // Field order and labels here are the textual form callers see, for example
        // BackEventCompat(touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0, frameTimeMillis=10).
        StringBuilder sb = new StringBuilder("BackEventCompat(touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        sb.append(this.swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(this.frameTimeMillis);
        sb.append(')');
        return sb.toString();
    }
}
