/*
 * A WeakIterableMap that adds one public HashMap, entries, created empty per instance.
 */
package unnamed;

import java.util.HashMap;

public final class ValueCache extends WeakIterableMap {
    public final HashMap entries = new HashMap();
}
