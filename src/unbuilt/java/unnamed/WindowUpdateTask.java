/*
 * Deferred action that sends an HTTP/2 window update for one stream through the session's writer.
 * An IOException closes the whole session with PROTOCOL_ERROR for both error codes and passes the
 * exception along.
 */
package unnamed;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public final class WindowUpdateTask implements Action {
    public final Http2Session connection;
    public final int streamId;
    /**
     * Number of bytes the peer may send in addition on this stream, passed to the writer
     * unchanged.
     */
    public final long increment;

    public WindowUpdateTask(Http2Session session, int streamId, long increment) {
        this.connection = session;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        Http2Session session = this.connection;
        int i = this.streamId;
        long j = this.increment;
        try {
            session.writer.windowUpdate(i, j);
        } catch (IOException e) {
            // A write failure ends the whole session, not just this stream; invoke still returns
            // Unit, so the caller sees no exception.
            session.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
        }
        return UnitValue.INSTANCE;
    }
}
