package org.zalsarel.mobile.backend.nextcloud;

import com.nextcloud.android.sso.api.EmptyResponse;

import java.util.List;

import unnamed.BodyParam;
import unnamed.CopyableType;
import unnamed.HeaderParam;
import unnamed.HttpDelete;
import unnamed.HttpGet;
import unnamed.HttpPost;
import unnamed.HttpPut;
import unnamed.PathParam;
import unnamed.QueryParam;

/**
 * Notes endpoints. The ETag headers use standard HTTP conditional request rules.
 */
public interface NotesApi {
    @HttpGet("notes")
    CopyableType<List<RemoteNoteDto>> getNotes(@QueryParam("pruneBefore") long pruneBefore, @HeaderParam("If-None-Match") String ifNoneMatch, @QueryParam("chunkSize") int chunkSize);

    @HttpGet("notes")
    CopyableType<List<RemoteNoteDto>> getNotesChunk(@QueryParam("pruneBefore") long pruneBefore, @HeaderParam("If-None-Match") String ifNoneMatch, @QueryParam("chunkSize") int chunkSize, @QueryParam("chunkCursor") String chunkCursor);

    @HttpGet("notes/{id}")
    CopyableType<RemoteNoteDto> getNote(@PathParam("id") long id);

    @HttpPost("notes")
    CopyableType<RemoteNoteDto> createNote(@BodyParam NoteWriteDto note);

    @HttpPut("notes/{id}")
    CopyableType<RemoteNoteDto> updateNote(@PathParam("id") long id, @HeaderParam("If-Match") String etagHeader, @BodyParam NoteWriteDto note);

    @HttpDelete("notes/{id}")
    CopyableType<EmptyResponse> deleteNote(@PathParam("id") long id);

    @HttpGet("settings")
    CopyableType<NotesSettingsDto> getSettings();

    @HttpPut("settings")
    CopyableType<NotesSettingsDto> updateSettings(@BodyParam NotesSettingsWriteDto settings);
}
