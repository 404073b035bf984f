package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.JsonObject

/**
 * ocs.data of the capabilities answer: [capabilities] holds one object per app ("notes",
 * "zalsarel", "files_sharing", "password_policy", "deck", ...), null when the server sent none.
 */
data class CapabilitiesData(
    val capabilities: JsonObject?,
)
