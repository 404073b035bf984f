/*
 * Returns the first value emitted by the note store's notes flow for an account, suspending until
 * it arrives.
 */
package org.zalsarel.mobile

import android.content.Context
import kotlinx.coroutines.flow.first

internal suspend fun observeAccountNotes(
    context: Context,
    accountId: String,
) =
    (context.applicationContext as ZalsaRelApplication)
        .getComponent()
        .noteStore2
        .observeNotes(accountId)
        .first()
