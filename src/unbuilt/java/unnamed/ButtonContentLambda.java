/*
 * Captures every argument of one labeled-button call so that composition can run it again. invoke
 * casts its first argument to the Composer and ignores the second. It then replays
 * LabeledButtons.labeledButton with the stored values and recomputed change flags, and returns the
 * shared unit value.
 */
package unnamed;

public final class ButtonContentLambda implements ComposeFunction2 {
    public final ButtonScope icon;
    public final String label;
    public final Modifier modifier;
    public final float iconSize;
    public final RadioButtonInteractionSource textStyle;
    public final long contentColor;
    public final long containerColor;
    public final androidx.compose.runtime.internal.a content;
    public final int flags;

    public ButtonContentLambda(ButtonScope icon, String label, Modifier modifier, float iconSize, RadioButtonInteractionSource textStyle, long contentColor, long containerColor, androidx.compose.runtime.internal.a content, int flags) {
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.iconSize = iconSize;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.containerColor = containerColor;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // Bit 0 is forced on in the captured flags before DividerComposables.updateChangedFlags
        // recomputes them; stored flags of 4 go in as 5.
        int changed = DividerComposables.updateChangedFlags(this.flags | 1);
        LabeledButtons.labeledButton(this.icon, this.label, this.modifier, this.iconSize, this.textStyle, this.contentColor, this.containerColor, this.content, composer, changed);
        return UnitValue.INSTANCE;
    }
}
