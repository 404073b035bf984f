/*
 * Walks a chain of wh2 nodes from next up to and including current, following h when direction is
 * 0 and i otherwise. next() returns the pending node and stops once it has returned current. a()
 * receives a node being removed and moves whichever bound sits on it. For example, with direction
 * 0, A.h = B and B.h = C, next A and current C, the calls return A, B and C, after which hasNext
 * is false.
 */
package unnamed;

import java.util.Iterator;

public final class TreeIterator extends yh2 implements Iterator {
    public final byte direction;
    public wh2 current;
    public wh2 next;

    public TreeIterator(wh2 p, wh2 p2, byte direction) {
        super();
        this.direction = direction;
        this.current = p2;
        this.next = p;
    }

    // Keeps the iteration bounds valid when a node is removed.
    @Override
    public final void a(wh2 nodeToRemove) {
        wh2 nextNodeValue = null;
        wh2 currentTmp = this.current;

        if (currentTmp == nodeToRemove) {
            wh2 nextTmp = this.next;

            if (nextTmp == nodeToRemove) {
                this.next = null;
                this.current = null;

                currentTmp = null;
            }
        }

        if (currentTmp == nodeToRemove) {
            if (direction != 0) {
                // current steps along the opposite link from nextNode, so the end bound moves back
                // toward next.
                currentTmp = currentTmp.h;
            } else {
                currentTmp = currentTmp.i;
            }

            this.current = currentTmp;
        }

        wh2 nextTmp = this.next;

        if (nextTmp == nodeToRemove) {
            if (nextTmp != currentTmp && currentTmp != null) {
                nextNodeValue = nextNode(nextTmp);
            }

            this.next = nextNodeValue;
        }
    }

    public final wh2 nextNode(wh2 node) {
        if (direction != 0) {
            return node.i;
        } else {
            return node.h;
        }
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        wh2 output = next;
        // Returning current, or having no end bound, ends the walk by clearing next.
        if (output == current || current == null) {
            next = null;
        } else {
            next = nextNode(output);
        }
        return output;
    }
}
