package unnamed;

public abstract class PlacementUtils {

    public static final CoroutineDefaults defaultTreatment = new CoroutineDefaults((byte) 28);

    public static final void layoutAtPosition(HostView view, androidx.compose.ui.node.b node) {
        // The position arrives as two floats packed into a long, and each is rounded to the
        // nearest pixel. For example, 10.5 becomes 11. The view must already be measured, because
        // its measured size sets the bounds.
        long global = node.K.c.O(0L);
        // x and y are packed as float bits in the upper and lower 32 bits
        int x = Math.round(Float.intBitsToFloat((int) (global >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) (global & 4294967295L)));
        view.layout(x, y, view.getMeasuredWidth() + x, view.getMeasuredHeight() + y);
    }
}
