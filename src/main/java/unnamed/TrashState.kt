package unnamed

/**
 * What the server-trash dialog shows: nothing, a loading message, an error, or the trashed notes.
 * TrashLoaded, TrashedNotesLoaded, TrashState.Loaded are [TrashItems]; TrashFailure, TrashFailed,
 * TrashLoadFailed, TrashState.Error are [TrashError].
 */
sealed interface TrashState

object TrashHidden : TrashState

object TrashLoading : TrashState

data class TrashError(val message: String) : TrashState

data class TrashItems(val items: List<TrashedNote>) : TrashState
