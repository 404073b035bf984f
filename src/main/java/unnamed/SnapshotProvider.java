/*
 * Declares one method, provideSnapshot, that returns a StateListener.
 */
package unnamed;

public interface SnapshotProvider {
    StateListener provideSnapshot();
}
