package unnamed;

import kotlin.jvm.functions.Function1;

/** A tap target of the given width ending at the span's start (a task checkbox); onClick gets value. */
public final class TapTargetSpan {
    public final int width;
    public final Object value;
    public final Function1 onClick;

    public TapTargetSpan(int width, Object value, Function1 onClick) {
        this.width = width;
        this.value = value;
        this.onClick = onClick;
    }
}
