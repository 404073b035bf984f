package org.zalsarel.mobile

import android.content.res.Resources
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.Account
import unnamed.CardLink
import unnamed.CardState
import unnamed.MutableState

/**
 * Loads [card] into [original] and the editable fields. No-op when a snapshot is already loaded; clears a
 * previous [error] before starting and reports a failure through it.
 */
suspend fun loadCard(
    resources: Resources,
    original: MutableState<CardState?>,
    error: MutableState<String?>,
    component: ApplicationComponent,
    account: Account,
    card: CardLink,
    title: MutableState<String>,
    description: MutableState<String>,
    dueAt: MutableState<Long?>,
) {
    // Skips the load once a snapshot exists, so a repeated call can't overwrite fields the user
    // has edited.
    if (original.value != null) return
    error.value = null
    original.value = null
    try {
        // The use case runs on the background dispatcher; the field writes below resume on the
        // caller's context.
        val snapshot = withContext(backgroundDispatcher()) {
            component.loadDeckCardUsecase(account.id, card)
        }
        original.value = snapshot
        title.value = snapshot.title
        description.value = snapshot.description
        dueAt.value = snapshot.dueAt
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        error.value = exception.getErrorMessage(resources)
    }
}
