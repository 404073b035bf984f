/*
 * Two-argument callback that takes a List and a Boolean. It rejects a null list, builds a
 * MainActivityKt$NoteDetailScreen$55$1$1 task from the repository, note id, list and flag, and
 * passes that task to nc2.L on the stored scope.
 */
package org.zalsarel.mobile;

import java.util.List;

import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.vq0;

public final class NoteDetailListAction implements vq0 {
    public final o30 scope;
    public final ApplicationComponent noteRepository;
    public final String noteId;

    public NoteDetailListAction(o30 scope, ApplicationComponent noteRepository, String noteId) {
        this.scope = scope;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        List list = (List) obj;
        // A null flag throws NullPointerException on unboxing. A null list throws on getClass().
        // Either way, no task is created.
        boolean enabled = (Boolean) obj2;
        list.getClass();
        MainActivityKt$NoteDetailScreen$55$1$1 task = new MainActivityKt$NoteDetailScreen$55$1$1(this.noteRepository,
                this.noteId, list, enabled, null);
        nc2.L(this.scope, null, null, task, 3);
        return fa3.a;
    }
}
