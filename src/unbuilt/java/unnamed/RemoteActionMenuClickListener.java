/*
 * Sends the PendingIntent of a stored RemoteAction when its menu item is clicked, and reports each
 * click that does not throw as handled.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.view.MenuItem;

public final class RemoteActionMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionMenuClickListener(RemoteAction remoteAction) {
        this.action = remoteAction;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            PendingIntent actionIntent = this.action.getActionIntent();
            // From API 34 the intent goes through PendingIntentSender.send; older versions call
            // PendingIntent.send directly.
            if (Build.VERSION.SDK_INT >= 34) {
                PendingIntentSender.send(actionIntent);
                return true;
            }
            actionIntent.send();
            return true;
        } catch (Throwable thrown) {
            // Any failure, including a checked PendingIntent.CanceledException, escapes unchanged;
            // sneakyThrow never returns, and this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
