package org.zalsarel.mobile.backend.nextcloud

import com.nextcloud.android.sso.aidl.NextcloudRequest
import java.util.Locale
import org.zalsarel.mobile.core.FolderPathUtils
import unnamed.FolderListing
import unnamed.FolderListingUtils
import unnamed.FolderSummary
import unnamed.NoteFileTypes

/** WebDAV folder operations for the note folders and the notes-folder choice. */
internal object NextcloudFolders {
    /** Creates [path] below the notes folder [notesDav], one segment after the other (405: exists). */
    fun create(client: WebDavClient, notesDav: String, path: String) {
        FolderListingUtils.validateFolderName(path)
        var dav = notesDav
        for (segment in path.split('/')) {
            dav = NextcloudBackend.joinPath(dav, segment)
            try {
                client.execute(request("MKCOL", dav), 0)
            } catch (e: WebDavStatusException) {
                if (e.statusCode != 405) throw NextcloudNoteHelpers.fromHttpStatus(e.statusCode, e)
            }
        }
    }

    /** Deletes [path] below the notes folder if it has no children; true when it is gone. */
    fun removeEmpty(client: WebDavClient, notesDav: String, path: String): Boolean {
        FolderListingUtils.validateFolderName(path)
        val dav = NextcloudBackend.joinPath(notesDav, path)
        val children = FolderListingUtils.listFolder(client, dav) ?: return true
        if (children.isNotEmpty()) return false
        try {
            client.execute(request("DELETE", dav), 0)
        } catch (e: WebDavStatusException) {
            if (e.statusCode != 404) throw NextcloudNoteHelpers.fromHttpStatus(e.statusCode, e)
        }
        return true
    }

    /** The folder [path] of the user's files ([rootDav]) with its subfolders, or null when missing. */
    fun browse(client: WebDavClient, rootDav: String, path: String, fileSuffix: String): FolderListing? {
        val folder = NoteFileTypes.normalizePath(path)
        val entries = FolderListingUtils.listFolder(client, NextcloudBackend.joinPath(rootDav, folder)) ?: return null
        val children = entries.filter { it.isDirectory && !it.name.startsWith('.') }.mapNotNull { child ->
            val childPath = if (folder.isEmpty()) child.name else "$folder/${child.name}"
            FolderListingUtils.listFolder(client, NextcloudBackend.joinPath(rootDav, childPath))
                ?.let { FolderListingUtils.summarizeFolder(childPath, it, fileSuffix) }
        }
        return FolderListing(FolderListingUtils.summarizeFolder(folder, entries, fileSuffix), children.sortedBy { it.path.lowercase(Locale.ROOT) })
    }

    /** Top-level folders of the user's files ([rootDav]) named "Notes" in one of the known languages. */
    fun discover(client: WebDavClient, rootDav: String): List<String> {
        val entries = FolderListingUtils.listFolder(client, rootDav) ?: return emptyList()
        return entries.filter { it.isDirectory && NoteFileTypes.noteNames.contains(it.name.lowercase(Locale.ROOT)) }
            .map { it.name }
            .filter { FolderPathUtils.normalize(it) == it }
            .sorted()
    }

    private fun request(method: String, url: String): NextcloudRequest =
        NextcloudRequest.Builder().setMethod(method).setUrl(url).build()
}
