package org.zalsarel.mobile

import unnamed.AnnotationHistory

/**
 * Steps the edit forward again: the current shapes move back onto the undo stack and the last redo state
 * becomes current. The redo stack is never cleared here.
 */
internal class RedoAction(
    private val history: AnnotationHistory,
) {

    /**
     * Steps the edit forward again (a no-op while the redo stack is empty).
     */
    operator fun invoke() {
        val previous = history.redoStack
        if (previous.isEmpty()) return
        val list2 = history.undoStack
        val list = history.current()

        // Mirrors undo: the current shapes go onto the undo stack so a later undo returns to them.
        list2.add(list)

        val lastElement = history.redoStack
        val lastRemoved = lastElement.removeAt(lastElement.size - 1)
        // Each call takes exactly one redo state; once the stack is empty, further calls return
        // early.
        history.state.value = lastRemoved
    }
}
