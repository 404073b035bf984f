package unnamed

import org.zalsarel.mobile.core.SyncState

/** Column values of the types SQLite has no column type for. */
class Converters {
    fun toSyncState(value: String): SyncState = SyncState.valueOf(value)

    fun fromSyncState(state: SyncState): String = state.name
}
