/*
 * Abstract base that combines the Trackable and Listenable interfaces and adds no members.
 */
package unnamed;

public abstract class AbstractTrackable implements Trackable, Listenable {
}
