/*
 * Adds an insertion-ordered LinkedHashMap of entries to EntryMapBase.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryMap extends EntryMapBase {

    public final LinkedHashMap entries = new LinkedHashMap<>();

}
