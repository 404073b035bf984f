/*
 * Function0 whose a() builds a MainActivityKt$NoteListScreen$11$3$2$1$2$1$4$4$1$1 task from the
 * repository, note id and list state captured at construction. It passes the task to nc2.L on the
 * stored scope and returns Unit.a.
 */
package org.zalsarel.mobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ListState;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;

public final class NoteListSyncTask implements Function0 {
    public final o30 scope;
    public final ApplicationComponent noteRepository;
    public final String noteId;
    public final ListState listState;

    public NoteListSyncTask(o30 scope, ApplicationComponent noteRepository, String noteId, ListState listState) {
        this.scope = scope;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
        this.listState = listState;
    }

    @Override
    public final Object a() {
        String noteId = this.noteId;
        ListState listState = this.listState;
        ApplicationComponent noteRepository = this.noteRepository;
        // A new task is built on every call, so repeated calls each hand a separate task to nc2.L.
        MainActivityKt$NoteListScreen$11$3$2$1$2$1$4$4$1$1 task = new MainActivityKt$NoteListScreen$11$3$2$1$2$1$4$4$1$1(
                noteRepository, noteId, listState, null);
        nc2.L(this.scope, null, null, task, 3);
        return Unit.a;
    }
}
