/*
 * Renders a page picker and supplies small helpers that cast state values to fixed types.
 * showPagePicker builds dirty bits recording which arguments changed, and skips its body when none
 * of the checked ones did. Otherwise it remembers an expanded flag, resolves the selected item and
 * page from their ids, and emits a Box holding two composables that share that flag through
 * remembered handlers. On exit it registers a restart block that recomposes with the same
 * arguments. Each unwrap helper casts a state's value and throws ClassCastException on a
 * mismatched type.
 */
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
 * Casts the state's value; a non-Boolean value throws ClassCastException rather than returning
 * false.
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
    // Mutable so the default can be filled in and then handed to the restart block.
    var enabledValue = enabled
    composer.startRestartGroup(-1947895168)
    // Each argument gets a two-bit slot: the higher bit marks changed, the lower unchanged; for
    // example, an unchanged selectedId adds 16 and a changed one 32.
    val dirtyBase = changed or (if (composer.changed(items)) 4 else 2) or
        (if (composer.changed(selectedId)) 32 else 16) or
        (if (composer.changed(pageId)) 256 else 128) or
        (if (composer.changedInstance(onSelect)) 131072 else 65536)
    // Bit 0x40 of default means enabled was omitted, so both bits of its slot (0x100000 and
    // 0x80000) are set instead of comparing it.
    val enabledDefault = default and 0x40
    val dirty = if (enabledDefault != 0) {
        dirtyBase or 0x180000
    } else {
        dirtyBase or (if (composer.changed(enabled)) 1048576 else 524288)
    }
    // The mask keeps bit 0x1 plus the lower bit of each slot; the body is skipped only when all
    // those lower bits are set and bit 0x1 is clear.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        if (enabledDefault != 0) {
            enabledValue = true
        }
        // Remembered across recompositions and created as false only on the first pass, when the
        // slot holds the empty marker.
        var expandedState = composer.rememberedValue()
        val empty = ComposerMarkers.empty
        if (expandedState === empty) {
            expandedState = SnapshotStates.mutableStateOf(false)
            composer.updateRememberedValue(expandedState)
        }
        val expanded = expandedState as MutableStateHolder
        // A null selectedId matches nothing, so selectedItem is null and selectedPage is then null
        // as well.
        val selectedItem = items.firstOrNull { selectedId != null && it.id == selectedId }
        val selectedPage = if (selectedItem != null) {
            selectedItem.pages.firstOrNull { pageId != null && it.id == pageId }
        } else {
            null
        }
        // Box node holding the picker button
        val boxPolicy = BoxLayouts.measurePolicy(ComposeConstants.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val boxModifier = ModifierUtils.materialize(composer, EmptyModifier.instance)
        // A new node is created only while inserting; on later passes the existing node is reused
        // and its properties are updated below.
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
        // Remembered so the same handler instance, bound to the same expanded flag, is passed on
        // every recomposition.
        var openHandler = composer.rememberedValue()
        if (openHandler === empty) {
            openHandler = PickerStateLambda(expanded, 6)
            composer.updateRememberedValue(openHandler)
        }
        // Shifting dirty right by 12 moves enabled's slot bits (0x100000, 0x80000) to 0x100 and
        // 0x80, inside the 0x380 mask the callee reads for its third argument.
        androidx.compose.material3.a.e(
            openHandler as Callback, buttonModifier, enabledValue, null, null, null, null,
            ComposableLambdas.rememberLambda(1290213117, ItemContentLambda(selectedItem, selectedPage, 3), composer),
            composer, ((dirty shr 12) and 0x380) or 0x6000006
        )
        // The flag's current value is passed as the first argument of the popup call below.
        val open = expanded.value as Boolean
        var dismissHandler = composer.rememberedValue()
        if (dismissHandler === empty) {
            dismissHandler = PickerStateLambda(expanded, 7)
            composer.updateRememberedValue(dismissHandler)
        }
        // The items lambda receives both ids, the subtitle, onSelect and the flag, so a choice
        // made inside it can use all of them.
        MenuPopups.show(
            open, dismissHandler as Callback, null, 0L, null, null, null, 0L, 0.0f,
            ComposableLambdas.rememberLambda(
                1016099627,
                MenuItemsLambda(items, selectedId, pageId, subtitle, onSelect, expanded),
                composer
            ),
            composer, 48, 2044
        )
        // Closes the reusable node opened before the Box was set up.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // When a scope is returned, its block reruns this function with the resolved enabledValue and
    // the original changed and default bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = PagePickerRestart(items, selectedId, pageId, title, subtitle, onSelect, enabledValue, changed, default)
    }
}

/**
 * Like the other unwrap helpers, this casts without checking, so a value of another type throws
 * ClassCastException.
 */
fun unwrapListState(state: MutableStateHolder): List<*> {
    return state.value as List<*>
}

fun unwrapBgState(state: MutableStateHolder): Background {
    return state.value as Background
}

fun unwrapMapState(state: MutableStateHolder): Map<*, *> {
    return state.value as Map<*, *>
}

fun unwrapBooleanState(state: MutableStateHolder): Boolean {
    return state.value as Boolean
}

fun unwrapStringState(state: MutableStateHolder): String {
    return state.value as String
}
