/*
 * Composable callback that renders the image viewer body with the stored enabled flag and start
 * time.
 */
package unnamed;

public final class ImageViewerBodyContent implements ComposeFunction {
    public final boolean enabled;
    public final long startTime;

    /**
     * id is accepted but not stored.
     */
    public ImageViewerBodyContent(int id, long time, boolean enable) {
        this.enabled = enable;
        this.startTime = time;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        ((Integer) flags).getClass();
        // The incoming flags are only cast; the value passed on comes from getChangedBits(1)
        // instead.
        int updatedFlags = ImageViewerContentKt.getChangedBits(1);
        ImageViewerContentKt.renderBody(this.enabled, startTime, $composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
