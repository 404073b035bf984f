/*
 * Declares one close method for releasing whatever an implementation holds.
 */
package unnamed;

public interface Releasable {
    void close();
}
