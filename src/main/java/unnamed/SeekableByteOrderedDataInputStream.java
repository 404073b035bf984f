/*
 * Adds absolute seeking to a byte-ordered input by marking the underlying stream at its start, so
 * any earlier offset can be reached again later.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
   public SeekableByteOrderedDataInputStream(InputStream stream) {
      super(stream);
      if(stream.markSupported()) {
         this.input.mark(Integer.MAX_VALUE);
      } else {
         ErrorReporter.report("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset", null);
         throw null;
      }
   }

   public void seek(long target) throws IOException {
      long remaining = target;
      // Going backwards resets to the start mark and skips the whole target; going forward skips
      // only the gap, e.g. position 10 to target 25 skips 15.
      if(this.position > target) {
         this.position = 0;
         this.input.reset();
      } else {
         remaining = target - (long)this.position;
      }

      this.skipFully((int)remaining);
   }

   public SeekableByteOrderedDataInputStream(byte[] bytes) {
      super(bytes);
      this.input.mark(Integer.MAX_VALUE);
   }
}
