/*
 * Equality type with no state. Two instances are compared only through fixed constant pairs, and
 * every instance hashes to the same constant.
 */
package unnamed;

public final class EmptyPadding {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null or non-EmptyPadding argument is unequal before any constant check runs.
        if (obj == null || !(obj instanceof EmptyPadding)) {
            return false;
        }
        if (!hc0.b(0x0.0p0f, 0x0.0p0f)) {
            return false;
        }
        if (!hc0.b(0x0.0p0f, 0x0.0p0f)) {
            return false;
        }
        if (!hc0.b(0x0.0p0f, 0x0.0p0f)) {
            return false;
        }
        if (!hc0.b(0x1.0p0f, 0x1.0p0f)) {
            return false;
        }
        return hc0.b(0x0.0p0f, 0x0.0p0f);
    }

    public final int hashCode() {
        return -1333788672;
    }
}
