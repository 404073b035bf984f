/*
 * A two-argument composable callback that forwards its stored label, modifier and two flag bytes
 * to one of two composables. mode 0 calls SectionHeader and any other mode calls IconLabel, always
 * returning Unit.
 */
package unnamed;

import org.zalsarel.mobile.AudioPlayerKt;

public final class ConditionalInvoker implements ComposableFunction2 {
    public final byte mode;
    public final String label;
    public final ElementModifier shape;
    public final byte elevation;
    public final byte variant;

    public ConditionalInvoker(String str, ElementModifier definition, int i, int defaults, byte mode) {
        this.mode = mode;
        this.label = str;
        this.shape = definition;
        this.elevation = (byte) i;
        this.variant = (byte) defaults;
    }

    @Override
    public final Object apply(Object composerArg, Object obj) {
        byte mode = this.mode;
        var it = (UiComposer) composerArg;
        ((Integer) obj).getClass();
        // Bit 0 of the stored elevation byte is forced on before conversion, e.g. 4 becomes 5.
        var i = NoteIcons.changedFlags(this.elevation | 1);
        var defaults = this.variant;
        var unit = UnitResult.INSTANCE;
        var modifier = this.shape;
        var label = this.label;
        switch (mode) {
            case 0:
                AudioPlayerKt.SectionHeader(label, modifier, it, i, defaults);
                return unit;
            default:
                MenuIcons.IconLabel(label, modifier, it, i, defaults);
                return unit;
        }
    }
}
