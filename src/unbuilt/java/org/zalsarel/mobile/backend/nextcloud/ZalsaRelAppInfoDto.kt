package org.zalsarel.mobile.backend.nextcloud

import unnamed.v82

/**
 * Every field has a default, so the class can be built with any key absent.
 */
internal data class ZalsaRelAppInfoDto(
    @v82("versions_app")
    val versionsApp: Boolean = false,
    @v82("trash_app")
    val trashApp: Boolean = false,
    val versioning: Boolean = false,
    @v82("app_version")
    val appVersion: String? = null,
    @v82("notes_path_exists")
    val notesPathExists: Boolean = false,
)
