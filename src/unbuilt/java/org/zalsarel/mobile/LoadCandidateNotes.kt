package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.Account
import unnamed.eq1

internal suspend fun loadCandidateNotes(
    component: ApplicationComponent,
    account: Account,
    canBrowse: Boolean,
    candidates: eq1<List<String>>,
) {
    // Without browsing, the candidate list keeps its current value.
    if (!canBrowse) {
        return
    }
    try {
        candidates.value = withContext(backgroundDispatcher()) {
            component.discoverNoteFolders(account.id).candidates
        }
    } catch (error: CancellationException) {
        throw error
    } catch (exception: Exception) {
        return
    }
}
