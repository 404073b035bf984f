package org.zalsarel.mobile.backend.nextcloud

/**
 * deletedAt is non-null and reads 0 when not supplied, unlike the nullable fields. isDoneColumn
 * marks the stack that done cards move to.
 */
data class DeckStackDto(
    val id: Long? = null,
    val title: String? = null,
    val order: Int? = null,
    val deletedAt: Long = 0,
    val cards: List<DeckCardDto>? = null,
    val isDoneColumn: Boolean = false,
)
