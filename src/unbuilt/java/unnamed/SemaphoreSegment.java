/*
 * A segment holding segmentSize atomic slots; cancelling a slot writes the cancelled marker into
 * it and then records that through addPointer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends CleanableSegment {
    public final AtomicReferenceArray slots;

    /**
     * The id and the other two arguments go straight to the superclass; the slot array always gets
     * segmentSize entries, whatever they are.
     */
    public SemaphoreSegment(long id, SemaphoreSegment semaphoreSegment, int i) {
        super(id, semaphoreSegment, i);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override // unnamed.CleanableSegment
    public final int getExpectedPointers() {
        return SemaphoreConstants.segmentSize;
    }

    @Override // unnamed.CleanableSegment
    public final void processSlot(int i, ElementNode elementNode) {
        this.slots.set(i, SemaphoreConstants.cancelledState);
        addPointer();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.index + ", hashCode=" + hashCode() + "]";
    }
}
