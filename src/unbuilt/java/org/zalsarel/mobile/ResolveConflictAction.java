/*
 * Two-argument callback that receives two Boolean choices. When conflictState holds a Conflict, it
 * sets resolvingState true, clears pendingConflict and hands a
 * MainActivityKt$NoteDetailScreen$resolveConflict$1$1$1 task to nc2.L. That task carries the
 * conflict, both choices, the resources and the state holders. With no conflict, it only returns
 * fa3.a.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.Conflict;
import unnamed.eq1;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.vq0;

public final class ResolveConflictAction implements vq0 {
    public final o30 scope;
    public final eq1 conflictState;
    public final eq1 resolvingState;
    public final eq1 pendingConflict;
    public final ApplicationComponent noteRepository;
    public final String noteTitle;
    public final Resources resources;
    public final eq1 completionState;

    public ResolveConflictAction(o30 scope, eq1 conflictState, eq1 resolvingState, eq1 pendingConflict,
            ApplicationComponent noteRepository, String noteTitle, Resources resources, eq1 completionState) {
        this.scope = scope;
        this.conflictState = conflictState;
        this.resolvingState = resolvingState;
        this.pendingConflict = pendingConflict;
        this.noteRepository = noteRepository;
        this.noteTitle = noteTitle;
        this.resources = resources;
        this.completionState = completionState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Both arguments are unboxed first, so a null choice throws even when no conflict is
        // present.
        boolean firstChoice = (Boolean) obj;
        boolean secondChoice = (Boolean) obj2;
        // The conflict is read at call time, not at construction, so the current held value
        // decides whether anything runs.
        Conflict conflict = (Conflict) this.conflictState.getValue();
        if (conflict != null) {
            eq1 resolving = this.resolvingState;
            // resolving and pending are updated before the task exists, and the task also receives
            // them.
            MainActivityState.setBoolean(resolving, true);
            eq1 pending = this.pendingConflict;
            pending.setValue(null);
            MainActivityKt$NoteDetailScreen$resolveConflict$1$1$1 task = new MainActivityKt$NoteDetailScreen$resolveConflict$1$1$1(
                    this.noteRepository, this.noteTitle, conflict, firstChoice, secondChoice, this.resources,
                    this.completionState, pending, resolving, null);
            nc2.L(this.scope, null, null, task, 3);
        }
        return fa3.a;
    }
}
