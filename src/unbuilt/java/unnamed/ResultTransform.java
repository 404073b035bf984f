/*
 * Maps a value to a result, given a SuspendContinuation.
 */
package unnamed;

public interface ResultTransform {
   Object apply(Object value, SuspendContinuation continuation);
}
