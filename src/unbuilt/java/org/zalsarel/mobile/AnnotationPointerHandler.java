/*
 * Pointer-input handler that carries sixteen values captured at construction. On each invocation
 * it hands all of them, with a null final argument, to a new
 * ImageAnnotationEditorKt$ImageAnnotationEditor$2$2$1$1 block, and passes that block to
 * androidx.compose.foundation.gestures.e.j together with the pointer scope and continuation. The
 * handler keeps no mutable state of its own. Any changing state lives in the ValueState,
 * ScaleState and ShapeHolder objects it shares with that block.
 */
package org.zalsarel.mobile;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ContinuationSink;
import unnamed.EditorModel;
import unnamed.LayoutInfo;
import unnamed.PointerScope;
import unnamed.ScaleState;
import unnamed.ShapeHolder;
import unnamed.UnitValue;
import unnamed.ValueState;

public final class AnnotationPointerHandler implements PointerInputEventHandler {
    public final int mode;
    public final EditorModel editor;
    public final int step;
    public final long color;
    public final LayoutInfo layout;
    public final ValueState pathsState;
    public final float strokeWidth;
    public final ScaleState scaleState;
    public final ValueState currentPathState;
    public final ShapeHolder shapeHolder;
    public final ValueState startState;
    public final ValueState endState;
    public final ValueState selectionState;
    public final long offset;
    public final long size;
    public final ValueState historyState;

    /**
     * Stores every argument as given, without checks; offset and size are both long and sit side
     * by side, so swapping them at a call site still compiles.
     */
    public AnnotationPointerHandler(int mode, EditorModel editor, int step, long color, LayoutInfo layout,
            ValueState pathsState, float strokeWidth, ScaleState scaleState, ValueState currentPathState,
            ShapeHolder shapeHolder, ValueState startState, ValueState endState, ValueState selectionState,
            long offset, long size, ValueState historyState) {
        this.mode = mode;
        this.editor = editor;
        this.step = step;
        this.color = color;
        this.layout = layout;
        this.pathsState = pathsState;
        this.strokeWidth = strokeWidth;
        this.scaleState = scaleState;
        this.currentPathState = currentPathState;
        this.shapeHolder = shapeHolder;
        this.startState = startState;
        this.endState = endState;
        this.selectionState = selectionState;
        this.offset = offset;
        this.size = size;
        this.historyState = historyState;
    }

    @Override
    public final Object invoke(PointerScope scope, ContinuationSink continuation) {
        // Fields are copied to locals and passed to the block in constructor order, with
        // historyState last.
        ValueState historyState = this.historyState;
        int mode = this.mode;
        EditorModel editor = this.editor;
        int step = this.step;
        long color = this.color;
        LayoutInfo layout = this.layout;
        ValueState pathsState = this.pathsState;
        float strokeWidth = this.strokeWidth;
        ScaleState scaleState = this.scaleState;
        ValueState currentPathState = this.currentPathState;
        ShapeHolder shapeHolder = this.shapeHolder;
        ValueState startState = this.startState;
        ValueState endState = this.endState;
        ValueState selectionState = this.selectionState;
        long offset = this.offset;
        long size = this.size;
        Object result = androidx.compose.foundation.gestures.e.j(scope,
                new ImageAnnotationEditorKt$ImageAnnotationEditor$2$2$1$1(mode, editor, step, color, layout,
                        pathsState, strokeWidth, scaleState, currentPathState, shapeHolder, startState, endState,
                        selectionState, offset, size, historyState, null),
                continuation);
        // COROUTINE_SUSPENDED must be returned as it is so that the caller suspends; any other
        // result is replaced by UnitValue.INSTANCE, discarding whatever e.j returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }
}
