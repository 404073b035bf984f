/*
 * Submits a new Deck card, built from the form's title, description and due date, to the target
 * stack and then passes the created card's id to onCreated.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException

private suspend fun createDeckCardState(
    component: ApplicationComponent,
    accountId: String,
    target: DeckStackRef,
    onCreated: (String) -> Unit,
    resources: Resources,
    cardTitle: MutableState<String>,
    cardDescription: MutableState<String>,
    selectedDueAt: MutableState<Long?>,
    createError: MutableState<String?>,
    creatingCard: MutableState<Boolean>
) {
    try {
        val createdId = component.createDeckCard(
            accountId,
            target,
            DeckCardDraft(
                dueAt = selectedDueAt.value,
                title = cardTitle.value,
                description = cardDescription.value
            )
        )
        onCreated(createdId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Falls back to a localized message when the exception has none.
        createError.value =
            e.message ?: resources.getString(R.string.deck_create_card_failed)
        // Only the failure path clears creatingCard; after success this function leaves it
        // unchanged.
        creatingCard.value = false
    }
}
