/*
 * Opens the URL through openDeckLink and then calls dismiss, but only when async equals
 * DeckLinkOpening.DECK; other values do nothing.
 */
package org.zalsarel.mobile

import android.content.Context
import unnamed.Account

fun handleDeckLink(
    async: DeckLinkOpening,
    context: Context,
    component: ApplicationComponent,
    account: Account,
    url: String,
    dismiss: () -> Unit,
) {
    if (async == DeckLinkOpening.DECK) {
        DeckCardEditorUiKt.openDeckLink(context, component, account, url)
        // Runs only after openDeckLink returns, so an exception thrown there skips dismissing.
        dismiss()
    }
}
