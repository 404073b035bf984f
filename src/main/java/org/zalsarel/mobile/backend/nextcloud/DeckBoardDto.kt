package org.zalsarel.mobile.backend.nextcloud

/**
 * A Deck board as GET boards / boards/{id} return it; deletedAt reads 0 for a board not deleted.
 */
data class DeckBoardDto(
    val id: Long? = null,
    val title: String? = null,
    val archived: Boolean = false,
    val deletedAt: Long = 0,
    val permissions: DeckPermissionsDto? = null,
)
