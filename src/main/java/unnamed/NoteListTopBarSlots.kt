package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * The note list top bar's fixed icon slots (the first commit's ComposableSingletons lambdas the
 * bar names), as composable (Composer, Int) values for compiled-form callers.
 */
object NoteListTopBarSlots {
    /** NoteSearchPanel's clear-note-selection button icon. */
    @JvmField val clearIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.action_clear_selection)) }

    /** NoteSearchPanel's close-note-search button icon. */
    @JvmField val closeIcon: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.action_close_search)) }
}
