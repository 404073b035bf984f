package org.zalsarel.mobile.backend.nextcloud

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.zalsarel.mobile.core.BackendException
import unnamed.Note
import unnamed.NoteShare
import unnamed.NoteShareInfo
import unnamed.NoteSyncOperation
import unnamed.SharePolicy
import unnamed.ShareUpdate

/** Public link shares of notes through the OCS sharing API (share type 3 is a public link). */
object NoteShares {
    private const val PUBLIC_LINK = 3
    private val gson = Gson()

    /** The sharing state from a shares listing: the first public link of the note, if any. */
    @JvmStatic
    fun shareInfo(policy: SharePolicy, body: Any): NoteShareInfo {
        val share = shares(body).firstOrNull { it.shareType == PUBLIC_LINK }?.let { toShare(it, policy) }
        return NoteShareInfo(policy, share)
    }

    /** Creates a public link of [note] with [password] (none when empty) and gives the note's link. */
    @JvmStatic
    fun create(capabilities: CapabilitiesApi, notes: NotesApi, shares: ShareApi, note: Note, password: String): NoteShare? {
        val body = JsonObject()
        body.addProperty("path", ShareResponses.getSharedNotePath(notes, note))
        body.addProperty("shareType", PUBLIC_LINK)
        if (password.isNotEmpty()) body.addProperty("password", password)
        ShareResponses.unwrapShareResponse(shares.createShare(body).execute())
        return (NoteSyncOperation(note, 1).invoke(capabilities, notes, shares) as NoteShareInfo).share
    }

    /** Sets or removes the password of [share]. */
    @JvmStatic
    fun update(shares: ShareApi, share: NoteShare, update: ShareUpdate): NoteShare {
        val body = JsonObject()
        body.addProperty("password", update.password.orEmpty())
        val answer = ShareResponses.unwrapShareResponse(shares.updateShare(share.id, body).execute())
        return this.shares(answer).firstOrNull()?.let { toShare(it, share.policy) }
            ?: throw BackendException.Protocol("Nextcloud returned an empty share", null)
    }

    @JvmStatic
    fun delete(shares: ShareApi, share: NoteShare) {
        val response = shares.deleteShare(share.id).execute()
        // A share already gone counts as deleted.
        if (!response.isSuccessful && response.code() != 404) ShareResponses.unwrapShareResponse(response)
    }

    /** The shares in ocs.data of an answer: a list, or one share object. */
    private fun shares(body: Any): List<ShareDto> {
        val data = ShareResponses.getObjectField("ocs", body as JsonObject)?.get("data")
        return when (data) {
            is JsonArray -> data.map { gson.fromJson(it, ShareDto::class.java) }
            is JsonObject -> listOf(gson.fromJson(data, ShareDto::class.java))
            else -> throw BackendException.Protocol("Nextcloud returned a malformed sharing response", null)
        }
    }

    private fun toShare(dto: ShareDto, policy: SharePolicy): NoteShare {
        val id = dto.id ?: throw BackendException.Protocol("Nextcloud share is missing its id", null)
        val url = dto.url ?: throw BackendException.Protocol("Nextcloud share is missing its link", null)
        return NoteShare(id, url, !dto.password.isNullOrEmpty(), policy)
    }
}
