package org.zalsarel.mobile

/**
 * Passes the tag path and linked flag unchanged to setNoteTag.
 */
private suspend fun applyNoteTag(component: ApplicationComponent, localId: String, path: List<String>, linked: Boolean) {
    component.setNoteTag(localId, path, linked)
}
