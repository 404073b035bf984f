@file:JvmName("ConflictResolveAction")

package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The note body's sync error banner action for a conflict (NoteEditorContent's ContentLambda(onResolveConflict, 1|2),
 * written from its callers): one button that opens the conflict resolution.
 */
fun resolveConflictAction(onResolveConflict: () -> Unit): @Composable () -> Unit = {
    TextButton(onClick = onResolveConflict) {
        Text(stringResource(R.string.resolve_note_conflict))
    }
}
