@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import unnamed.ComposableLambdas
import unnamed.ComposeNodeSetter
import unnamed.Effects
import unnamed.StringResources

// The note body's find bar and fast-scroll strip (editorFastScrollButton, showLabeledIconButton,
// showFindInNoteBar), moved out of AudioPlayerKt.7.kt with their lines.

fun editorFastScrollButton(
    value: Int,
    maxValue: Int,
    onValueChange: (Int) -> Unit,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1221936385)
    val dirty = (if (composer.changed(value)) 4 else 2) or changed or
        (if (composer.changed(maxValue)) 32 else 16) or
        (if (composer.changedInstance(onValueChange)) 256 else 128) or
        (if (composer.changed(modifier)) 2048 else 1024)
    if ((dirty and 0x493) != 1170 || !composer.skipping) {
        // The modifier slot moves from bits 10–12 here to bits 16–18 in the callee: 2048 shl 6 =
        // 131072. The callee calls composer.changed only for slots whose bits in changed are zero,
        // so the slots flagged here are not compared again.
        showLabeledIconButton(
            value,
            maxValue,
            onValueChange,
            StringResources.stringResource(R.string.editor_fast_scroll, composer),
            "editor-fast-scroll",
            modifier,
            composer,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or (dirty and 0x380) or ((dirty shl 6) and 0x70000)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> editorFastScrollButton(value, maxValue, onValueChange, modifier, c, updateChangedFlags(changed or 1)) }
    }
}

fun showLabeledIconButton(
    value: Int,
    maxValue: Int,
    onValueChange: (Int) -> Unit,
    label: String,
    key: String,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(-245677484)
    // A slot is compared only when its bits in changed are zero. Nonzero bits from the caller are
    // trusted as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(maxValue)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(label)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(key)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
    }
    if ((0x12493 and dirty) != 74898 || !composer.skipping) {
        // With no range to scroll, nothing is drawn. The restart group is closed here and a
        // restart scope is still recorded, so a later change of maxValue can redraw.
        if (maxValue <= 0) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope { c, _ -> showLabeledIconButton(value, maxValue, onValueChange, label, key, modifier, c, updateChangedFlags(changed or 1)) }
            }
            return
        }
        val sized = modifier.then(Modifier.fillMaxHeight()).width(24.0f.dp)
        // Bits 0x1c00 are the label slot, and 2048 is its changed flag. The semantics block is
        // rebuilt only when label differs or nothing is remembered yet.
        val labelChanged = (dirty and 0x1c00) == 2048
        var semanticsBlock = composer.rememberedValue()
        if (labelChanged || semanticsBlock === Composer.Empty) {
            semanticsBlock = { s: SemanticsPropertyReceiver -> s.contentDescription = label }
            composer.updateRememberedValue(semanticsBlock)
        }
        NoteBodyControlsParts.container(
            sized.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit).testTag(key),
            null,
            FastScrollContent(maxValue, value, onValueChange),
            composer,
            3072
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart scope is recorded only when the composer returns one.
    val scope = composer.endRestartGroup() ?: return
    scope.updateScope { c, _ -> showLabeledIconButton(value, maxValue, onValueChange, label, key, modifier, c, updateChangedFlags(changed or 1)) }
}

fun showFindInNoteBar(
    query: String,
    matchCount: Int,
    matchIndex: Int,
    onQueryChange: (String) -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1953292165)
    val dirty = changed or (if (composer.changed(query)) 4 else 2) or
        (if (composer.changed(matchCount)) 32 else 16) or
        (if (composer.changed(matchIndex)) 256 else 128) or
        (if (composer.changedInstance(onQueryChange)) 2048 else 1024) or
        (if (composer.changedInstance(onPrevious)) 16384 else 8192) or
        (if (composer.changedInstance(onNext)) 131072 else 65536) or
        (if (composer.changedInstance(onClose)) 1048576 else 524288) or
        (if (composer.changed(enabled)) 8388608 else 4194304)
    // The mask keeps bit 0 and the low bit of all eight parameter slots. The body is skipped only
    // when every slot reads as unchanged.
    if ((dirty and 0x492493) != 4793490 || !composer.skipping) {
        var focusState = composer.rememberedValue()
        val empty = Composer.Empty
        if (focusState === empty) {
            // Created once and shared by the focus effect and the field's focusRequester, so both
            // refer to the same target.
            focusState = FocusRequester()
            composer.updateRememberedValue(focusState)
        }
        val focusTarget = focusState as FocusRequester
        // Bits 0x1c00000 are the enabled slot. The effect block is rebuilt whenever enabled
        // changes, and otherwise kept.
        val enabledChanged = (dirty and 0x1c00000) == 8388608
        var effect = composer.rememberedValue()
        if (enabledChanged || effect === empty) {
            effect = findBarFocusEffect(enabled, focusTarget)
            composer.updateRememberedValue(effect)
        }
        Effects.launchedEffect(effect, composer, Unit)
        val findLabel = StringResources.stringResource(R.string.find_in_note, composer)
        val queryBits = dirty and 0xe
        val status: String
        // An empty query shows no status. A non-empty query with zero matches shows the no-match
        // text instead of a position.
        if (query.isEmpty()) {
            composer.startReplaceGroup(-2021059324)
            composer.endReplaceGroup()
            status = ""
        } else if (matchCount == 0) {
            composer.startReplaceGroup(-2143404574)
            status = StringResources.stringResource(R.string.find_no_matches, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2143402786)
            status = StringResources.format(
                R.string.find_match_position,
                arrayOf<Any>(matchIndex.coerceIn(0, matchCount - 1) + 1, matchCount),
                composer
            )
            composer.endReplaceGroup()
        }
        // Row node holding the search field and the buttons
        val rowModifier = Modifier.fillMaxWidth().padding(12.0f.dp, 4.0f.dp, 4.0f.dp, 4.0f.dp)
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = RowMeasurePolicy(Arrangement.Start, verticalAlignment)
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(ComposeUiNode.Constructor)
        } else {
            composer.useNode()
        }
        ComposeNodeSetter.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy)
        ComposeNodeSetter.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
        ComposeNodeSetter.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
        ComposeNodeSetter.set(ComposeUiNode.SetModifier, composer, materialized)
        val bodyStyle = (composer.consume(LocalTypography) as Typography).bodyLarge
        val colorsKey = LocalColorScheme
        val fieldStyle = bodyStyle.copy(
            (composer.consume(colorsKey) as ColorScheme).onSurface
        )
        val cursorBrush = SolidColor((composer.consume(colorsKey) as ColorScheme).primary)
        val fieldModifier = with(RowScopeInstance) { Modifier.weight(1.0f, true) }.height(40.0f.dp)
            .border(1.0f.dp, (composer.consume(colorsKey) as ColorScheme).outline, RoundedCornerShape(20.0f.dp))
            .padding(horizontal = 12.0f.dp)
            .focusRequester(focusTarget)
        val labelChanged = composer.changed(findLabel)
        var semanticsBlock = composer.rememberedValue()
        // findLabel is a resource string that can change with configuration, so the semantics
        // description is rebuilt when it differs.
        if (labelChanged || semanticsBlock === empty) {
            semanticsBlock = { s: SemanticsPropertyReceiver -> s.contentDescription = findLabel }
            composer.updateRememberedValue(semanticsBlock)
        }
        val taggedField = fieldModifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit)
            .testTag("note-find-field")
        val placeholder = ComposableLambdas.rememberComposableLambda(
            -632304282,
            FindFieldLabel(query, matchCount, status, findLabel),
            composer
        )
        val shifted = dirty shr 6
        // Only the query and onQueryChange slots are passed on from dirty. shifted moves
        // onQueryChange from bits 10–12 down to 4–6.
        NoteBodyControlsParts.findField(
            query, onQueryChange, taggedField, false, fieldStyle, null, null, true, 0, 0, null, null, null,
            cursorBrush, placeholder, composer, 0x6000000 or queryBits or (shifted and 0x70), 16088
        )
        // Up-arrow icon (the library's KeyboardArrowUp)
        val upIcon = Icons.Filled.KeyboardArrowUp
        // Previous and next are enabled only when there is at least one match. Close is always
        // enabled.
        NoteBodyControlsParts.iconButton(
            upIcon,
            StringResources.stringResource(R.string.find_previous_match, composer),
            "find-previous",
            matchCount > 0,
            onPrevious,
            composer,
            (dirty and 0xe000) or 0x180
        )
        NoteBodyControlsParts.iconButton(
            Icons.Filled.KeyboardArrowDown,
            StringResources.stringResource(R.string.find_next_match, composer),
            "find-next",
            matchCount > 0,
            onNext,
            composer,
            ((dirty shr 3) and 0xe000) or 0x180
        )
        NoteBodyControlsParts.iconButton(
            Icons.Filled.Close,
            StringResources.stringResource(R.string.find_close, composer),
            "close-find",
            true,
            onClose,
            composer,
            (shifted and 0xe000) or 0xd80
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> showFindInNoteBar(query, matchCount, matchIndex, onQueryChange, onPrevious, onNext, onClose, enabled, c, updateChangedFlags(changed or 1)) }
    }
}
