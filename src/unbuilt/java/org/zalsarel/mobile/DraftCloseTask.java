/*
 * Runs cleanup through a(). It first passes draftSink to b() on the result of lifecycleOwner.g().
 * It then hands an ApplicationComponent$saveDraftInBackground$1 task to nc2.L on the repository's
 * coroutineScope, but only when saveEnabled holds true and draftText holds a non-null string.
 * Last, it closes any MarkdownSession held in markdownSession.
 */
package org.zalsarel.mobile;

import org.zalsarel.mobile.markdown.MarkdownSession;

import unnamed.bb1;
import unnamed.eq1;
import unnamed.jb0;
import unnamed.nc2;

public final class DraftCloseTask implements jb0 {
    public final bb1 lifecycleOwner;
    public final DraftSnapshot draftSink;
    public final eq1 saveEnabled;
    public final eq1 draftText;
    public final ApplicationComponent noteRepository;
    public final String noteId;
    public final eq1 markdownSession;

    public DraftCloseTask(bb1 lifecycleOwner, DraftSnapshot draftSink, eq1 saveEnabled, eq1 draftText,
            ApplicationComponent noteRepository, String noteId, eq1 markdownSession) {
        this.lifecycleOwner = lifecycleOwner;
        this.draftSink = draftSink;
        this.saveEnabled = saveEnabled;
        this.draftText = draftText;
        this.noteRepository = noteRepository;
        this.noteId = noteId;
        this.markdownSession = markdownSession;
    }

    @Override
    public final void a() {
        this.lifecycleOwner.g().b(this.draftSink);
        // Unboxing throws NullPointerException if saveEnabled holds null. A false value skips the
        // save, but the session below is still closed.
        if ((Boolean) this.saveEnabled.getValue()) {
            String str = (String) this.draftText.getValue();
            // A null draft saves nothing. An empty string is not null, so it is still passed on.
            if (str != null) {
                ApplicationComponent repository = this.noteRepository;
                nc2.L(repository.coroutineScope, null, null,
                        new ApplicationComponent$saveDraftInBackground$1(repository, this.noteId, str, null), 3);
            }
        }
        MarkdownSession markdownSession = (MarkdownSession) this.markdownSession.getValue();
        // The session is closed whether or not a save was started, and a null holder value is
        // skipped.
        if (markdownSession != null) {
            markdownSession.close();
        }
    }
}
