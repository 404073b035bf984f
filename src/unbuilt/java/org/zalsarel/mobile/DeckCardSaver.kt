package org.zalsarel.mobile

import android.content.res.Resources
import java.util.concurrent.CancellationException
import unnamed.Account
import unnamed.Action
import unnamed.CardEdit
import unnamed.CardState
import unnamed.MutableState

/**
 * Writes the edited fields through [component] and reports the result via [onSaved] or [error].
 * [saving] is cleared on completion either way.
 */
suspend fun saveCard(
    component: ApplicationComponent,
    account: Account,
    snapshot: CardState,
    onSaved: Action,
    resources: Resources,
    title: MutableState<String>,
    description: MutableState<String>,
    dueAt: MutableState<Long?>,
    error: MutableState<String?>,
    saving: MutableState<Boolean>,
) {
    try {
        // Captures the fields as they stand when the save starts; later edits are not sent.
        val edit = CardEdit(dueAt = dueAt.value, title = title.value, description = description.value)
        component.updateDeckCardUsecase(account.id, snapshot, edit)
        onSaved()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        error.value = exception.getErrorMessage(resources)
    } finally {
        // Runs on success, failure and cancellation, so saving never stays set after this returns.
        saving.flag(false)
    }
}
