/*
 * When run, calls invalidateOptionsMenu on the host activity for variant 0, and passes the
 * activity to HostActivity.runDeferredUpdate for every other variant.
 */
package unnamed;

public final class ActivityMenuRunnable implements Runnable {
    public final HostActivity activity;
    public final byte variant;

    public ActivityMenuRunnable(HostActivity hostActivity, byte b) {
        this.variant = b;
        this.activity = hostActivity;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.activity.invalidateOptionsMenu();
                return;
            default:
                HostActivity.runDeferredUpdate(this.activity);
                return;
        }
    }
}
