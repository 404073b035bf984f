/*
 * Holds one process-wide atomic reference, initialized to ComposeNodeFunctions.INITIAL.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SharedStateHolder {
    public static final AtomicReference state = new AtomicReference(ComposeNodeFunctions.INITIAL);
}
