/*
 * Groups four no-argument actions chosen by kind, each starting a block with SizeUtils.launch on
 * the stored scope. Kind 0 first writes false through AudioPlayerKt.writeExpandedState and then
 * starts a menu-state block. Kind 1 starts a block for a string and the component. Kind 2 starts
 * the leave-edit-mode block with two states. Kind 3, or any other value, starts the
 * leave-note-screen block with a callback and a state. Every branch returns Unit.
 */
package org.zalsarel.mobile;

import unnamed.BeforeChangeListener;
import unnamed.ContextHolder;
import unnamed.MutableStateHolder;
import unnamed.SizeUtils;
import unnamed.Unit;

public final class NoteActionCoroutine implements BeforeChangeListener {
    public final ContextHolder scope;
    public final Object secondValue;
    public final Object firstValue;
    // Selects which action this instance performs
    public final byte kind;

    /**
     * Sets kind 3, which invoke handles in its default branch. Here secondValue holds the callback
     * and firstValue the state, matching the casts in that branch.
     */
    public NoteActionCoroutine(ContextHolder scope, BeforeChangeListener secondValue, MutableStateHolder firstValue) {
        this.kind = 3;
        this.scope = scope;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
    }

    public NoteActionCoroutine(ContextHolder scope, Object firstValue, Object secondValue, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableStateHolder state = (MutableStateHolder) firstValue;
                androidx.compose.material3.l menuState = (androidx.compose.material3.l) secondValue;
                // The expanded flag is cleared synchronously, before the menu block is started.
                AudioPlayerKt.writeExpandedState(state, false);
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteListScreen$11$1$1$3$3$3$4$1$1(menuState, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                ApplicationComponent component = (ApplicationComponent) firstValue;
                String s = (String) secondValue;
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteListScreen$11$3$1$1$1(null, s, component), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableStateHolder firstState = (MutableStateHolder) firstValue;
                MutableStateHolder secondState = (MutableStateHolder) secondValue;
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$leaveEditMode$1$1$1(firstState, secondState, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                BeforeChangeListener callback = (BeforeChangeListener) secondValue;
                MutableStateHolder state = (MutableStateHolder) firstValue;
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$leaveNoteScreen$1$1$1(callback, state, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
