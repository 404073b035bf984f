/*
 * Walks buffer.i elements of buffer.c starting at index buffer.h, wrapping modulo buffer.g; e.g. h
 * = 3, g = 4 and i = 2 read slots 3 and then 0. Once none remain, a() sets c to 2 instead of
 * reading.
 */
package unnamed;

public final class RingBufferIterator extends q {
    public final ag2 buffer;
    public int remaining;
    public int index;

    public RingBufferIterator(ag2 buffer) {
        this.buffer = buffer;
        remaining = buffer.i;
        index = buffer.h;
    }

    @Override
    public final void a() {
        int remaining = this.remaining;
        if (remaining == 0) {
            this.c = 2;
            return;
        }
        ag2 buffer = this.buffer;
        Object[] elements = buffer.c;
        int index = this.index;
        g = elements[index];
        this.c = 1;
        // Wraps around at the buffer's capacity
        this.index = (index + 1) % buffer.g;
        remaining--;
        this.remaining = remaining;
    }
}
