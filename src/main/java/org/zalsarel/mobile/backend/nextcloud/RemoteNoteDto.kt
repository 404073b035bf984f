package org.zalsarel.mobile.backend.nextcloud

import unnamed.ErrorReporter
import unnamed.RemoteNote

// Most fields are nullable. [toCanonicalRemote] requires all of them to map to [RemoteNote],
// [toDomain] only requires the id.
data class RemoteNoteDto(
    val id: Long?,
    val etag: String? = null,
    val readonly: Boolean = false,
    val content: String? = null,
    val title: String? = null,
    val category: String? = null,
    val modified: Long? = null,
    val favorite: Boolean = false,
    /** The note's internal path on the server; optional. */
    val internalPath: String? = null,
) {
    /** Maps to the canonical [RemoteNote], or reports and returns null if a required field
     *  is missing. */
    fun toCanonicalRemote(): RemoteNote? {
        // Checks run in field order and stop at the first gap, so only one missing field is
        // reported per note.
        val canonicalId = id ?: run {
            ErrorReporter.report("Nextcloud note is missing its id", null)
            return null
        }
        val canonicalEtag = etag ?: run {
            ErrorReporter.report("Nextcloud note is missing its etag", null)
            return null
        }
        val canonicalTitle = title ?: run {
            ErrorReporter.report("Nextcloud note is missing its title", null)
            return null
        }
        val canonicalContent = content ?: run {
            ErrorReporter.report("Nextcloud note is missing its content", null)
            return null
        }
        val canonicalCategory = category ?: run {
            ErrorReporter.report("Nextcloud note is missing its category", null)
            return null
        }
        val canonicalModified = modified ?: run {
            ErrorReporter.report("Nextcloud note is missing its modified timestamp", null)
            return null
        }

        // readonly and favorite default to false, so they never cause a null result.
        return RemoteNote(
            id = canonicalId,
            etag = canonicalEtag,
            title = canonicalTitle,
            content = canonicalContent,
            category = canonicalCategory,
            modified = canonicalModified,
            readonly = readonly,
            favorite = favorite,
        )
    }

    /** Maps to [RemoteNote], or reports and returns null if the id
     *  is missing. */
    fun toDomain(): RemoteNote? {
        val canonicalId = id ?: run {
            ErrorReporter.report("Nextcloud note is missing its id", null)
            return null
        }

        // Unlike toCanonicalRemote, a missing etag, title, content, category or modified is passed
        // on as null instead of rejecting the note.
        return RemoteNote(
            id = canonicalId,
            etag = etag,
            title = title,
            content = content,
            category = category,
            modified = modified,
            readonly = readonly,
            favorite = favorite,
        )
    }
}
