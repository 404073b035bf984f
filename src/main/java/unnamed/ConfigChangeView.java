/*
 * A bare View whose only behavior is to run the Runnable supplied at construction each time the
 * platform delivers a configuration change to it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

/** Runs an action upon a configuration change. */
public final class ConfigChangeView extends View {
    public final Runnable configChangeAction;

    public ConfigChangeView(Runnable action, Context context) {
        super(context);
        this.configChangeAction = action;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        configuration.getClass();
        this.configChangeAction.run();
    }
}
