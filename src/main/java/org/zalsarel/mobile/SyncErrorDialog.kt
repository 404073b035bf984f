/*
 * Shows a note's sync error either as a status banner (when enabled) or as a plain column with the
 * summary in the error color, and adds a details dialog on request. The title picks the wording:
 * two conflict titles swap in their own resource text and drop the message, and the
 * unreachable-server title adds an explanation. A saveable flag keyed on the title holds whether
 * the dialog is open; the column's toggle opens it, the dialog's dismiss closes it, and the
 * banner's actions receive it too. The body is skipped when every argument is reported unchanged,
 * and the restart scope calls the function again with the resolved values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import androidx.compose.foundation.layout.DefaultColumnMeasurePolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.SyncProblem
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import unnamed.AlertDialogs
import unnamed.ComposableLambdas
import unnamed.ComposeNodeSetter
import unnamed.Saveables
import unnamed.StringResources

// showSyncErrorDialog, moved out of AudioPlayerKt.7.kt (same lines): the note's sync error banner and its details dialog.

fun showSyncErrorDialog(
    title: String,
    message: String?,
    key: String,
    modifier: Modifier,
    enabled: Boolean,
    detail: String?,
    extra: Function2<Composer, Int, Unit>?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    composer.startRestartGroup(-461247792)
    // dirty gathers three bits per argument from the change checks: title adds 4 when it changed
    // and 2 when it is the same, on top of the caller's own flags.
    var dirty = (if (composer.changed(title)) 4 else 2) or changed
    var showDetail: String? = message
    dirty = dirty or (if (composer.changed(message)) 32 else 16)
    // The modifier is only compared when the caller left its bits (0xc00) empty, that is, said
    // nothing about it.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    // Bit 0x10 of default means enabled was omitted; it is then marked static (0x6000) and later
    // read as false.
    val enabledDefault = default and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(enabled)) 16384 else 8192)
    }
    // Bits 0x20 and 0x40 of default mark an omitted detail and extra; both become null further
    // down.
    val detailDefault = default and 0x20
    var detailValue = detail
    dirty = if (detailDefault != 0) {
        dirty or 0x30000
    } else {
        dirty or (if (composer.changed(detail)) 131072 else 65536)
    }
    val extraDefault = default and 0x40
    dirty = if (extraDefault != 0) {
        dirty or 0x180000
    } else {
        dirty or (if (composer.changedInstance(extra)) 1048576 else 524288)
    }
    var enabledValue = enabled
    var extraValue = extra
    // The body runs unless the composer is skipping and dirty masked with 0x92493 equals 0x92492,
    // i.e. every argument's same bit is set and the force bit 0 is clear.
    if ((0x92493 and dirty) != 599186 || !composer.skipping) {
        if (enabledDefault != 0) {
            enabledValue = false
        }
        if (detailDefault != 0) {
            detailValue = null
        }
        extraValue = if (extraDefault != 0) null else extra
        // Only these two exact titles count as conflicts; their resource text replaces the title,
        // and showDetail is cleared so the dialog carries no raw message.
        val conflictText: Int? = when (title) {
            "The note changed on the server" -> R.string.conflict_message
            "The note became read-only while local changes were pending" -> R.string.conflict_read_only_message
            else -> null
        }
        if (conflictText != null) {
            showDetail = null
        }
        // Only this exact title gets the explanation paragraph in the details dialog.
        val unreachableText: Int? = if (title == "The server could not be reached") {
            R.string.sync_error_server_unreachable_explanation
        } else {
            null
        }
        val unreachableLabel: String?
        if (unreachableText == null) {
            // Each branch opens a group with its own key, so switching branches replaces the slots
            // instead of reusing the other branch's.
            composer.startReplaceGroup(-1431756489)
            composer.endReplaceGroup()
            unreachableLabel = null
        } else {
            composer.startReplaceGroup(-1431756488)
            unreachableLabel = StringResources.stringResource(unreachableText, composer)
            composer.endReplaceGroup()
        }
        val context = composer.consume(LocalContext) as Context
        val inputs = arrayOf<Any>(title)
        // The state factory is remembered once, so rememberSaveable receives the same lambda on
        // every pass.
        var stateFactory = composer.rememberedValue()
        val empty = Composer.Empty
        if (stateFactory === empty) {
            stateFactory = { mutableStateOf(false) }
            composer.updateRememberedValue(stateFactory)
        }
        // Keyed on the title: a new error title starts with the dialog closed, and the flag
        // survives recreation through the saved state.
        val detailsVisible = Saveables.rememberSaveable(inputs as Array<Any?>, stateFactory as () -> Any, composer, 48) as MutableState<Any?>
        // The dialog has content only with the explanation or the message; without either, the
        // column gets no toggle.
        val hasAction = unreachableLabel != null || showDetail != null
        val baseModifier = Modifier
        if (enabledValue) {
            composer.startReplaceGroup(-1431491841)
            // Conflicts take the sync-problem icon; other errors take the error outline.
            val icon = if (conflictText == null) Icons.Outlined.ErrorOutline else Icons.Outlined.SyncProblem
            var label: String?
            if (conflictText == null) {
                composer.startReplaceGroup(-1431288265)
                composer.endReplaceGroup()
                label = null
            } else {
                composer.startReplaceGroup(-1431288264)
                label = StringResources.stringResource(conflictText, composer)
                composer.endReplaceGroup()
            }
            if (label == null) {
                label = title
            }
            val tone = NoteStatusTone.ERROR
            val summary = key + "-summary"
            val actions: ComposableLambda?
            if (!hasAction && extraValue == null) {
                composer.startReplaceGroup(-1430614386)
                composer.endReplaceGroup()
                actions = null
            } else {
                composer.startReplaceGroup(-1431061592)
                actions = ComposableLambdas.rememberComposableLambda(
                    -1034119935,
                    SyncErrorActions(hasAction, detailsVisible, key, extraValue),
                    composer
                )
                composer.endReplaceGroup()
            }
            // The 0x70000 bits of dirty hold detail's change state and pass through as they are,
            // since detail sits at the same argument position here; 0x180 marks the fixed tone as
            // static.
            NoteStatusBanners.noteStatusBanner(
                icon,
                label,
                tone,
                modifier.testTag(key),
                summary,
                detailValue,
                actions,
                composer,
                (dirty and 0x70000) or 0x180,
                0
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1430489828)
            // Column node with the summary text and the details toggle
            val columnModifier = modifier.testTag(key)
            val columnPolicy = DefaultColumnMeasurePolicy
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            // The column node is built directly: the modifier is materialized against the
            // composition locals, a node is created while inserting and reused otherwise, then the
            // measure policy, locals, key hash and modifier are set before its children.
            val materialized = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            ComposeNodeSetter.set(ComposeUiNode.SetMeasurePolicy, composer, columnPolicy)
            ComposeNodeSetter.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            ComposeNodeSetter.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
            ComposeNodeSetter.set(ComposeUiNode.SetModifier, composer, materialized)
            val conflictLabel: String?
            if (conflictText == null) {
                composer.startReplaceGroup(-1362392611)
                composer.endReplaceGroup()
                conflictLabel = null
            } else {
                composer.startReplaceGroup(-1362392610)
                conflictLabel = StringResources.stringResource(conflictText, composer)
                composer.endReplaceGroup()
            }
            val summaryText = conflictLabel ?: title
            val summaryColor = (composer.consume(LocalColorScheme) as ColorScheme).error.value.toLong()
            AlertDialogs.text(
                summaryText, baseModifier.testTag(key + "-summary"), summaryColor, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136
            )
            if (hasAction) {
                composer.startReplaceGroup(-1362184600)
                val stateChanged = composer.changed(detailsVisible)
                var toggleHandler = composer.rememberedValue()
                // The opener is rebuilt only when the detailsVisible state object changes, so
                // recompositions keep the same lambda.
                if (stateChanged || toggleHandler === empty) {
                    toggleHandler = { detailsVisible.value = true }
                    composer.updateRememberedValue(toggleHandler)
                }
                SyncErrorDialogSlots.detailsToggle(
                    toggleHandler as () -> Unit, baseModifier.testTag(key + "-toggle"), composer
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1361923208)
                composer.endReplaceGroup()
            }
            // endNode closes the column, so the summary text and the optional toggle are its only
            // children.
            composer.endNode()
            composer.endReplaceGroup()
        }
        // The details dialog appears over either presentation while the saved flag is true.
        if (detailsVisible.value as Boolean) {
            composer.startReplaceGroup(-1429799861)
            val clipLabel = StringResources.stringResource(R.string.sync_error_clip_label, composer)
            val dialogModifier = baseModifier.testTag(key + "-dialog")
            val stateChanged = composer.changed(detailsVisible)
            var dismiss = composer.rememberedValue()
            if (stateChanged || dismiss === empty) {
                dismiss = { detailsVisible.value = false }
                composer.updateRememberedValue(dismiss)
            }
            // The copy button gets showDetail and the clip label, the close button gets the flag,
            // and the text slot gets the unreachable explanation and showDetail; for a conflict
            // showDetail is null.
            AlertDialogs.alertDialog(
                dismiss as () -> Unit,
                ComposableLambdas.rememberComposableLambda(
                    648987098,
                    SyncErrorCopyButton(showDetail, context, clipLabel, key),
                    composer
                ),
                dialogModifier,
                ComposableLambdas.rememberComposableLambda(-854111208, SyncErrorCloseButton(detailsVisible, key), composer),
                SyncErrorDialogSlots.icon,
                SyncErrorDialogSlots.title,
                ComposableLambdas.rememberComposableLambda(1186208629, SyncErrorText(key, unreachableLabel, showDetail), composer),
                null, 0L, 0L, 0L, 0L, null, composer, 1797168, 16256
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1426902446)
            composer.endReplaceGroup()
        }
    } else {
        // When skipped, the previous output stays and the passed extra is kept for the restart
        // call.
        composer.skipToGroupEnd()
        extraValue = extra
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart passes changed or 1, whose bit 0 forces the body to run; enabled and detail
        // go in as resolved, while default still carries the omitted bits.
        scope.updateScope { c, _ -> showSyncErrorDialog(title, message, key, modifier, enabledValue, detailValue, extraValue, c, updateChangedFlags(changed or 1), default) }
    }
}
