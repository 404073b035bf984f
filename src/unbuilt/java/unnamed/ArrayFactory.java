/*
 * Allocates an empty array as long as elements, with its component type chosen by kind: 0 gives
 * List, 1 gives Object, and any other value gives ArrayElement.
 */
package unnamed;

import java.util.List;

public final class ArrayFactory implements Action {
    public final byte kind;
    public final SuspendAction[] elements;

    public ArrayFactory(SuspendAction[] elements, byte b) {
        this.kind = b;
        this.elements = elements;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new List[this.elements.length];
            case 1:
                return new Object[this.elements.length];
            default:
                return new ArrayElement[this.elements.length];
        }
    }
}
