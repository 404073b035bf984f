package unnamed;

import android.graphics.Canvas;

/**
 * Helpers for reaching the platform {@link Canvas} behind a {@link DrawCanvas}.
 */
public abstract class CanvasUtils {

    public static final Canvas sharedCanvas = new Canvas();

    /**
     * getClass() throws on a null canvas, and the cast fails unless the canvas is an
     * AndroidDrawCanvas.
     */
    public static final Canvas getCanvas(DrawCanvas canvas) {
        canvas.getClass();
        return ((AndroidDrawCanvas) canvas).nativeCanvas;
    }
}
