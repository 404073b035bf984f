/*
 * Single-method contract: readSample takes viewport bounds, a long and a size and returns an int.
 */
package unnamed;

public interface SampleReader {
    int readSample(final ViewportBounds bounds, final long n, final int size);
}
