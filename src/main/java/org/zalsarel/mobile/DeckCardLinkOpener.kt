package org.zalsarel.mobile

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import unnamed.Account

/** Opens the deck-card link directly and closes the dialog when the remembered
 *  choice is [DeckLinkOpening.DECK]; otherwise leaves the dialog open. */
internal class DeckCardLinkOpener(
    private val remembered: DeckLinkOpening?,
    private val context: Context,
    private val component: ApplicationComponent,
    private val account: Account,
    private val url: String,
    private val onDismiss: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // No remembered choice (null) also leaves the dialog open.
        if (remembered != DeckLinkOpening.DECK) return
        DeckCardEditorUiKt.openDeckLink(context, component, account, url)
        // Only reached if openDeckLink returns; a throw leaves the dialog open.
        onDismiss()
    }
}
