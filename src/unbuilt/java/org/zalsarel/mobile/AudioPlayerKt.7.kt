@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import java.util.ArrayList
import unnamed.Action
import unnamed.AndroidLocals
import unnamed.Arrangements
import unnamed.Background
import unnamed.Callback
import unnamed.CloseNode
import unnamed.ColorConstants
import unnamed.ColumnLayouts
import unnamed.ComposableFunction3
import unnamed.ComposableLambdas
import unnamed.ComposableSingletons
import unnamed.ComposeConstants
import unnamed.Composer
import unnamed.ComposerMarkers
import unnamed.Containers
import unnamed.ContextActionLambda
import unnamed.CornerShapes
import unnamed.DescriptionLambda
import unnamed.DismissButtonLambda
import unnamed.EffectBlock
import unnamed.EmptyModifier
import unnamed.ErrorState
import unnamed.FastScrollButtonRestart
import unnamed.FastScrollContent
import unnamed.FastScrollRestart
import unnamed.FindBarRestart
import unnamed.FindFieldLabel
import unnamed.IdentifiedItem
import unnamed.ImageVectorBuilder
import unnamed.ItemContentLambda
import unnamed.Job
import unnamed.LayoutUtils
import unnamed.LineToNode
import unnamed.MathUtil
import unnamed.MenuItemsLambda
import unnamed.MenuPopups
import unnamed.Modifier
import unnamed.ModifierUtils
import unnamed.MoveToNode
import unnamed.MutableStateHolder
import unnamed.NodeUpdater
import unnamed.PagePickerRestart
import unnamed.PathDefaults
import unnamed.PickerStateLambda
import unnamed.RelativeLineToNode
import unnamed.RowLayouts
import unnamed.SaveableStates
import unnamed.SearchIcons
import unnamed.SemanticsModifiers
import unnamed.SizeUtils
import unnamed.SnapshotStates
import unnamed.SolidBrush
import unnamed.StateFactoryLambda
import unnamed.StateUpdateLambda
import unnamed.StatusActions
import unnamed.StringResources
import unnamed.StringUtil
import unnamed.SyncErrorRestart
import unnamed.SyncErrorText
import unnamed.TextComposable
import unnamed.TextFields
import unnamed.TextStyle
import unnamed.TextStyles
import unnamed.Texts
import unnamed.ThemeColors
import unnamed.ThemeLocals
import unnamed.TransitionUtilsKt
import unnamed.TypographyLocals
import unnamed.UiHelpers
import unnamed.UnitValue
import unnamed.VectorBuilder
import unnamed.BoxLayouts
import unnamed.WeightModifier

/**
 * Casts the held value directly, so a null or non-Boolean value throws instead of yielding a
 * default.
 */
fun unwrapBooleanValue(state: ErrorState): Boolean {
    return state.value as Boolean
}

fun showPagePicker(
    items: List<IdentifiedItem>,
    selectedId: Long?,
    pageId: Long?,
    title: String,
    subtitle: String,
    onSelect: Action,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    var enabledValue = enabled
    composer.startRestartGroup(-1947895168)
    // Each parameter has a 3-bit slot in dirty: 4, 32, 256 and so on mark it as changed, and 2,
    // 16, 128 as unchanged. title and subtitle are not compared here, so their slots carry only
    // what the caller put in changed.
    val dirtyBase = changed or (if (composer.changed(items)) 4 else 2) or
        (if (composer.changed(selectedId)) 32 else 16) or
        (if (composer.changed(pageId)) 256 else 128) or
        (if (composer.changedInstance(onSelect)) 131072 else 65536)
    // Bit 0x40 of default means the caller omitted enabled. Its slot is then set to 0x180000 and
    // never compared, and enabled falls back to true below.
    val enabledDefault = default and 0x40
    val dirty = if (enabledDefault != 0) {
        dirtyBase or 0x180000
    } else {
        dirtyBase or (if (composer.changed(enabled)) 1048576 else 524288)
    }
    // 0x92493 keeps bit 0 plus the low bit of each of the seven slots. The body is skipped only
    // when the result equals 0x92492, meaning bit 0 is clear and every one of those slots reads as
    // unchanged or static.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        if (enabledDefault != 0) {
            enabledValue = true
        }
        // The expanded flag is created once, starting false, and the same state object is reused
        // on every later pass. That lets the open and dismiss handlers below be remembered without
        // keys.
        var expandedState = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (expandedState === empty) {
            expandedState = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(expandedState)
        }
        val expanded = expandedState as MutableStateHolder
        // A null selectedId matches nothing, so nothing is selected even if an item's id would
        // compare equal.
        val selectedItem = items.firstOrNull { selectedId != null && it.id == selectedId }
        val selectedPage = if (selectedItem != null) {
            // The page is looked up only inside the selected item. Without a selected item, or
            // with a null pageId, it stays null.
            selectedItem.pages.firstOrNull { pageId != null && it.id == pageId }
        } else {
            null
        }
        // Box node holding the picker button
        val boxPolicy = BoxLayouts.measurePolicy(ComposeConstants.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val boxModifier = ModifierUtils.materialize(composer, EmptyModifier.instance)
        // A node must be created while inserting and reused otherwise. The setters that follow act
        // on that current node, so they must come after this step. composer.end(true) below closes
        // it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeConstants.setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(ComposeConstants.setLocalMap, composer, localMap)
        NodeUpdater.set(ComposeConstants.setKeyHash, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(ComposeConstants.setModifier, composer, boxModifier)
        val buttonModifier = ModifierUtils.tag(SizeUtils.fullWidth, title)
        var openHandler = composer.rememberedValue()
        if (openHandler === empty) {
            // Keyed only on the remembered marker, because the expanded state object it captures
            // never changes after creation.
            openHandler = PickerStateLambda(expanded, 6)
            composer.updateRememberedValue(openHandler)
        }
        androidx.compose.material3.a.e(
            openHandler as Callback, buttonModifier, enabledValue, null, null, null, null,
            ComposableLambdas.rememberLambda(1290213117, ItemContentLambda(selectedItem, selectedPage, 3), composer),
            composer, ((dirty shr 12) and 0x380) or 0x6000006
        )
        // Read here so the popup's visibility follows the current state on every pass.
        val open = expanded.value as Boolean
        var dismissHandler = composer.rememberedValue()
        if (dismissHandler === empty) {
            dismissHandler = PickerStateLambda(expanded, 7)
            composer.updateRememberedValue(dismissHandler)
        }
        MenuPopups.show(
            open, dismissHandler as Callback, null, 0L, null, null, null, 0L, 0.0f,
            ComposableLambdas.rememberLambda(
                1016099627,
                MenuItemsLambda(items, selectedId, pageId, subtitle, onSelect, expanded),
                composer
            ),
            composer, 48, 2044
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The raw changed and default masks are kept, so a restarted pass applies the enabled
        // default again rather than relying on the value computed here.
        scope.block = PagePickerRestart(items, selectedId, pageId, title, subtitle, onSelect, enabledValue, changed, default)
    }
}

/**
 * Casts without checking. A null or non-List value throws.
 */
fun unwrapListState(state: MutableStateHolder): List<*> {
    return state.value as List<*>
}

fun editorFastScrollButton(
    value: Int,
    maxValue: Int,
    onValueChange: Action,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    composer.startRestartGroup(1221936385)
    val dirty = (if (composer.changed(value)) 4 else 2) or changed or
        (if (composer.changed(maxValue)) 32 else 16) or
        (if (composer.changed(modifier)) 2048 else 1024)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        // The modifier slot moves from bits 10–12 here to bits 16–18 in the callee: 2048 shl 6 =
        // 131072. The callee calls composer.changed only for slots whose bits in changed are zero,
        // so the slots flagged here are not compared again.
        showLabeledIconButton(
            value,
            maxValue,
            onValueChange,
            StringResources.get(R.string.editor_fast_scroll, composer),
            "editor-fast-scroll",
            modifier,
            composer,
            (dirty and 0xe) or 0x6000 or (dirty and 0x70) or 0x180 or ((dirty shl 6) and 0x70000)
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FastScrollRestart(value, maxValue, onValueChange, modifier, changed)
    }
}

/**
 * Casts without checking. A null or non-Background value throws.
 */
fun unwrapBgState(state: MutableStateHolder): Background {
    return state.value as Background
}

/**
 * Casts without checking. A null or non-Map value throws.
 */
fun unwrapMapState(state: MutableStateHolder): Map<*, *> {
    return state.value as Map<*, *>
}

fun showLabeledIconButton(
    value: Int,
    maxValue: Int,
    onValueChange: Action,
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
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        // With no range to scroll, nothing is drawn. The restart group is closed here and a
        // restart scope is still recorded, so a later change of maxValue can redraw.
        if (maxValue <= 0) {
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = FastScrollButtonRestart(value, maxValue, onValueChange, label, key, modifier, changed, 0)
            }
            return
        }
        val sized = SizeUtils.width(modifier.then(SizeUtils.fullHeight), 24.0f)
        // Bits 0x1c00 are the label slot, and 2048 is its changed flag. The semantics block is
        // rebuilt only when label differs or nothing is remembered yet.
        val labelChanged = (dirty and 0x1c00) == 2048
        var semanticsBlock = composer.rememberedValue()
        if (labelChanged || semanticsBlock === ComposerMarkers.empty) {
            semanticsBlock = DescriptionLambda(label, 19)
            composer.updateRememberedValue(semanticsBlock)
        }
        Containers.container(
            ModifierUtils.tag(SemanticsModifiers.semantics(sized, false, semanticsBlock as Action), key),
            null,
            ComposableLambdas.rememberLambda(-2092525762, FastScrollContent(maxValue, value, onValueChange), composer),
            composer,
            3072
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The restart scope is recorded only when the composer returns one.
    val scope = composer.endRestartGroup() ?: return
    scope.block = FastScrollButtonRestart(value, maxValue, onValueChange, label, key, modifier, changed, 1)
}

/**
 * Casts without checking. A null or non-Boolean value throws.
 */
fun unwrapBooleanState(state: MutableStateHolder): Boolean {
    return state.value as Boolean
}

fun showFindInNoteBar(
    query: String,
    matchCount: Int,
    matchIndex: Int,
    onQueryChange: Action,
    onPrevious: Callback,
    onNext: Callback,
    onClose: Callback,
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
    if (composer.shouldExecute(dirty and 1, (dirty and 0x492493) != 4793490)) {
        var focusState = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (focusState === empty) {
            // Created once and shared by the focus effect and the field's focusRequester, so both
            // refer to the same target.
            focusState = Job()
            composer.updateRememberedValue(focusState)
        }
        val focusTarget = focusState as Job
        // Bits 0x1c00000 are the enabled slot. The effect block is rebuilt whenever enabled
        // changes, and otherwise kept.
        val enabledChanged = (dirty and 0x1c00000) == 8388608
        var effect = composer.rememberedValue()
        if (enabledChanged || effect === empty) {
            effect = `MainActivityKt$FindInNoteBar$1$1`(enabled, focusTarget, null)
            composer.updateRememberedValue(effect)
        }
        TextComposable.launchedEffect(effect as EffectBlock, composer, UnitValue.instance)
        val findLabel = StringResources.get(R.string.find_in_note, composer)
        val queryBits = dirty and 0xe
        val status: String
        // An empty query shows no status. A non-empty query with zero matches shows the no-match
        // text instead of a position.
        if (StringUtil.isEmpty(query)) {
            composer.startReplaceGroup(-2021059324)
            composer.end(false)
            status = ""
        } else if (matchCount == 0) {
            composer.startReplaceGroup(-2143404574)
            status = StringResources.get(R.string.find_no_matches, composer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-2143402786)
            status = StringResources.format(
                R.string.find_match_position,
                arrayOf<Any>(MathUtil.coerce(matchIndex, 0, matchCount - 1) + 1, matchCount),
                composer
            )
            composer.end(false)
        }
        // Row node holding the search field and the buttons
        val rowModifier = LayoutUtils.paddingEach(SizeUtils.fullWidth, 12.0f, 4.0f, 4.0f, 4.0f)
        val verticalAlignment = ComposeConstants.centerVertically
        val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, verticalAlignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierUtils.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(androidx.compose.ui.node.b.X)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeConstants.setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.set(ComposeConstants.setLocalMap, composer, localMap)
        NodeUpdater.set(ComposeConstants.setKeyHash, composer, keyHash)
        NodeUpdater.updateKeyHash(composer)
        NodeUpdater.set(ComposeConstants.setModifier, composer, materialized)
        val bodyStyle = (composer.consume(TypographyLocals.typography) as TextStyles).body
        val colorsKey = ThemeLocals.colors
        val fieldStyle = TextStyle.copy(
            bodyStyle, (composer.consume(colorsKey) as ThemeColors).textColor, 0L, null, null, 0L, 0L, null, 16777214
        )
        val cursorBrush = SolidBrush((composer.consume(colorsKey) as ThemeColors).primaryColor)
        val fieldModifier = UiHelpers.focusRequester(
            LayoutUtils.paddingSymmetric(
                ModifierUtils.border(
                    SizeUtils.height(WeightModifier(1.0f, true), 40.0f),
                    1.0f,
                    (composer.consume(colorsKey) as ThemeColors).outlineColor,
                    CornerShapes.rounded(20.0f)
                ),
                12.0f,
                0.0f,
                2
            ),
            focusTarget
        )
        val labelChanged = composer.changed(findLabel)
        var semanticsBlock = composer.rememberedValue()
        // findLabel is a resource string that can change with configuration, so the semantics
        // description is rebuilt when it differs.
        if (labelChanged || semanticsBlock === empty) {
            semanticsBlock = DescriptionLambda(findLabel, 18)
            composer.updateRememberedValue(semanticsBlock)
        }
        val taggedField = ModifierUtils.tag(
            SemanticsModifiers.semantics(fieldModifier, false, semanticsBlock as Action),
            "note-find-field"
        )
        val placeholder = ComposableLambdas.rememberLambda(
            -632304282,
            FindFieldLabel(query, matchCount, status, findLabel),
            composer
        )
        val shifted = dirty shr 6
        // Only the query and onQueryChange slots are passed on from dirty. shifted moves
        // onQueryChange from bits 10–12 down to 4–6.
        TextFields.field(
            query, onQueryChange, taggedField, false, fieldStyle, null, null, true, 0, 0, null, null, null,
            cursorBrush, placeholder, composer, 0x6000000 or queryBits or (shifted and 0x70), 16088
        )
        // Up-arrow icon is built once and cached
        var upIcon = VectorBuilder.cache
        // The up-arrow vector is built on first use and stored in VectorBuilder.cache. Later
        // passes reuse that single instance.
        if (upIcon == null) {
            val builder = ImageVectorBuilder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = PathDefaults.fillType
            val fill = SolidBrush(ColorConstants.black)
            val path = ArrayList<Any>(32)
            path.add(MoveToNode(7.41f, 15.41f))
            path.add(LineToNode(12.0f, 10.83f))
            path.add(RelativeLineToNode(4.59f, 4.58f))
            path.add(LineToNode(18.0f, 14.0f))
            path.add(RelativeLineToNode(-6.0f, -6.0f))
            path.add(RelativeLineToNode(-6.0f, 6.0f))
            path.add(CloseNode.instance)
            ImageVectorBuilder.addPath(builder, path, fill, 1.0f, 2, 1.0f)
            upIcon = builder.build()
            VectorBuilder.cache = upIcon
        }
        // Previous and next are enabled only when there is at least one match. Close is always
        // enabled.
        showPreferenceItem(
            upIcon,
            StringResources.get(R.string.find_previous_match, composer),
            "find-previous",
            matchCount > 0,
            onPrevious,
            composer,
            (dirty and 0xe000) or 0x180
        )
        showPreferenceItem(
            TransitionUtilsKt.nextIcon(),
            StringResources.get(R.string.find_next_match, composer),
            "find-next",
            matchCount > 0,
            onNext,
            composer,
            ((dirty shr 3) and 0xe000) or 0x180
        )
        showPreferenceItem(
            SearchIcons.closeIcon(),
            StringResources.get(R.string.find_close, composer),
            "close-find",
            true,
            onClose,
            composer,
            (shifted and 0xe000) or 0xd80
        )
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FindBarRestart(query, matchCount, matchIndex, onQueryChange, onPrevious, onNext, onClose, enabled, changed)
    }
}

fun unwrapStringState(state: MutableStateHolder): String {
    return state.value as String
}
