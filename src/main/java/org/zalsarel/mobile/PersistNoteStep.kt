/*
 * Forwards the arguments unchanged to checkpointDraft and returns its result.
 */
package org.zalsarel.mobile


internal suspend fun persistNoteStep(
    component: ApplicationComponent,
    localId: String,
    source: String,
) = component.checkpointDraft(localId, source)
