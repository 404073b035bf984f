/*
 * Implements two ways of finishing an edit on a note, selected by the constructor that built the
 * instance. Kind 0 clears a flag and, if a saved value exists, starts a block that receives it
 * together with the callback and the draft state; otherwise it calls the callback directly. Kind 1
 * compares the current text with the saved value: when they differ it raises a confirmation flag,
 * and when they match it either starts a cancel block for the text or calls the callback. Any
 * other kind throws IllegalStateException.
 */
package org.zalsarel.mobile;

import android.content.Context;

import unnamed.ObjectEquality;
import unnamed.SizeUtils;
import unnamed.BeforeChangeListener;
import unnamed.MutableStateHolder;
import unnamed.StateHolder;
import unnamed.Unit;
import unnamed.ContextHolder;
import unnamed.PreferenceStore;

public final class NoteEditCoroutine implements BeforeChangeListener {
    public final String noteId;
    public final BeforeChangeListener onEmptyCallback;
    public final Object dialogState;
    public final MutableStateHolder textState;
    public final ContextHolder scope;
    public final Object draftState;
    public final ApplicationComponent noteRepository;
    // Selects which action this instance performs
    public final byte kind;

    /**
     * Builds kind 0. Both constructors fill every field and differ only in kind and argument
     * order.
     */
    public NoteEditCoroutine(ContextHolder scope, BeforeChangeListener onEmptyCallback, MutableStateHolder textState, MutableStateHolder dialogState, ApplicationComponent noteRepository, String noteId, MutableStateHolder draftState) {
        this.kind = 0;
        this.scope = scope;
        this.onEmptyCallback = onEmptyCallback;
        this.textState = textState;
        this.dialogState = dialogState;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
        this.draftState = draftState;
    }

    public NoteEditCoroutine(BeforeChangeListener onEmptyCallback, MutableStateHolder textState, MutableStateHolder dialogState, MutableStateHolder draftState, ContextHolder scope, ApplicationComponent noteRepository, String noteId) {
        this.kind = 1;
        this.onEmptyCallback = onEmptyCallback;
        this.textState = textState;
        this.dialogState = dialogState;
        this.draftState = draftState;
        this.scope = scope;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                StateHolder savedState = (MutableStateHolder) dialogState;
                MutableStateHolder draft = (MutableStateHolder) draftState;
                // In kind 0, textState holds a Boolean rather than text, and it is set to false
                // before anything else happens.
                textState.setValue(false);
                String saved = (String) savedState.getValue();
                BeforeChangeListener callback = onEmptyCallback;
                if (saved != null) {
                    SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$21$1$1$1(noteRepository, noteId, saved, callback, draft, null), 3);
                } else {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StateHolder savedState = (MutableStateHolder) dialogState;
                MutableStateHolder confirmState = (MutableStateHolder) draftState;
                // For example, text "a" against saved "b" only raises the confirmation flag and
                // leaves the callback uncalled. Equal values go on to the cancel path instead.
                if (!ObjectEquality.areEqual((String) textState.getValue(), (String) savedState.getValue())) {
                    confirmState.setValue(true);
                } else {
                    String text = (String) textState.getValue();
                    BeforeChangeListener callback = onEmptyCallback;
                    if (text != null) {
                        SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$cancelEditing$1$1$1$1(noteRepository, noteId, text, callback, null), 3);
                    } else {
                        // When the text is null, the callback runs at once and no block is
                        // started.
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            }
        }
        throw new IllegalStateException("Unknown kind " + kind);
    }
}
