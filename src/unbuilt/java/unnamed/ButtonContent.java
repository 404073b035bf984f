/*
 * A two-argument composable body that, when its guard lets composition run, hands the captured
 * icons, label, shape and colors to ChipContentLayout.layout together with a slot built from title
 * and content. Each call reads the changed-flags integer from its second argument, and the
 * captured fields never change after construction.
 */
package unnamed;

public final class ButtonContent implements ComposableFunction2 {

    public final ComposableFunction2 $leadingIcon;
    public final ComposableFunction2 $label;
    public final ComposableFunction2 $trailingIcon;
    public final ShapeSpec $shape;
    public final long $containerColor;
    public final long $contentColor;
    public final long $borderColor;
    public final long $disabledContainerColor;
    public final ComposableFunction2 $title;
    public final androidx.compose.runtime.internal.a $content;

    public ButtonContent(ComposableFunction2 leadingIcon, ComposableFunction2 label, ComposableFunction2 trailingIcon, ShapeSpec shape, long containerColor, long contentColor, long borderColor, long disabledContainerColor, ComposableFunction2 title, androidx.compose.runtime.internal.a content) {
        this.$leadingIcon = leadingIcon;
        this.$label = label;
        this.$trailingIcon = trailingIcon;
        this.$shape = shape;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$borderColor = borderColor;
        this.$disabledContainerColor = disabledContainerColor;
        this.$title = title;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) obj).intValue();
        // Bit 0, and whether bits 0 and 1 together equal 2, are passed to the composer's check;
        // when it returns false, the else branch calls S and nothing is laid out.
        if (composer2.P(intValue & 1, (intValue & 3) != 2)) {
            androidx.compose.runtime.internal.a composableLambda = ObjectEquality.rememberComposableLambda(1367541877, new ContentSlotLambda(this.$title, this.$content, (byte) 1), composer2);
            // Color looked up for ColorKey.DEFAULT on every run and passed between the container
            // and content colors.
            long jD = ColorSchemes.resolveColor(ColorKey.DEFAULT, composer2);
            ChipContentLayout.layout(composableLambda, null, this.$leadingIcon, this.$label, this.$trailingIcon, this.$shape, this.$containerColor, jD, this.$contentColor, this.$borderColor, this.$disabledContainerColor, composer2, 6);
        } else {
            composer2.S();
        }
        return UnitResult.INSTANCE;
    }
}
