/*
 * Implements every PathSink operation by throwing UnsupportedOperationException, so no drawing,
 * clipping, transform or layer call ever succeeds on it. It holds no state and is obtained through
 * the single shared INSTANCE. Passing it anywhere a sink is actually drawn on turns the first call
 * into a runtime failure rather than silently dropping output.
 */
package unnamed;

public final class EmptyPathSink implements PathSink {
    /**
     * Because the class is stateless, one eagerly created instance serves all callers.
     */
    public static final EmptyPathSink INSTANCE = new EmptyPathSink();

    @Override
    public final void translate(final float dx, final float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(final float degrees) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(final float radius, final long center, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(final float left, final float top, final float right, final float bottom, final int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(final float sx, final float sy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(final GraphicsPath path, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        // This throws before any state is pushed, so a caller that wraps work in save and restore
        // fails at save and never reaches the matching restore.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(final float left, final float top, final float right, final float bottom, final float radiusX, final float radiusY, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(final long start, final long end, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(final GraphicsImage image, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void enableZ() {
        // Z toggles throw like every other method, disableZ included, so even a caller that only
        // tries to reset them fails.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(final GraphicsImage image, final long sourceOffset, final long destinationOffset, final long destinationSize, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void saveLayer(final LazyMeasure bounds, final GraphicsPaint paint) {
        // Throws without evaluating bounds or paint.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(final float left, final float top, final float right, final float bottom, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(final float[] matrix) {
        // The matrix array is never read, so the call throws whatever its length or contents.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(final GraphicsPath path) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(final float left, final float top, final float right, final float bottom, final float startAngle, final float sweepAngle, final GraphicsPaint paint) {
        throw new UnsupportedOperationException();
    }
}
