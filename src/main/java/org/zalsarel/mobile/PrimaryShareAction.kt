/*
 * Implements the share dialog's create button as a plain () -> Unit object that holds the dialog's
 * state holders. On each tap it picks the password, wraps app.createNoteShareLink in a suspend
 * lambda, and hands that lambda with every state holder to NoteShareDialogKt.performShare.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import unnamed.NoteShare

/**
 * The share dialog's create button (written from its caller in NoteShareDialogKt): creates the
 * note's public link, protected by the typed password when [passwordEnabled], through performShare.
 */
class PrimaryShareAction(
    private val passwordState: MutableState<*>, private val passwordEnabled: Boolean, private val app: ApplicationComponent,
    private val noteId: String, private val scope: CoroutineScope, private val shareState: MutableState<*>,
    private val busyState: MutableState<*>, private val errorState: MutableState<*>, private val resources: Resources,
    private val pendingState: MutableState<*>, private val passwordEnabledState: MutableState<*>,
    private val reloadCounter: MutableIntState,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Read at tap time with an unchecked String cast. With protection off, an empty string is
        // sent no matter what was typed.
        val password = if (passwordEnabled) passwordState.value as String else ""
        // Nothing is created here; the link is requested only when performShare runs this lambda.
        val create: suspend () -> NoteShare? = { app.createNoteShareLink(noteId, password) }
        // A suspend () -> T is a function that takes a continuation, so the lambda is passed cast
        // to Function1. !passwordEnabled is passed just before it.
        NoteShareDialogKt.performShare(
            scope, shareState, busyState, errorState, resources, passwordState, pendingState, passwordEnabledState,
            reloadCounter, !passwordEnabled, create as Function1<Any?, Any?>, 0,
        )
    }
}
