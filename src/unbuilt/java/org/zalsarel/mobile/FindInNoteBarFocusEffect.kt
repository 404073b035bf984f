/*
 * Requests focus through the given requester, but only when focusOnOpen is set.
 */
package org.zalsarel.mobile

import unnamed.Job

private class FindInNoteBarFocusEffect(
    private val focusOnOpen: Boolean,
    private val focusRequester: Job
) {
    operator fun invoke() {
        if (focusOnOpen) {
            Job.requestFocus(focusRequester)
        }
    }
}
