/*
 * Fetches an account's avatar through the backend and reads it fully into bytes, or returns null
 * when no stream comes back.
 */
package org.zalsarel.mobile

import android.app.Application
import android.net.Uri
import unnamed.Account
import unnamed.BackendErrors

class AvatarLoader(private val application: Application) {
    suspend fun load(account: Account): ByteArray? {
        val path = "/index.php/avatar/${Uri.encode(account.userId)}/128"
        return BackendErrors.fetchAttachmentStream(application, path, account.ssoAccountName)?.use { it.readBytes() }
    }
}
