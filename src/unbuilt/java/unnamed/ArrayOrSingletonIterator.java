/*
 * Walks either an array slice or one repeated element, chosen by kind. Kind 0 returns array
 * entries at index, and kind 1 returns the same element on every step. Both modes move index by
 * one and rely on ArrayCursor's hasNext and hasPrevious for bounds.
 */
package unnamed;

public final class ArrayOrSingletonIterator extends ArrayCursor {
    public final byte kind;
    public final Object elements;

    public ArrayOrSingletonIterator(Object[] objArray, int startIndex, int endIndex) {
        super(startIndex, endIndex);
        this.kind = 0;
        this.elements = objArray;
    }

    @Override
    public final Object next() {
        Object object = null;
        switch (kind) {
            case 0: {
                if (hasNext()) {
                    // Returns the entry at index and then advances, so next followed by previous
                    // gives the same entry.
                    return ((Object[])elements)[index++];
                }
                // If noSuchElement returns instead of throwing, null is returned.
                ErrorReporter.noSuchElement();
                return object;
            }
            default: {
                if (hasNext()) {
                    index++;
                    return elements;
                }
                ErrorReporter.noSuchElement();
                return object;
            }
        }
    }

    @Override
    public final Object previous() {
        Object object = null;
        switch (kind) {
            case 0: {
                if (hasPrevious()) {
                    return ((Object[])elements)[--index];
                }
                ErrorReporter.noSuchElement();
                return object;
            }
            default: {
                if (hasPrevious()) {
                    index--;
                    return elements;
                }
                ErrorReporter.noSuchElement();
                return object;
            }
        }
    }

    public ArrayOrSingletonIterator(int count, Object element) {
        super(count, 1);
        this.kind = 1;
        this.elements = element;
    }
}
