package org.zalsarel.mobile.backend.nextcloud

/**
 * A Deck card as the cards endpoints return it. duedate is an ISO-8601 instant or null; done is
 * JSON null for an open card, an ISO-8601 instant for a done one, and absent (null here) when the
 * server's Deck app does not know "done". deletedAt reads 0 for a card not deleted.
 */
data class DeckCardDto(
    val id: Long? = null,
    val title: String? = null,
    val description: String? = null,
    val stackId: Long? = null,
    val type: String? = null,
    val order: Int = 0,
    val archived: Boolean = false,
    val done: com.google.gson.JsonElement? = null,
    val duedate: String? = null,
    val deletedAt: Long = 0,
)
