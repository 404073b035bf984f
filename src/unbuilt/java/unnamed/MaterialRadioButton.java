/*
 * Radio button that reads a tint, a ripple color and a theme-colors flag from its styled
 * attributes at construction. It can also tint its button with colors resolved from the theme.
 * That tint list is built once and cached; setUseMaterialThemeColors switches between it and no
 * tint. onAttachedToWindow applies the theme tint when the flag is on and no tint list is set yet.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import org.zalsarel.mobile.R;

public final class MaterialRadioButton extends CompatRadioButton {
    /**
     * Four state sets paired index by index with the four colors built in
     * getMaterialThemeColorsTintList; ColorStateList uses the first set that matches the view's
     * state.
     */
    public static final int[][] STATE_MATRIX;
    /**
     * Built on first use and kept afterwards, so later theme changes do not rebuild it.
     */
    public ColorStateList cachedTintList;
    /**
     * Set from attribute index 2 at construction and later by setUseMaterialThemeColors.
     */
    public boolean useMaterialThemeColors;

    static {
        STATE_MATRIX = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
    }

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped before reaching the superclass, and getContext then returns the
        // wrapped context that the attribute reads below use.
        super(IconsSetG.wrap(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]), attrs);
        final Context themedContext = this.getContext();
        final int[] noIndices = new int[0];
        BadgeText.checkTheme(themedContext, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        final int[] styleable = StyleableArrays.MATERIAL_RADIO_BUTTON;
        BadgeText.checkTextAppearance(themedContext, attrs, styleable, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, noIndices);
        TypedArray attributes = themedContext.obtainStyledAttributes(attrs, styleable, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Attribute 0 is an explicit button tint and attribute 1 a ripple color; each is applied
        // only when present, so a missing attribute keeps the inherited look.
        if(attributes.hasValue(0)) {
            this.setButtonTintList(ComposeLayout.colorStateList(themedContext, attributes, 0));
        }
        if(attributes.hasValue(1)) {
            this.setRippleColor(ComposeLayout.colorStateList(themedContext, attributes, 1));
        }
        // Defaults to false when the attribute is absent; recycle has to come after this last read
        // of the array.
        this.useMaterialThemeColors = attributes.getBoolean(2, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if(this.cachedTintList == null) {
            final int[] colors = new int[4];
            // Each color blends a foreground over colorSurface at a set alpha:
            // colorControlActivated at 1.0 for index 0, then colorOnSurface at 0.54 for index 1
            // and at 0.38 for indices 2 and 3.
            final int colorControlActivated = ImageUiUtils.resolveColor(this, R.attr.colorControlActivated);
            final int colorOnSurface = ImageUiUtils.resolveColor(this, R.attr.colorOnSurface);
            final int colorSurface = ImageUiUtils.resolveColor(this, R.attr.colorSurface);
            colors[0] = ImageUiUtils.layerColors(1.0f, colorSurface, colorControlActivated);
            colors[1] = ImageUiUtils.layerColors(0.54f, colorSurface, colorOnSurface);
            colors[2] = ImageUiUtils.layerColors(0.38f, colorSurface, colorOnSurface);
            colors[3] = ImageUiUtils.layerColors(0.38f, colorSurface, colorOnSurface);
            this.cachedTintList = new ColorStateList(MaterialRadioButton.STATE_MATRIX, colors);
        }
        return this.cachedTintList;
    }

    private void setRippleColor(ColorStateList rippleColor) {
        if(rippleColor != null) {
            Drawable background = this.getBackground();
            // A wrapped background is unwrapped one level so a RippleDrawable inside a
            // DrawableWrapper still gets the color; any other background, or a null color, is left
            // unchanged.
            if(background instanceof DrawableWrapper) {
                background = ((DrawableWrapper)background).getDrawable();
            }
            if(background instanceof RippleDrawable) {
                ((RippleDrawable)background).setColor(rippleColor);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme tint is applied only at attach and only when no tint list is set, e.g. none
        // from attribute 0, so an explicit tint wins.
        if(this.useMaterialThemeColors && this.getButtonTintList() == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        this.useMaterialThemeColors = z;
        if(z) {
            this.setButtonTintList(this.getMaterialThemeColorsTintList());
            return;
        }
        // Turning the flag off clears the button tint entirely, including any tint that came from
        // attributes.
        this.setButtonTintList(null);
    }
}
