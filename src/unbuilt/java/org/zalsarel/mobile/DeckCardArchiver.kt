package org.zalsarel.mobile

import android.content.res.Resources
import java.util.concurrent.CancellationException
import unnamed.Account
import unnamed.Action
import unnamed.CardState
import unnamed.MutableState

/**
 * Archives the card on the remote Deck board, then calls [onSaved]. [confirmingArchive] is dismissed on
 * success or error, and [saving] is cleared on completion either way.
 */
suspend fun archiveCard(
    component: ApplicationComponent,
    account: Account,
    snapshot: CardState,
    onSaved: Action,
    resources: Resources,
    confirmingArchive: MutableState<Boolean>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    try {
        // Unlike delete, no toast is shown; onSaved runs only after the archive call returns.
        component.archiveDeckCardUsecase(account.id, snapshot)
        confirmingArchive.value = false
        onSaved()
    } catch (exception: CancellationException) {
        // Cancellation leaves confirmingArchive set; finally still clears saving.
        throw exception
    } catch (exception: Exception) {
        confirmingArchive.value = false
        error.value = exception.getErrorMessage(resources)
    } finally {
        // Cleared on every exit path, including errors.
        saving.flag(false)
    }
}
