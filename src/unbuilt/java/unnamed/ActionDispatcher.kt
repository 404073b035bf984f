/*
 * Packs many small no-argument callbacks into one class. Each constructor stores a byte code in
 * action and up to three captured values in first, second and third, and invoke switches on that
 * code to cast the slots back to concrete types and run the matching behaviour. The branches cover
 * settings writes, media seeking, a packed atomic counter, change recording, text editing, network
 * callback removal, syntax highlighting and swipe-to-dismiss state, and they share no state beyond
 * the three slots. The slot layout differs per code, so a constructor and its code must agree, or
 * the casts in invoke throw ClassCastException.
 */
package unnamed

import android.media.MediaPlayer
import android.net.ConnectivityManager
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.internal.AtomicInt
import java.security.SecureRandom
import java.util.Collections
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import org.zalsarel.mobile.AppController
import org.zalsarel.mobile.AudioLinkOpening
import org.zalsarel.mobile.ScreenStateHelpers
import org.zalsarel.mobile.core.InsertDateKind
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.core.PhotoSize

class ActionDispatcher : Action0 {
    /**
     * Selects the branch of invoke and never changes after construction.
     */
    @JvmField
    val action: Byte

    /**
     * The meaning of each slot depends on action; invoke casts it to the type its branch expects.
     */
    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val first: Any?

    constructor(density: DensityScale, onDismiss: Action1, onSettle: Action1) {
        // No branch is labelled 28, so invoke falls to its else branch, which builds a
        // SwipeDismissState in the Settled position from these three values.
        action = 28
        val initialValue = SwipeToDismissBoxValue.StartToEnd
        first = density
        second = onDismiss
        third = onSettle
    }

    override fun invoke(): Any? {
        // Any code without a branch of its own reaches else, whose casts expect the density and
        // two callbacks stored by the first constructor.
        when (action.toInt()) {
            0 -> {
                val controller = first as AppController
                val confirmed = second as MutableStateValue
                val shown = third as MutableStateValue
                // The audio link preference is saved as INTERNAL only when the confirmation state
                // is true; apply writes asynchronously, and shown becomes true either way.
                if (confirmed.value as Boolean) {
                    val settings = controller.settings
                    val opening = AudioLinkOpening.INTERNAL
                    settings.preferences.edit().putString("audioLinkOpening", "INTERNAL").apply()
                }
                shown.value = true
                return Unit
            }
            1 -> {
                val pendingSeek = second as MutableStateValue
                val mediaPlayer = first as MediaPlayer
                val position = third as IntState
                // A null pending seek does nothing; otherwise the float is truncated, so 1234.9
                // seeks to 1234, and the player and the position state get the same value.
                val value = pendingSeek.value as Float?
                if (value != null) {
                    val millis = value.toInt()
                    mediaPlayer.seekTo(millis)
                    (position as IntStateImpl).setIntValue(millis)
                }
                // Clearing the pending seek makes a repeated call a no-op until a new seek is
                // queued.
                pendingSeek.value = null
                return Unit
            }
            2 -> {
                val callback = first as ReleaseCallback
                val holder = second as PackedCounterHolder
                val expectedRef = third as Ref.IntRef
                // The callback runs before the counter is touched.
                callback.run()
                val state: AtomicInteger = holder.packedState as AtomicInt
                val expected = expectedRef.element
                var current: Int
                // Decrements only while bits 27-30 still hold the expected value.
                do {
                    // For example, with expected 3 and a current value of 0x18000005, bits 27-30
                    // equal 3 and 0x18000004 is stored; if they differ, the same value is written
                    // back and the loop still ends. The loop repeats only when another thread
                    // changes the value between get and compareAndSet.
                    current = state.get()
                } while (!state.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            3 -> {
                val node = first as androidx.compose.foundation.relocation.b
                val rect = androidx.compose.foundation.relocation.b.i1(node, second as LayoutCoordinator, third as BoundsProvider)
                var result: Any? = null
                // When no rect is produced, null is returned without reading the responder.
                if (rect != null) {
                    val responder = node.t
                    if (PackedValues.equal(responder.A, -1L)) {
                        StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The xor flips the sign bits of both packed floats, negating the offset.
                    result = rect.translate(responder.n1(rect, responder.k1(), 0L) xor -0x7FFFFFFF80000000L)
                }
                return result
            }
            4 -> {
                val host = first as ContentHost
                val provider = second as ItemProvider
                val context = third as RequestContext
                val resolver = host.resolver
                val items = provider.items()
                // The request's key is resolved against the provider's items as they are at call
                // time.
                return resolver.resolve(context.request.key, items)
            }
            5 -> {
                val node = first as androidx.compose.foundation.gestures.h
                val target = second as androidx.compose.foundation.gestures.x
                val scrollScope = third as ScrollScope
                val queue = node.y
                // Requests are popped from the end of the queue and each continuation is resumed
                // with Unit while its bounds are null or pass the l1 check; the first request that
                // fails ends the loop and stays queued.
                while (true) {
                    val requests = queue.requests
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        CollectionChecks.throwNoSuchElement("MutableVector is empty.")
                        return null
                    }
                    size--
                    val bounds = (requests.content[size] as BringRequest).currentBounds.invoke() as BoundsRect?
                    val visible = if (bounds == null) {
                        true
                    } else {
                        androidx.compose.foundation.gestures.h.l1(node, bounds, 0L, 0L, 3)
                    }
                    if (!visible) {
                        break
                    }
                    val current = queue.requests
                    (current.removeAt(current.size - 1) as BringRequest).continuation.resume(Unit)
                }
                // The flag is cleared only when the bounds from node.x exist and pass the same
                // check; otherwise it stays set for a later call.
                if (node.z) {
                    val bounds = node.x.invoke() as BoundsRect?
                    if (bounds != null && androidx.compose.foundation.gestures.h.l1(node, bounds, 0L, 0L, 3)) {
                        node.z = false
                    }
                }
                // This runs only after the queue loop, so it sees the queue with every satisfied
                // request removed.
                target.e = node.j1(scrollScope, 0L)
                return Unit
            }
            6 -> {
                val onTrue = first as Action0
                val onFalse = third as Action0
                // Exactly one of the two callbacks runs, chosen by the state's value at call time
                // rather than at construction.
                if ((second as MutableStateValue).value as Boolean) {
                    onTrue.invoke()
                } else {
                    onFalse.invoke()
                }
                return Unit
            }
            7 -> {
                val composer = first as ComposerState
                val changeList = second as ChangeList
                val reader = third as SlotReader
                val writer = composer.changeWriter
                val previousChangeList = writer.changeList
                // The given change list, slot reader, cleared node count overrides and a false
                // pending flag are swapped in for recordPendingChanges. The nested finally blocks
                // restore each saved value from the inside out, even if recording throws, so the
                // composer leaves this branch as it found it.
                try {
                    writer.changeList = changeList
                    val previousReader = composer.reader
                    val previousOverrides = composer.nodeCountOverrides
                    val previousVirtualOverrides = composer.nodeCountVirtualOverrides
                    // Nulling the overrides keeps recordPendingChanges from seeing the outer node
                    // counts.
                    composer.nodeCountOverrides = null
                    composer.nodeCountVirtualOverrides = null
                    try {
                        composer.reader = reader
                        val previousFlag = writer.pendingFlag
                        try {
                            writer.pendingFlag = false
                            composer.recordPendingChanges(null, null)
                        } finally {
                            writer.pendingFlag = previousFlag
                        }
                    } finally {
                        composer.reader = previousReader
                        composer.nodeCountOverrides = previousOverrides
                        composer.nodeCountVirtualOverrides = previousVirtualOverrides
                    }
                } finally {
                    writer.changeList = previousChangeList
                }
                return Unit
            }
            8 -> {
                val selection = first as ItemSelection
                val onEmpty = third as Action0
                val confirmShown = second as MutableStateValue
                // An empty selection runs onEmpty instead of showing the confirmation.
                if (selection.items().isEmpty()) {
                    onEmpty.invoke()
                } else {
                    confirmShown.value = true
                }
                return Unit
            }
            10 -> {
                val registered = first as Ref.BooleanRef
                val connectivityManager = second as ConnectivityManager
                val callback = third as ConstraintNetworkCallback
                // The flag guards the call because ConnectivityManager throws
                // IllegalArgumentException for a callback that is not registered.
                if (registered.element) {
                    WorkLogger.get().debug(
                        androidx.work.impl.constraints.b.a,
                        "NetworkRequestConstraintController unregister callback"
                    )
                    connectivityManager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            11 -> {
                val onValueChange = first as Action1
                val current = second as EditorValue
                val insertion = third as String
                val selection = current.selection
                // The selection packs one end in the high 32 bits and the other in the low 32; min
                // and max handle a reversed selection, so 3..1 behaves like 1..3.
                val selectionMin = Math.min((selection shr 32).toInt(), (selection and 0xffffffffL).toInt())
                val richText = current.annotatedText
                // Both ends are clamped to the text length, so a selection past the end inserts at
                // the end instead of throwing.
                val start = selectionMin.coerceIn(0, richText.text.length)
                val selectionAgain = current.selection
                val selectionMax = Math.max((selectionAgain shr 32).toInt(), (selectionAgain and 0xffffffffL).toInt())
                val text = richText.text
                val replaced = text.replaceRange(start, selectionMax.coerceIn(0, text.length), insertion).toString()
                // For text "hello", selection 1..3 and insertion "XY", the new text is "hXYlo" and
                // the cursor is 2 + 1 = 3, just after the insertion.
                val cursor = insertion.length + start
                // Both ends are the same, so the new value has a collapsed cursor and no
                // selection.
                val range = RangeFactory.rangeOf(cursor, cursor)
                onValueChange.invoke(EditorValue(range, replaced, 4))
                return Unit
            }
            12 -> {
                val onDefaults = first as Action1
                val enabledByKind = second as ObservableMap
                val valueByKind = third as ObservableMap
                // Every InsertDateKind is switched off and its editor text reset to the kind's
                // default format; only the DATE and DATE_TIME defaults are then reported to
                // onDefaults.
                for (kind in InsertDateKind.entries) {
                    enabledByKind.put(kind, false)
                    val format = kind.defaultFormat()
                    valueByKind.put(kind, EditorValue(0L, format, 6))
                }
                val dateFormat = InsertDateKind.DATE.defaultFormat()
                val dateTimeFormat = InsertDateKind.DATE_TIME.defaultFormat()
                onDefaults.invoke(InsertDateFormats(dateFormat, dateTimeFormat))
                return Unit
            }
            13 -> {
                val original = first as String?
                val onRename = third as Action1
                val input = second as MutableStateValue
                // Nothing is reported when there is no original name.
                if (original != null) {
                    val trimmed = (input.value as String).trim()
                    // A blank input keeps the original name, so "  " yields the original and "
                    // notes " yields "notes".
                    onRename.invoke(NameChange.of(if (trimmed.isBlank()) original else trimmed, original))
                }
                return Unit
            }
            14 -> {
                val contentState = second as MutableStateValue
                val actionState = third as MutableStateValue
                val countProvider = first as Action0
                val content = contentState.value as Action3
                val onAction = actionState.value as Action1
                // The count is read when invoke runs and narrowed to Int, and the two callbacks
                // are taken from their states at that moment.
                val count = (countProvider.invoke() as Number).toInt()
                return ListItemSpec(content, onAction, count)
            }
            15 -> {
                val providerState = first as StateSource
                val lazyState = second as androidx.compose.foundation.lazy.b
                val itemScope = third as ItemScopeImpl
                val itemProvider = providerState.value as ItemContentProvider
                val range = lazyState.d.f.value as VisibleRange
                // The key-to-index lookup is built from the current visible range and provider, so
                // a new ItemProviderImpl is made on each call.
                val keyIndexMap = KeyIndexLookup(range, itemProvider)
                return ItemProviderImpl(lazyState, itemProvider, itemScope, keyIndexMap)
            }
            16 -> {
                val handler = first as Action2
                val nodeRef = second as Ref.ObjectRef<*>
                val key = third as InputKey
                val node = nodeRef.element as InputHandlerNode
                var handlers = node.handlers
                // The handler map, and the entry for key inside it, are created on first use, so
                // later calls with the same key reuse one HandlerEntry.
                if (handlers == null) {
                    handlers = KeyedMap()
                    node.handlers = handlers
                }
                var entry = handlers.get(key)
                if (entry == null) {
                    entry = HandlerEntry(node, key)
                    handlers.put(key, entry)
                }
                val handlerEntry = entry as HandlerEntry
                // The stale flag is cleared before the handler receives the entry.
                handlerEntry.stale = false
                handler.invoke(handlerEntry, key)
                return Unit
            }
            17 -> {
                val keyboard = first as KeyboardController?
                val focus = third as FocusController
                val shown = second as MutableStateValue
                // The keyboard is hidden only when a controller exists, but focus is always
                // cleared and the shown state always set to false.
                if (keyboard != null) {
                    (keyboard as KeyboardControllerImpl).hide()
                }
                (focus as FocusControllerImpl).clearFocus(8, true, true)
                shown.value = false
                return Unit
            }
            18 -> {
                val choice = first as ChoiceItem
                val dialogShown = second as MutableStateValue
                val selected = third as MutableStateValue
                // The dialog is hidden before the chosen value is stored.
                ScreenStateHelpers.setDialogVisible(dialogShown, false)
                selected.value = choice.value
                return Unit
            }
            19 -> {
                val option = first as OptionItem
                val menuShown = second as MutableStateValue
                val selected = third as MutableStateValue
                // The menu closes before the option's value is stored.
                menuShown.value = false
                selected.value = option.value
                return Unit
            }
            20 -> {
                val onToggle = first as Action1
                val current = third as Boolean
                val menuShown = second as MutableStateValue
                // The inverse of the boolean captured at construction is reported, not a value
                // read from state.
                onToggle.invoke(!current)
                menuShown.value = false
                return Unit
            }
            21 -> {
                val request = first as PreviewRequest
                val pipeline = second as RenderPipeline
                val source = third as String
                var result: Any? = null
                // Only mode 0 produces a list; any other mode returns null.
                if (request.mode == 0) {
                    val builder = StringBuilder(source)
                    val items = InlineItemFinder.findAll(source)
                    val iterators = IteratorSource(items, 0)
                    // Marks each item's position with its index between private-use characters.
                    @Suppress("UNCHECKED_CAST")
                    for (entry in IndexedIterable(iterators, 0).toList() as List<IndexedEntry>) {
                        val index = entry.index
                        builder.insert((entry.item as InlineItem).offset, "\ue002" + index + "\ue003")
                    }
                    val collected = ArrayList<Any?>()
                    result = collected
                    // The marked-up text is parsed, normalized and rendered, and the visitor adds
                    // what it collects to the list that is returned.
                    pipeline.render(MarkupParser.normalize(MarkupParser.parse(builder.toString())))
                        .collectInto(CollectingVisitor(collected))
                }
                return result
            }
            22 -> {
                val layerBlock = first as Action1
                val coordinator = second as LayoutCoordinator
                val boundsChanged = third as Ref.BooleanRef
                val layerScope = LayoutCoordinator.sharedLayerScope
                layerBlock.invoke(layerScope)
                // The shape, clip and outline bounds produced by layerBlock are compared with the
                // values cached on the coordinator by the previous run.
                val sameShape = coordinator.lastShape == layerScope.shape
                var clipChanged = false
                if (coordinator.lastClip != layerScope.clip) {
                    clipChanged = true
                }
                val outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density)
                layerScope.outline = outline
                val sameBounds = coordinator.lastOutlineBounds == outline?.bounds()
                // The caller learns through boundsChanged whether the outline bounds moved,
                // whatever the shape and clip checks found.
                boundsChanged.element = !sameBounds
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.lastShape = layerScope.shape
                    coordinator.lastClip = layerScope.clip
                    // Without an outline, or when the outline has no bounds, the rounded bounds
                    // stay ZERO.
                    var roundedBounds = BoundsRect.ZERO
                    coordinator.lastOutlineBounds = layerScope.outline?.bounds() ?: roundedBounds
                    val currentOutline = layerScope.outline
                    if (currentOutline != null) {
                        val bounds = currentOutline.bounds()
                        if (bounds != null) {
                            val rounded = RectUtils.roundOut(bounds)
                            roundedBounds = BoundsRect(
                                rounded.left.toFloat(),
                                rounded.top.toFloat(),
                                rounded.right.toFloat(),
                                rounded.bottom.toFloat()
                            )
                        }
                    }
                    coordinator.lastRoundedBounds = roundedBounds
                    // The layer is invalidated only after the parameters have been applied at
                    // least once, and only when the clip flag flipped or a clipped layer got a new
                    // shape.
                    if (coordinator.layerParamsApplied && (clipChanged || coordinator.lastClip && !sameShape)) {
                        coordinator.layoutNode.invalidateLayer()
                    }
                }
                // Set after every run, so the first run never invalidates the layer.
                coordinator.layerParamsApplied = true
                return Unit
            }
            23 -> {
                val onScope = first as Action1
                val noteSearchScope = third as NoteSearchScope
                val menuShown = second as MutableStateValue
                // The chosen scope is reported before the menu closes.
                onScope.invoke(noteSearchScope)
                menuShown.value = false
                return Unit
            }
            24 -> {
                val selectionState = second as MutableStateValue
                val onSubmit = first as Action2
                val textState = third as MutableStateValue
                val selection = selectionState.value as PendingSelection?
                if (selection != null) {
                    onSubmit.invoke(textState.value as String?, selection.value)
                }
                return Unit
            }
            26 -> {
                val name = first as String?
                val onAdd = third as Action2
                val input = second as MutableStateValue
                // The name is added as a one-element list; the input is cleared even when name is
                // null.
                if (name != null) {
                    onAdd.invoke(listOf(name), true)
                }
                input.value = ""
                return Unit
            }
            27 -> {
                val anchor = first as TextAnchor?
                val cache = second as HighlightCache
                val highlighter = third as Highlighter
                if (anchor != null) {
                    // With an anchor, the cache is cut back to the anchor's index measured from
                    // cache.offset; without one the cache is kept whole.
                    cache.trimTo(cache.indexOf(anchor) - cache.offset)
                }
                val cached = HighlightUtils.cachedLines(cache, null, cache.offset, null)
                // The state of the last cached line, if any, is where highlighting resumes; null
                // starts from scratch.
                val last = cached.lastOrNull() as HighlightLine?
                var state: Int? = null
                var carried: Any? = null
                if (last != null) {
                    state = last.state
                    carried = state
                }
                var fresh = highlighter.highlightFrom(state)
                // When resuming, the first fresh line is rebuilt with the carried state and keeps
                // its index and spans.
                if (carried != null && !fresh.isEmpty()) {
                    val head = fresh.first() as HighlightLine
                    val rest = fresh.drop(1)
                    val lineIndex = head.lineIndex
                    val spans = head.spans
                    fresh = listOf(HighlightLine(lineIndex, spans, state)) + rest
                }
                // Cached lines come first, then the fresh ones, together with the highlighter's
                // finished flag after this pass.
                val combined = cached + fresh
                val finished = highlighter.isFinished()
                return HighlightResult(combined, finished)
            }
            else -> {
                // Reached for code 28 and any other code without a branch of its own.
                val settled = SwipeToDismissBoxValue.Settled
                val density = first as DensityScale
                val onDismiss = second as Action1
                val onSettle = third as Action1
                return SwipeDismissState(settled, density, onDismiss, onSettle)
            }
        }
    }

    /**
     * Code 7 fills the slots in the order the change-recording branch reads them.
     */
    constructor(composer: ComposerState, changeList: ChangeList, reader: SlotReader, reference: ContentReference) {
        action = 7
        first = composer
        second = changeList
        third = reader
    }

    /**
     * Code 14 puts the count provider in first and the two states in second and third.
     */
    constructor(contentState: MutableStateValue, actionState: MutableStateValue, countProvider: Action0) {
        action = 14
        second = contentState
        third = actionState
        first = countProvider
    }

    /**
     * The caller passes the code, so it must name a branch that expects a state in second and
     * third.
     */
    constructor(state: MutableStateValue, value: Any?, otherState: MutableStateValue, action: Byte) {
        this.action = action
        second = state
        first = value
        third = otherState
    }

    /**
     * The state goes to second and the other value to third, unlike the constructor above.
     */
    constructor(value: Any?, other: Any?, state: MutableStateValue, action: Byte) {
        this.action = action
        first = value
        third = other
        second = state
    }

    /**
     * General form for branches whose slots hold plain values in call order.
     */
    constructor(value: Any?, secondValue: Any?, thirdValue: Any?, action: Byte) {
        this.action = action
        first = value
        second = secondValue
        third = thirdValue
    }
}
