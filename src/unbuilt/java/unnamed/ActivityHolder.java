package unnamed;

import org.zalsarel.mobile.ApplicationComponent;

public final class ActivityHolder {
    /**
     * Set once in the constructor and never reassigned.
     */
    public final ApplicationComponent activity;

    public ActivityHolder(ApplicationComponent activity) {
        this.activity = activity;
    }
}
