/*
 * Pointer-input handler that builds a GestureCallback from its three state holders, as variant 2,
 * and passes it to a gesture routine together with the pointer scope and continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final StateHolder anchorState;
    public final StateHolder offsetState;
    public final StateHolder velocityState;

    public DragGestureHandler(StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3) {
        this.anchorState = stateHolder;
        this.offsetState = stateHolder2;
        this.velocityState = stateHolder3;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, ContinuationSink continuationSink) {
        Object result = androidx.compose.foundation.gestures.v.e(pointerScope, null, null, new GestureCallback(this.anchorState, this.offsetState, this.velocityState, (byte) 2), continuationSink, 7);
        // If the routine suspends, its suspended marker is passed back so that the coroutine can
        // resume later; otherwise the handler completes with Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }
}
