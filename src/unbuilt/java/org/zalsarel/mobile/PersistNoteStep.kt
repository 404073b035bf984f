package org.zalsarel.mobile

import unnamed.NoteActions

/**
 * Writes [source] as the local draft for [localId] with no comparison or delay.
 */
private suspend fun NoteActions.persistNoteStep(
    component: ApplicationComponent,
    localId: String,
    source: String,
) = component.saveDraftLocally(localId, source)
