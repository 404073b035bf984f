/*
 * Carries share data that Gson reads from JSON, mapping snake_case keys to properties; all fields
 * are nullable and default to null when absent.
 */
package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.annotations.SerializedName

data class ShareDto(
    val id: String? = null,
    @SerializedName("share_type") val shareType: Int? = null,
    @SerializedName("item_type") val itemType: String? = null,
    val url: String? = null,
    val permissions: Int? = null,
    val password: String? = null,
    @SerializedName("share_with") val shareWith: String? = null,
    val expiration: String? = null,
)
