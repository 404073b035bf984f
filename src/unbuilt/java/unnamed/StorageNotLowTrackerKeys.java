/*
 * Holds the tag string for the StorageNotLowTracker, built once at class load.
 */
package unnamed;

public abstract class StorageNotLowTrackerKeys {
	public static final String TRACKER_NAME = Trackers.tag("StorageNotLowTracker");
}
