/*
 * Forwards each drag delta to the draggable state's callback and records in two flags whether the
 * consumed amount was positive or negative.
 */
package unnamed;

public final class DragDeltaConsumer implements DragDelegate {
    public final androidx.compose.foundation.gestures.j drag;

    public DragDeltaConsumer(androidx.compose.foundation.gestures.j drag) {
        this.drag = drag;
    }

    @Override
    public final float drag(float delta) {
        // A NaN delta is dropped and reports nothing consumed, leaving both direction flags
        // untouched.
        if (Float.isNaN(delta)) {
            return 0.0f;
        }
        androidx.compose.foundation.gestures.j draggableState = this.drag;
        float consumed = ((Number) draggableState.a.invoke(delta)).floatValue();
        draggableState.e.setValue(Boolean.valueOf(consumed > 0.0f));
        draggableState.f.setValue(Boolean.valueOf(consumed < 0.0f));
        return consumed;
    }
}
