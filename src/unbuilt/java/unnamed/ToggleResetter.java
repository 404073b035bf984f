/*
 * Each call to resetToggles calls h(false) on the coordinator's listener and then g(false) on its
 * worker.
 */
package unnamed;

public final class ToggleResetter {
    public final Coordinator toggles;

    public ToggleResetter(ToggleHost blockContainer, Coordinator coordinator) {
        toggles = coordinator;
    }

    public final void resetToggles() {
        toggles.listener.h(false);
        toggles.worker.g(false);
    }
}
