package unnamed;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.Lifecycle$State;

// Keeps an observer's lifecycle state and forwards events to it.
public final class LifecycleStateTracker {
    public Lifecycle$State currentState;
    public EventObserver observer;

    /**
     * The lower state is in effect while the observer runs, and the event's target state is stored
     * only once dispatch returns.
     */
    public final void handleEvent(StateOwner owner, Lifecycle$Event event) {
        Lifecycle$State targetState = event.a();
        Lifecycle$State currentState = this.currentState;
        // the lower of the two states is in effect while the observer is notified
        this.currentState = targetState.compareTo(currentState) < 0 ? targetState : currentState;
        observer.dispatch(owner, event);
        this.currentState = targetState;
    }
}
