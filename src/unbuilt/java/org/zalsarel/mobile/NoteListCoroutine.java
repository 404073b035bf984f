/*
 * Holds two no-argument actions on one note, picked by constructor. Kind 0 starts a list-screen
 * block with the component, the note id and the loading state. Kind 1 first writes false to that
 * state through AudioPlayerKt.writeOpenState and then starts a detail-screen block with only the
 * note id and the component. Both use SizeUtils.launch on the stored scope and return Unit.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.SizeUtils;
import unnamed.BeforeChangeListener;
import unnamed.MutableStateHolder;
import unnamed.ContextHolder;

public final class NoteListCoroutine implements Function0 {
    public final ContextHolder scope;
    public final String noteId;
    public final MutableState loadingState;
    public final ApplicationComponent noteRepository;
    // Selects which action this instance performs
    public final byte kind;

    /**
     * The two constructors take the same four values in different orders, and only that order
     * decides whether kind is 0 or 1.
     */
    public NoteListCoroutine(ContextHolder scope, ApplicationComponent noteRepository, String noteId, MutableState loadingState) {
        this.kind = 0;
        this.scope = scope;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
        this.loadingState = loadingState;
    }

    public NoteListCoroutine(ContextHolder scope, MutableState loadingState, ApplicationComponent noteRepository, String noteId) {
        this.kind = 1;
        this.scope = scope;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState isLoading = loadingState;
                ApplicationComponent appComponent = noteRepository;
                String noteId = this.noteId;
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteListScreen$28$1$1$1$1(appComponent, noteId, isLoading, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                MutableState isLoading = loadingState;
                String noteId = this.noteId;
                ApplicationComponent appComponent = noteRepository;
                // The state is reset before the block starts, and unlike kind 0, the block itself
                // is not given the state.
                AudioPlayerKt.writeOpenState(isLoading, false);
                SizeUtils.launch(scope, null, null, new MainActivityKt$NoteDetailScreen$17$1$3$2$3$11$1$1(null, noteId, appComponent), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
