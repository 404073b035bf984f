/*
 * Packs two ints into one long, with the first in the high 32 bits and the second in the low 32
 * bits. Equality and hashing use only that long.
 */
package unnamed;

public final class PackedIntPair {

	public final long packed;

	public PackedIntPair(long packed) {
		this.packed = packed;
	}

	public static long pack(int first, int second) {
		// Masking the second value keeps a negative number's sign bits out of the high half. For
		// example, pack(1, -1) gives 0x00000001FFFFFFFF, and toString prints it as (1, -1).
		return ((long) second & 0xffffffffL) | ((long) first << 32);
	}

	@Override
	public final boolean equals(Object other) {
		return (other instanceof PackedIntPair) && packed == ((PackedIntPair) other).packed;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(packed);
	}

	@Override
	public final String toString() {
		long j = this.packed;
		return "(" + ((int) (j >> 32)) + ", " + ((int) (j & 0xffffffffL)) + ")";
	}
}
