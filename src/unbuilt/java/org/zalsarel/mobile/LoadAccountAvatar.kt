/*
 * Loads the account's avatar through the component's app state and stores the result, possibly
 * null.
 */
package org.zalsarel.mobile

import android.graphics.Bitmap
import unnamed.Account
import unnamed.eq1

internal suspend fun loadAccountAvatar(
    component: ApplicationComponent,
    account: Account,
    avatar: eq1<Bitmap?>,
) {
    avatar.value = component.appState.load(account)
}
