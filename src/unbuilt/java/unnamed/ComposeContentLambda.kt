/*
 * Runs one of many unrelated two-argument bodies, chosen by kind, with target as the captured
 * object that each body casts to its own type. Most bodies read their arguments as a Composer and
 * a changed-flags Int, then either emit content or skip the group. Others serve as a rectangle
 * predicate, a visibility predicate, a date filter, a modifier fold step, a pointer handler, a
 * drag callback, a grid column calculator or an insets ruler provider. State kept across calls is
 * target itself, the ruler provider cached on the host in branch 1 and the refresh action
 * remembered in branch 11. If kind does not match the target or argument types, the cast at the
 * top of the branch throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.animation.EnterExitState
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import org.zalsarel.mobile.AppComposables
import org.zalsarel.mobile.AppearanceSettings
import org.zalsarel.mobile.R
import org.zalsarel.mobile.core.PhotoSize

/** Several two-argument lambda bodies merged into one class; [kind] selects the body that runs. */
class ComposeContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Byte,
) : ComposeFunction2 {

    /**
     * Builds the column calculator used by branch 23. The arrangement becomes target and columns
     * is dropped, so that branch always splits the width into three columns.
     */
    constructor(columns: GridColumnSpec, arrangement: SpacedArrangement) : this(arrangement, 23.toByte())

    /**
     * The flags argument is not stored; only target and kind are kept.
     */
    constructor(target: Any?, flags: Int, kind: Byte) : this(target, kind)

    /**
     * Kinds without their own branch, such as 21 or 25, fall to the final else, which expects a
     * Boolean target.
     */
    override operator fun invoke(param1: Any?, param2: Any?): Any? {
        // This is the sentinel that rememberedValue returns when nothing is stored yet; only
        // branch 11 compares against it.
        val empty = ComposerConstants.empty
        // Starting modifier for branches 7, 11 and 28.
        val baseModifier = EmptyModifier.instance
        when (kind.toInt()) {
            0 -> {
                val content: ContentHolder = target as ContentHolder
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                // The second argument is false only when the low two bits of flags equal 2, for
                // example flags 2 or 6, while flags 0, 1 or 3 pass true. When shouldExecute
                // returns false the group is skipped rather than emitted, and every composable
                // branch below uses the same test.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    content.Content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val host: InsetsRulerHost = target as InsetsRulerHost
                val scope: RulerScope = param1 as RulerScope
                val requested: RequestedRulers = param2 as RequestedRulers
                var provider = host.insetsRulerProvider
                // The provider is created once per host and cached on it. A null insetsWatcher on
                // the host view makes the !! throw on that first call.
                if (provider == null) {
                    provider = InsetsRulerProvider(host.view.insetsWatcher!!)
                    host.insetsRulerProvider = provider
                }
                val watcher = provider.insetsWatcher
                // Each entry maps an insets type mask to its ruler set; keys and values share slot
                // indexes, so the loop reads them with the same index.
                val rulerSetsByType = InsetsRulerProvider.rulerSetsByType
                val typeMasks = rulerSetsByType.keys
                val rulerSetValues = rulerSetsByType.values
                val metadata = rulerSetsByType.metadata
                // With fewer than two metadata words, lastIndex is negative and the scan is
                // skipped, going straight to the cutout handling after the loop.
                val lastIndex = metadata.size - 2
                val noInsets = InsetsValue.NONE
                // Visits every occupied slot of the packed hash map, eight slots per metadata group.
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var group = metadata[groupIndex]
                        // Skips a whole group when none of its eight bytes marks an occupied slot.
                        if ((((group.inv() shl 7) and group) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group before lastIndex has 8 slots and the last has 7. With
                            // lastIndex 2, group 0 gives (0 - 2).inv() = 1, and ushr 31 gives 0,
                            // so 8; group 2 gives 0.inv() = -1, and ushr 31 gives 1, so 7.
                            val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                // A low byte below 128 marks an occupied slot. The group is
                                // shifted right by eight after each slot so that the next slot's
                                // byte moves into place.
                                if ((group and 0xffL) < 128L) {
                                    val index = (groupIndex shl 3) + slotIndex
                                    val typeMask = typeMasks[index]
                                    val rulerSet = rulerSetValues[index] as InsetsRulerSet
                                    // Within one set the checks run in order: current, maximum,
                                    // animation source, then animation target. The first requested
                                    // ruler found ends the whole call, so at most one set is
                                    // provided per invocation.
                                    if (InsetsRulerProvider.isRequested(requested, (rulerSet as InsetsRulerSetImpl).current)) {
                                        val current = rulerSet.current
                                        // The display cutout set uses the cutout's safe insets
                                        // instead of a type mask. With a snapshot but no cutout it
                                        // provides NONE, and with no snapshot it provides nothing.
                                        if (rulerSet === InsetsRulerSets.displayCutout) {
                                            val snapshot = watcher.currentInsets()
                                            if (snapshot != null) {
                                                val cutout = snapshot.insets.displayCutout()
                                                if (cutout != null) {
                                                    InsetsRulerProvider.provideInsets(scope, current, cutout.safeInsets())
                                                    return Unit
                                                }
                                                InsetsRulerProvider.provideInsets(scope, current, noInsets)
                                                return Unit
                                            }
                                            return Unit
                                        }
                                        // Without a snapshot there are no insets, so nothing is
                                        // provided, yet the call still returns here.
                                        val snapshot = watcher.currentInsets()
                                        val insets = if (snapshot != null) snapshot.insets.getInsets(typeMask) else null
                                        if (insets != null) {
                                            InsetsRulerProvider.provideInsets(scope, current, insets)
                                        }
                                        return Unit
                                    }
                                    // Maximum rulers use insets that ignore visibility, so they
                                    // keep their full size while that inset type is hidden.
                                    val maximum = rulerSet.maximum
                                    if (InsetsRulerProvider.isRequested(requested, maximum)) {
                                        if (rulerSet === InsetsRulerSets.displayCutout) {
                                            val snapshot = watcher.currentInsets()
                                            if (snapshot != null) {
                                                val cutout = snapshot.insets.displayCutout()
                                                if (cutout != null) {
                                                    InsetsRulerProvider.provideInsets(scope, maximum, cutout.safeInsets())
                                                    return Unit
                                                }
                                                InsetsRulerProvider.provideInsets(scope, maximum, noInsets)
                                                return Unit
                                            }
                                            return Unit
                                        }
                                        // The IME has no insets that ignore visibility.
                                        val insets = if (rulerSet !== InsetsRulerSets.ime) {
                                            val snapshot = watcher.currentInsets()
                                            if (snapshot != null) snapshot.insets.getInsetsIgnoringVisibility(typeMask) else null
                                        } else {
                                            null
                                        }
                                        if (insets == null) {
                                            return Unit
                                        }
                                        InsetsRulerProvider.provideInsets(scope, maximum, insets)
                                        return Unit
                                    }
                                    // A mask of -1 skips the animation source and target lookups,
                                    // which leaves only current and maximum for that set.
                                    if (typeMask != -1) {
                                        val source = InsetsRulerProvider.sourceRulers.get(typeMask) as RectRulers?
                                        if (source != null) {
                                            if (InsetsRulerProvider.isRequested(requested, source)) {
                                                if (rulerSet === InsetsRulerSets.displayCutout) {
                                                    val snapshot = watcher.currentInsets()
                                                    if (snapshot != null) {
                                                        val cutout = snapshot.insets.displayCutout()
                                                        if (cutout != null) {
                                                            InsetsRulerProvider.provideInsets(scope, source, cutout.safeInsets())
                                                            return Unit
                                                        }
                                                        InsetsRulerProvider.provideInsets(scope, source, noInsets)
                                                        return Unit
                                                    }
                                                    return Unit
                                                }
                                                // Source rulers take animationValues.source for this
                                                // type. When no animation value is present nothing
                                                // is provided and the call ends.
                                                val animationValues = watcher.animationState(typeMask).value as InsetsAnimationValues?
                                                val insets = if (animationValues != null) animationValues.source else null
                                                if (insets == null) {
                                                    return Unit
                                                }
                                                InsetsRulerProvider.provideInsets(scope, source, insets)
                                                return Unit
                                            }
                                            // Target rulers are looked up only when source rulers
                                            // exist for the same mask but were not requested.
                                            val targetRulers = InsetsRulerProvider.targetRulers.get(typeMask) as RectRulers?
                                            if (targetRulers != null && InsetsRulerProvider.isRequested(requested, targetRulers)) {
                                                if (rulerSet === InsetsRulerSets.displayCutout) {
                                                    val snapshot = watcher.currentInsets()
                                                    if (snapshot != null) {
                                                        val cutout = snapshot.insets.displayCutout()
                                                        if (cutout != null) {
                                                            InsetsRulerProvider.provideInsets(scope, targetRulers, cutout.safeInsets())
                                                            return Unit
                                                        }
                                                        InsetsRulerProvider.provideInsets(scope, targetRulers, noInsets)
                                                        return Unit
                                                    }
                                                    return Unit
                                                }
                                                val animationValues = watcher.animationState(typeMask).value as InsetsAnimationValues?
                                                val insets = if (animationValues != null) animationValues.target else null
                                                if (insets == null) {
                                                    return Unit
                                                }
                                                InsetsRulerProvider.provideInsets(scope, targetRulers, insets)
                                                return Unit
                                            }
                                        }
                                    }
                                }
                                group = group shr 8
                            }
                            // Only the last group has fewer than eight slots, so the scan stops
                            // after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastIndex) {
                            break
                        }
                        groupIndex++
                    }
                }
                // Reached only when no set in the map had a requested ruler. The cutout set is
                // then checked directly: current first, then maximum, then each per-cutout ruler.
                val cutoutSet = InsetsRulerSets.displayCutout
                if (!InsetsRulerProvider.isRequested(requested, cutoutSet.current)) {
                    val maximum = cutoutSet.maximum
                    if (InsetsRulerProvider.isRequested(requested, maximum)) {
                        val snapshot = watcher.currentInsets()
                        if (snapshot != null) {
                            val cutout = snapshot.insets.displayCutout()
                            if (cutout != null) {
                                InsetsRulerProvider.provideInsets(scope, maximum, cutout.safeInsets())
                                return Unit
                            }
                            InsetsRulerProvider.provideInsets(scope, maximum, noInsets)
                            return Unit
                        }
                        return Unit
                    }
                    val cutoutRulers = InsetsRulerProvider.cutoutRulers
                    // rulerIndex pairs the nth cutout ruler with the nth platform bounding
                    // rectangle, so the second ruler reads boundingRects[1].
                    var rulerIndex = 0
                    for (rulers in cutoutRulers) {
                        val nextIndex = rulerIndex + 1
                        if (InsetsRulerProvider.isRequested(requested, rulers)) {
                            val snapshot = watcher.currentInsets()
                            if (snapshot != null) {
                                val cutout = snapshot.insets.displayCutout()
                                if (cutout != null) {
                                    val boundingRects: List<Rect> = cutout.platformCutout.boundingRects
                                    // If the cutout has fewer rectangles than this ruler's
                                    // position, nothing is provided, but the call still ends
                                    // because this ruler was the one requested.
                                    if (rulerIndex < boundingRects.size) {
                                        val rect = boundingRects[rulerIndex]
                                        scope.provides(rulers.left(), rect.left)
                                        scope.provides(rulers.top(), rect.top)
                                        scope.provides(rulers.right(), rect.right)
                                        scope.provides(rulers.bottom(), rect.bottom)
                                    }
                                    return Unit
                                }
                            }
                            return Unit
                        }
                        rulerIndex = nextIndex
                    }
                    // No cutout ruler of any kind was requested, so nothing is provided.
                    return Unit
                }
                // Here the current cutout rulers are the requested ones. NONE is given when the
                // display has no cutout, and nothing when there is no snapshot.
                val current = cutoutSet.current
                val snapshot = watcher.currentInsets()
                if (snapshot == null) {
                    return Unit
                }
                val cutout = snapshot.insets.displayCutout()
                if (cutout == null) {
                    InsetsRulerProvider.provideInsets(scope, current, noInsets)
                    return Unit
                }
                InsetsRulerProvider.provideInsets(scope, current, cutout.safeInsets())
                return Unit
            }
            2 -> {
                val ScaleOnlyContentScale: KindedLambda = target as KindedLambda
                val dstArea: RectF = param1 as RectF
                val srcArea: RectF = param2 as RectF
                // Both areas are converted to Bounds first, so the branch returns a Boolean test
                // between destination and source.
                val dstRect: Bounds = RectConversions.toBounds(dstArea)
                val srcRect: Bounds = RectConversions.toBounds(srcArea)
                // Kind 19 of the inner lambda asks only for overlap; any other kind requires the
                // destination's center to lie inside the source.
                return when (ScaleOnlyContentScale.kind.toInt()) {
                    19 -> dstRect.overlaps(srcRect)
                    else -> srcRect.contains(dstRect.center())
                }
            }
            3 -> {
                val visibilityAnimationState: VisibilityScope = target as VisibilityScope
                val currentState: EnterExitState = param1 as EnterExitState
                val targetState: EnterExitState = param2 as EnterExitState
                // True only when both the current and target states are PostExit and the state is
                // not retained; PostExit to PostExit with retained true gives false.
                return currentState === EnterExitState.PostExit && targetState === EnterExitState.PostExit && !visibilityAnimationState.state.retained
            }
            4 -> {
                val persistedCard: SelectableDates = target as SelectableDates
                // param1 is not read; the value to test arrives as param2.
                val selection: Long = param2 as Long
                val isSelected: Boolean = DateSelection.isSelectable(persistedCard, selection)
                // Returns the same Long when it is selectable and null otherwise, so a rejected
                // value reads as no selection.
                return if (isSelected) selection else null
            }
            5 -> {
                val AnimatedCounter: androidx.compose.material3.d0 = target as androidx.compose.material3.d0
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    androidx.compose.material3.b.m(AnimatedCounter, null, null, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val scale: ScaleContainer = target as ScaleContainer
                // Delegates directly without a shouldExecute check, and param2 is ignored.
                scale.Content(RecomposeFlags.updateChangedFlags(1), param1 as Composer)
                return Unit
            }
            7 -> {
                val composer: Composer = target as Composer
                val pagerState: Modifier = param1 as Modifier
                // param1 is the accumulated modifier and param2 the next element, so each call is
                // one step of a fold.
                var createVisible3: Modifier = param2 as ModifierElement
                // Plain elements are chained as they are; only a composed modifier needs its
                // factory run first.
                if (!(createVisible3 is ComposedModifier)) {
                    return pagerState.then(createVisible3)
                }
                val key: ModifierFactory = createVisible3.factory
                FunctionArity.check(3, key)
                // The factory runs on the empty modifier with this composer and key 0, and its
                // result is materialized through the composer before it is chained onto the
                // accumulator.
                createVisible3 = ComposeUtils.materialize(composer, key.invoke(baseModifier, composer, 0) as Modifier)
                return pagerState.then(createVisible3)
            }
            8 -> {
                val placeholder: androidx.compose.foundation.text.selection.j =
                    target as androidx.compose.foundation.text.selection.j
                // Only the composer comes from the arguments; param2 is ignored.
                androidx.compose.foundation.text.a.g(placeholder, param1 as Composer, RecomposeFlags.updateChangedFlags(9))
                return Unit
            }
            9 -> {
                val event: ConstantResult = target as ConstantResult
                // Both arguments are ignored and the captured value is returned unchanged.
                return event
            }
            10 -> {
                val text: LabeledOption = target as LabeledOption
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Only the label and composer come from this branch; every other argument is a
                    // fixed constant.
                    Texts.Text(text.label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val deckBrowser: DeckBrowserModel = target as DeckBrowserModel
                val composer3: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer3.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val verticalAlignment = Alignments.centerVertically
                    // Children of the row start at the leading edge and are centered vertically.
                    val measurePolicy = RowLayout.rowMeasurePolicy(Arrangements.start, verticalAlignment, composer3, 48)
                    // The composite key hash comes from the composer's current key and is stored
                    // on the node below.
                    val groupId: Int = java.lang.Long.hashCode(composer3.compoundKeyHash)
                    val localMap = composer3.currentCompositionLocalMap()
                    val applier: Modifier = ComposeUtils.materializeModifier(composer3, baseModifier)
                    // Node setup has to run in this order: start the node, create it on first
                    // composition or reuse it otherwise, then set its properties. The end(true)
                    // further down closes this same node.
                    composer3.startReusableNode()
                    if (composer3.inserting) {
                        composer3.createNode(androidx.compose.ui.node.b.X)
                    } else {
                        composer3.useNode()
                    }
                    NodeUpdater.set(NodeSetters.measurePolicy, composer3, measurePolicy)
                    NodeUpdater.set(NodeSetters.compositionLocals, composer3, localMap)
                    NodeUpdater.set(NodeSetters.compositeKeyHash, composer3, groupId)
                    NodeUpdater.applyCompositeKeyHash(composer3)
                    NodeUpdater.set(NodeSetters.modifier, composer3, applier)
                    // The title gets weight 1, so it takes the width that the refresh button
                    // leaves free.
                    Texts.Text(
                        StringResources.stringResource(R.string.deck_cards, composer3),
                        WeightModifier(1.0f, true),
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer3,
                        0,
                        0,
                        262140
                    )
                    // The refresh action is built once and stored in the composition, so later
                    // recompositions reuse the same instance instead of allocating a new one.
                    var onRefresh: Any? = composer3.rememberedValue()
                    if (onRefresh === empty) {
                        onRefresh = ActionLambda(deckBrowser, 0.toByte())
                        composer3.updateRememberedValue(onRefresh)
                    }
                    ComposeUtils.IconButton(onRefresh as Action,
                        ModifierExtensions.testTag(baseModifier, "deck-browser-refresh"),
                        false,
                        null,
                        null,
                        DeckBrowserSingletons.refreshContent,
                        composer3,
                        1572918,
                        60)
                    // Closes the row node opened by startReusableNode.
                    composer3.end(true)
                } else {
                    composer3.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val notice: NoticeData = target as NoticeData
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    androidx.compose.material3.j0.j(notice, null, null, 0, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val scrollState: TitledItem = target as TitledItem
                val composer: Composer = param1 as Composer
                // The title is read inside a replace group that is closed before returning, so the
                // group stays balanced even though nothing is emitted.
                composer.startReplaceGroup(666084174)
                val title: String = scrollState.title
                composer.end(false)
                return title
            }
            14 -> {
                val panel: PanelContainer = target as PanelContainer
                panel.Content(RecomposeFlags.updateChangedFlags(1), param1 as Composer)
                return Unit
            }
            15 -> {
                // Each call consumes the pointer change and overwrites the stored value with the
                // latest velocity rather than adding to it.
                val cumulative: Ref.FloatRef = target as Ref.FloatRef
                val params: PointerChange = param1 as PointerChange
                val vel: Float = param2 as Float
                params.consume()
                cumulative.element = vel
                return Unit
            }
            16 -> {
                val reference: FunctionReference = target as FunctionReference
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The function reference is passed as the button's click action.
                    androidx.compose.material3.b.o(reference as Action, null, false, null, null, null, ButtonContents.label, composer,
                        805306368, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val attachment: ScreenState = target as ScreenState
                AppComposables.ScreenContent(attachment, param1 as Composer, RecomposeFlags.updateChangedFlags(1))
                return Unit
            }
            18 -> {
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                // When the body would run it throws NullPointerException; only the skip path
                // returns normally.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    throw NullPointerException()
                }
                composer.skipToGroupEnd()
                return Unit
            }
            19 -> {
                val count: AnnotationTextState = target as AnnotationTextState
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Picks the add label when no annotation exists yet and the edit label
                    // otherwise.
                    Texts.Text(StringResources.stringResource(if (count.existing == null) R.string.image_annotation_text_add else R.string.image_annotation_text_edit, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val isDragging: ItemRowState = target as ItemRowState
                RowComposables.ItemRow(isDragging, param1 as Composer, RecomposeFlags.updateChangedFlags(9))
                return Unit
            }
            22 -> {
                val DialogHost: androidx.compose.animation.core.c = target as androidx.compose.animation.core.c
                DialogHost.a(RecomposeFlags.updateChangedFlags(1), param1 as Composer)
                return Unit
            }
            23 -> {
                val center: SpacedArrangement = target as SpacedArrangement
                val screenWidth: DensityScope = param1 as DensityScope
                val bounds: ConstraintsValue = param2 as ConstraintsValue
                // An unbounded max width cannot be divided into columns, so this throws before any
                // arithmetic is done.
                if (ConstraintsValue.maxWidth(bounds.packed) == Integer.MAX_VALUE) {
                    Preconditions.throwIllegalArgument("LazyVerticalGrid's width should be bound by parent.")
                }
                val totalSize: Int = ConstraintsValue.maxWidth(bounds.packed)
                val leftOffset: Int = screenWidth.roundToPx(center.spacing())
                // The spacing is subtracted twice, once for each of the two gaps between three
                // columns: 1000 px wide with 8 px spacing leaves 984.
                val width: Int = totalSize - (leftOffset shl 1)
                val itemCount: Int = 3
                // Width is split evenly and the remainder goes one pixel at a time to the first
                // columns: 985 gives 328 with remainder 1, so the sizes are 329, 328 and 328.
                val sizeLeft: Int = width / itemCount
                val remainder: Int = width % itemCount
                val lambda2: ArrayList<Int> = ArrayList<Int>(itemCount)
                var index = 0
                while (index < itemCount) {
                    lambda2.add((if (index < remainder) 1 else 0) + sizeLeft)
                    index++
                }
                val sizes: IntArray = lambda2.toIntArray()
                val positions: IntArray = IntArray(sizes.size)
                // arrange writes each column's start offset into positions, measured across the
                // full width and laid out left to right.
                center.arrange(screenWidth, totalSize, sizes, LayoutDirection.Ltr, positions)
                // The sizes and offsets are returned together as the calculator's result.
                return SlotsResult(sizes, positions, 21.toByte())
            }
            24 -> {
                val provider: DragHandler = target as DragHandler
                val isVisible: PointerOffset = param2 as PointerOffset
                // The packed pointer offset from param2 drives the drag; param1 is not read.
                provider.dragBy(isVisible.packed)
                return Unit
            }
            28 -> {
                val component1: TextPreview = target as TextPreview
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val text: String = component1.text
                    // The code style comes from the current theme, read through its composition
                    // local.
                    val style = (composer.consume(ThemeLocals.localTheme) as AppTheme).typography.codeStyle
                    // The text fills the width, is capped at 96 dp tall and scrolls vertically
                    // past that, using a scroll state remembered across recompositions.
                    Texts.Text(text, ModifierExtensions.verticalScroll(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(baseModifier, 1.0f), 0.0f, 96.0f, 1), ModifierExtensions.rememberScrollState(composer), false, true), 0L, 0L, null, FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 130940)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val isSelected: Boolean = target as Boolean
                val composer: Composer = param1 as Composer
                val flags: Int = param2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The captured Boolean decides whether the indicator is drawn as selected.
                    Selectors.SelectionIndicator(isSelected, null, false, null, composer, 48, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
