/*
 * Whenever the loader instance changes, calls the loader, stores its result in details and then
 * clears detailsLoading.
 */
package org.zalsarel.mobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import unnamed.NoteImageDetails

@Composable
internal fun loadNoteImageDetails(
    detailsLoader: (suspend () -> NoteImageDetails?)?,
    details: MutableState<NoteImageDetails?>,
    detailsLoading: MutableState<Boolean>,
) {
    LaunchedEffect(detailsLoader) {
        // A null loader leaves both states as they are, including the loading flag.
        detailsLoader ?: return@LaunchedEffect
        details.value = try {
            detailsLoader()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        detailsLoading.value = false
    }
}
