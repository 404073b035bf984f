/*
 * Checks the input source of a pointer event by looking only at the first change whose type is not
 * 2. That change yields true when the native event exists and matches either of two source masks.
 * When there is no such change, including when the list is empty, the result is true.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceUtil {
    public static final HapticHandler defaultScope = CoroutineDefaults.defaultHandler;

    public static final boolean isMouseOrStylusInput(PointerEventData pointerEvent) {
        List list = pointerEvent.changes;
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            if (((PointerChange) list.get(i2)).type != 2) {
                InputEvent event = pointerEvent.nativeEvent();
                if (event == null || !event.isFromSource(8194)) {
                    InputEvent event2 = pointerEvent.nativeEvent();
                    if (event2 == null || !event2.isFromSource(1048584)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }
}
