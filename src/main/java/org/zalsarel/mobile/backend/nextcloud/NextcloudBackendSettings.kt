/*
 * Reads the notes settings through runNotesCall with a new NotesSettingsFetch and returns them as
 * NoteSettings; a wrong result type fails the cast and is converted too.
 */
package org.zalsarel.mobile.backend.nextcloud

import unnamed.Account
import unnamed.NoteSettings

internal class NextcloudBackendSettings(
    private val backend: NextcloudBackend,
    private val account: Account,
) {
    suspend operator fun invoke(): NoteSettings {
        try {
            return backend.runNotesCall(
                account,
                NotesSettingsFetch(),
            ) as NoteSettings
        } catch (error: Throwable) {
            throw error.toBackendException()
        }
    }
}
