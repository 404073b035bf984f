package org.zalsarel.mobile.backend.nextcloud

/**
 * Body of POST boards/{b}/stacks/{s}/cards: a plain card with an optional ISO-8601 due date.
 */
data class DeckCardWriteDto(
    val title: String,
    val description: String?,
    val duedate: String?,
    val type: String = "plain",
)
