/*
 * Turns a single widget appearance field change into a full new appearance and hands it to the
 * callback. The mode picks which of the six fields the incoming value replaces, and all other
 * fields are copied from the current state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class FieldUpdater implements Function1<Object, Object> {
    public final byte mode;
    public final Function1<Object, Object> callback;
    public final WidgetAppearance state;

    public FieldUpdater(Function1<Object, Object> callback, WidgetAppearance state, byte mode) {
        this.mode = mode;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            // Each copy mask has exactly one bit clear, matching the single argument this mode
            // supplies: 62 clears bit 0, 61 bit 1, 59 bit 2, 55 bit 3, 47 bit 4, 31 bit 5.
            case 0:
                this.callback.invoke(WidgetAppearance.copy(this.state, (Integer) obj, 0, null, null, false, null, 62));
                return UnitResult.INSTANCE;
            case 1:
                float floatValue = (Float) obj;
                // The slider float is rounded and then clamped to 20..100. For example, 7.6
                // becomes 8 and then 20, and 55.5 becomes 56.
                this.callback.invoke(WidgetAppearance.copy(this.state, null, RangesKt.coerceIn(MathKt.roundToInt(floatValue), 20, 100), null, null, false, null, 61));
                return UnitResult.INSTANCE;
            case 2:
                this.callback.invoke(WidgetAppearance.copy(this.state, null, 0, (Integer) obj, null, false, null, 59));
                return UnitResult.INSTANCE;
            case 3:
                this.callback.invoke(WidgetAppearance.copy(this.state, null, 0, null, (Integer) obj, false, null, 55));
                return UnitResult.INSTANCE;
            case 4:
                this.callback.invoke(WidgetAppearance.copy(this.state, null, 0, null, null, ((Boolean) obj).booleanValue(), null, 47));
                return UnitResult.INSTANCE;
            default:
                this.callback.invoke(WidgetAppearance.copy(this.state, null, 0, null, null, false, (Integer) obj, 31));
                return UnitResult.INSTANCE;
        }
    }
}
