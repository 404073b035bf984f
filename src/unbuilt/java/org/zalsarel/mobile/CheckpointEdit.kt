/*
 * Passes a draft checkpoint for a possibly null note id to the component.
 */
package org.zalsarel.mobile

internal suspend fun checkpointEdit(
    component: ApplicationComponent,
    localId: String?,
    source: String
) = component.checkpointDraft(localId, source)
