/*
 * Fetches the account's avatar from the component's avatar store and writes the result, possibly
 * null, into the shared avatar holder.
 */
package org.zalsarel.mobile

import android.graphics.Bitmap
import unnamed.Account
import unnamed.MutableStateHolder

private class AccountAvatarLoader(
    private val component: ApplicationComponent,
    private val account: Account,
    private val avatarDelegate: MutableStateHolder<Bitmap?>
) {
    suspend operator fun invoke() {
        val loaded = component.avatarStore.load(account)
        avatarDelegate.value = loaded
    }
}
