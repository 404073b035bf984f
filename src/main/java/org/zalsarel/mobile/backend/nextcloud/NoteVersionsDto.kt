/*
 * Pairs note versions with the messages from the JSON key error_messages; both default to empty
 * lists.
 */
package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.annotations.SerializedName

data class NoteVersionsDto(
    val versions: List<NoteVersionDto> = emptyList(),
    @SerializedName("error_messages") val errorMessages: List<String> = emptyList(),
)
