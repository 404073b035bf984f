/*
 * Wraps an InputStream in a DataInputStream and reads primitives in a selectable byte order,
 * big-endian unless a constructor says otherwise, while counting consumed bytes in position. The
 * multi-byte integer reads assemble their bytes by hand according to byteOrder. readFloat and
 * readDouble reuse readInt and readLong, so they follow the same order. mark, reset and skipBytes
 * throw, which leaves skipFully as the skipping method that keeps position in step. length is only
 * known when the source is a byte array or another instance of this class.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ByteOrderedDataInputStream extends InputStream implements DataInput {

    public final DataInputStream input;
    // Total length of the underlying data, or -1 if unknown.
    public int length;
    /**
     * Counts bytes consumed through this object and starts at 0 even when wrapping another
     * instance. Most reads add their size before reading, so a read that fails at end of stream
     * still advances it, and read() advances even when it returns -1.
     */
    public int position;
    /**
     * Only LITTLE_ENDIAN and BIG_ENDIAN are handled by the multi-byte integer reads; with any
     * other value, such as null, they consume the bytes, report an error and return 0.
     */
    public ByteOrder byteOrder;
    /**
     * Scratch space for skipFully, allocated at 8192 bytes on first need and reused afterward.
     */
    public byte[] buffer;

    public ByteOrderedDataInputStream(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        // Set after delegation because the delegated constructor stores -1 for a plain
        // ByteArrayInputStream.
        length = bytes.length;
    }

    public ByteOrderedDataInputStream(InputStream in) {
        this(in, ByteOrder.BIG_ENDIAN);
    }

    public ByteOrderedDataInputStream(InputStream in, ByteOrder byteOrder) {
        input = new DataInputStream(in);
        input.mark(0);
        position = 0;
        this.byteOrder = byteOrder;
        // A wrapped instance of this class passes on its known length, but not its position.
        if (in instanceof ByteOrderedDataInputStream) {
            length = ((ByteOrderedDataInputStream) in).length;
        } else {
            length = -1;
        }
    }

    @Override
    public final int available() throws IOException {
        return input.available();
    }

    /**
     * Skips exactly n bytes or throws EOFException. position changes only after the loop, so it is
     * unchanged if skipping fails; with n = 10000 and a skip() that always returns 0, it reads
     * 8192 bytes and then 1808.
     */
    public final void skipFully(int n) throws IOException {
        int bytesSkipped = 0;
        while (bytesSkipped < n) {
            int toSkip = n - bytesSkipped;
            int skipped = (int) input.skip(toSkip);
            if (skipped > 0) {
                bytesSkipped += skipped;
            } else {
                // skip() made no progress, so read into a scratch buffer instead
                if (buffer == null) {
                    buffer = new byte[8192];
                }

                int bytesToSkip = Math.min(8192, toSkip);
                if ((skipped = input.read(buffer, 0, bytesToSkip)) == -1) {
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }

                bytesSkipped += skipped;
            }
        }

        position += bytesSkipped;
    }

    @Override
    public final int read() throws IOException {
        ++position;
        return input.read();
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int bytesRead = input.read(b, off, len);
        // A return of -1 at end of stream leaves position unchanged.
        if (bytesRead > 0) {
            position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        ++position;
        return input.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        ++position;
        // Reads the raw int so that end of stream (-1) can be told apart from the byte 0xFF, which
        // the cast turns into -1.
        int ch = input.read();
        if (ch < 0) {
            throw new EOFException();
        } else {
            return (byte) ch;
        }
    }

    @Override
    public final char readChar() throws IOException {
        position += 2;
        return input.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Decoded through readLong, so byteOrder applies and position grows by 8.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        // The full length is counted before reading, so a stream that ends early still advances
        // position by buffer.length.
        position += buffer.length;
        input.readFully(buffer);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        position += length;
        input.readFully(buffer, offset, length);
    }

    @Override
    public final int readInt() throws IOException {
        position += 4;
        int ch1 = input.read();
        int ch2 = input.read();
        int ch3 = input.read();
        int ch4 = input.read();
        // Each valid byte is 0 to 255, so the OR is negative only when some read returned -1.
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new EOFException();
        } else if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // For bytes 01 02 03 04 this gives 0x04030201, while the big-endian branch gives
            // 0x01020304.
            return ((ch4 << 24) + (ch3 << 16) + (ch2 << 8) + ch1);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((ch1 << 24) + (ch2 << 16) + (ch3 << 8) + ch4);
        } else {
            ErrorReporter.report("Invalid byte order: " + byteOrder, null);
            return 0;
        }
    }

    @Override
    public final String readLine() {
        // Consumes nothing and leaves position unchanged.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        position += 8;
        int ch1 = input.read();
        int ch2 = input.read();
        int ch3 = input.read();
        int ch4 = input.read();
        int ch5 = input.read();
        int ch6 = input.read();
        int ch7 = input.read();
        int ch8 = input.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new EOFException();
        } else if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because an int shift count is taken
            // modulo 32 and would misplace the upper bytes.
            return (((long) ch8 << 56) + ((long) ch7 << 48) + ((long) ch6 << 40)
                    + ((long) ch5 << 32) + ((long) ch4 << 24) + ((long) ch3 << 16)
                    + ((long) ch2 << 8) + (long) ch1);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (((long) ch1 << 56) + ((long) ch2 << 48) + ((long) ch3 << 40)
                    + ((long) ch4 << 32) + ((long) ch5 << 24) + ((long) ch6 << 16)
                    + ((long) ch7 << 8) + (long) ch8);
        } else {
            ErrorReporter.report("Invalid byte order: " + byteOrder, null);
            return 0;
        }
    }

    @Override
    public final short readShort() throws IOException {
        position += 2;
        int ch1 = input.read();
        int ch2 = input.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        } else if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The short cast restores the sign: big-endian bytes FF FE give 0xFFFE, which is -2.
            return (short) ((ch2 << 8) + ch1);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((ch1 << 8) + ch2);
        } else {
            ErrorReporter.report("Invalid byte order: " + byteOrder, null);
            return 0;
        }
    }

    @Override
    public final String readUTF() throws IOException {
        position += 2;
        return input.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        ++position;
        return input.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        position += 2;
        int ch1 = input.read();
        int ch2 = input.read();
        if ((ch1 | ch2) < 0) {
            throw new EOFException();
        } else if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Unlike readShort, the result stays in 0 to 65535, so big-endian FF FE gives 65534.
            return (ch2 << 8) + ch1;
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (ch1 << 8) + ch2;
        } else {
            ErrorReporter.report("Invalid byte order: " + byteOrder, null);
            return 0;
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
