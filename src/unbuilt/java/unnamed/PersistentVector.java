/*
 * Immutable list of more than 32 elements, stored as a trie of 32-slot arrays plus a tail array
 * holding up to 32 trailing elements. A node at level shift is indexed with
 * SearchIcons.indexAtShift, and level-0 nodes are leaves holding elements; tailOffset marks where
 * the tail begins. Each update copies only the arrays on the affected path with Arrays.copyOf and
 * returns a new vector sharing the rest. Inserts and removes inside the trie pass one element
 * between neighbouring leaves through a NodeRef, moving it into or out of the tail.
 */
package unnamed;

import java.util.Arrays;
import java.util.ListIterator;

public final class PersistentVector extends PersistentList {

    public final Object[] root;
    public final Object[] tail;
    /**
     * The tail holds size - tailOffset() of these elements, which is 1 to 32.
     */
    public final int size;
    /**
     * Root height in bits, 5 per level; at shift 5 the root's slots hold leaves directly.
     */
    public final int shift;

    public PersistentVector(Object[] root, Object[] tail, int size, int shift) {
        this.root = root;
        this.tail = tail;
        this.size = size;
        this.shift = shift;
        // Up to 32 elements fit in a tail alone, so a trie vector of 32 or fewer elements is
        // reported through Checks.check.
        if (!(size() > 32)) {
            Checks.check("Trie-based persistent vector should have at least 33 elements, got " + size());
        }
        int tailLength = tail.length;
    }

    /**
     * Inserts element at index in this subtree and moves later elements one place right. At a
     * leaf, slots slot..30 move to slot+1..31, and the element pushed out of slot 31 is left in
     * deepestNode. An inner node recurses into the target child, then feeds the carried element
     * into slot 0 of each following non-null child, so the subtree's last element ends up in
     * deepestNode.
     */
    public static Object[] pushTail(Object[] root, int shift, int index, Object element, NodeRef deepestNode) {
        int slot = SearchIcons.indexAtShift(index, shift);
        if (shift == 0) {
            // When slot is 0 every position gets overwritten, so a fresh array suffices.
            Object[] root2 = slot == 0 ? new Object[32] : Arrays.copyOf(root, 32);
            ArrayUtils.copyInto(root, root2, slot + 1, slot, 31);
            deepestNode.value = root[31];
            root2[slot] = element;
            return root2;
        }
        Object[] copiedRoot = Arrays.copyOf(root, 32);
        int shift2 = shift - 5;
        Object elementShift = root[slot];
        elementShift.getClass();
        copiedRoot[slot] = pushTail((Object[]) elementShift, shift2, index, element, deepestNode);
        while (true) {
            int slot2 = slot + 1;
            if (slot2 < 32 && copiedRoot[slot2] != null) {
                Object elementSlot2 = root[slot2];
                elementSlot2.getClass();
                // The argument is read before the call replaces deepestNode.value with this
                // child's last element.
                copiedRoot[slot2] = pushTail((Object[]) elementSlot2, shift2, 0, deepestNode.value, deepestNode);
                slot = slot2;
            } else {
                return copiedRoot;
            }
        }
    }

    /**
     * Detaches the last leaf on the path to index and returns it in nodeRef. A node whose only
     * child was that leaf (slot 0) yields null, so its parent drops it as well; otherwise a copy
     * with the slot replaced is returned.
     */
    public static Object[] popTail(Object[] root, int shift, int index, NodeRef nodeRef) {
        int slot = SearchIcons.indexAtShift(index, shift);
        Object[] newChild;
        if (shift == 5) {
            nodeRef.value = root[slot];
            newChild = null;
        } else {
            Object child = root[slot];
            child.getClass();
            newChild = popTail((Object[]) child, shift - 5, index, nodeRef);
        }

        if (newChild == null && slot == 0) return null;

        root = Arrays.copyOf(root, 32);
        root[slot] = newChild;

        return root;
    }

    /**
     * Copies the path from this node down to the leaf holding index and replaces that one element;
     * nodes off the path are shared.
     */
    public static Object[] assocNode(int shift, int index, Object element, Object[] node) {
        int idx = SearchIcons.indexAtShift(index, shift);
        Object[] node2 = Arrays.copyOf(node, 32);
        if (shift == 0) {
            node2[idx] = element;
        } else {
            Object o = node2[idx];
            o.getClass();
            node2[idx] = assocNode(shift - 5, index, element, (Object[]) o);
        }
        return node2;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final PersistentList insert(int index, Object element) {
        ListBuilders.checkPositionIndex(index, size);
        // Appending goes through add, and a position inside the tail shifts only the tail.
        if (index == this.size) return add(element);

        int tailOffset = tailOffset();
        Object[] root = this.root;
        if (index >= tailOffset) {
            return insertIntoTail(root, index - tailOffset, element);
        }

        NodeRef nodeRef = new NodeRef((Object) null);
        // For an index inside the trie, pushTail shifts everything after it right and returns the
        // trie's last element, which becomes the first tail element.
        return insertIntoTail(pushTail(root, shift, index, element, nodeRef), 0, nodeRef.value);
    }

    @Override
    public final PersistentList add(Object element) {
        // Next free tail slot. E.g. size 40 gives tailOffset 32, so the element goes in slot 8.
        // Size 64 also gives 32, so the full tail is pushed into the trie and the element starts a
        // new tail.
        int tailInsertIdx = size - tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        if (tailInsertIdx < 32) {
            Object[] tailCopy = Arrays.copyOf(tail, 32);
            tailCopy[tailInsertIdx] = element;
            return new PersistentVector(root, tailCopy, size + 1, shift);
        }
        Object[] newTail = new Object[32];
        newTail[0] = element;
        return pushRoot(root, tail, newTail);
    }

    @Override
    public final PersistentVectorBuilder edit() {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        return new PersistentVectorBuilder(this, root, tail, shift);
    }

    @Override
    public final PersistentList mutate(Mutator block) {
        Object[] tail = this.tail;
        int shift = this.shift;
        Object[] root = this.root;
        PersistentVectorBuilder builder = new PersistentVectorBuilder(this, root, tail, shift);

        // The block edits the builder, and build produces the list that is returned.
        builder.mutateWith(block);

        return builder.build();
    }

    @Override
    public final PersistentList removeAt(int index) {
        ListBuilders.checkElementIndex(index, size());

        int tailOffset = tailOffset();
        int shift = this.shift;
        Object[] root = this.root;
        // Removing from the tail needs no trie work.
        if (index >= tailOffset) return removeTail(root, tailOffset, shift, index - tailOffset);

        NodeRef nodeRef = new NodeRef(tail[0]); // shift leaves to the left, then remove the last leaf
        // nodeRef starts with the first tail element, so shiftLeaves places it in the trie's last
        // slot while moving later trie elements left. removeTail with buffer index 0 then drops it
        // from the tail.
        Object[] shiftedRoot = shiftLeaves(root, shift, index, nodeRef);
        return removeTail(shiftedRoot, tailOffset, shift, 0);
    }

    @Override
    public final Object get(int index) {
        ListBuilders.checkElementIndex(index, size());
        Object[] current;
        // Elements at or past tailOffset live in the tail; others are reached by descending
        // shift/5 levels. The low five bits pick the leaf slot, e.g. index 37 is slot 5.
        if (tailOffset() <= index) {
            current = this.tail;
        } else {
            current = this.root;
            for (int level = shift; level > 0; level -= 5) {
                Object next = current[SearchIcons.indexAtShift(index, level)];
                next.getClass();
                current = (Object[]) next;
            }
        }
        return current[index & 0x1f];
    }

    @Override
    public final PersistentList set(int index, Object element) {
        ListBuilders.checkElementIndex(index, size);

        int tailOffset = tailOffset();
        Object[] root = this.root;
        Object[] tail = this.tail;
        int shift = this.shift;
        // A tail update copies only the tail; otherwise assocNode copies the root-to-leaf path and
        // the tail is shared.
        if (tailOffset <= index) {
            Object[] tailNew = Arrays.copyOf(tail, 32);
            tailNew[index & 0x1f] = element;
            return new PersistentVector(root, tailNew, size, shift);
        }
        Object[] rootNew = assocNode(shift, index, element, root);
        return new PersistentVector(rootNew, tail, size, shift);
    }

    /**
     * Inserts into the tail at index, pairing it with shiftedRoot. If the tail is full, its last
     * element moves into a new one-element tail and the shifted full tail is pushed into the trie.
     */
    public final PersistentVector insertIntoTail(Object[] shiftedRoot, int index, Object element) {
        int tailOffset = tailOffset();
        int tailSize = size - tailOffset;

        Object[] tail = this.tail;
        Object[] tailCopy = Arrays.copyOf(tail, 32);

        if (tailSize < 32) {
            ArrayUtils.copyInto(tail, tailCopy, index + 1, index, tailSize);
            tailCopy[index] = element;
            return new PersistentVector(shiftedRoot, tailCopy, size + 1, shift);
        }

        Object emptyTailEnd = tail[31];
        ArrayUtils.copyInto(tail, tailCopy, index + 1, index, tailSize - 1);
        tailCopy[index] = element;
        Object[] newTail = new Object[32];
        newTail[0] = emptyTailEnd;
        return pushRoot(shiftedRoot, tailCopy, newTail);
    }

    public final PersistentVector pushRoot(Object[] root, Object[] previousTail, Object[] tail) {
        Object[] newRoot2;
        int newShift;
        // The trie is full when size >> 5 exceeds 1 << shift. With shift 5 the root holds 32
        // leaves, so at size 1056 (1024 in the trie, 32 in the tail) 33 > 32, and the old root
        // becomes slot 0 of a root one level higher.
        if ((size >> 5) > (1 << shift)) {
            Object[] expandedRoot = new Object[32];
            expandedRoot[0] = root;
            newRoot2 = newPath(shift + 5, expandedRoot, previousTail);
            newShift = shift + 5;
        } else {
            newRoot2 = newPath(shift, root, previousTail);
            newShift = shift;
        }
        return new PersistentVector(newRoot2, tail, size + 1, newShift);
    }

    public final Object[] newPath(int shift, Object[] root, Object[] previousTail) {
        // The slot follows the last element's index, which lies in previousTail; any node missing
        // on the way is created.
        int slot = SearchIcons.indexAtShift(size - 1, shift);

        Object[] rootCopy;
        if (root != null) rootCopy = Arrays.copyOf(root, 32);
        else rootCopy = new Object[32];

        if (shift == 5) {
            rootCopy[slot] = previousTail;
        } else {
            rootCopy[slot] = newPath(shift - 5, (Object[]) rootCopy[slot], previousTail);
        }
        return rootCopy;
    }

    /**
     * Moves elements after index one place left within this subtree, visiting later children first
     * so the value in nodeRef travels right to left. At a leaf, slots slot+1..31 move down, the
     * incoming value fills slot 31, and the old slot value is carried on to the leaf on the left.
     * The value carried out last is the removed element.
     */
    public final Object[] shiftLeaves(Object[] node, int shift, int index, NodeRef nodeRef) {
        int slot = SearchIcons.indexAtShift(index, shift);

        if (shift == 0) {
            Object[] newNode = slot == 0 ? new Object[32] : Arrays.copyOf(node, 32);
            ArrayUtils.copyInto(node, newNode, slot, slot + 1, 32);
            newNode[31] = nodeRef.value;
            nodeRef.value = node[slot];
            return newNode;
        }

        int lastSlot;
        if (node[31] == null) {
            // An empty last slot means the node is partly filled, so the last used child is
            // located from the last trie index, tailOffset() - 1.
            lastSlot = SearchIcons.indexAtShift(tailOffset() - 1, shift);
        } else {
            lastSlot = 31;
        }
        node = Arrays.copyOf(node, 32);
        for (int i = lastSlot; i >= slot + 1; i--) {
            Object o = node[i];
            o.getClass();
            node[i] = shiftLeaves((Object[]) o, shift - 5, 0, nodeRef);
        }
        Object o2 = node[slot];
        o2.getClass();
        node[slot] = shiftLeaves((Object[]) o2, shift - 5, index, nodeRef);
        return node;
    }

    public final PersistentList removeTail(Object[] root, int tailOffset, int shift, int indexInBuffer) {
        int tailKeepSize = size - tailOffset;
        // Removing the tail's only element turns the trie's last leaf into the new tail, and size
        // drops to tailOffset. E.g. size 65 becomes 64, with elements 32..63 as the tail.
        if (tailKeepSize == 1) {
            // At shift 0 the root is itself a leaf, so it becomes the buffer of a SmallVector.
            if (shift == 0) {
                Object[] tail = root.length == 33 ? Arrays.copyOf(root, 32) : root;
                return new SmallVector(tail);
            }

            NodeRef nodeRef = new NodeRef((Object) null);
            Object[] shiftedRoot = popTail(root, shift, tailOffset - 1, nodeRef);
            shiftedRoot.getClass();
            Object o = nodeRef.value;
            o.getClass();
            Object[] tail = (Object[]) o;
            // If only slot 0 remains, the root loses a level and shift drops by 5.
            if (shiftedRoot[1] == null) {
                Object o2 = shiftedRoot[0];
                o2.getClass();
                Object[] singleChildShiftRoot = (Object[]) o2;
                return new PersistentVector(singleChildShiftRoot, tail, tailOffset, shift - 5);
            }
            return new PersistentVector(shiftedRoot, tail, tailOffset, shift);
        }

        // Otherwise the tail is copied, elements after indexInBuffer move left, and the freed last
        // slot is cleared.
        Object[] tail = this.tail;
        Object[] newTail = Arrays.copyOf(tail, 32);
        if (indexInBuffer < tailKeepSize - 1) {
            ArrayUtils.copyInto(tail, newTail, indexInBuffer, indexInBuffer + 1, tailKeepSize);
        }
        newTail[tailKeepSize - 1] = null;
        return new PersistentVector(root, newTail, (tailOffset + tailKeepSize) - 1, shift);
    }

    public final int tailOffset() {
        // Index of the first tail element, which is size - 1 rounded down to a multiple of 32;
        // e.g. size 33 and size 64 both give 32.
        return (size - 1) & ~0x1f;
    }

    @Override
    public final ListIterator listIterator(int index) {
        ListBuilders.checkPositionIndex(index, size);
        // The last argument is the trie height in levels, e.g. shift 5 gives 2.
        return new PersistentVectorIterator(root, tail, index, size, (shift / 5) + 1);
    }
}
