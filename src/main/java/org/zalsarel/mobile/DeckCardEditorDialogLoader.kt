/*
 * Fetches a deck card once and copies its title, description and due time into editable Compose
 * state. The fetched card stays in original as the baseline for the edits. A failed fetch sets a
 * localized load error instead.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import unnamed.Account
import unnamed.CardKey
import unnamed.CardState

internal class DeckCardEditorDialogLoader(
    private val component: ApplicationComponent,
    private val account: Account,
    private val link: CardKey,
    private val resources: Resources,
    private val original: MutableState<CardState?>,
    private val loadError: MutableState<String?>,
    private val title: MutableState<String?>,
    private val description: MutableState<String?>,
    private val dueAt: MutableState<Long?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A non-null original means the card is already loaded, so repeated calls do nothing. This
        // keeps the user's edits to title, description and dueAt from being overwritten by a fresh
        // fetch.
        if (original.value != null) return
        loadError.value = null
        original.value = null
        try {
            val loaded = component.deckCard(account.id, link)
            original.value = loaded
            title.value = loaded.title
            description.value = loaded.description
            dueAt.value = loaded.dueAt
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            loadError.value = DeckCardEditorUiKt.getErrorMessage(exception, resources)
        }
    }
}
