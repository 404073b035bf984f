package org.zalsarel.mobile

/**
 * Clears the pending state held by the component.
 */
internal fun ApplicationComponent.clearPendingState() {
    // Overwrites whatever was pending; later reads see no pending state.
    pendingStates.set(null)
}
