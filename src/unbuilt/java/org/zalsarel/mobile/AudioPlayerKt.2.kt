/*
 * Top-level Compose functions and state helpers that Kotlin joins, through JvmMultifileClass and
 * JvmName, into one JVM class named MainActivityKt. The two composables, an account action dialog
 * and a sync status row, follow one pattern. Each opens a restart group, builds dirty bits from
 * its parameters, runs or skips its body, and registers a replay lambda. The small readers cast a
 * state's value to one type and throw on null or a mismatch. flattenNoteReferences turns note
 * groups into group and entry id pairs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.LayoutNode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.mobile.markdown.MarkdownFormatAction
import unnamed.Account
import unnamed.AccountCallbacksLambda
import unnamed.AccountContentLambda
import unnamed.AlertDialogKt
import androidx.compose.ui.platform.LocalConfiguration
import unnamed.AndroidImageBitmap
import unnamed.Arrangements
import unnamed.AvatarRestartLambda
import unnamed.BackgroundKt
import unnamed.BiCallback
import unnamed.BoxKt
import unnamed.Callback
import unnamed.CallbackButtonLambda
import androidx.compose.material3.tokens.ColorDarkTokens
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.lightColorScheme
import unnamed.ComposableLambdaKt
import unnamed.ComposableSingletons
import unnamed.ComposeDefaults
import androidx.compose.runtime.Composer
import unnamed.ContentDescriptionLambda
import unnamed.ContentScales
import unnamed.FocusRequester
import unnamed.FormatResult
import unnamed.ImageKt
import unnamed.ImagePainter
import unnamed.LayoutWeightElement
import unnamed.MarkdownFormatter
import unnamed.MaterialThemeKt
import unnamed.Modifier
import unnamed.ModifierExtensions
import unnamed.ModifierRoot
import unnamed.ModifierSupport
import unnamed.MutableIntState
import unnamed.MutableState
import unnamed.NodeUpdater
import unnamed.NoteEntry
import unnamed.NoteGroup
import unnamed.NoteReference
import unnamed.PlayerData
import unnamed.RenameDialogLambda
import unnamed.RenameDismissLambda
import unnamed.RoundedCornerShapeKt
import unnamed.RowKt
import unnamed.ScreenData
import unnamed.SelectionData
import unnamed.SemanticsModifierKt
import unnamed.SizeKt
import unnamed.SnapshotMutableIntStateImpl
import unnamed.SnapshotStateKt
import unnamed.State
import unnamed.StatusRestartLambda
import unnamed.StringResourcesKt
import unnamed.SyncStatus
import unnamed.SyncStatusAccountError
import unnamed.SyncStatusError
import unnamed.SyncStatusFailed
import unnamed.SyncStatusOffline
import unnamed.SyncStatusRefreshing
import unnamed.TextActionLambda
import unnamed.TextFieldValue
import unnamed.TextKt
import unnamed.TextRangeKt
import unnamed.Typography
import unnamed.TypographyKt
import unnamed.UiConstants
import unnamed.ValueCallback

/**
 * A null value or a value of another type throws, so the state must already hold ScreenData.
 */
fun screenDataValue(state: MutableState): ScreenData {
    return state.value as ScreenData
}

/**
 * Shows an alert dialog with confirm and dismiss buttons, shared icon and title singletons, and
 * content built from the account.
 */
fun AccountActionDialog(account: Account, onDismiss: Callback, onConfirm: Callback, composer: Composer, changed: Int) {
    // startRestartGroup must be matched by endRestartGroup on both the execute and the skip paths.
    composer.startRestartGroup(443485116)
    // Parameters use 3-bit slots: account sets 4 or 2, onConfirm 256 or 128, and onDismiss is
    // never compared here, so its bits come only from changed. For example, changed 16 with
    // account and onConfirm unchanged gives dirty 146, and 146 and 0x93 is 146, so the body may be
    // skipped.
    val dirty = changed or (if (composer.changedInstance(account)) 4 else 2) or
        (if (composer.changedInstance(onConfirm)) 256 else 128)
    // The low bit forces the body to run; otherwise it is skipped only when every tracked
    // parameter is reported unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The buttons and content are wrapped in remembered composable lambdas so the same
        // instances are reused across recompositions. onDismiss is passed both directly and inside
        // the second button lambda.
        AlertDialogKt.AlertDialog(
            onDismiss,
            ComposableLambdaKt.rememberComposableLambda(1508278788, CallbackButtonLambda(onConfirm, 10), composer),
            null,
            ComposableLambdaKt.rememberComposableLambda(1996325894, CallbackButtonLambda(onDismiss, 11), composer),
            ComposableSingletons.accountDialogIcon, ComposableSingletons.accountDialogTitle,
            ComposableLambdaKt.rememberComposableLambda(580912905, AccountContentLambda(account, 22), composer),
            null, 0L, 0L, 0L, 0L, null, composer, 1797174, 16260
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The replay lambda captures changed rather than dirty, so a replayed call repeats the
    // parameter checks from scratch.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = AccountCallbacksLambda(account, onDismiss, onConfirm, changed, 10)
    }
}

fun expandedValue(state: MutableState): Boolean {
    return state.value as Boolean
}

/**
 * The cast does no conversion, so a non-String value throws instead of being turned into text.
 */
fun titleValue(state: MutableState): String {
    return state.value as String
}

/**
 * Lays out one full-width row tagged sync-status with symmetric padding of 16 and 4. It shows a
 * label, an error card or an error text depending on the status kind, and adds a retry button for
 * the two error kinds.
 */
fun SyncStatusRow(status: SyncStatus, onRetry: Callback, composer: Composer, changed: Int) {
    composer.startRestartGroup(1607939323)
    // status is compared by equality and onRetry by instance. With changed 0 and both unchanged,
    // dirty is 2 or 16 = 18, and 18 and 0x13 is 18, so the body may be skipped.
    val dirty = changed or (if (composer.changed(status)) 4 else 2) or (if (composer.changedInstance(onRetry)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val rowModifier = ModifierSupport.testTag(
            ModifierExtensions.paddingSymmetric(SizeKt.fillMaxWidthElement, 16.0f, 4.0f), "sync-status"
        )
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangements.rowArrangement, UiConstants.centerVertically, composer, 6)
        // The key hash, the composition locals and the materialized modifier are gathered before
        // the node starts, so the setters below can apply them to it.
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierSupport.materializeModifier(composer, rowModifier)
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused and only its updated properties are applied.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(LayoutNode.Constructor)
        } else {
            composer.useNode()
        }
        // The four setters and applyKeyHash run right after the node is created or reused, and
        // before any child is emitted.
        NodeUpdater.set(UiConstants.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiConstants.setResolvedCompositionLocals, composer, localMap)
        NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, keyHash)
        NodeUpdater.applyKeyHash(composer)
        NodeUpdater.set(UiConstants.setModifier, composer, materialized)
        // Each status kind gets its own replace group key, so switching between kinds replaces the
        // row's content instead of mixing slots.
        if (status == SyncStatusOffline.INSTANCE) {
            composer.startReplaceGroup(1178071632)
            // Offline and refreshing are singletons matched by equality, and both show a string
            // resource in the theme's labelMedium style.
            TextKt.Text(
                StringResourcesKt.stringResource(R.string.sync_available_offline, composer), null, 0L, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium, composer, 0, 0, 131070
            )
            composer.end(false)
        } else if (status == SyncStatusRefreshing.INSTANCE) {
            composer.startReplaceGroup(1178077513)
            TextKt.Text(
                StringResourcesKt.stringResource(R.string.sync_refreshing, composer), null, 0L, 0L, null, null, 0L,
                null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyKt.LocalTypography) as Typography).labelMedium, composer, 0, 0, 131070
            )
            composer.end(false)
        } else if (status is SyncStatusAccountError) {
            composer.startReplaceGroup(1178083230)
            // The account error card takes the remaining row width through weight 1 and carries
            // the test tag account-sync-error.
            ErrorMessageCard(
                status.title, status.detail, "account-sync-error", LayoutWeightElement(1.0f, true), false, null, null,
                composer, 384, 112
            )
            composer.end(false)
        } else if (status is SyncStatusError) {
            composer.startReplaceGroup(1178092443)
            // Error and failed messages are drawn in the colour scheme's error colour.
            TextKt.Text(
                status.message, null, (composer.consume(LocalColorScheme) as ColorScheme).error, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
            )
            composer.end(false)
        } else {
            // Any status outside the known kinds still opens and closes an empty group before
            // throwing, so groups stay balanced.
            if (status !is SyncStatusFailed) {
                composer.startReplaceGroup(1178070875)
                composer.end(false)
                throw NoWhenBranchMatchedException()
            }
            composer.startReplaceGroup(1178096347)
            TextKt.Text(
                status.message, null, (composer.consume(LocalColorScheme) as ColorScheme).error, 0L,
                null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
            )
            composer.end(false)
        }
        // Only SyncStatusError and SyncStatusFailed get the retry button; the empty group keeps
        // slot positions stable when it is absent.
        if (status !is SyncStatusError && status !is SyncStatusFailed) {
            composer.startReplaceGroup(-2133387453)
            composer.end(false)
        } else {
            // Failed syncs offer a retry button
            composer.startReplaceGroup(-2133490280)
            // onRetry's bits are moved from its second slot to the button's first slot. For
            // example, a changed onRetry sets 32, 32 shr 3 is 4, and 4 and 0xe is 4.
            ButtonKt.TextButton(
                onRetry, null, false, null, null, null, ComposableSingletons.syncRetryLabel, composer,
                ((dirty shr 3) and 0xe) or 0x30000000, 510
            )
            composer.end(false)
        }
        // Closes the Row layout node opened above.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = StatusRestartLambda(17, changed, status, onRetry)
    }
}

fun visibleValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun countValue(state: MutableState): Int {
    // Accepts any Number stored in the state; fractional values are truncated toward zero.
    return (state.value as Number).toInt()
}

/**
 * The immediate main dispatcher runs work at once when already on the main thread instead of
 * posting it to the queue.
 */
fun mainImmediateDispatcher(): MainCoroutineDispatcher {
    return Dispatchers.Main.immediate
}

fun intStateValue(state: MutableIntState): Int {
    // The state must be a SnapshotMutableIntStateImpl; any other implementation throws
    // ClassCastException.
    return (state as SnapshotMutableIntStateImpl).intValue
}

fun selectionValue(state: MutableState): SelectionData {
    return state.value as SelectionData
}

/**
 * Output keeps group order and, within each group, entry order; empty groups add nothing, and
 * duplicate entries are kept as separate references.
 */
fun flattenNoteReferences(groups: List<NoteGroup>): ArrayList<NoteReference> {
    val result = ArrayList<NoteReference>()
    for (group in groups) {
        val entries = group.entries
        val references = ArrayList<NoteReference>(entries.size)
        val size = entries.size
        var index = 0
        while (index < size) {
            // Each entry is cast to NoteEntry, so a list holding any other type throws. A group g1
            // with entries a and b yields the references (g1, a) and (g1, b).
            val entry = entries[index] as NoteEntry
            index++
            references.add(NoteReference(group.id, entry.id))
        }
        result.addAll(references)
    }
    return result
}

/**
 * Does the same Number conversion as countValue, but on a read-only State.
 */
fun stateIntValue(state: State): Int {
    return (state.value as Number).toInt()
}

fun enabledValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun checkedValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun selectedValue(state: MutableState): Boolean {
    return state.value as Boolean
}

/**
 * Stores the Boolean as the state's value, so the Boolean readers in this file accept it on the
 * next read.
 */
fun setFlagValue(state: MutableState, value: Boolean) {
    state.value = value
}

fun playerValue(state: MutableState): PlayerData {
    return state.value as PlayerData
}

fun activeValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun openValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun pendingValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun focusedValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun shownValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun setOptionValue(state: MutableState, value: Boolean) {
    state.value = value
}

/**
 * A null value throws, because the cast is to a non-null String.
 */
fun queryValue(state: MutableState): String {
    return state.value as String
}

fun messageValue(state: MutableState): String {
    return state.value as String
}

fun pathValue(state: MutableState): String {
    return state.value as String
}

fun labelValue(state: MutableState): String {
    return state.value as String
}
