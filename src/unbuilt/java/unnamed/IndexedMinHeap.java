/*
 * Keeps a binary heap of long priorities in which each entry gets a stable integer id. The ids
 * array maps heap slots to ids and positions maps ids back to slots, and swap keeps both in step.
 * Free ids form a chain through positions, taken from nextFreeId on insert. getNamedFloat reuses
 * store as a parser and size as a bit set.
 */
package unnamed;

import android.content.res.TypedArray;

import org.xmlpull.v1.XmlPullParser;

public final class IndexedMinHeap {

    // heap values (long[]), or the parser used by getNamedFloat
    public Object store;
    // heap size, also collects changing configurations
    public int size;
    // id stored at each heap position
    public int[] ids;
    // heap position of each id (int[]), doubling as the free-id list
    public Object positions;
    public int nextFreeId;

    public int insert(long priority) {
        int needed = this.size + 1;
        long[] values = (long[]) this.store;
        // When full, values and ids double together, so store needs a non-empty long[] to be able
        // to grow.
        if (needed > values.length) {
            int length = values.length * 2;
            long[] grownValues = new long[length];
            int[] grownIds = new int[length];
            ArrayCopy.copyLongs(values, grownValues, 0, 0, values.length);
            ArrayCopy.copyInts(0, 0, 14, this.ids, grownIds);
            this.store = grownValues;
            this.ids = grownIds;
        }
        int index = this.size;
        this.size = index + 1;
        int[] positionArray = (int[]) this.positions;
        int positionCount = positionArray.length;
        int id = this.nextFreeId;
        if (id >= positionCount) {
            int newLength = positionCount * 2;
            int[] grownPositions = new int[newLength];
            // Fills the new array so each id k points to k + 1, making the unused tail a ready
            // free-id chain.
            for (int k = 0; k < newLength; k++) {
                grownPositions[k] = k + 1;
            }
            ArrayCopy.copyInts(0, 0, 14, (int[]) this.positions, grownPositions);
            this.positions = grownPositions;
            positionArray = grownPositions;
        }
        // Pops the taken id off the chain; e.g. a fresh tail entry 5 holding 6 makes 6 the next
        // free id.
        this.nextFreeId = positionArray[this.nextFreeId];
        long[] heap = (long[]) this.store;
        heap[index] = priority;
        this.ids[index] = id;
        positionArray[id] = index;
        while (index > 0) {
            // The parent of slot i is ((i + 1) >> 1) - 1, e.g. slot 4 maps to 1 and slot 1 to 0;
            // the climb stops once compare returns zero or less.
            int parent = ((index + 1) >> 1) - 1;
            if (ObjectEquality.compare(heap[parent], priority) <= 0) {
                break;
            }
            swap(parent, index);
            index = parent;
        }
        // Returns the id, not the slot, since later swaps move the entry.
        return id;
    }

    public void swap(int i, int j) {
        long[] heap = (long[]) this.store;
        int[] idArray = this.ids;
        int[] positionArray = (int[]) this.positions;
        long value = heap[i];
        heap[i] = heap[j];
        heap[j] = value;
        int id = idArray[i];
        // otherId is the id that moved from j to i; both positions entries are then rewritten so
        // positions[ids[k]] == k still holds.
        int otherId = idArray[i] = idArray[j];
        idArray[j] = id;
        positionArray[otherId] = i;
        positionArray[id] = j;
    }

    public final float getNamedFloat(TypedArray typedArray, String str, int i, float f) {
        // Falls back to the default f when the parser lacks the attribute, yet the changing
        // configurations are merged either way.
        float result = HeaderValidator.hasAttribute((XmlPullParser) this.store, str) ? typedArray.getFloat(i, f) : f;
        addChangingConfigurations(typedArray.getChangingConfigurations());
        return result;
    }

    public final void addChangingConfigurations(int i) {
        this.size |= i;
    }
}
