/*
 * Immutable Map.Entry whose behaviour depends on kind. Kind 0 acts as a value entry: equals and
 * hashCode use the key and value, and toString gives key=value. Every other kind falls back to the
 * inherited equals, hashCode and toString. getKey and getValue return the stored fields for any
 * kind, and setValue always throws.
 */
package unnamed;

import java.util.Map;

public class ReadOnlyMapEntry implements Map.Entry, ReadOnlyMarker {

    /**
     * Chooses the behaviour of equals, hashCode and toString; only 0 gets value semantics.
     */
    public final byte kind;
    public final Object key;
    public final Object value;

    public ReadOnlyMapEntry(Object key, Object value, byte kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 0: {
                Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
                // Accepts any Map.Entry, so a kind 0 entry equals a standard map entry that has an
                // equal key and value, with nulls compared through ObjectEquality.areEqual.
                return entry != null && ObjectEquality.areEqual(entry.getKey(), key) && ObjectEquality.areEqual(entry.getValue(), getValue());
            }
            default:
                // Kinds other than 0 use the inherited equals, hashCode and toString.
                return super.equals(obj);
        }
    }

    @Override
    public final Object getKey() {
        switch (kind) {
            case 0: {
                return key;
            }
            default: {
                return key;
            }
        }
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 0: {
                return value;
            }
            default: {
                return value;
            }
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0: {
                Object object = key;
                // A null key or value adds 0; for example, a key hash of 3 and a value hash of 5
                // give 3 ^ 5 = 6.
                int hash = object != null ? object.hashCode() : 0;
                Object object2 = getValue();
                hash ^= object2 != null ? object2.hashCode() : 0;
                return hash;
            }
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object obj) {
        switch (kind) {
            case 0: {
                // Throws for every kind, so the stored value never changes.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            default: {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                Object object = getValue();
                // For example, key "a" and value 1 print as a=1.
                return key + "=" + object;
            }
            default:
                return super.toString();
        }
    }
}
