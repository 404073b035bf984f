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

fun screenDataValue(state: MutableState): ScreenData {
    return state.value as ScreenData
}

fun AccountActionDialog(account: Account, onDismiss: Callback, onConfirm: Callback, composer: Composer, changed: Int) {
    composer.startRestartGroup(443485116)
    val dirty = changed or (if (composer.changedInstance(account)) 4 else 2) or
        (if (composer.changedInstance(onConfirm)) 256 else 128)
    // The low bit forces the body to run; otherwise it is skipped only when every tracked
    // parameter is reported unchanged.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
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
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = AccountCallbacksLambda(account, onDismiss, onConfirm, changed, 10)
    }
}

fun expandedValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun RenameNoteDialog(
    name: String,
    onNameChange: ValueCallback,
    optionChecked: Boolean,
    onOptionChange: ValueCallback,
    inProgress: Boolean,
    onDismiss: Callback,
    onConfirm: Callback,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-234535937)
    val dirty = changed or (if (composer.changed(name)) 4 else 2) or
        (if (composer.changedInstance(onNameChange)) 32 else 16) or
        (if (composer.changed(optionChecked)) 256 else 128) or
        (if (composer.changedInstance(onOptionChange)) 2048 else 1024) or
        (if (composer.changed(inProgress)) 16384 else 8192) or
        (if (composer.changedInstance(onDismiss)) 131072 else 65536) or
        (if (composer.changedInstance(onConfirm)) 1048576 else 524288)
    // The same skip rule as above, applied across all seven tracked parameters.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        // These remembered values have no key, so they survive recomposition; later changes to
        // name do not reset the text field once it exists.
        var rememberedFocus = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedFocus === empty) {
            rememberedFocus = FocusRequester()
            composer.updateRememberedValue(rememberedFocus)
        }
        val focusRequester = rememberedFocus as FocusRequester
        var rememberedField = composer.rememberedValue()
        if (rememberedField === empty) {
            // The whole current name starts out selected
            rememberedField = SnapshotStateKt.mutableStateOf(TextFieldValue(TextRangeKt.TextRange(0, name.length), name, 4))
            composer.updateRememberedValue(rememberedField)
        }
        val fieldState = rememberedField as MutableState
        var rememberedFocused = composer.rememberedValue()
        if (rememberedFocused === empty) {
            rememberedFocused = SnapshotStateKt.mutableStateOf(false)
            composer.updateRememberedValue(rememberedFocused)
        }
        val focusedState = rememberedFocused as MutableState
        val focused = focusedState.value as Boolean
        var rememberedEffect = composer.rememberedValue()
        if (rememberedEffect === empty) {
            rememberedEffect = `MainActivityKt$RenameNoteDialog$1$1`(focusRequester, focusedState, null)
            composer.updateRememberedValue(rememberedEffect)
        }
        // The effect is keyed on the focused flag, so it starts again each time that flag changes.
        ComposeDefaults.launchedEffect(rememberedEffect as BiCallback, composer, focused)
        AlertDialogKt.AlertDialog(
            onDismiss,
            ComposableLambdaKt.rememberComposableLambda(1792121415, TextActionLambda(2, name, onConfirm, inProgress), composer),
            null,
            ComposableLambdaKt.rememberComposableLambda(386929737, RenameDismissLambda(onDismiss, inProgress, 0), composer),
            ComposableSingletons.renameDialogIcon, ComposableSingletons.renameDialogTitle,
            ComposableLambdaKt.rememberComposableLambda(
                -1720857780,
                RenameDialogLambda(focusRequester, onNameChange, inProgress, optionChecked, onOptionChange, fieldState, focusedState),
                composer
            ),
            null, 0L, 0L, 0L, 0L, null, composer,
            ((dirty shr 15) and 0xe) or 0x1b6c30, 16260
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RenameDialogLambda(name, onNameChange, optionChecked, onOptionChange, inProgress, onDismiss, onConfirm, changed)
    }
}

fun titleValue(state: MutableState): String {
    return state.value as String
}

fun SyncStatusRow(status: SyncStatus, onRetry: Callback, composer: Composer, changed: Int) {
    composer.startRestartGroup(1607939323)
    val dirty = changed or (if (composer.changed(status)) 4 else 2) or (if (composer.changedInstance(onRetry)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val rowModifier = ModifierSupport.testTag(
            ModifierExtensions.paddingSymmetric(SizeKt.fillMaxWidthElement, 16.0f, 4.0f), "sync-status"
        )
        val measurePolicy = RowKt.rowMeasurePolicy(Arrangements.rowArrangement, UiConstants.centerVertically, composer, 6)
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
        NodeUpdater.set(UiConstants.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(UiConstants.setResolvedCompositionLocals, composer, localMap)
        NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, keyHash)
        NodeUpdater.applyKeyHash(composer)
        NodeUpdater.set(UiConstants.setModifier, composer, materialized)
        // Each status kind gets its own replace group key, so switching between kinds replaces the
        // row's content instead of mixing slots.
        if (status == SyncStatusOffline.INSTANCE) {
            composer.startReplaceGroup(1178071632)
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
            ErrorMessageCard(
                status.title, status.detail, "account-sync-error", LayoutWeightElement(1.0f, true), false, null, null,
                composer, 384, 112
            )
            composer.end(false)
        } else if (status is SyncStatusError) {
            composer.startReplaceGroup(1178092443)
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

/**
 * Negative input is treated as zero. Minutes are not wrapped into hours: 125000 ms gives "2:05"
 * and 3725000 ms gives "62:05". Locale.ROOT keeps the digits ASCII whatever the device locale.
 */
fun formatDuration(millis: Int): String {
    val clamped = if (millis < 0) 0 else millis
    val totalSeconds = clamped / 1000
    return String.format(Locale.ROOT, "%d:%02d", totalSeconds / 60, totalSeconds % 60)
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

fun showAttachmentOpenResult(context: Context, result: AttachmentOpenResult) {
    // Ordinal 0 shows no message, 1 shows the download failure and 2 the missing-viewer message;
    // any other ordinal throws, so adding or reordering AttachmentOpenResult entries must be
    // matched here.
    val ordinal = result.ordinal
    if (ordinal != 0) {
        val messageRes: Int
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw NoWhenBranchMatchedException()
            }
            messageRes = R.string.attachment_no_viewer
        } else {
            messageRes = R.string.attachment_download_failed
        }
        Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show()
    }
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
            val entry = entries[index] as NoteEntry
            index++
            references.add(NoteReference(group.id, entry.id))
        }
        result.addAll(references)
    }
    return result
}

fun stateIntValue(state: State): Int {
    return (state.value as Number).toInt()
}

fun enabledValue(state: MutableState): Boolean {
    return state.value as Boolean
}

fun checkedValue(state: MutableState): Boolean {
    return state.value as Boolean
}

/**
 * Runs any registered before-format hook first, then replaces the text and selection in place;
 * afterFormat runs whenever an editor is present, even if its text was null.
 */
fun applyMarkdownFormat(editorState: MutableState, action: MarkdownFormatAction) {
    val editor = editorState.value as MarkdownEditText?
    if (editor != null) {
        val text = editor.text
        if (text != null) {
            val beforeFormat = editor.beforeFormatListener
            if (beforeFormat != null) {
                beforeFormat.invoke()
            }
            val current = text.toString()
            // A selection offset of -1 (no selection) becomes 0, so a missing selection acts as a
            // caret at the start.
            var selectionStart = editor.selectionStart
            if (selectionStart < 0) {
                selectionStart = 0
            }
            var selectionEnd = editor.selectionEnd
            if (selectionEnd < 0) {
                selectionEnd = 0
            }
            // Order and clamp the bounds so a backwards selection (end before start) or one past
            // the text end still gives 0 <= start <= end <= length.
            val start = Math.min(selectionStart, selectionEnd).coerceIn(0, current.length)
            val end = Math.max(selectionStart, selectionEnd).coerceIn(start, current.length)
            val selected = current.substring(start, end)
            val result: FormatResult
            // The branches are keyed by the action's ordinal, so reordering MarkdownFormatAction
            // entries changes which format each action applies.
            when (action.ordinal) {
                0 -> result = MarkdownFormatter.wrapSelection(start, end, current, "**", "**")
                1 -> result = MarkdownFormatter.wrapSelection(start, end, current, "_", "_")
                2 -> result = MarkdownFormatter.wrapSelection(start, end, current, "~~", "~~")
                3 -> result = MarkdownFormatter.wrapSelection(start, end, current, "`", "`")
                4 -> {
                    // An empty selection gets the placeholder "text", so "[text](url)" is inserted
                    // at the caret.
                    val link = "[" + (if (selected.length == 0) "text" else selected) + "](url)"
                    // Select the "url" placeholder so it can be typed over
                    result = FormatResult(
                        current.replaceRange(start, end, link), link.length + start - 4, link.length + start - 1
                    )
                }
                5 -> result = MarkdownFormatter.prefixLines(start, end, current, "# ")
                6 -> result = MarkdownFormatter.prefixLines(start, end, current, "- ")
                7 -> result = MarkdownFormatter.prefixLines(start, end, current, "1. ")
                8 -> result = MarkdownFormatter.prefixLines(start, end, current, "- [ ] ")
                9 -> result = MarkdownFormatter.prefixLines(start, end, current, "> ")
                10 -> result = MarkdownFormatter.applyBlockFormat(current, start, end, false)
                11 -> result = MarkdownFormatter.applyBlockFormat(current, start, end, true)
                else -> throw NoWhenBranchMatchedException()
            }
            MarkdownFormatter.replaceText(text, current, result.text)
            // The new selection is clamped to the text's length after replacement, so an offset
            // from the formatter can never exceed the text.
            editor.setSelection(
                result.selectionStart.coerceIn(0, text.length), result.selectionEnd.coerceIn(0, text.length)
            )
        }
    }
    val editorAfter = editorState.value as MarkdownEditText?
    if (editorAfter != null) {
        editorAfter.afterFormat()
    }
}

fun selectedValue(state: MutableState): Boolean {
    return state.value as Boolean
}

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

fun queryValue(state: MutableState): String {
    return state.value as String
}

fun messageValue(state: MutableState): String {
    return state.value as String
}

fun pathValue(state: MutableState): String {
    return state.value as String
}

fun AccountAvatar(
    repository: AvatarRepository,
    account: Account,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val center = UiConstants.center
    composer.startRestartGroup(1456783159)
    var dirty = (if (composer.changedInstance(repository)) 4 else 2) or changed or
        (if (composer.changedInstance(account)) 32 else 16)
    val modifierDefaulted = defaults and 4
    var avatarModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // The modifier's bits count toward the skip check only when it was passed explicitly; a
    // defaulted modifier is marked static.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        if (modifierDefaulted != 0) {
            // A defaulted modifier falls back to the empty root modifier.
            avatarModifier = ModifierRoot.INSTANCE
        }
        val accountId = account.id
        // Changing the account id discards the remembered bitmap state, so the previous account's
        // avatar is never shown while the new one loads.
        val idChanged = composer.changed(accountId)
        var rememberedBitmap = composer.rememberedValue()
        val empty = Composer.Empty
        // Remembered slots are read in a fixed order on every pass, so inserting or removing a
        // remember step shifts every later slot.
        if (idChanged || rememberedBitmap === empty) {
            rememberedBitmap = SnapshotStateKt.mutableStateOf(null)
            composer.updateRememberedValue(rememberedBitmap)
        }
        val bitmapState = rememberedBitmap as MutableState
        val stateChanged = composer.changed(bitmapState)
        val invalid = ((dirty and 0xe) == 4 || composer.changedInstance(repository)) or stateChanged or
            composer.changedInstance(account)
        var rememberedEffect = composer.rememberedValue()
        if (invalid || rememberedEffect === empty) {
            rememberedEffect = `MainActivityKt$AccountAvatar$1$1`(repository, account, bitmapState, null)
            composer.updateRememberedValue(rememberedEffect)
        }
        // The loading effect is keyed on the account id and restarts whenever it changes.
        ComposeDefaults.launchedEffect(rememberedEffect as BiCallback, composer, accountId)
        val description = StringResourcesKt.stringResource(
            R.string.account_avatar_description, arrayOf<Any?>(account.name), composer
        )
        val avatarBase = ModifierSupport.testTag(
            ModifierExtensions.clip(SizeKt.size(avatarModifier, 40.0f), RoundedCornerShapeKt.CircleShape),
            "account-avatar-" + accountId
        )
        val bitmap = bitmapState.value as Bitmap?
        if (bitmap != null) {
            composer.startReplaceGroup(-1616885780)
            val imageBitmap = AndroidImageBitmap(bitmap)
            val imageChanged = composer.changed(imageBitmap)
            var rememberedPainter = composer.rememberedValue()
            if (imageChanged || rememberedPainter === empty) {
                val width = bitmap.width
                val height = bitmap.height
                // Width and height packed into one size value
                val painter = ImagePainter(imageBitmap, (width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
                painter.filtered = true
                composer.updateRememberedValue(painter)
                rememberedPainter = painter
            }
            ImageKt.Image(
                rememberedPainter as ImagePainter, description, avatarBase, center, ContentScales.crop, 1.0f,
                composer, 24584, 0
            )
            composer.end(false)
        } else {
            // No avatar image: show the first letter of the display name
            composer.startReplaceGroup(-1616675197)
            val localColorScheme = LocalColorScheme
            val background = BackgroundKt.background(
                avatarBase, (composer.consume(localColorScheme) as ColorScheme).primaryContainer,
                ComposeDefaults.rectangleShape
            )
            val descriptionChanged = composer.changed(description)
            var rememberedSemantics = composer.rememberedValue()
            if (descriptionChanged || rememberedSemantics === empty) {
                rememberedSemantics = ContentDescriptionLambda(description, 20)
                composer.updateRememberedValue(rememberedSemantics)
            }
            val boxModifier = SemanticsModifierKt.semantics(background, rememberedSemantics as ValueCallback)
            val measurePolicy = BoxKt.boxMeasurePolicy(center, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierSupport.materializeModifier(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, measurePolicy)
            NodeUpdater.set(UiConstants.setResolvedCompositionLocals, composer, localMap)
            NodeUpdater.set(UiConstants.setCompositeKeyHash, composer, keyHash)
            NodeUpdater.applyKeyHash(composer)
            NodeUpdater.set(UiConstants.setModifier, composer, materialized)
            val displayName = account.displayName
            var initial: Char? = null
            // An empty display name has no first letter, so "?" is shown instead.
            if (displayName.length != 0) {
                initial = displayName[0]
            }
            val letter: String
            if (initial != null) {
                // Locale.ROOT keeps uppercasing the same on every device, avoiding locale-specific
                // mappings such as the Turkish dotted I.
                letter = initial.toString().uppercase(Locale.ROOT)
            } else {
                letter = "?"
            }
            TextKt.Text(
                letter, null, (composer.consume(localColorScheme) as ColorScheme).onPrimaryContainer, 0L, null, null,
                0L, null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyKt.LocalTypography) as Typography).titleMedium, composer, 0, 0, 131066
            )
            // The first end closes the Box layout node and the second closes the replace group for
            // the no-bitmap branch.
            composer.end(true)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = AvatarRestartLambda(repository, account, avatarModifier, changed, defaults, 1)
    }
}

fun labelValue(state: MutableState): String {
    return state.value as String
}
