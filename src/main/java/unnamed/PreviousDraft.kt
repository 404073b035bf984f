package unnamed

import org.zalsarel.mobile.core.SyncState

/** The note as it was when editing began, so an edit undone to that text restores its time and state. */
data class PreviousDraft(val text: String, val modifiedAt: Long, val syncState: SyncState)
