/*
 * Deletes one note by id through the NotesApi passed as the second argument and returns Unit when
 * the deletion is accepted. Any other status is thrown through fromHttpStatus wrapping a
 * NotesHttpException, and checked exceptions leave unchanged through rethrow.
 */
package org.zalsarel.mobile.backend.nextcloud;

import unnamed.ComposableLambda;
import unnamed.NextcloudRequestCall;
import unnamed.Request;
import unnamed.Unit;

public final class NoteDeleter implements ComposableLambda {
    public final long noteId;

    public NoteDeleter(final long noteId) {
        this.noteId = noteId;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        try {
            NotesApi api = (NotesApi) p2;
            Request request = ((NextcloudRequestCall) api.deleteNote(noteId)).execute().rawResponse;
            int code = request.code;
            // A note that is already gone counts as deleted
            if (request.successful || code == 404) {
                return Unit.INSTANCE;
            } else {
                // For example, a 500 response becomes fromHttpStatus(500, new
                // NotesHttpException(500)).
                throw NextcloudNoteHelpers.fromHttpStatus(code, new NotesHttpException(code));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
