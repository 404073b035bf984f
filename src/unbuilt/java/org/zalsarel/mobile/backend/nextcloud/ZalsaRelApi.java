package org.zalsarel.mobile.backend.nextcloud;

import java.util.List;

import unnamed.CopyableType;
import unnamed.HttpGet;
import unnamed.QueryParam;

/**
 * ZalsaRel server endpoints. All of them ask for JSON via format=json.
 */
public interface ZalsaRelApi {
    @HttpGet("note/app_info?format=json")
    CopyableType<ZalsaRelAppInfoDto> getAppInfo(@QueryParam("notes_path") String notesPath);

    @HttpGet("note/versions?format=json")
    CopyableType<NoteVersionsDto> getVersions(@QueryParam("file_name") String fileName);

    @HttpGet("note/trashed?format=json")
    CopyableType<TrashedNotesDto> getTrashedNotes(@QueryParam("dir") String dir, @QueryParam("extensions[]") List<String> extensions);

    /**
     * Restoring is a GET that names the trashed file and its timestamp.
     */
    @HttpGet("note/restore_trashed?format=json")
    CopyableType<RestoreTrashedNoteDto> restoreTrashedNote(@QueryParam("file_name") String fileName, @QueryParam("timestamp") long timestamp);
}
