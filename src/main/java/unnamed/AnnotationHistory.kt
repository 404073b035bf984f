package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import org.zalsarel.mobile.RedoAction
import org.zalsarel.mobile.UndoAction

/** The annotation editor's shapes with their undo and redo states. */
class AnnotationHistory {
    @JvmField val state: MutableState<List<DrawCommand>> = mutableStateOf(emptyList())
    @JvmField val undoStack: SnapshotStateList<List<DrawCommand>> = mutableStateListOf()
    @JvmField val redoStack: SnapshotStateList<List<DrawCommand>> = mutableStateListOf()

    fun current(): List<DrawCommand> = state.value

    fun items(): List<DrawCommand> = state.value

    fun annotations(): List<DrawCommand> = state.value

    /** Makes [shapes] current; the previous shapes can be brought back with undo, and redo is no longer possible. */
    fun push(shapes: List<DrawCommand>) {
        undoStack.add(state.value)
        redoStack.clear()
        state.value = shapes
    }

    fun undo() = UndoAction(this)()

    fun redo() = RedoAction(this)()
}
