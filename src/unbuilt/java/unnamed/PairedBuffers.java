/*
 * Holds two ChunkBuffer instances created together, and a pending flag that starts false.
 */
package unnamed;

public final class PairedBuffers {

	public final ChunkBuffer first;
	public final ChunkBuffer second;
	public boolean pending;

	public PairedBuffers() {
		first = new ChunkBuffer();
		second = new ChunkBuffer();
	}
}
