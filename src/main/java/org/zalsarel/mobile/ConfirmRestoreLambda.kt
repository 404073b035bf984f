/*
 * A confirm action for restoring a note version. Invoking it clears the selection, bumps the
 * shared request counter, marks the versions as loading and launches restoreVersion with the new
 * request number. The companion holds the button's label.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.NoteVersion

/** The restore-version confirm action (written from RestoreVersionConfirmButton): restores [version] as the note's text. */
class ConfirmRestoreLambda(
    private val scope: CoroutineScope, private val selected: MutableState<Any?>, private val requestId: MutableIntState,
    private val versions: MutableState<NoteVersionsState>, private val component: ApplicationComponent, private val noteId: String,
    private val version: NoteVersion, private val resources: Resources, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : () -> Unit {
    override fun invoke() {
        selected.value = null
        // The counter is raised before launching, so this restore carries a fresh number (4
        // becomes 5). restoreVersion receives both that number and the counter itself.
        val request = requestId.intValue + 1
        requestId.intValue = request
        versions.value = NoteVersionsState.Loading
        scope.launch { restoreVersion(request, component, noteId, version, resources, requestId, versions) }
    }

    companion object {
        /** The confirm button's label (ComposableSingletons.lambda140). */
        val label: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.trash_restore)) }
    }
}
