/*
 * Closeable, flushable sink contract: h takes a SinkBuffer and a byte count, and c returns a
 * SinkTimeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface pa2 extends Closeable, Flushable {
    void h(SinkBuffer buffer, long byteCount);

    @Override
    void flush();

    SinkTimeout c();

    @Override
    void close();
}
