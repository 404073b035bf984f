/*
 * A value holder for one color built from zero components in the unspecified color space; equality
 * and hashing depend on that color alone.
 */
package unnamed;

/** Customization options for ripple color. */
public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        this.color = ArrowUpIcons.colorOf(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RippleConfiguration b)) return false;
        return ColorValues.equal(this.color, b.color);
    }

    @Override
    public int hashCode() {
        // Multiplying by 961 keeps hashCode consistent with equals, since both use only color.
        return Long.hashCode(color) * 961;
    }

    @Override
    public String toString() {
        return Strings.concat("RippleConfiguration(color=", Color3.describe(color), ", focus=null, rippleAlpha=null)");
    }
}
