/*
 * Retrofit endpoints for listing, reading, creating, updating and deleting notes, and for reading
 * and writing notes settings.
 */
package org.zalsarel.mobile.backend.nextcloud;

import com.nextcloud.android.sso.api.EmptyResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotesApi {
    /**
     * pruneBefore and the If-None-Match etag go with every listing; getNotesChunk is the same
     * request with a chunkCursor for the next chunk.
     */
    @GET("notes")
    Call<List<RemoteNoteDto>> getNotes(@Query("pruneBefore") long pruneBefore, @Header("If-None-Match") String ifNoneMatch, @Query("chunkSize") int chunkSize);

    @GET("notes")
    Call<List<RemoteNoteDto>> getNotesChunk(@Query("pruneBefore") long pruneBefore, @Header("If-None-Match") String ifNoneMatch, @Query("chunkSize") int chunkSize, @Query("chunkCursor") String chunkCursor);

    @GET("notes/{id}")
    Call<RemoteNoteDto> getNote(@Path("id") long id);

    @POST("notes")
    Call<RemoteNoteDto> createNote(@Body NoteWriteDto note);

    /**
     * The If-Match header makes the update conditional on the note's current etag, and HTTP
     * answers a mismatch with 412.
     */
    @PUT("notes/{id}")
    Call<RemoteNoteDto> updateNote(@Path("id") long id, @Header("If-Match") String etagHeader, @Body NoteWriteDto note);

    @DELETE("notes/{id}")
    Call<EmptyResponse> deleteNote(@Path("id") long id);

    @GET("settings")
    Call<NotesSettingsDto> getSettings();

    @PUT("settings")
    Call<NotesSettingsDto> updateSettings(@Body NotesSettingsWriteDto settings);
}
