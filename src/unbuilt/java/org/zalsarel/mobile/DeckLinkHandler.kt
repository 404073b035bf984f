package org.zalsarel.mobile

import android.content.Context
import unnamed.Account
import unnamed.Action

fun handleDeckLink(
    async: DeckLinkOpening,
    context: Context,
    component: ApplicationComponent,
    account: Account,
    url: String,
    dismiss: Action,
) {
    // For any other opening mode nothing happens and dismiss is not called.
    if (async == DeckLinkOpening.DECK) {
        openDeckLinkInBrowser(context, component, account, url)
        dismiss()
    }
}
