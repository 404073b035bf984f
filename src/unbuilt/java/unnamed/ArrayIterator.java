/*
 * List iterator over elements split between a tree walked by TrieIterator and a tail array.
 * Positions below the tree's size come from the tree iterator and the rest come from tail, and
 * index is kept in step with both.
 */
package unnamed;

public final class ArrayIterator extends ArrayCursor {
    public final Object[] tail;
    public final TrieIterator treeIterator;

    public ArrayIterator(Object[] root, Object[] tail, int index, int size, int height) {
        super(index, size);
        this.tail = tail;
        int leafLimit = size - 1;
        // Rounds size − 1 down to a multiple of 32; e.g. size 70 gives 64, so positions 64 to 69
        // are in tail.
        int tailStart = leafLimit & -32;
        // A start position past the tree leaves the tree iterator at its end.
        int clampedIndex = (index > tailStart) ? tailStart : index;
        this.treeIterator = new TrieIterator(root, clampedIndex, tailStart, height);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            ErrorReporter.noSuchElement();
            return null;
        }
        TrieIterator treeIter = this.treeIterator;
        if (treeIter.hasNext()) {
            this.index++;
            return treeIter.next();
        }
        Object[] tailArray = this.tail;
        int treeSize = treeIter.size;
        int i = this.index;
        this.index = i + 1;
        // Past the tree, the tail slot is the position minus the tree's size; e.g. position 66
        // with a tree of 64 reads tail[2].
        return tailArray[i - treeSize];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            ErrorReporter.noSuchElement();
            return null;
        }
        int i = this.index;
        TrieIterator treeIter = this.treeIterator;
        int treeSize = treeIter.size;
        if (i > treeSize) {
            int newIndex = i - 1;
            this.index = newIndex;
            return this.tail[newIndex - treeSize];
        }
        this.index = i - 1;
        return treeIter.previous();
    }
}
