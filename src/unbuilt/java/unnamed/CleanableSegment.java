/*
 * Decides when a linked segment can be unlinked by packing two counters into one volatile int,
 * updated through an AtomicIntegerFieldUpdater and read or swapped through Unsafe at a cached
 * field offset. Callers enter with tryAddPointer, which refuses once the segment is cleanable, and
 * leave with releasePointer; each cleaned slot calls onSlotCleaned. Cleanable means the whole word
 * equals getExpectedPointers() and a next segment exists.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import sun.misc.Unsafe;

public abstract class CleanableSegment extends SegmentNode implements Cleanable {
    public static final AtomicIntegerFieldUpdater cleanupUpdater = AtomicIntegerFieldUpdater.newUpdater(CleanableSegment.class,
            "cleanedAndPointers$volatile");
    public static final long cleanupOffset;
    public final long index;
    // low 16 bits count cleaned slots, the bits above count pointers
    private volatile int cleanedAndPointers$volatile;

    static {
        try {
            cleanupOffset = UnsafeAccess.unsafe.objectFieldOffset(CleanableSegment.class.getDeclaredField("cleanedAndPointers$volatile"));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public CleanableSegment(long index, CleanableSegment k2, int pointers) {
        super(k2);
        this.index = index;
        // Example: expected 3 and one pointer give 65536; releasing it gives 0, and three cleaned
        // slots then reach 3, so the third onSlotCleaned calls remove().
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    @Override
    public final boolean isCleanable() {
        return UnsafeAccess.unsafe.getIntVolatile(this, cleanupOffset) == this.getExpectedPointers() && this.getNext() != null;
    }

    public final boolean releasePointer() {
        // 65536 is one pointer in the upper bits; true tells the caller that its release made the
        // segment cleanable.
        return cleanupUpdater.addAndGet(this, -65536) == this.getExpectedPointers() && this.getNext() != null;
    }

    public final void onSlotCleaned() {
        if (cleanupUpdater.incrementAndGet(this) == this.getExpectedPointers()) {
            this.remove();
        }
    }

    public final boolean tryAddPointer() {
        Unsafe unsafe;
        long offset;
        int curState;
        do {
            unsafe = UnsafeAccess.unsafe;
            offset = CleanableSegment.cleanupOffset;
            curState = unsafe.getIntVolatile(this, offset);
            if (curState == this.getExpectedPointers() && this.getNext() != null) {
                return false;
            }
        } while (!unsafe.compareAndSwapInt(this, offset, curState, curState + 65536));
        return true;
    }

    public abstract int getExpectedPointers();

    public abstract void processSlot(int slotIndex, ElementNode element);

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
