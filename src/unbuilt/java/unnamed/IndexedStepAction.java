/*
 * Calls a stored Callback with an index chosen by kind. Kinds 0 and 1 pass the index unchanged;
 * any other kind passes the next index, wrapping around the length of
 * ImageAnnotationEditorKt.sizeLabelResIds.
 */
package unnamed;

import org.zalsarel.mobile.ImageAnnotationEditorKt;

public final class IndexedStepAction implements SelectCallback {
    public final byte kind;
    public final Callback callback;
    public final int index;

    public IndexedStepAction(Callback callback, int index, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        int index = this.index;
        Callback callback = this.callback;
        switch (this.kind) {
            case 0: {
                callback.invoke(index);
                return unit;
            }
            case 1: {
                callback.invoke(index);
                return unit;
            }
            default: {
                // With three labels, index 2 becomes 0; an empty list makes the modulo throw
                // ArithmeticException.
                callback.invoke(
                        (index + 1) % ImageAnnotationEditorKt.sizeLabelResIds.size());
                return unit;
            }
        }
    }
}
