/*
 * Extends ByteInput and ReadableByteChannel with string decoding, an InputStream view and an
 * int-returning readFrom that takes a ByteSink.
 */
package unnamed;

import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface TextByteChannel extends ByteInput, ReadableByteChannel {
    String readString(Charset charset);

    InputStream asInputStream();

    int readFrom(ByteSink byteSink);
}
