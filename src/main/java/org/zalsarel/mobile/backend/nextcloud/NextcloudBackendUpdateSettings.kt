/*
 * Saves the notes path and file suffix through runNotesCall with NotesSettingsUpdate, after
 * rejecting a suffix outside the built-in set when the account's Notes API version is missing or
 * below 1.3.
 */
package org.zalsarel.mobile.backend.nextcloud

import org.zalsarel.mobile.core.BackendException
import unnamed.Account
import unnamed.NoteSettings

internal class NextcloudBackendUpdateSettings(
    private val notesPath: String?,
    private val fileSuffix: String?,
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    suspend operator fun invoke(): NoteSettings {
        try {
            // A null suffix or one in dottedExtensions skips the version check.
            if (fileSuffix != null && fileSuffix !in NextcloudNoteHelpers.dottedExtensions) {
                // Suffixes outside the built-in set need Notes API 1.3 or newer
                val apiVersion = account.apiVersion ?: ""
                // A null or blank apiVersion fails without calling compareVersions; otherwise the
                // version must compare at or above "1.3".
                if (!(!apiVersion.isBlank() && NextcloudVersions.compareVersions(apiVersion, "1.3") >= 0)) {
                    // This is caught below as well and passed through toBackendException.
                    throw BackendException.FeatureUnavailable("Custom file extensions require Nextcloud Notes API 1.3 or newer", null)
                }
            }
            // The request is sent only after the check passes, so a rejected suffix never reaches
            // the server.
            return backend.runNotesCall(account, NotesSettingsUpdate(notesPath, fileSuffix)) as NoteSettings
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
