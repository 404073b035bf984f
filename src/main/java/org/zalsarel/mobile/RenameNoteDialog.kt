/*
 * Renders the rename dialog while driving the Composer by hand: it opens a restart group, notes
 * which of its seven arguments changed, and either skips or builds the dialog. A focus requester,
 * the text field value, a focused flag and an effect are kept in remembered slots in that fixed
 * order, since the slots are matched by position. The confirm button, dismiss button and content
 * become remembered composable lambdas passed to AlertDialogs.alertDialog. On exit the restart
 * scope receives a lambda that calls RenameNoteDialog again with the same arguments.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zalsarel.mobile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import unnamed.AlertDialogs
import unnamed.ComposableLambdas
import unnamed.Effects
import unnamed.NoteActionLambda
import unnamed.RenameConfirmButton
import unnamed.RenameNoteContent
import unnamed.RenameNoteDialogParts

/**
 * name seeds the text field only on first composition. onNameChange and onOptionChange are typed
 * Any?, and changed carries the caller's flags, which are merged with this call's own.
 */
fun RenameNoteDialog(
    name: String,
    onNameChange: (Any?) -> Unit,
    optionChecked: Boolean,
    onOptionChange: (Any?) -> Unit,
    inProgress: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // The group key must stay the same on every call so the slot table lines up across
    // recompositions.
    composer.startRestartGroup(-234535937)
    // Each argument adds one of two bits. composer.changed compares values by equality and
    // changedInstance compares callbacks by identity.
    val dirty = changed or (if (composer.changed(name)) 4 else 2) or
        (if (composer.changedInstance(onNameChange)) 32 else 16) or
        (if (composer.changed(optionChecked)) 256 else 128) or
        (if (composer.changedInstance(onOptionChange)) 2048 else 1024) or
        (if (composer.changed(inProgress)) 16384 else 8192) or
        (if (composer.changedInstance(onDismiss)) 131072 else 65536) or
        (if (composer.changedInstance(onConfirm)) 1048576 else 524288)
    // The same skip rule as above, applied across all seven tracked parameters.
    if ((0x92493 and dirty) != 599186 || !composer.skipping) {
        // These remembered values have no key, so they survive recomposition; later changes to
        // name do not reset the text field once it exists.
        var rememberedFocus = composer.rememberedValue()
        // Composer.Empty marks a slot not written yet. Each block below fills its slot once and
        // afterwards reads the stored object back.
        val empty = Composer.Empty
        if (rememberedFocus === empty) {
            rememberedFocus = FocusRequester()
            composer.updateRememberedValue(rememberedFocus)
        }
        val focusRequester = rememberedFocus as FocusRequester
        var rememberedField = composer.rememberedValue()
        if (rememberedField === empty) {
            // The whole current name starts out selected
            rememberedField = mutableStateOf(TextFieldValue(name, TextRange(0, name.length)))
            composer.updateRememberedValue(rememberedField)
        }
        // Handed to RenameNoteContent; this function does not read the field value again.
        val fieldState = rememberedField as MutableState<*>
        var rememberedFocused = composer.rememberedValue()
        if (rememberedFocused === empty) {
            rememberedFocused = mutableStateOf(false)
            composer.updateRememberedValue(rememberedFocused)
        }
        val focusedState = rememberedFocused as MutableState<Boolean>
        // Reading the flag here supplies the effect's key, and it also makes this group recompose
        // whenever the flag changes.
        val focused = focusedState.value as Boolean
        var rememberedEffect = composer.rememberedValue()
        if (rememberedEffect === empty) {
            // Built once from the remembered requester and flag state, so the effect always holds
            // those same objects.
            rememberedEffect = RenameNoteDialogParts.focusEffect(focusRequester, focusedState)
            composer.updateRememberedValue(rememberedEffect)
        }
        // The effect is keyed on the focused flag, so it starts again each time that flag changes.
        Effects.launchedEffect(rememberedEffect, composer, focused)
        // The lambdas are remembered under fixed keys so their instances persist across
        // recompositions. RenameConfirmButton captures inProgress, name and onConfirm. The flag
        // argument combines part of dirty, shifted right by 15 and masked, with constant bits.
        AlertDialogs.alertDialog(
            onDismiss,
            ComposableLambdas.rememberComposableLambda(1792121415, RenameConfirmButton(inProgress, name, onConfirm), composer),
            null,
            ComposableLambdas.rememberComposableLambda(386929737, RenameNoteDialogParts.dismissButton(onDismiss, inProgress), composer),
            NoteActionLambda(19), NoteActionLambda(20),
            ComposableLambdas.rememberComposableLambda(
                -1720857780,
                RenameNoteContent(focusRequester, onNameChange, inProgress, optionChecked, onOptionChange, fieldState, focusedState),
                composer
            ),
            null, 0L, 0L, 0L, 0L, null, composer,
            ((dirty shr 15) and 0xe) or 0x1b6c30, 16260
        )
    } else {
        // With nothing changed and skipping allowed, the whole body, remembered slots included,
        // stays as it was.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when nothing in the group can be invalidated, and then no
    // restart lambda is stored.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // A restart redraws with the arguments captured from this call, passing the caller's flags
        // with the lowest bit set through updateChangedFlags.
        scope.updateScope { c, _ -> RenameNoteDialog(name, onNameChange, optionChecked, onOptionChange, inProgress, onDismiss, onConfirm, c, updateChangedFlags(changed or 1)) }
    }
}
