/*
 * Reacts to back gestures for one of two owners, chosen by the constructor and recorded in kind.
 * With a Coordinator (kind 0) it uses the given config, starts disabled, only null-checks the
 * started event and calls the coordinator's onDone on completion. With a DismissibleHost (kind 1)
 * it uses BackConfig.DEFAULT, starts enabled, passes the started event to the superclass and runs
 * the host's onBackAction if one is set. Cancel and progress events do nothing for either owner.
 */
package unnamed;

public final class ActionObserver extends BackCallback {

    public final byte kind;
    public final Object owner;

    public ActionObserver(Coordinator coordinator, Config config) {
        super();

        kind = 0;
        owner = coordinator;
        this.config = config;
        enabled = false;
    }

    public ActionObserver(DismissibleHost fragment) {
        super();

        kind = 1;
        owner = fragment;
        config = BackConfig.DEFAULT;
        enabled = true;
    }

    @Override
    public final void onCancelled() {
        switch (kind) {

            default:
                ;
        }
    }

    @Override
    public final void onCompleted() {
        switch (kind) {

            case 1:
                Action action = ((DismissibleHost) owner).onBackAction;
                if (action != null) action.invoke();
                break;

            default:
                ((Coordinator) owner).onDone.invoke();
        }
    }

    @Override
    public final void onProgressed(BackEventData backEventData) {
        switch (kind) {

            default:
                ;
        }
    }

    @Override
    public final void onStarted(BackEventData backEventData) {

        switch (kind) {

            case 0:
                backEventData.getClass();
                break;

            default:
                super.onStarted(backEventData);
        }
    }

    private final void resetState() {
    }

    private final void handleEvent(BackEventData backEventData) {

    }
}
