/*
 * Pointer input handler that forwards each call to the held controller, choosing the call by mode:
 * mode 0 calls d, mode 1 calls x with true, and any other mode calls x with false.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SelectionPointerHandler implements PointerInputEventHandler {
    public SelectionPointerHandler(androidx.compose.foundation.text.input.internal.selection.c pointerInput, byte param) {
        super();
        this.mode = param;
        this.selectionController = pointerInput;
    }

    @Override
    public final Object invoke(PointerScope pointerEvent, ContinuationSink continuation) {
        Object unit = UnitValue.INSTANCE;
        Object result = switch (this.mode) {
            case 0 -> {
                Object r = this.selectionController.d(pointerEvent, continuation);
                // The coroutine suspension marker is passed back unchanged so the caller suspends;
                // any other result is replaced with UnitValue.INSTANCE.
                yield r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : unit;
            }
            case 1 -> {
                Object r = this.selectionController.x(pointerEvent, true, continuation);
                yield r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : unit;
            }
            default -> {
                Object r = this.selectionController.x(pointerEvent, false, continuation);
                yield r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : unit;
            }
        };
        return result;
    }

    public final byte mode;
    public final androidx.compose.foundation.text.input.internal.selection.c selectionController;
}
