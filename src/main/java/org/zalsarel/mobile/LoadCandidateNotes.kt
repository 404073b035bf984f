/*
 * Fills candidates with note folders found for the account, but only when browsing is allowed.
 * Failures are swallowed, so the previous list stays.
 */
package org.zalsarel.mobile

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Account
import androidx.compose.runtime.MutableState

internal suspend fun loadCandidateNotes(
    component: ApplicationComponent,
    account: Account,
    canBrowse: Boolean,
    candidates: MutableState<List<String>>,
) {
    // When browsing is off, candidates is left unchanged.
    if (!canBrowse) {
        return
    }
    try {
        candidates.value = withContext(Dispatchers.IO) {
            component.discoverNoteFolders(account.id)
        }
    } catch (error: CancellationException) {
        // Cancellation must propagate, unlike other failures.
        throw error
    } catch (exception: Exception) {
        return
    }
}
