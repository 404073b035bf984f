/*
 * One-argument rq0 callback that takes a String input and holds two actions, chosen by mode. Mode
 * 0 reads dialogState as a Boolean, sets secondaryState and dialogState to FALSE, and passes the
 * note, title, input and that flag to a MainActivityKt$NoteDetailScreen$52$1$1 task. Mode 1 sets
 * dialogState to null and passes the input, callback and material3 value to a
 * MainActivityKt$NoteListScreen$21$2$1$1 task. Both branches reject a null input and hand their
 * task to nc2.L on the stored scope.
 */
package org.zalsarel.mobile;

import unnamed.ApiResponse;
import unnamed.eq1;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.rq0;

public final class ToggleSubmitHandler implements rq0 {
    // Selects which of the two actions this instance performs.
    public final byte mode;
    public final o30 scope;
    public final eq1 dialogState;
    public final eq1 secondaryState;
    public final ApplicationComponent noteRepository;
    public final Object firstCapture;
    public final String noteTitle;
    public final Object secondCapture;

    /**
     * Mode 0 constructor. firstCapture is the ApiResponse and secondCapture the result eq1.
     */
    public ToggleSubmitHandler(o30 scope, eq1 dialogState, eq1 secondaryState, ApplicationComponent noteRepository,
            ApiResponse firstCapture, String noteTitle, eq1 secondCapture) {
        mode = 0;
        this.scope = scope;
        this.dialogState = dialogState;
        this.secondaryState = secondaryState;
        this.noteRepository = noteRepository;
        this.firstCapture = firstCapture;
        this.noteTitle = noteTitle;
        this.secondCapture = secondCapture;
    }

    @Override
    public final Object g(Object obj) {
        byte mode = this.mode;
        fa3 unit = fa3.a;
        Object firstCapture = this.firstCapture;
        Object secondCapture = this.secondCapture;
        eq1 dialogState = this.dialogState;
        o30 scope = this.scope;
        switch (mode) {
            case 0:
                {
                    ApiResponse note = (ApiResponse) firstCapture;
                    eq1 resultState = (eq1) secondCapture;
                    String input = (String) obj;
                    input.getClass();
                    // The flag is read before dialogState is overwritten with FALSE, so the task
                    // gets the value from before this call. dialogState must hold a non-null
                    // Boolean here.
                    boolean enabled = (Boolean) dialogState.getValue();
                    Boolean hidden = Boolean.FALSE;
                    this.secondaryState.setValue(hidden);
                    dialogState.setValue(hidden);
                    nc2.L(scope, null, null,
                            new MainActivityKt$NoteDetailScreen$52$1$1(this.noteRepository, note, this.noteTitle,
                            input, enabled, resultState, null), 3);
                    return unit;
                }
            default:
                {
                    rq0 callback = (rq0) secondCapture;
                    androidx.compose.material3.o collectionMeta = (androidx.compose.material3.o) firstCapture;
                    String input = (String) obj;
                    input.getClass();
                    // In mode 1, dialogState is cleared to null rather than FALSE. secondaryState
                    // is not written here but is handed to the task.
                    dialogState.setValue(null);
                    nc2.L(scope, null, null,
                            new MainActivityKt$NoteListScreen$21$2$1$1(this.noteRepository, this.noteTitle, input,
                            callback, collectionMeta, this.secondaryState, null), 3);
                    return unit;
                }
        }
    }

    /**
     * Mode 1 constructor with a different parameter order: secondCapture is the rq0 callback and
     * firstCapture the androidx.compose.material3.o value.
     */
    public ToggleSubmitHandler(o30 scope, eq1 dialogState, ApplicationComponent noteRepository, String noteTitle,
            rq0 secondCapture, androidx.compose.material3.o firstCapture, eq1 secondaryState) {
        mode = 1;
        this.scope = scope;
        this.dialogState = dialogState;
        this.noteRepository = noteRepository;
        this.noteTitle = noteTitle;
        this.secondCapture = secondCapture;
        this.firstCapture = firstCapture;
        this.secondaryState = secondaryState;
    }
}
