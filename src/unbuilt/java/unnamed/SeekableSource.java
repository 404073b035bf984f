/*
 * Works out a size for each l() call, records it in start or end fields depending on access.D(),
 * and passes it to access.U0 with the matching callback. The size is two ints packed into one
 * long. When D() is false and a source exists, the size comes from the source's result; otherwise
 * it comes from intrinsicContext.d(j). cachedOffset keeps the last value worked out on the
 * D()-false path, and c1() clears it.
 */
package unnamed;

public final class SeekableSource extends s31 {
    public final xb endCallback;
    public final xb startCallback;
    public b83 source;
    public eq1 sink;
    public zb handler;
    public long startPosition;
    public q72 startRange;
    public long endPosition;
    public q72 endRange;
    public long cachedOffset;

    public SeekableSource(b83 source, eq1 sink, zb handler) {
        super((byte) 1);
        this.source = source;
        this.sink = sink;
        this.handler = handler;
        this.startPosition = 0L;
        this.endPosition = 0L;
        this.startCallback = new xb(this, (byte) 0);
        this.endCallback = new xb(this, (byte) 1);
        // Both packed halves hold Integer.MIN_VALUE: nothing cached yet.
        this.cachedOffset = -9223372034707292160L;
    }

    @Override
    public void c1() {
        // Resets to the same empty sentinel the constructor sets.
        cachedOffset = -9223372034707292160L;
    }

    @Override
    public ll1 l(ol1 access, gl1 intrinsicContext, long j) {
        q72 independent = intrinsicContext.d(j);

        long j2;

        if (access.D()) {
            // Packs c into the high 32 bits and g into the low 32: c = 3, g = 5 gives
            // 0x0000000300000005. The mask keeps a negative g from filling the high half with
            // ones.
            j2 = (long) (independent.c) << 32 | (independent.g & 0xffffffffL);
        } else {
            b83 src = source;
            if (src != null) {
                long j3 = (long) (independent.c) << 32 | (independent.g & 0xffffffffL);
                // With a source, the size comes from src.a's result instead of independent; both
                // wb callbacks get the packed pair and differ only in their mode byte.
                a83 launch = src.a(new wb(this, j3, (byte) 0), null, null, new wb(this, j3, (byte) 1));
                j2 = ((g31) launch.getValue()).a;
                cachedOffset = ((g31) launch.getValue()).a;
            } else {
                j2 = (long) (independent.c) << 32 | (independent.g & 0xffffffffL);
                cachedOffset = j2;
            }
        }

        // D() picks both which size is used and where it is kept: true writes startRange and
        // startPosition and passes startCallback, false writes the end fields and passes
        // endCallback. cachedOffset is written only on the false path.
        if (access.D()) {
            startRange = independent;
            startPosition = j2;
            xb callback = startCallback;
            // Unpacks the long: the arithmetic shift gives back the high int, and the cast of the
            // masked value gives back the low int, so 0x0000000300000005 yields 3 and 5.
            return access.U0((int) (j2 >> 32), (int) (j2 & 0xffffffffL), kotlin.collections.b.W(), callback);
        }

        endRange = independent;
        endPosition = j2;
        xb callback = endCallback;
        return access.U0((int) (j2 >> 32), (int) (j2 & 0xffffffffL), kotlin.collections.b.W(), callback);
    }
}
