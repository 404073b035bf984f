/*
 * A ByteArrayOutputStream whose backing array can be read directly; only the first size() bytes of
 * it hold written data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream
{
    /**
     * Returns the internal buffer without copying it.
     */
    public final byte[] getBuffer() {
        final byte[] buf = this.buf;
        return buf;
    }

    public ExposedByteArrayOutputStream(final int size) {
        super(size);
    }
}
