/*
 * Handles press gestures in a pointer input scope by copying the stored offsets, press callback
 * and count into two callback objects and passing them, with the continuation, to g in the
 * gestures package.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PressGestureHandler implements PointerInputEventHandler {
    public final float offsetX;
    public final float offsetY;
    public final Filter onPress;
    public final int count;

    public PressGestureHandler(float offsetX, float offsetY, Filter onPress, int count) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.onPress = onPress;
        this.count = count;
    }

    @Override
    public final Object invoke(PointerScope events, Continuation continuation) {
        final float offsetX = this.offsetX;
        final float offsetY = this.offsetY;
        final Filter onPress = this.onPress;
        final int count = this.count;
        final Object outcome = androidx.compose.foundation.gestures.k.g(events, new PressStartCallback(offsetX, offsetY, onPress, count),
                new PressEventCallback(offsetX, offsetY, onPress, count), continuation);
        // The suspension marker is returned unchanged so the caller suspends; any other outcome is
        // reported as Unit.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Unit.INSTANCE;
    }
}
