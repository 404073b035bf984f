package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import retrofit2.Response;

/**
 * Deletes one note by id. Takes the capabilities, notes and ZalsaRel APIs in that order but uses
 * only the notes API.
 */
public final class DeleteNoteAction implements Function3<Object, Object, Object, Object> {
    public final long noteId;

    public DeleteNoteAction(long noteId) {
        this.noteId = noteId;
    }

    @Override
    public final Object invoke(Object capabilitiesArg, Object notesArg, Object zalsaRelArg) {
        try {
            boolean successful;
            CapabilitiesApi capabilitiesApi = (CapabilitiesApi) capabilitiesArg;
            NotesApi notesApi = (NotesApi) notesArg;
            ZalsaRelApi zalsaRelApi = (ZalsaRelApi) zalsaRelArg;
            // getClass() acts as a null check: a null notesApi throws NullPointerException here.
            notesApi.getClass();
            Response response = notesApi.deleteNote(this.noteId).execute();
            successful = response.isSuccessful();
            int i = response.code();
            // A note that is already gone on the server counts as deleted
            if (!successful && i != 404) {
                // Other failures map by status, e.g. 401 becomes Authentication and 503 becomes
                // Retryable.
                throw NextcloudNoteHelpers.fromHttpStatus(i, new NotesHttpException(i));
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Checked exceptions escape unchanged even though invoke declares none.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
