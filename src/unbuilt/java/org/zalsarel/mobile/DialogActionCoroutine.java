/*
 * Provides no-argument actions for dialogs on note screens, chosen by kind. Kind 0 starts an
 * audio-related block and then calls its done callback. Kind 1 advances a page counter and loads
 * versions for that page. Kind 2 hides a dialog and starts work for the current note. Any other
 * kind clears two states and starts work on a list. Each branch casts the generic fields to the
 * types it needs, so the constructor's arguments must match the kind.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import kotlin.collections.EmptyList;

import unnamed.LoadingState;
import unnamed.SizeUtils;
import unnamed.IntStateImpl;
import unnamed.BeforeChangeListener;
import unnamed.NoteItem;
import unnamed.MutableStateHolder;
import unnamed.StateHolder;
import unnamed.Unit;
import unnamed.LinkPreview;
import unnamed.ContextHolder;

public final class DialogActionCoroutine implements BeforeChangeListener {
    public final ApplicationComponent noteRepository;
    public final String noteId;
    public final Object callback;
    public final ContextHolder scope;
    public final Object firstState;
    public final Object secondState;
    // Selects which action this instance performs
    public final byte kind;

    /**
     * Fixes kind to 2, while the seven-argument constructor accepts any kind.
     */
    public DialogActionCoroutine(MutableStateHolder firstState, MutableStateHolder secondState, ContextHolder scope, ApplicationComponent noteRepository, String noteId, BeforeChangeListener callback) {
        this.kind = 2;
        this.firstState = firstState;
        this.secondState = secondState;
        this.scope = scope;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
        this.callback = callback;
    }

    public DialogActionCoroutine(ContextHolder scope, Object callback, Object firstState, ApplicationComponent noteRepository, String noteId, Object secondState, byte kind) {
        this.kind = kind;
        this.scope = scope;
        this.callback = callback;
        this.firstState = firstState;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BeforeChangeListener onDone = (BeforeChangeListener) callback;
                Context ctx = (Context) firstState;
                String s = (String) secondState;
                SizeUtils.launch(scope, null, null, new AudioPlayerKt$AudioPlayerDialog$3$1$1$1(ctx, noteRepository, noteId, s, null), 3);
                // onDone is called right after SizeUtils.launch returns.
                onDone.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                LinkPreview itemId = (LinkPreview) callback;
                MutableStateHolder versionsState = (MutableStateHolder) firstState;
                Resources resources = (Resources) secondState;
                // The same object is handed to the block as a LinkPreview and used here as an
                // IntStateImpl. For example, a counter at 2 becomes 3, and page 3 is what the
                // block receives.
                IntStateImpl counter = (IntStateImpl) itemId;
                counter.setIntValue(counter.getIntValue() + 1);
                int page = counter.getIntValue();
                LoadingState loading = LoadingState.INSTANCE;
                // Versions show as loading before the request starts. This is the only branch that
                // returns the launch result instead of Unit.
                versionsState.setValue(loading);
                return SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$showVersions$1$1$1(page, noteRepository, noteId, resources, itemId, versionsState, null), 3);
            }
            case 2: {
                MutableStateHolder visibleState = (MutableStateHolder) firstState;
                StateHolder noteState = (MutableStateHolder) secondState;
                BeforeChangeListener onDone = (BeforeChangeListener) callback;
                visibleState.setValue(false);
                NoteItem note = (NoteItem) noteState.getValue();
                // With no current note the dialog still closes, but nothing is started.
                if (note != null) {
                    SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$24$1$1$1$1(noteRepository, note, noteId, onDone, null), 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableStateHolder clearedState = (MutableStateHolder) callback;
                MutableStateHolder listState = (MutableStateHolder) firstState;
                List list = (List) secondState;
                // Both states are reset before the launch, while the block still receives the list
                // captured at construction.
                clearedState.setValue(null);
                listState.setValue(EmptyList.INSTANCE);
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteListScreen$30$2$1$1$1(noteRepository, noteId, list, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
