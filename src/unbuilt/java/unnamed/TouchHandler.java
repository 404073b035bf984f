/*
 * Holds one shared instance, exposed as instance, with an onViewTouch entry point taking a view
 * and two state objects.
 */
package unnamed;

import android.view.View;

public final class TouchHandler {
    public static final TouchHandler instance = new TouchHandler();

    public final boolean onViewTouch(View view, CustomState state, TouchState touchState) {
        throw null;
    }
}
