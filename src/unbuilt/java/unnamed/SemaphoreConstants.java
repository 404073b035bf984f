/*
 * Reads maxSpinCycles, with default 100, and segmentSize, with default 16, through SystemProps
 * from the named kotlinx.coroutines system properties. It also defines four separate NamedMarker
 * objects labelled PERMIT, TAKEN, BROKEN and CANCELLED.
 */
package unnamed;

public abstract class SemaphoreConstants {

    public static final int maxSpinCycles = SystemProps.intProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);

    public static final NamedMarker permitState = new NamedMarker("PERMIT", (byte) 2);
    public static final NamedMarker takenState = new NamedMarker("TAKEN", (byte) 2);
    public static final NamedMarker brokenState = new NamedMarker("BROKEN", (byte) 2);
    public static final NamedMarker cancelledState = new NamedMarker("CANCELLED", (byte) 2);
    public static final int segmentSize = SystemProps.intProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
}
