/*
 * A captured call to one of two MenuIcons composables. The boolean-and-listener constructor sets
 * kind 0, which draws a toggle row. The string constructor sets kind 1, which draws label text.
 * invoke reads the shared fields and ORs 1 into the stored flags before passing them through
 * NoteIcons.updateChangedFlags.
 */
package unnamed;

public final class ComposableBlock implements ComposableFunction2 {
    public final byte kind;
    public final Object value;
    public final byte flags;
    public final boolean enabled;

    public ComposableBlock(String modifier, int i, int i2) {
        this.kind = (byte) 1;
        this.value = modifier;
        // Keeps only the low 8 bits of i, so 0x1FF is stored as (byte) 0xFF, which is -1.
        this.flags = (byte) i;
        // Any nonzero value enables it; for example, i2 = 2 gives true.
        this.enabled = i2 != 0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Stored as an int here because the label call takes an int, while the toggle call
        // compares it back to a boolean.
        int enabled = this.enabled ? 1 : 0;
        byte flags = this.flags;
        Object value = this.value;
        switch (b) {
            case 0:
                {
                    BeforeChangeListener listener = (BeforeChangeListener) value;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    MenuIcons.toggleRow(enabled != 0, listener, composer, NoteIcons.updateChangedFlags(flags | 1));
                    return unit;
                }
            // Handles kind 1 and any other value, so every instance that is not kind 0 renders
            // text.
            default:
                {
                    String text = (String) value;
                    Composer composer = (Composer) object;
                    ((Integer) object2).intValue();
                    MenuIcons.labelText(text, composer, NoteIcons.updateChangedFlags(flags | 1), enabled);
                    return unit;
                }
        }
    }

    public ComposableBlock(boolean z, BeforeChangeListener beforeChangeListener, int i) {
        this.kind = (byte) 0;
        this.enabled = z;
        this.value = beforeChangeListener;
        this.flags = (byte) i;
    }
}
