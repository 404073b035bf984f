package org.zalsarel.mobile

import unnamed.Job
import unnamed.MutableStateHolder

private class NewNoteNameFocusEffect(
    private val focusRequester: Job,
    private val fieldPlacedDelegate: MutableStateHolder<Boolean>
) {
    /**
     * Does nothing before placement, so it must run again after placement.
     */
    operator fun invoke() {
        // Focus can only be requested once the field has been placed
        if (fieldPlacedDelegate.value) {
            Job.requestFocus(focusRequester)
        }
    }
}
