package org.zalsarel.mobile

import kotlinx.coroutines.launch

/**
 * Passes the tag path and linked flag unchanged to setNoteTag.
 */
internal suspend fun applyNoteTag(component: ApplicationComponent, localId: String, path: List<String>, linked: Boolean) {
    component.setNoteTag(localId, path, linked)
}

/** The tags dialog's change callback: puts ([linked]) or takes off the tag at path on the note. */
class TagsAction(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val component: ApplicationComponent,
    private val localId: String,
) : (List<String>, Boolean) -> Unit {
    override fun invoke(path: List<String>, linked: Boolean) {
        scope.launch { applyNoteTag(component, localId, path, linked) }
    }
}
