/*
 * Turns one edited value into an updated widget appearance: kind selects which field of the next
 * appearance to replace, copy$default builds the copy, and the result goes to the state filter.
 * Each call returns Unit.
 */
package unnamed;

import java.util.List;

public final class StateValueMapper implements Filter {
    public final byte kind;
    public final WidgetAppearance next;
    public final Filter state;

    public StateValueMapper(Filter filter, WidgetAppearance widgetAppearance, byte b) {
        this.kind = b;
        this.state = filter;
        this.next = widgetAppearance;
    }

    @Override // unnamed.Filter
    public final Object apply(Object it) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Filter filter = this.state;
        switch (b) {
            case 0:
                Integer color = (Integer) it;
                // In the copy$default mask, a set bit keeps the existing field: 62 is binary
                // 111110, so only the first argument, the color, is taken.
                filter.apply(WidgetAppearance.copy$default(this.next, color, 0, null, null, false, null, 62));
                return unit;
            case 1:
                float floatValue = ((Float) it).floatValue();
                List items = ListConstants.items;
                // The rounded float is clamped with bounds 20 and 100 before use, and mask 61
                // (111101) replaces only the second field.
                int clamped = MathUtil.clamp(SizeUtils.roundToInt(floatValue), 20, 100);
                filter.apply(WidgetAppearance.copy$default(this.next, null, clamped, null, null, false, null, 61));
                return unit;
            case 2:
                Integer color2 = (Integer) it;
                filter.apply(WidgetAppearance.copy$default(this.next, null, 0, color2, null, false, null, 59));
                return unit;
            case 3:
                Integer color3 = (Integer) it;
                filter.apply(WidgetAppearance.copy$default(this.next, null, 0, null, color3, false, null, 55));
                return unit;
            case 4:
                boolean booleanValue = ((Boolean) it).booleanValue();
                filter.apply(WidgetAppearance.copy$default(this.next, null, 0, null, null, booleanValue, null, 47));
                return unit;
            // Any kind other than 0 to 4 lands here and replaces the sixth field with the integer,
            // since mask 31 is 011111.
            default:
                Integer radius = (Integer) it;
                filter.apply(WidgetAppearance.copy$default(this.next, null, 0, null, null, false, radius, 31));
                return unit;
        }
    }
}
