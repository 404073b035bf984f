/*
 * Handles a dismiss for a NavigationResult: it always runs onDismissRequest first, then closes the
 * result unless shouldCloseProvider is present and returns false. The default and 0 branches
 * behave the same, so action doesn't change the outcome.
 */
package unnamed;

public final class DismissAction implements Filter {

    public final byte action;

    public final BeforeChangeListener onDismissRequest;

    public final BeforeChangeListener shouldCloseProvider;

    public DismissAction(BeforeChangeListener click, BeforeChangeListener callback, byte variant) {
        this.action = variant;
        onDismissRequest = click;
        shouldCloseProvider = callback;
    }

    @Override
    public final Object invoke(Object requester) {
        switch (action) {
            default: {
                NavigationResult requesterResult = (NavigationResult) requester;
                onDismissRequest.invoke();
                BeforeChangeListener callback = shouldCloseProvider;
                // A null provider means the result is always closed. The provider's Boolean is
                // unboxed, so a null return from it would throw.
                if (!(callback != null && !(Boolean) callback.invoke())) {
                    requesterResult.close();
                }
                break;
            }
            case 0: {
                NavigationResult requesterResult2 = (NavigationResult) requester;
                onDismissRequest.invoke();
                BeforeChangeListener callback = shouldCloseProvider;
                boolean shouldClose = true;
                if (callback != null && !(Boolean) callback.invoke()) {
                    shouldClose = false;
                }
                if (shouldClose) {
                    requesterResult2.close();
                }
                break;
            }
        }
        return UnitResult.INSTANCE;
    }

}
