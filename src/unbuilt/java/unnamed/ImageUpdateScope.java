/*
 * Restart lambda for a composable call: it captures every argument at construction and, when
 * invoked with a composer, passes them all unchanged to androidx.compose.material3.b.c, followed
 * by the composer and adjusted flags, then returns Unit.
 */
package unnamed;

public final class ImageUpdateScope implements ComposeFunction {
    public final androidx.compose.runtime.internal.a firstContent;
    public final androidx.compose.runtime.internal.a secondContent;
    public final Action onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final OutlineFactoryContract shape;
    public final long containerColor;
    public final long contentColor;
    public final SurfaceStyle style;
    public final short changedFlags;
    public final short defaultFlags;
    /**
     * Keeps the full int, because changedFlags is narrowed to a short that drops bits above 15
     * (for example, 0x10001 becomes 1). invoke reads this full value.
     */
    private final int fullChangedFlags;

    public ImageUpdateScope(androidx.compose.runtime.internal.a firstContent, androidx.compose.runtime.internal.a secondContent, Action onClick, Modifier modifier, boolean enabled, OutlineFactoryContract shape, long containerColor, long contentColor, SurfaceStyle style, int changedFlags, int defaultFlags) {
        this.firstContent = firstContent;
        this.secondContent = secondContent;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.style = style;
        this.changedFlags = (short) changedFlags;
        this.defaultFlags = (short) defaultFlags;
        this.fullChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // Sets bit 0 of the stored flags before passing them through
        // ComposeUtils2.updateChangedFlags; for example, a stored 6 becomes 7.
        int updatedFlags = ComposeUtils2.updateChangedFlags(this.fullChangedFlags | 1);
        androidx.compose.material3.b.c(this.firstContent, this.secondContent, this.onClick, this.modifier, this.enabled, this.shape, this.containerColor, this.contentColor, this.style, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
