/*
 * Turns the password editor's save into a no-argument callback that the dialog can hold. Invoking
 * it wraps the save of the password for noteId in a suspend lambda and hands that lambda, together
 * with every dialog state holder, to NoteShareDialogKt.performShare.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.NoteShare

/** The password editor's save: sets the typed password on the note's link through performShare (a password change). */
class SavePasswordAction(
    private val app: ApplicationComponent, private val noteId: String, private val scope: CoroutineScope,
    private val shareState: MutableState<*>, private val busyState: MutableState<*>, private val errorState: MutableState<*>,
    private val resources: Resources, private val passwordState: MutableState<String>, private val pendingState: MutableState<*>,
    private val passwordEnabledState: MutableState<*>, private val reloadCounter: MutableIntState,
) : () -> Unit {
    /**
     * The cast holds because a suspend lambda with no parameters is a Function1 whose one argument
     * is the continuation.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The state holder itself is passed rather than its text, so the save reads the password
        // when it runs, not when the button is pressed.
        val save: suspend () -> NoteShare? = { app.savePasswordNoteShare(noteId, passwordState) }
        NoteShareDialogKt.performShare(
            scope, shareState, busyState, errorState, resources, passwordState, pendingState, passwordEnabledState,
            reloadCounter, false, save as Function1<Any?, Any?>, 0x400,
        )
    }
}
