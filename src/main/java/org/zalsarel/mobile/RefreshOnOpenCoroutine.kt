package org.zalsarel.mobile

import kotlinx.coroutines.awaitCancellation

/**
 * Starts the component's refresh-on-open for [accountId], then stays suspended until cancelled.
 */
internal suspend fun refreshOnOpenCoroutine(component: ApplicationComponent, accountId: String) {
    component.refreshOnOpen(accountId)
    // Never returns normally; the coroutine ends only when its scope cancels it.
    awaitCancellation()
}
