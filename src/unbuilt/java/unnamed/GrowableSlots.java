/*
 * Stores slots by index in an array that grows on demand. A read past the end returns null, and a
 * write past the end copies every slot into a larger array before storing. The array field is
 * volatile, so a replaced array is seen by later readers.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSlots {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableSlots(int size) {
        this.array = new AtomicReferenceArray<Object>(size);
    }

    public final int slotCount() {
        return array.length();
    }

    public final Object slotAt(int index) {
        AtomicReferenceArray<Object> array = this.array;
        if (index < array.length()) {
            return array.get(index);
        }
        return null;
    }

    public final void putSlot(int index, m30 slot) {
        AtomicReferenceArray<Object> array = this.array;
        int oldSize = array.length();
        if (index < oldSize) {
            array.set(index, slot);
        } else {
            int n = index + 1;
            // The new size is the larger of index + 1 and twice the old size. Old size 4 with
            // index 5 gives 8, index 10 gives 11, and old size 0 with index 0 gives 1.
            int doubledSize = oldSize << 1;
            int newSize = (n >= doubledSize) ? n : doubledSize;
            AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<Object>(newSize);

            for (int i = 0; i < oldSize; i++) {
                newArray.set(i, array.get(i));
            }

            newArray.set(index, slot);
            this.array = newArray;
        }
    }
}
