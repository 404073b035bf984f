/*
 * Loading the class calls LogTags.withPrefix once with the WorkProgressUpdater tag.
 */
package unnamed;

public final class WorkProgressUpdaterLog {
    static {
        LogTags.withPrefix("WorkProgressUpdater");
    }
}
