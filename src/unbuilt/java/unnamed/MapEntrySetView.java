/*
 * Exposes a TrieMap as a set view: kind 0 acts as its entry set and any other kind as its key set.
 * Size always reads the map's size. Iteration starts a MapIterator at the map's root over eight
 * fresh node iterators in the matching mode. Membership checks go straight to the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySetView extends BaseSet implements MappedMarker {
    public final byte kind;
    public final TrieMap map;

    public MapEntrySetView(TrieMap wtMap, byte kind) {
        this.kind = kind;
        this.map = wtMap;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0: {
                return this.map.size;
            }
            default: {
                return this.map.size;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                TrieNode root = this.map.root;
                NodeIteratorBase[] iterators = new NodeIteratorBase[8];
                for (int i = 0; i < 8; i++) {
                    // All eight iterators share one mode byte, 0 or 1, matching this view's kind.
                    iterators[i] = new TrieNodeIterator((byte) 0);
                }
                return new MapIterator(root, iterators);
            }
            default: {
                TrieNode root = this.map.root;
                NodeIteratorBase[] iterators = new NodeIteratorBase[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new TrieNodeIterator((byte) 1);
                }
                return new MapIterator(root, iterators);
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0: {
                if (!(obj instanceof Map.Entry)) {
                    return false;
                } else {
                    Map.Entry entry = (Map.Entry)obj;
                    // A null lookup can mean either a missing key or a key mapped to null. The
                    // second check therefore accepts the entry only when its value is null and the
                    // key is present, so (k, null) matches only if k is stored.
                    Object item = this.map.get(((Map.Entry)obj).getKey());
                    if (item != null) {
                        return item.equals(((Map.Entry)obj).getValue());
                    }
                    if (((Map.Entry)obj).getValue() == null && this.map.containsKey(((Map.Entry)obj).getKey())) {
                        return true;
                    }
                    return false;
                }
            }
            default: {
                return this.map.containsKey(obj);
            }
        }
    }
}
