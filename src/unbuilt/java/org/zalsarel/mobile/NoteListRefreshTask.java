/*
 * Each call to a builds a new MainActivityKt$NoteListScreen$11$3$2$1$2$1$4$3$1$1 from the stored
 * noteRepository and listState and passes it with the stored scope to nc2.L.
 */
package org.zalsarel.mobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.ListState;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;

public final class NoteListRefreshTask implements Function0 {
    public final o30 scope;
    public final ApplicationComponent noteRepository;
    public final ListState listState;

    /**
     * The three references are stored as given and read again on every call to a.
     */
    public NoteListRefreshTask(o30 scope, ApplicationComponent noteRepository, ListState listState) {
        this.scope = scope;
        this.noteRepository = noteRepository;
        this.listState = listState;
    }

    @Override
    public final Object a() {
        // Nothing here changes state or checks for a task already running, so every call launches
        // another task.
        MainActivityKt$NoteListScreen$11$3$2$1$2$1$4$3$1$1 task = new MainActivityKt$NoteListScreen$11$3$2$1$2$1$4$3$1$1(
                this.noteRepository, this.listState, null);
        // The result of nc2.L is discarded, so a always returns Unit.a.
        nc2.L(this.scope, null, null, task, 3);
        return Unit.a;
    }
}
