package org.zalsarel.mobile

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import org.zalsarel.mobile.markdown.FetchedLink

/**
 * Looks up the title for [safeUrl] unless the user entered one manually,
 * tracking the loading and failure state of the lookup.
 */
internal suspend fun lookupTitle(
    safeUrl: String?,
    fetchTitle: suspend (String) -> FetchedLink,
    loading: MutableState<Boolean>,
    lookupFailed: MutableState<Boolean>,
    manualTitle: MutableState<Boolean>,
    url: MutableState<String>,
    refreshRequest: MutableIntState,
    title: MutableState<String>
) {
    // Reset first so state from an earlier lookup doesn't linger when returning early.
    loading.value = false
    lookupFailed.value = false
    if (safeUrl == null || manualTitle.value) return
    // Snapshot of the URL and refresh counter, used to tell whether a later lookup has superseded
    // this one.
    val lookupUrl = url.value
    val lookupRefresh = refreshRequest.intValue
    loading.value = true
    try {
        // Debounce before fetching.
        delay(400)
        val fetched = fetchTitle(safeUrl)
        // Rechecks manualTitle because the user may have typed a title during the fetch.
        if (isCurrentLookup(lookupUrl, lookupRefresh, url, refreshRequest) && !manualTitle.value) {
            title.value = fetched.title
        }
    } catch (e: CancellationException) {
        // Rethrown so cancellation propagates instead of being reported as a lookup failure.
        throw e
    } catch (_: Exception) {
        // Failures of superseded lookups are ignored.
        if (isCurrentLookup(lookupUrl, lookupRefresh, url, refreshRequest)) {
            lookupFailed.value = true
        }
    } finally {
        // Only clear the spinner for the lookup request that
        // started it.
        if (isCurrentLookup(lookupUrl, lookupRefresh, url, refreshRequest)) {
            loading.value = false
        }
    }
}

/** Whether the URL and refresh request are still the ones the lookup started with. */
private fun isCurrentLookup(
    lookupUrl: String,
    lookupRefresh: Int,
    url: MutableState<String>,
    refreshRequest: MutableIntState,
): Boolean = url.value == lookupUrl && refreshRequest.intValue == lookupRefresh
