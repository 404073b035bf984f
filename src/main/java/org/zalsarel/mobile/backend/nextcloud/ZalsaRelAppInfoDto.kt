/*
 * Holds app feature flags and a version string; Gson reads the snake_case JSON keys through
 * @SerializedName, while versioning keeps its field name.
 */
package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.annotations.SerializedName

internal data class ZalsaRelAppInfoDto(
    @SerializedName("versions_app")
    val versionsApp: Boolean = false,
    @SerializedName("trash_app")
    val trashApp: Boolean = false,
    val versioning: Boolean = false,
    @SerializedName("app_version")
    val appVersion: String? = null,
    @SerializedName("notes_path_exists")
    val notesPathExists: Boolean = false,
)
