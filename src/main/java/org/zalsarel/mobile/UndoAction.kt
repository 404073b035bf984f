package org.zalsarel.mobile

import unnamed.AnnotationHistory

/**
 * Steps the edit back: the current shapes move onto the redo stack and the last undo state becomes
 * current.
 */
internal class UndoAction(
    private val history: AnnotationHistory,
) {

    /**
     * Steps the edit back (a no-op while the undo stack is empty).
     */
    operator fun invoke() {
        val previous = history.undoStack
        if (previous.isEmpty()) return
        val list1 = history.redoStack
        val list = history.current()

        // Saving the current shapes first lets a later redo bring them back.
        list1.add(list)

        val lastElement = history.undoStack
        val lastRemoved = lastElement.removeAt(lastElement.size - 1)
        // One state moves between the stacks per call, so undo followed by redo returns to the
        // same shapes.
        history.state.value = lastRemoved
    }
}
