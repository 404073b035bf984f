package org.zalsarel.mobile

import android.app.Application
import android.net.Uri
import unnamed.Account
import unnamed.Backend

class AvatarLoader(private val application: Application) {
    suspend fun load(account: Account): ByteArray? {
        // Encodes the user name so a slash or space stays inside one path segment.
        val path = "/index.php/avatar/${Uri.encode(account.userName)}/128"
        return Backend.fetchAttachmentStream(application, path, account.host)?.use { it.readBytes() }
    }
}
