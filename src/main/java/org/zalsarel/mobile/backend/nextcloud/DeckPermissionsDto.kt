/*
 * Holds a deck edit permission, read by Gson from the JSON key PERMISSION_EDIT.
 */
package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.annotations.SerializedName

data class DeckPermissionsDto(
    @SerializedName("PERMISSION_EDIT") val edit: Boolean? = null,
)
