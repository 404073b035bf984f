/*
 * Captures every argument of one material3 composable call so it can be replayed later as a
 * Function2 that takes a Composer. invoke forwards all eleven stored values, the composer and
 * three flag values to that call. The flag values are derived from the stored bit fields through
 * updateChangedFlags.
 */
package unnamed;

public final class MaterialContentLambda implements ComposeFunction2 {
    public final SegmentRowScope config;
    public final boolean enabled;
    public final Action onAction;
    public final OutlineFactoryContract source;
    public final Modifier contentPadding;
    public final boolean checked;
    public final SegmentColors interaction;
    public final BorderSpec indication;
    public final InteractionTracker dimensions;
    public final androidx.compose.runtime.internal.a content;
    public final androidx.compose.runtime.internal.a trailing;
    public final int changedBits;
    public final byte defaultBits;
    public final short sizeBits;

    /**
     * defaultBits is narrowed to a byte and sizeBits to a short, keeping only their low 8 and 16
     * bits; e.g. sizeBits 0x10005 is stored as 5.
     */
    public MaterialContentLambda(
             SegmentRowScope config,
             boolean enabled,
             Action onAction,
            final OutlineFactoryContract source,
            final Modifier modifier3,
            final boolean checked,
            final SegmentColors interaction,
            final BorderSpec indication,
            final InteractionTracker obj9,
            final androidx.compose.runtime.internal.a content,
            final androidx.compose.runtime.internal.a trailing,
            final int changedBits,
            final int defaultBits,
            final int sizeBits) {
        this.config = config;
        this.enabled = enabled;
        this.onAction = onAction;
        this.source = source;
        this.contentPadding = modifier3;
        this.checked = checked;
        this.interaction = interaction;
        this.indication = indication;
        this.dimensions = obj9;
        this.content = content;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.defaultBits = (byte) defaultBits;
        this.sizeBits = (short) sizeBits;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final CompositionComposer composer = (CompositionComposer) obj;
        // Bit 0 is forced on in changedBits before the value goes through updateChangedFlags.
        final int changed = ComposeUtils2.updateChangedFlags(this.changedBits | 0x1);
        // The stored byte widens back to int with sign extension, so a stored -1 (from 0x1FF)
        // arrives here as 0xFFFFFFFF.
        final int defaultsChanged = ComposeUtils2.updateChangedFlags(this.defaultBits);
        androidx.compose.material3.b.j(this.config, this.enabled, this.onAction, this.source, this.contentPadding, this.checked, this.interaction, this.indication, this.dimensions, this.content, this.trailing, composer, changed, defaultsChanged, this.sizeBits);
        return Unit.INSTANCE;
    }
}
