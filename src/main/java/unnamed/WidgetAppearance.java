/*
 * Immutable value holding a widget's look: nullable background, header, row and frame colour
 * values, a background opacity percentage and a frame flag. Default leaves every nullable value
 * unset, at 100 percent opacity and with no frame. copy derives a variant by taking each field
 * from either its arguments or an existing instance. equals, hashCode and toString cover all six
 * fields, so instances compare and print by value.
 */
package unnamed;

public final class WidgetAppearance {

    public static final WidgetAppearance Default;
    public final Integer background;
    public final Integer frameColor;
    public final Integer header;
    public final Integer row;
    public final boolean frame;
    public final int backgroundOpacityPercent;

    static {
        Default = new WidgetAppearance(null, 100, null, null, false, null);
    }

    public WidgetAppearance(Integer background, int backgroundOpacityPercent, Integer header, Integer row, boolean frame, Integer frameColor) {
        super();

        this.background = background;
        this.backgroundOpacityPercent = backgroundOpacityPercent;
        this.header = header;
        this.row = row;
        this.frame = frame;
        this.frameColor = frameColor;
    }

    /**
     * Each set bit of bitmask discards that argument and keeps the source's field instead: 0x1
     * background, 0x2 opacity, 0x4 header, 0x8 row, 0x10 frame, 0x20 frameColor. For example,
     * bitmask 0x3E keeps every field but background, so only the passed background changes.
     */
    public static WidgetAppearance copy(WidgetAppearance widgetAppearance, Integer background, int backgroundOpacityPercent, Integer header, Integer row, boolean frame, Integer frameColor, int bitmask) {
        if((bitmask & 0x1) != 0) {
            background = widgetAppearance.background;
        }
        if((bitmask & 0x2) != 0) {
            backgroundOpacityPercent = widgetAppearance.backgroundOpacityPercent;
        }
        if((bitmask & 0x4) != 0) {
            header = widgetAppearance.header;
        }
        if((bitmask & 0x8) != 0) {
            row = widgetAppearance.row;
        }
        if((bitmask & 0x10) != 0) {
            frame = widgetAppearance.frame;
        }
        if((bitmask & 0x20) != 0) {
            frameColor = widgetAppearance.frameColor;
        }
        // getClass() throws NullPointerException for a null source; with bitmask 0 this is the
        // only place the source is touched.
        widgetAppearance.getClass();
        return new WidgetAppearance(background, backgroundOpacityPercent, header, row, frame, frameColor);
    }

    @Override
    public final boolean equals(Object object) {
        boolean priNullCompare;
        if(this == object) {
            return true;
        }

        if(!(object instanceof WidgetAppearance)) {
            return false;
        }

        WidgetAppearance rCompare = (WidgetAppearance) object;
        // Nullable fields compare through areEqual, so two nulls count as equal; the int and the
        // boolean compare directly.
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.background, rCompare.background)) {
            return false;
        }

        if(this.backgroundOpacityPercent != rCompare.backgroundOpacityPercent) {
            return false;
        }

        priNullCompare = kotlin.jvm.internal.Intrinsics.areEqual(this.header, rCompare.header);
        if(!priNullCompare) {
            return false;
        }

        priNullCompare = kotlin.jvm.internal.Intrinsics.areEqual(this.row, rCompare.row);
        if(!priNullCompare) {
            return false;
        }

        if(this.frame != rCompare.frame) {
            return false;
        }

        priNullCompare = kotlin.jvm.internal.Intrinsics.areEqual(this.frameColor, rCompare.frameColor);
        if(!priNullCompare) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int value4;
        // Folds the six fields in declaration order with multiplier 31, and null values add 0, so
        // objects that are equal under equals share a hash.
        int hash = this.background == null ? 0 : this.background.hashCode();
        int value1 = (hash * 31 + Integer.hashCode(this.backgroundOpacityPercent)) * 31;
        int value2 = 0;
        hash = this.header == null ? 0 : this.header.hashCode();
        value4 = 0x1F * (value1 + hash);
        int value3 = this.row == null ? 0 : this.row.hashCode();
        value4 = (0x1F * (value4 + value3) + Boolean.hashCode(this.frame)) * 0x1F;
        if(this.frameColor != null) {
            value2 = this.frameColor.hashCode();
        }

        return value4 + value2;
    }

    @Override
    public final String toString() {
        // Prints every field by name and nulls as null, e.g. WidgetAppearance(background=null,
        // backgroundOpacityPercent=100, and so on up to frameColor.
        StringBuilder builder = new StringBuilder("WidgetAppearance(background=");
        builder.append(this.background);
        builder.append(", backgroundOpacityPercent=");
        builder.append(this.backgroundOpacityPercent);
        builder.append(", header=");
        builder.append(this.header);
        builder.append(", row=");
        builder.append(this.row);
        builder.append(", frame=");
        builder.append(this.frame);
        builder.append(", frameColor=");
        builder.append(this.frameColor);
        builder.append(")");
        return builder.toString();
    }
}
