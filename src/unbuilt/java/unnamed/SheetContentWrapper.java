/*
 * Captures the arguments of a sheet call and, when invoked with a composer, passes them unchanged
 * to androidx.compose.material3.a.a together with recomputed change flags.
 */
package unnamed;

public final class SheetContentWrapper implements ComposableFunction2 {
    public final BeforeChangeListener colors;
    public final Modifier modifier;
    public final boolean enabled;
    public final SheetShape shape;
    public final TonalElevation tonalElevation;
    public final ShadowElevation shadowElevation;
    public final SheetBorder border;
    public final SheetContent content;
    public final ComposeFunction scope;
    public final int changedFlags;
    public final short defaultFlags;

    public SheetContentWrapper(BeforeChangeListener colors, Modifier modifier, boolean enabled, SheetShape shape, TonalElevation tonalElevation, ShadowElevation shadowElevation, SheetBorder border, SheetContent content, ComposeFunction scope, int changedFlags, int defaultFlags) {
        this.colors = colors;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.tonalElevation = tonalElevation;
        this.shadowElevation = shadowElevation;
        this.border = border;
        this.content = content;
        this.scope = scope;
        this.changedFlags = changedFlags;
        // Only the low 16 bits of defaultFlags survive the cast to short; for example 0x10003 is
        // stored as 3.
        this.defaultFlags = (short) defaultFlags;
    }

    /**
     * The incoming flags are only checked to be an Integer, so any other type throws
     * ClassCastException; their value is not used.
     */
    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) flagsObject).getClass();
        // Bit 1 is forced on before NoteIcons.updateFlags, so changedFlags 6 is passed as 7.
        int flags = NoteIcons.updateFlags(this.changedFlags | 1);
        short defaults = this.defaultFlags;
        androidx.compose.material3.a.a(this.colors, this.modifier, this.enabled, this.shape, this.tonalElevation, this.shadowElevation, this.border, this.content, this.scope, composer, flags, defaults);
        return Unit.a;
    }
}
