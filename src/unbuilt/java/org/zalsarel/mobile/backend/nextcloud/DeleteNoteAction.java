package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import unnamed.ApiResponse;
import unnamed.ComposableFunction3;
import unnamed.ExecutableCall;
import unnamed.RawResponse;
import unnamed.UnitValue;

/**
 * Deletes one note by id. Takes the capabilities, notes and ZalsaRel APIs in that order but uses
 * only the notes API.
 */
public final class DeleteNoteAction implements ComposableFunction3 {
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
            List list = NextcloudSupport.NOTE_EXTENSIONS;
            // getClass() acts as a null check: a null notesApi throws NullPointerException here.
            notesApi.getClass();
            ApiResponse response = ((ExecutableCall) notesApi.deleteNote(this.noteId)).execute();
            RawResponse rawResponse = response.raw;
            successful = rawResponse.successful;
            int i = rawResponse.code;
            // A note that is already gone on the server counts as deleted
            if (!successful && i != 404) {
                // Other failures map by status, e.g. 401 becomes Authentication and 503 becomes
                // Retryable.
                throw NextcloudSupport.backendExceptionForStatus(i, new NotesHttpException(i));
            }
            return UnitValue.INSTANCE;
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
