/*
 * Drag observer for one selection handle, either start or end, fixed at construction, that works
 * on a shared selection state object. onDown stores the handle's position in state.v and the
 * handle kind in state.u, then calls q(false); onUp, onStop and onCancel each call q(true) and
 * clear u and v. onStart sets dragPosition to the handle's location and zeroes the accumulated
 * distance. onDrag adds each delta and keeps the new point only when state.t returns true, so
 * onStart must run before onDrag moves anything.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;

public final class SelectionDragObserver implements DragObserver {
    public final androidx.compose.foundation.text.selection.i selectionState;
    /**
     * Start point of the current drag, converted into the coordinates of state.n(); it keeps the
     * unspecified value until onStart finds a positioned handle.
     */
    public long dragPosition;
    /**
     * Sum of the drag deltas since the last accepted position.
     */
    public long dragTotalDistance;
    public final boolean isStartHandle;

    public SelectionDragObserver(boolean isStartHandle, androidx.compose.foundation.text.selection.i selectionState) {
        this.isStartHandle = isStartHandle;
        this.selectionState = selectionState;
        // Packed offset with both coordinates unspecified
        this.dragPosition = 9205357640488583168L;
        this.dragTotalDistance = 0L;
    }

    @Override
    public final void onStart(long downPosition, AdjustmentMode adjustment) {
        androidx.compose.foundation.text.selection.i state = this.selectionState;
        // When state.i() is null, onStart changes nothing.
        if (state.i() != null) {
            long offset;
            SelectionRange crossStartHandle = state.j();
            crossStartHandle.getClass();
            SelectionAnchor handleInfo = this.isStartHandle ? crossStartHandle.start : crossStartHandle.end;
            Object nullableSelectableEntry = state.c.c.e(handleInfo.selectableId);
            if (nullableSelectableEntry == null) {
                // Both error paths report through InlineChecks.illegalState and Logger.fail, then
                // return with dragPosition unchanged.
                InlineChecks.illegalState("SelectionRegistrar should contain the current selection's selectableIds");
                Logger.fail();
                return;
            }
            SelectableItem selectable = (SelectableItem) nullableSelectableEntry;
            LayoutCoords layoutCoordinates = selectable.getLayoutCoordinates();
            if (layoutCoordinates == null) {
                InlineChecks.illegalState("Current selectable should have layout coordinates.");
                Logger.fail();
                return;
            }
            long rawPosition = selectable.getHandlePosition(crossStartHandle, this.isStartHandle);
            // The mask clears the sign bit of each 32-bit half, so an unspecified value matches
            // whatever its signs; a handle without a position leaves onStart doing nothing.
            if ((0x7fffffff7fffffffL & rawPosition) != 9205357640488583168L) {
                offset = TextSelectionDefaults3.adjustHandleOffset(rawPosition);
                // The handle offset is converted from the selectable's layout coordinates into
                // those of state.n().
                this.dragPosition = state.n().localPositionOf(layoutCoordinates, offset);
                dragTotalDistance = 0L;
                return;
            }
        }
    }

    @Override
    public final void onStop() {
        androidx.compose.foundation.text.selection.i state = this.selectionState;
        state.q(true);
        state.u.setValue(null);
        state.v.setValue(null);
    }

    @Override
    public final void onUp() {
        androidx.compose.foundation.text.selection.i state = this.selectionState;
        state.q(true);
        state.u.setValue(null);
        state.v.setValue(null);
    }

    @Override
    public final void onDown() {
        androidx.compose.foundation.text.selection.i state = this.selectionState;
        boolean isStartHandle = this.isStartHandle;
        // Picks state.s for the start handle and state.t for the end handle; if that value is null
        // there is nothing to record.
        PackedOffset offset = isStartHandle ? (PackedOffset) state.s.getValue() : (PackedOffset) state.t.getValue();
        if (offset == null) return;

        SelectionRange selectionInfo = state.j();
        if (selectionInfo == null) return;

        SelectionAnchor crossStartHandle = isStartHandle ? selectionInfo.start : selectionInfo.end;
        SelectableItem selectableEntry = state.e(crossStartHandle);

        if (selectableEntry == null) return;
        LayoutCoords layoutCoordinates = selectableEntry.getLayoutCoordinates();
        if (layoutCoordinates == null) return;

        long rawHandleLong = selectableEntry.getHandlePosition(selectionInfo, isStartHandle);
        // An unspecified handle position stops onDown before any state is written.
        if ((0x7fffffff7fffffffL & rawHandleLong) == 9205357640488583168L) return;

        long handlePosition = TextSelectionDefaults3.adjustHandleOffset(rawHandleLong);
        long handleOffset = state.n().localPositionOf(layoutCoordinates, handlePosition);

        PackedOffset result = new PackedOffset(handleOffset);
        // The handle offset is written before the handle kind in u and the q(false) call.
        state.v.setValue(result);

        Handle handle = isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd;
        state.u.setValue(handle);
        state.q(false);
    }

    @Override
    public final void onDrag(long delta) {
        androidx.compose.foundation.text.selection.i state = this.selectionState;
        if (state.i() != null) {
            long updatedDragDirection = dragTotalDistance;
            dragTotalDistance = PackedOffset.plus(updatedDragDirection, delta);
            long offsetValue = dragPosition;
            // With dragPosition at (100, 50), deltas (3, 0) and then (4, 0) give a total of (7, 0)
            // and a candidate of (107, 50). If the first candidate was rejected, its delta stays
            // in the total, so small moves add up until one is accepted.
            long calledPosition = PackedOffset.plus(offsetValue, dragTotalDistance);

            // The previous position is passed along with the candidate; on acceptance the
            // candidate becomes the new base and the total resets to zero.
            if (state.t(calledPosition, dragPosition, isStartHandle, ComposeNodeFunctions.DEFAULT_DRAG_POLICY)) {
                dragPosition = calledPosition;
                dragTotalDistance = 0L;
            }
        }
    }

    @Override
    public final void onCancel() {
        androidx.compose.foundation.text.selection.i state = this.selectionState;
        // Cancellation undoes onDown in the same way as onUp and onStop.
        state.q(true);
        state.u.setValue(null);
        state.v.setValue(null);
    }
}
