/*
 * Builds composable pieces of a compose screen. DeckCardItem draws a bordered, fixed-height basic
 * text field whose colors come from an optional accent or from the theme. ConflictVersionRow emits
 * a padded column that names a file and summarizes a RemoteSaveF. EmptyStateMessage emits a
 * centered column with an icon above a message. Each composable opens a restart group, merges the
 * caller's changed bits with its own checks into a dirty mask, runs or skips its body, then closes
 * the group and registers a lambda that calls it again with the same arguments. The small
 * functions read or write a ValueState's value through casts.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import org.zalsarel.mobile.core.NoteSearchScope
import unnamed.Account
import unnamed.AndroidLocals
import unnamed.ArrangementLambda
import unnamed.Callback0
import unnamed.Callback1
import unnamed.Callback2
import unnamed.CallbackForwarder
import unnamed.CardChangedLambda
import unnamed.CardRef
import unnamed.CloseActionLambda
import unnamed.ColorValue
import unnamed.ColumnLayouts
import unnamed.ComposableLambdas
import unnamed.ComposeHelpers
import unnamed.CompositionDefaults
import unnamed.ConflictVersionRowRestart
import unnamed.ContentWrappers
import unnamed.DeckBrowserContent
import unnamed.DeckCardBrowserDialogRestart
import unnamed.DeckCardItemRestart
import unnamed.DeckCardListEntry
import unnamed.DeckCardPreviewPayload
import unnamed.DeckStack
import unnamed.DeckTitleSurfaceRestart
import unnamed.Dialogs
import unnamed.EmptyModifier
import unnamed.IconLabelContent
import unnamed.IconSet
import unnamed.IconViews
import unnamed.InitialValueLambda
import unnamed.IntStateImpl
import unnamed.LayoutSlots
import unnamed.MessageRestartLambda
import unnamed.MetricsLocals
import unnamed.ModifierExtensions
import unnamed.ModifierHelpers
import unnamed.NodeUpdater
import unnamed.PaddingModifiers
import unnamed.PointerModifiers
import unnamed.RemoteSaveF
import unnamed.RoundedShapes
import unnamed.SaveableInitLambda
import unnamed.Saveables
import unnamed.SearchFieldDecoration
import unnamed.SharedContentLambda
import unnamed.SharedRestartLambda
import unnamed.SizeModifiers
import unnamed.SolidFill
import unnamed.SpacedArrangement
import unnamed.StateFactory
import unnamed.StateResetLambda
import unnamed.StringResources
import unnamed.Surfaces
import unnamed.TextAlignment
import unnamed.TextFields
import unnamed.TextStyleSpec
import unnamed.Texts
import unnamed.ThemeColors
import unnamed.ThemeLocals
import unnamed.ThemeMetrics
import unnamed.ThemeTypography
import unnamed.TypographyLocals
import unnamed.UiComposer
import unnamed.UiModifier
import unnamed.UnitValue
import unnamed.ValueState
import unnamed.VectorImage
import unnamed.ViewState

// Part of a compose UI file: it builds the deck card browser dialog, the
// deck card rows, the search text field, the conflict version row, the
// empty state message and the icon title surface, together with small
// state readers and writers.

fun DeckCardItem(
    title: String,
    timestamp: Callback1,
    onOpen: Callback0,
    noteColor: NoteSearchScope,
    onQuestionWebViewReady: Callback1,
    isInitialized: Boolean?,
    renderMath: Callback1,
    renderAll: Callback1,
    onHtmlReady: Callback0,
    modifier: UiModifier,
    accentColor: ColorValue?,
    composer: UiComposer,
    changed: Int,
) {
    // A restart group lets the composer run this function again on its own when state it read
    // changes. Every startRestartGroup needs the matching endRestartGroup below.
    composer.startRestartGroup(-1854400620)
    // Each argument contributes two bits telling whether it changed since the last composition.
    val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(timestamp)) 32 else 16) or
        (if (composer.changedInstance(onOpen)) 256 else 128) or (if (composer.changedInt(noteColor.ordinal)) 2048 else 1024) or
        (if (composer.changedInstance(onQuestionWebViewReady)) 16384 else 8192) or
        (if (composer.changed(isInitialized)) 131072 else 65536) or
        (if (composer.changedInstance(renderMath)) 1048576 else 524288)
    // accentColor gets its change bits in a separate mask, because the first mask already holds
    // seven arguments.
    val accentDirty = if (composer.changed(accentColor)) 4 else 2
    // If each of the seven tracked arguments reports "same" and bit 0 is clear, the masked dirty
    // equals 306783378. If accentDirty also equals 2, the body may be skipped. A change in any one
    // of these arguments forces the body to run.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (accentDirty and 3) != 2)) {
        val shape = RoundedShapes.rounded(20.0f)
        // onHtmlReady is wrapped in an updated-state holder. The pointer handler can then reach
        // the newest callback without being rebuilt each time the lambda instance changes.
        val latestOnHtmlReady = StateFactory.rememberUpdated(onHtmlReady, composer)
        // With no keys, the saved field state is never reset by a key change. It is created once
        // and kept in saved state.
        val saveKeys = arrayOf<Any?>()
        var initial = composer.rememberedValue()
        val empty = CompositionDefaults.empty
        // The initializer lambda is remembered on the first composition only. Later passes reuse
        // the stored instance.
        if (initial === empty) {
            initial = InitialValueLambda(4)
            composer.updateRememberedValue(initial)
        }
        val fieldState = Saveables.rememberSaved(saveKeys, initial as Callback0, composer, 48) as ValueState
        val textColor: Long
        // Each color branch sits in its own replace group. This keeps the slot layout consistent
        // when accentColor switches between null and non-null, because only one branch reads the
        // theme.
        if (accentColor == null) {
            composer.startReplaceGroup(332457789)
            textColor = (composer.consume(ThemeLocals.colors) as ThemeColors).textPrimary
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(332456487)
            composer.endGroup(false)
            textColor = accentColor.value
        }
        // The hint uses the accent at 0.75 alpha. With no accent it falls back to the theme's
        // secondary text color.
        val hintAccent = if (accentColor != null) ColorValue(ColorValue.withAlpha(0.75f, accentColor.value)) else null
        val hintColor: Long
        if (hintAccent == null) {
            composer.startReplaceGroup(332461188)
            hintColor = (composer.consume(ThemeLocals.colors) as ThemeColors).textSecondary
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(332458987)
            composer.endGroup(false)
            hintColor = hintAccent.value
        }
        val cursorColor: Long
        if (accentColor == null) {
            composer.startReplaceGroup(332463771)
            cursorColor = (composer.consume(ThemeLocals.colors) as ThemeColors).primary
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(332462469)
            composer.endGroup(false)
            cursorColor = accentColor.value
        }
        // The body typography is copied with only the text color replaced.
        val textStyle = TextStyleSpec.copyOf(
            (composer.consume(TypographyLocals.typography) as ThemeTypography).body,
            textColor, 0L, null, null, 0L, 0L, null, 16777214,
        )
        val cursorBrush = SolidFill(cursorColor)
        // Rebuilt when renderAll changes, so it always wraps the current renderAll.
        val renderAllChanged = composer.changedInstance(renderAll)
        var callbackSlot = composer.rememberedValue()
        // The forwarder is rebuilt when renderAll is a new instance, or on the first pass when the
        // slot still holds the empty marker.
        if (renderAllChanged || callbackSlot === empty) {
            callbackSlot = CallbackForwarder(renderAll, 2)
            composer.updateRememberedValue(callbackSlot)
        }
        val observedModifier = ModifierExtensions.withCallback(modifier, callbackSlot as Callback1)
        val handlerChanged = composer.changed(latestOnHtmlReady)
        var handlerSlot = composer.rememberedValue()
        // The handler is recreated only when the updated-state holder itself changes, not when
        // onHtmlReady changes.
        if (handlerChanged || handlerSlot === empty) {
            handlerSlot = SearchFieldPointerHandler(latestOnHtmlReady)
            composer.updateRememberedValue(handlerSlot)
        }
        val handler = handlerSlot as PointerInputEventHandler
        // pointerInput is keyed by a constant unit value, so only a different handler can change
        // its behavior. The height is fixed at 40.
        val sizedModifier = SizeModifiers.height(PointerModifiers.pointerInput(observedModifier, UnitValue.instance, handler), 40.0f)
        // The border uses the accent at 0.6 alpha, or the theme outline when accentColor is null.
        val borderAccent = if (accentColor != null) ColorValue(ColorValue.withAlpha(0.6f, accentColor.value)) else null
        val borderColor: Long
        if (borderAccent == null) {
            composer.startReplaceGroup(332494363)
            borderColor = (composer.consume(ThemeLocals.colors) as ThemeColors).outline
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(332492441)
            composer.endGroup(false)
            borderColor = borderAccent.value
        }
        // title is the displayed value and timestamp receives edits. The field is bordered with
        // the rounded shape and padded inside the border. The decoration lambda gets the hint
        // color, the callbacks and the saved field state.
        TextFields.basicTextField(
            title,
            timestamp,
            PaddingModifiers.paddingSymmetric(ModifierHelpers.border(sizedModifier, 1.0f, borderColor, shape), 10.0f, 0.0f, 2),
            false,
            textStyle,
            null,
            null,
            true,
            0,
            0,
            null,
            null,
            null,
            cursorBrush,
            ComposableLambdas.remember(
                1025314513,
                SearchFieldDecoration(hintColor, title, onOpen, fieldState, noteColor, isInitialized, cursorColor, onQuestionWebViewReady, renderMath),
                composer,
            ),
            composer,
            (dirty and 0xe) or 0x6000000 or (dirty and 0x70),
            16088,
        )
    } else {
        // When skipped, the composer keeps the previously emitted content for this group
        // unchanged.
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures the original changed value, not the computed dirty mask. The
        // recomposition then redoes its own change checks.
        scope.updateBlock = DeckCardItemRestart(
            title, timestamp, onOpen, noteColor, onQuestionWebViewReady, isInitialized, renderMath, renderAll,
            onHtmlReady, modifier, accentColor, changed,
        )
    }
}

/**
 * Throws if the state's value is null or is not a Boolean.
 */
fun getBooleanState(state: ValueState): Boolean = state.value as Boolean

fun ConflictVersionRow(
    fileName: String,
    version: RemoteSaveF,
    modifier: UiModifier,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(1970621832)
    // fileName and version are always checked against their previous values here.
    var dirty = (if (composer.changed(fileName)) 4 else 2) or changed or (if (composer.changedInstance(version)) 32 else 16)
    // The modifier is compared only when the caller's changed bits do not already state whether it
    // changed.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // Example: if fileName, version and modifier all report "same", dirty contributes 2, 16 and
    // 128. Masked with 0x93 that gives 146, so the body may be skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Modifier order: fill the width, apply the theme's content padding, draw the
        // surfaceVariant background, then pad 12 inside that background.
        val paddedModifier = PaddingModifiers.paddingValues(
            modifier.then(SizeModifiers.fillWidth),
            (composer.consume(MetricsLocals.metrics) as ThemeMetrics).contentPadding,
        )
        val colorsKey = ThemeLocals.colors
        val containerModifier = PaddingModifiers.paddingAll(
            ModifierExtensions.background(paddedModifier, (composer.consume(colorsKey) as ThemeColors).surfaceVariant, ComposeHelpers.defaultShape),
            12.0f,
        )
        // The column spaces its children 4 apart and aligns them to the start.
        val measurePolicy = ColumnLayouts.measurePolicy(SpacedArrangement(4.0f, ArrangementLambda(17)), LayoutSlots.alignStart, composer, 6)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val materialized = ModifierHelpers.materialize(composer, containerModifier)
        // A layout node is created on first insertion and reused afterwards. Its measure policy,
        // composition locals, key hash and modifier are then updated in place. The matching
        // endGroup(true) must close this node.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutSlots.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(LayoutSlots.setLocals, composer, locals)
        NodeUpdater.set(LayoutSlots.setKeyHash, composer, keyHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(LayoutSlots.setModifier, composer, materialized)
        val typographyKey = TypographyLocals.typography
        val titleStyle = (composer.consume(typographyKey) as ThemeTypography).title
        Texts.text(
            fileName, null, (composer.consume(colorsKey) as ThemeColors).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, dirty and 0xe, 0, 131066,
        )
        val filePath = version.filePath
        composer.startReplaceGroup(704144560)
        val category = version.category
        // A blank category is shown as the undefined-category string. The replace group wraps this
        // conditional resource read.
        val safeNoteCategory = if (category.isBlank()) StringResources.get(R.string.category_option_undefined, composer) else category
        composer.endGroup(false)
        // The summary fills its format string, in order, with the file path, the category shown
        // and yes or no according to noteInToday.
        val summary = StringResources.format(
            R.string.conflict_version_summary,
            arrayOf<Any?>(
                filePath,
                safeNoteCategory,
                StringResources.get(if (version.noteInToday) R.string.yes else R.string.no, composer),
            ),
            composer,
        )
        val summaryStyle = (composer.consume(typographyKey) as ThemeTypography).caption
        Texts.text(
            summary, null, (composer.consume(colorsKey) as ThemeColors).textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
            summaryStyle, composer, 0, 0, 131066,
        )
        // Extra content for the version is placed through a remembered lambda that holds the
        // RemoteSaveF.
        ContentWrappers.wrap(null, ComposableLambdas.remember(-813725425, SharedContentLambda(version, 0), composer), composer, 48)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda passes the original changed bits and the same arguments.
        scope.updateBlock = ConflictVersionRowRestart(fileName, version, modifier, changed)
    }
}

/**
 * Same cast as getBooleanState. Throws on a null or non-Boolean value.
 */
fun getFlagState(state: ValueState): Boolean = state.value as Boolean

/**
 * Writing to the state notifies the composer, so scopes that read it are scheduled to recompose.
 */
fun setBooleanState(state: ValueState, value: Boolean) {
    state.value = value
}

/**
 * A null value is allowed. A non-null value of another type throws.
 */
fun getStoredValue(state: ValueState): ViewState? = state.value as ViewState?

fun EmptyStateMessage(
    message: String,
    modifier: UiModifier?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-187169556)
    var dirty = changed or (if (composer.changed(message)) 4 else 2)
    // Bit 2 of defaults means the caller left modifier out. Its change bits are then set to
    // "static", so it is never compared.
    val modifierDefaulted = defaults and 2
    var actualModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    // Example: message unchanged gives 2 and the modifier static or unchanged gives 16. That makes
    // (dirty and 0x13) equal 18, so the body may be skipped.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val emptyModifier = EmptyModifier.instance
        // A defaulted modifier becomes the empty modifier. It is applied to the message text, not
        // to the column.
        actualModifier = if (modifierDefaulted != 0) emptyModifier else actualModifier
        val alignment = LayoutSlots.alignCenter
        val arrangement = SpacedArrangement(8.0f, ArrangementLambda(17))
        // The column itself always fills the width with symmetric padding, whatever modifier the
        // caller passes.
        val paddedModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillWidth, 0.0f, 24.0f, 1)
        // The column is centered and spaces its children 8 apart.
        val measurePolicy = ColumnLayouts.measurePolicy(arrangement, alignment, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocalMap()
        val materialized = ModifierHelpers.materialize(composer, paddedModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(LayoutSlots.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(LayoutSlots.setLocals, composer, locals)
        NodeUpdater.set(LayoutSlots.setKeyHash, composer, keyHash)
        NodeUpdater.syncKeyHash(composer)
        NodeUpdater.set(LayoutSlots.setModifier, composer, materialized)
        val icon = IconSet.headerIcon()
        val colorsKey = ThemeLocals.colors
        val iconColor = (composer.consume(colorsKey) as ThemeColors).textSecondary
        // The icon is 32 in size and uses the theme's secondary text color.
        IconViews.icon(icon, null, SizeModifiers.size(emptyModifier, 32.0f), iconColor, composer, 432, 0)
        val bodyStyle = (composer.consume(TypographyLocals.typography) as ThemeTypography).body
        // dirty and 0x7e passes on the change bits of message and modifier, which are the text's
        // first two arguments.
        Texts.text(
            message, actualModifier, (composer.consume(colorsKey) as ThemeColors).textSecondary, 0L, null, null, 0L,
            TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, dirty and 0x7e, 0, 130040,
        )
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the original defaults. The recomposition then again replaces a
        // defaulted modifier.
        scope.updateBlock = MessageRestartLambda(message, actualModifier, changed, defaults, 0)
    }
}
