/*
 * Holds one log tag, created once by TagFactory when the class is initialized.
 */
package unnamed;

public abstract class BatteryNotLowTrackerTags {
    public static final String TAG;

    static {
        TAG = TagFactory.createTag("BatteryNotLowTracker");
    }
}
