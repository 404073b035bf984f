/*
 * Immutable set of one component's style values, compared and hashed field by field so that two
 * states built from equal parts count as equal.
 */
package unnamed;

public final class ComponentStyleState {
    public final boolean enabled;
    public final float borderWidth;
    public final BorderStyle border;
    public final ColorSet colors;
    public final ShapeStyle shape;
    public final TypographyStyle typography;
    public final PaddingStyle padding;

    public ComponentStyleState(boolean enabled, float borderWidth, BorderStyle borderStyle, ColorSet colorSet, ShapeStyle shapeStyle, TypographyStyle typographyStyle, PaddingStyle paddingStyle) {
        this.enabled = enabled;
        this.borderWidth = borderWidth;
        this.border = borderStyle;
        this.colors = colorSet;
        this.shape = shapeStyle;
        this.typography = typographyStyle;
        this.padding = paddingStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ComponentStyleState) {
            ComponentStyleState componentStyleState = (ComponentStyleState) obj;
            // Border width is compared through FloatEquality rather than ==, and border through
            // Intrinsics.areEqual because it may be null; colors, shape, typography and padding
            // are dereferenced directly, so a null in any of them makes equals throw.
            return this.enabled == componentStyleState.enabled && FloatEquality.areEqual(this.borderWidth, componentStyleState.borderWidth) && Intrinsics.areEqual(this.border, componentStyleState.border) && this.colors.equals(componentStyleState.colors) && this.shape.equals(componentStyleState.shape) && this.typography.equals(componentStyleState.typography) && this.padding.equals(componentStyleState.padding);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals: the enabled hash times 31 is combined with
        // borderWidth, then border (0 when null), colors, shape, typography and padding are added
        // in turn, with the running sum multiplied by 31 at each step, so equal states hash alike.
        return this.padding.hashCode() + ((this.typography.hashCode() + ((this.shape.hashCode() + ((this.colors.hashCode() + (((this.border == null ? 0 : this.border.hashCode()) + PathBuilderKt.combineFloat(this.borderWidth, Boolean.hashCode(this.enabled) * 31, 31)) * 31)) * 31)) * 31)) * 31);
    }
}
