/*
 * Loads one account's Deck boards by delegating to the application component.
 */
package org.zalsarel.mobile

internal suspend fun loadDeckBoardsForAccount(
    component: ApplicationComponent,
    accountId: String
) = component.deckBoards(accountId)
