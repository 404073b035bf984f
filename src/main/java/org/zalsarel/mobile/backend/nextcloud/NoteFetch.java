package org.zalsarel.mobile.backend.nextcloud;

import kotlin.jvm.functions.Function3;

/**
 * Fetches one note by its remote id. (R8 had merged it into NoteApiFunction as its default variant.)
 */
public final class NoteFetch implements Function3<CapabilitiesApi, NotesApi, ZalsaRelApi, Object> {
    public final long value;

    public NoteFetch(long j) {
        this.value = j;
    }

    /**
     * Only notesApi is used. The capabilities and ZalsaRel arguments are ignored.
     */
    private final Object fetchNote(CapabilitiesApi capabilitiesApi, NotesApi notesApi, ZalsaRelApi zalsaRelApi) throws java.io.IOException {
        notesApi.getClass();
        return NextcloudNoteHelpers.parseRemoteNote(notesApi.getNote(this.value).execute());
    }

    @Override
    public final Object invoke(CapabilitiesApi capabilitiesApi, NotesApi notesApi, ZalsaRelApi zalsaRelApi) {
        try {
            return fetchNote(capabilitiesApi, notesApi, zalsaRelApi);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
