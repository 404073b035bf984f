/*
 * Captures every argument of one material3 composable call and replays it whenever the composer
 * invokes this lambda. The Integer the composer passes is only null-checked. Both change-flag
 * values come from the stored minWidth and typography fields instead.
 */
package unnamed;

public final class ButtonContentWrapper implements ComposeFunction2 {
    public final SelectCallback shape;
    public final TextStyle content;
    public final Modifier icon;
    public final RadioButtonInteractionSource disabledColor;
    public final long colors;
    public final long enabledColor;
    public final ButtonShape label;
    public final androidx.compose.runtime.internal.a minHeight;
    public final int minWidth;
    public final int typography;

    public ButtonContentWrapper(final SelectCallback shape, final TextStyle content, final Modifier icon, final RadioButtonInteractionSource disabledColor, final long colors, final long enabledColor, final ButtonShape label, final androidx.compose.runtime.internal.a minHeight, final int minWidth, final int typography) {
        super();
        this.shape = shape;
        this.content = content;
        this.icon = icon;
        this.disabledColor = disabledColor;
        this.colors = colors;
        this.enabledColor = enabledColor;
        this.label = label;
        this.minHeight = minHeight;
        this.minWidth = minWidth;
        this.typography = typography;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // minWidth has its low bit forced on before conversion, so 4 becomes 5, while typography
        // is converted as stored; both go in as the final two arguments.
        final int updateChangedFlags = DividerComposables.updateChangedFlags(this.minWidth | 0x1);
        final int updateChangedFlags2 = DividerComposables.updateChangedFlags(this.typography);
        androidx.compose.material3.b.g(this.shape, this.content, this.icon, this.disabledColor, this.colors, this.enabledColor, this.label, this.minHeight, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
