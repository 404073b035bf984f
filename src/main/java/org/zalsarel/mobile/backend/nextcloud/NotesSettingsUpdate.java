/*
 * Sends the two captured settings to the Notes API in one update request, then builds a
 * NoteSettings from the server's answer rather than from the values that were sent.
 */
package org.zalsarel.mobile.backend.nextcloud;

import kotlin.jvm.functions.Function3;

import unnamed.NoteSettings;

/**
 * Writes a new notes path and/or file suffix (null leaves one unchanged) and returns what the server
 * stored. (R8 had merged it into ComposeLambda3 as case 10.)
 */
public final class NotesSettingsUpdate implements Function3<CapabilitiesApi, NotesApi, ZalsaRelApi, Object> {
    public final String captured1;
    public final String captured2;

    public NotesSettingsUpdate(String notesPath, String fileSuffix) {
        this.captured1 = notesPath;
        this.captured2 = fileSuffix;
    }

    @Override
    public final Object invoke(CapabilitiesApi arg1, NotesApi arg2, ZalsaRelApi arg3) {
        try {
                {
                    String notesPath = this.captured1;
                    String fileSuffix = this.captured2;
                    NotesApi notesApi = arg2;
                    // requireResponseBody takes the body of the executed call under the label
                    // settings. Only the NotesApi argument is used.
                    NotesSettingsDto notesSettingsDto = (NotesSettingsDto) NextcloudNoteHelpers.requireResponseBody(notesApi.updateSettings(new NotesSettingsWriteDto(notesPath,
                            fileSuffix)).execute(), "settings", false);
                    String savedPath = notesSettingsDto.getNotesPath();
                    // The stored suffix is checked by validateFileSuffix before it is returned,
                    // while the path is passed through as the server gave it.
                    String savedSuffix = NextcloudNoteHelpers.validateFileSuffix(notesSettingsDto);
                    return new NoteSettings(savedPath, savedSuffix);
                }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
