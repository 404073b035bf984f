/*
 * One-argument rq0 callback that holds two actions, chosen by mode, which the constructor fixes:
 * mode 0 takes a Boolean argument and mode 1 a String. firstCapture and secondCapture change type
 * by mode and g() casts them back, so each constructor must match its branch. Mode 0 sets
 * busyState to TRUE, clears pendingState, passes a task to nc2.L and returns that call's result.
 * Mode 1 only reads busyState as a flag, clears pendingState and returns fa3.a.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import java.util.List;

import unnamed.eq1;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;
import unnamed.rq0;

public final class RemoteMissingHandler implements rq0 {
    // Selects which of the two actions this instance performs.
    public final byte mode;
    public final o30 scope;
    public final eq1 busyState;
    public final eq1 pendingState;
    public final ApplicationComponent noteRepository;
    public final String noteTitle;
    public final Object firstCapture;
    public final eq1 messageState;
    public final Object secondCapture;

    /**
     * Mode 0 constructor. firstCapture holds the qq0 success message and secondCapture the
     * Resources.
     */
    public RemoteMissingHandler(o30 scope, eq1 busyState, eq1 pendingState, ApplicationComponent noteRepository,
            String noteTitle, qq0 firstCapture, Resources secondCapture, eq1 messageState) {
        mode = 0;
        this.scope = scope;
        this.busyState = busyState;
        this.pendingState = pendingState;
        this.noteRepository = noteRepository;
        this.noteTitle = noteTitle;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.messageState = messageState;
    }

    @Override
    public final Object g(Object obj) {
        byte mode = this.mode;
        Object secondCapture = this.secondCapture;
        Object firstCapture = this.firstCapture;
        o30 scope = this.scope;
        switch (mode) {
            case 0:
                {
                    qq0 successMessage = (qq0) firstCapture;
                    Resources resources = (Resources) secondCapture;
                    // A null argument throws NullPointerException on unboxing, before any holder
                    // changes.
                    boolean booleanValue = (Boolean) obj;
                    Boolean busy = Boolean.TRUE;
                    eq1 busyState = this.busyState;
                    busyState.setValue(busy);
                    eq1 pendingState = this.pendingState;
                    pendingState.setValue(null);
                    // Unlike mode 1, this branch returns whatever nc2.L returns instead of fa3.a.
                    return nc2.L(scope, null, null,
                            new MainActivityKt$NoteDetailScreen$resolveRemoteMissing$1$1$1(this.noteRepository,
                            this.noteTitle, booleanValue, successMessage, resources, this.messageState, pendingState,
                            busyState, null), 3);
                }
            default:
                {
                    List fileAssetList = (List) firstCapture;
                    eq1 resultState = (eq1) secondCapture;
                    String shareTitle = (String) obj;
                    // A null title throws here, before pendingState is cleared.
                    shareTitle.getClass();
                    // In this mode busyState is only read and is passed to the task as
                    // sharingAlsoDownload. It must hold a non-null Boolean or unboxing throws.
                    boolean sharingAlsoDownload = (Boolean) this.busyState.getValue();
                    this.pendingState.setValue(null);
                    nc2.L(scope, null, null,
                            new MainActivityKt$NoteListScreen$40$2$1$1(this.noteRepository, this.noteTitle,
                            fileAssetList, shareTitle, sharingAlsoDownload, this.messageState, resultState, null), 3);
                    return fa3.a;
                }
        }
    }

    /**
     * Mode 1 constructor. firstCapture holds the List and secondCapture the result eq1, and the
     * argument order puts messageState before secondCapture.
     */
    public RemoteMissingHandler(o30 scope, eq1 busyState, eq1 pendingState, ApplicationComponent noteRepository,
            String noteTitle, List firstCapture, eq1 messageState, eq1 secondCapture) {
        mode = 1;
        this.scope = scope;
        this.busyState = busyState;
        this.pendingState = pendingState;
        this.noteRepository = noteRepository;
        this.noteTitle = noteTitle;
        this.firstCapture = firstCapture;
        this.messageState = messageState;
        this.secondCapture = secondCapture;
    }
}
