/*
 * Holds a navigation-event dispatcher and an on-back-pressed dispatcher, at least one of which
 * must be given.
 */
package unnamed;

public final class BackDispatcherHolder {
    public final NavigationEventDispatcher navigationDispatcher;
    public final OnBackPressedDispatcher backPressedDispatcher;

    public BackDispatcherHolder(final NavigationEventDispatcher navigationDispatcher, final OnBackPressedDispatcher backPressedDispatcher) {
        super();
        this.navigationDispatcher = navigationDispatcher;
        this.backPressedDispatcher = backPressedDispatcher;
        // The expression is null only when both arguments are null; (null, dispatcher) passes.
        // Otherwise throw null raises a NullPointerException after logging.
        if ((navigationDispatcher == null ? backPressedDispatcher : navigationDispatcher) != null) {
            return;
        }
        Logger.error("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
        throw null;
    }
}
