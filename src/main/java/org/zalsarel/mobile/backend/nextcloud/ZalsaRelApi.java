/*
 * Retrofit GET endpoints for app info on a notes path, a file's versions, trashed notes in a
 * folder, and restoring one trashed note.
 */
package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * ZalsaRel server endpoints. All of them ask for JSON via format=json.
 */
public interface ZalsaRelApi {
    @GET("note/app_info?format=json")
    Call<ZalsaRelAppInfoDto> getAppInfo(@Query("notes_path") String notesPath);

    @GET("note/versions?format=json")
    Call<NoteVersionsDto> getVersions(@Query("file_name") String fileName);

    /**
     * The extensions list is sent as one extensions[] query parameter per element.
     */
    @GET("note/trashed?format=json")
    Call<TrashedNotesDto> getTrashedNotes(@Query("dir") String dir, @Query("extensions[]") List<String> extensions);

    @GET("note/restore_trashed?format=json")
    Call<RestoreTrashedNoteDto> restoreTrashedNote(@Query("file_name") String fileName, @Query("timestamp") long timestamp);
}
