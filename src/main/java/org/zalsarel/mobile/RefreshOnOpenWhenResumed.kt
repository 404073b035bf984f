package org.zalsarel.mobile

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * If refresh-on-open is enabled and there is an active account, runs [refreshOnOpenCoroutine] for
 * [activeAccountId] each time the lifecycle reaches RESUMED, cancelling it when it drops below.
 */
internal suspend fun refreshOnOpenWhenResumed(
    activeAccountId: String?,
    lifecycleOwner: LifecycleOwner,
    refreshOnOpen: State<Boolean>,
    component: ApplicationComponent
) {
    // Checked once on entry; later changes to the setting or the account do not affect this run.
    if (activeAccountId == null || !refreshOnOpen.value) return
    // Suspends until the lifecycle is destroyed, relaunching the block on every resume.
    lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        refreshOnOpenCoroutine(component, activeAccountId)
    }
}
