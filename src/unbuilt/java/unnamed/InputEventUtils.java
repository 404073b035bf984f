package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputEventUtils {
    public static final InputFilter NO_OP_FILTER;

    static {
        NO_OP_FILTER = ComposeNodeFunctions.NO_OP;
    }

    // Events with action 2 are skipped; the first other event decides whether the
    // input comes from a mouse (8194) or a touchpad (1048584).
    public static final boolean hasPointerSource(final InputEventQueue inputEventQueue) {
        final List events = inputEventQueue.events;
        final int size = events.size();
        int i = 0;
        // An empty list, or one holding only action-2 events, yields true.
        while (i < size) {
            if (((Scope)events.get(i)).action == 2) {
                i++;
                continue;
            }
            final InputEvent next = inputEventQueue.next();
            if (next == null || !next.isFromSource(8194)) {
                // The touchpad test reads the same event
                // as the mouse test.
                final InputEvent next2 = next;
                if (next2 == null || !next2.isFromSource(1048584)) {
                    return false;
                }
            }
            break;
        }
        return true;
    }
}
