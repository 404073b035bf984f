/*
 * Passes a draft's local id and content straight to checkpointDraft, suspending until it returns.
 */
package org.zalsarel.mobile

private suspend fun ApplicationComponent.checkpointDraftInBackground(
    localId: String,
    content: String,
) {
    checkpointDraft(localId, content)
}
