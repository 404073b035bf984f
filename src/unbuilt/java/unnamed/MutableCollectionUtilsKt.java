/*
 * Helpers that add elements to, or remove them from, mutable lists and iterables in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

public abstract class MutableCollectionUtilsKt extends CollectionsBase {
    /**
     * A Collection is added with one addAll call; any other iterable is walked and added one
     * element at a time.
     */
    public static void appendAll(ArrayList $this$appendAll, Iterable elements) {
        $this$appendAll.getClass();
        elements.getClass();
        if (elements instanceof Collection) {
            $this$appendAll.addAll((Collection)elements);
        } else {
            for (Object element : elements) {
                $this$appendAll.add(element);
            }
        }
    }

    /**
     * Removes, through the iterator, each element whose predicate result equals matchValue.
     * Returns true if at least one element was removed.
     */
    public static final boolean removeMatching(Iterable $this$removeMatching, Callback predicate, boolean matchValue) {
        Iterator iterator = $this$removeMatching.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            if ((Boolean) predicate.invoke(iterator.next()) != matchValue) continue;
            iterator.remove();
            removed = true;
        }
        return removed;
    }

    /**
     * Removes every element for which condition returns true.
     */
    public static void removeWhereMatching(List $this$removeWhereMatching, final Callback condition) {
        $this$removeWhereMatching.getClass();
        condition.getClass();
        // Lists without random access take the iterator path. A list marked EntryIteratorMarker
        // but not MutableListMarker goes to throwCce instead of being changed.
        if (!($this$removeWhereMatching instanceof RandomAccess)) {
            if ($this$removeWhereMatching instanceof EntryIteratorMarker && !($this$removeWhereMatching instanceof MutableListMarker)) {
                IconsSetB.throwCce($this$removeWhereMatching, "kotlin.collections.MutableIterable");
                throw null;
            }
            MutableCollectionUtilsKt.removeMatching($this$removeWhereMatching, condition, true);
            return;
        }
        // The random-access path moves kept elements toward the front, then trims the tail. For
        // example, removing evens from [1,2,3,4] writes 3 into index 1, leaving [1,3,3,4] with
        // writeIndex 2; indexes 3 and 2 are then removed, giving [1,3].
        int writeIndex = 0;
        int lastIndex = $this$removeWhereMatching.size() - 1;
        if (lastIndex >= 0) {
            int readIndex = 0;
            while (true) {
                Object element = $this$removeWhereMatching.get(readIndex);
                if (!((Boolean)condition.invoke(element)).booleanValue()) {
                    if (writeIndex != readIndex) {
                        $this$removeWhereMatching.set(writeIndex, element);
                    }
                    ++writeIndex;
                }
                if (readIndex == lastIndex) break;
                ++readIndex;
            }
        }
        if (writeIndex >= $this$removeWhereMatching.size()) {
            return;
        }
        lastIndex = $this$removeWhereMatching.size() - 1;
        if (writeIndex > lastIndex) {
            return;
        }
        // The tail is removed from the last index downward, so no remaining element is shifted.
        while (true) {
            $this$removeWhereMatching.remove(lastIndex);
            if (lastIndex == writeIndex) break;
            --lastIndex;
        }
    }

    /**
     * Removes and returns the last element. On an empty list it calls ErrorReporter.fail, then
     * returns null if that call returns.
     */
    public static Object removeLastOrNull(List $this$removeLastOrNull) {
        $this$removeLastOrNull.getClass();
        if (!$this$removeLastOrNull.isEmpty()) {
            return $this$removeLastOrNull.remove($this$removeLastOrNull.size() - 1);
        }
        ErrorReporter.fail("List is empty.");
        return null;
    }
}
