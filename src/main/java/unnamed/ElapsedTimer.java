/*
 * Measures nanoseconds elapsed since this class was initialized, on the monotonic System.nanoTime
 * clock.
 */
package unnamed;

public abstract class ElapsedTimer {
    public static final long startNanos;

    static {
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        return System.nanoTime() - ElapsedTimer.startNanos;
    }
}
