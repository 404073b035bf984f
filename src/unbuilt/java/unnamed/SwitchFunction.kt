/*
 * Gathers many small callbacks into one Filter. The constructor stores two operands and a kind
 * byte, and each invoke call dispatches on kind to one local function that casts first, second and
 * input to the types it needs. The bodies cover lifecycle and accessibility hooks, drag and draw
 * steps, lazy grid measurement, saveable-state holders, search filtering, track lookup, text
 * validation and swipe confirmation. Side-effect bodies return Unit, some return a dispose action
 * or a newly built object, and predicates or lookups return a Boolean or null. The instance keeps
 * no state between calls beyond what its operands hold.
 */
package unnamed

import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.lifecycle.Lifecycle
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * One Filter type serves many call sites: kind picks which local body invoke runs, and first,
 * second and input are cast to whatever that body expects. A mismatched cast throws
 * ClassCastException. Kinds 0 to 28 but 26 (now FolderScopeToggle) have their own body, and any other value runs
 * confirmSwipe.
 */
class SwitchFunction(
    val first: Any?,
    val second: Any?,
    val kind: Byte
) : Filter {
    /**
     * All local functions are declared first and only the one picked by the closing when runs, so
     * the casts in the other bodies are never evaluated for this call.
     */
    override fun invoke(input: Any?): Any? {
        fun removeFrameAwaiter(): Any? {
            (first as AwaiterList).removeAwaiter(second as FrameAwaiter?)
            return Unit
        }

        fun registerOnResume(): Any? {
            val listener = first as AccessibilityStateListener
            val manager = second as AccessibilityManager?
            if ((input as Lifecycle.Event?) == Lifecycle.Event.ON_RESUME) {
                listener.register(manager)
            }
            return Unit
        }

        fun attachScope(): Any? {
            val registration = first as ScopedRegistration
            val entry = second as ScopedEntry?
            registration.target.attach(input as Scope, entry)
            return Unit
        }

        fun sendDragStop(): Any? {
            val node = first as androidx.compose.foundation.gestures.f
            val sink = second as EventSink?
            val packed = (input as Vector2).packedValue
            // When n1() is true the vector is scaled by -1, which flips the sign of the sent
            // value. Example: if packed holds x bits 0x3F800000 (1.0f) and y bits 0x40000000
            // (2.0f), a vertical drag reads the low word and gets 2.0f, or -2.0f after the flip.
            val scaled = VectorMath.scale(if (node.n1()) -1.0f else 1.0f, packed)
            // The packed value keeps x in the high and y in the low 32 bits; take the one along the drag axis.
            val axisValue = Float.fromBits(
                (if (node.v == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
            )
            // The chosen axis component goes through node.O.d before it is offered to sink, and
            // the result of offer is not used.
            EventSink.offer(sink, node.O.d(axisValue))
            return Unit
        }

        fun trackView(): Any? {
            val tracker = first as ViewTracker?
            val view = second as androidx.compose.ui.platform.c?
            val callback = ViewCallback(view, 0.toByte())
            // The view is wrapped in a ViewCallback of kind 0, and the registration that pairs it
            // with tracker is returned to the caller.
            return TrackedRegistration(tracker, callback)
        }

        fun applyPositionProvider(): Any? {
            val layout = first as PathComposeView
            val provider = second as PositionProvider?
            layout.setPositionProvider(provider)
            // updatePosition runs after setPositionProvider so that the recomputation uses the new
            // provider.
            layout.updatePosition()
            return PlainDisposeAction(0.toByte())
        }

        fun updateModifier(): Any? {
            val node = first as androidx.compose.ui.node.b
            val extra = second as ModifierChain?
            node.e0((input as ModifierChain).then(extra))
            return Unit
        }

        // The held job is cancelled first and then any suspended continuation is resumed with
        // Unit. Each holder field is set to null after use, so a second call finds nothing and
        // does nothing.
        fun clearPending(): Any? {
            val jobHolder = first as JobHolder
            val continuationHolder = second as ContinuationHolder
            val job = jobHolder.job
            job?.cancel()
            jobHolder.job = null
            val continuation = continuationHolder.continuation
            continuation?.resume(Unit)
            continuationHolder.continuation = null
            return Unit
        }

        // Registers entry.callback with the host's dispatcher when one exists. Otherwise it wraps
        // entry.source in a SourceLink and a SourceListener, adds that listener to the source's
        // list and registers it with the provider's dispatcher. With neither a dispatcher nor a
        // provider, Failures.raise is called and null is returned.
        fun registerCallback(): Any? {
            val host = first as CallbackHost
            val entry = second as CallbackEntry
            val dispatcher = host.dispatcher
            if (dispatcher != null) {
                CallbackDispatcher.register(dispatcher, entry.callback)
            } else {
                val provider = host.dispatcherProvider
                if (provider == null) {
                    Failures.raise("Unreachable")
                    return null
                }
                val source = entry.source
                val link = SourceLink(source, null)
                val listener = SourceListener(source, link)
                source.listeners.add(listener)
                CallbackDispatcher.register(provider.dispatcher(), listener)
            }
            return PairDisposeAction(host, entry, 0.toByte())
        }

        fun notifyChange(): Any? {
            val previous = first as FieldState?
            val onChange = second as Filter
            val current = input as FieldState?
            if (previous != current) {
                onChange.invoke(current)
            }
            return Unit
        }

        fun placeChild(): Any? {
            val child = first as MeasuredChild?
            val node = second as LayerNode
            // The child is placed at offset (0, 0) with the node's layer block.
            PlacementScope.place(input as PlacementScope?, child, 0, 0, node.layerBlock, 4)
            return Unit
        }

        fun matchesSearch(): Any? {
            val requiredTags = first as Set<*>
            val terms = second as ArrayList<*>
            val item = input as SearchItem
            val tags = item.tags
            // Every required tag must be in the item's tags. An empty requiredTags set passes
            // every item.
            if (!requiredTags.all { tags.contains(it as String) }) {
                return false
            }
            // Each term must appear in the title, the name or the description, checked in that
            // order after the field is lowercased. Terms are used as given, so an uppercase term
            // never matches. Example: "rock" matches the title "Rock Anthems" through "rock
            // anthems". With no terms, any item that has the tags passes.
            for (entry in terms) {
                val term = entry as String
                if (item.title.lowercase().contains(term, ignoreCase = false)) continue
                if (item.name.lowercase().contains(term, ignoreCase = false)) continue
                if (!item.description.lowercase().contains(term, ignoreCase = false)) {
                    return false
                }
            }
            return true
        }

        fun drawOutlineFill(): Any? {
            val outline = first as ShapeOutline?
            val brush = second as ShapeBrush?
            val scope = input as DrawingScope
            // Content is drawn before the outline so that the outline sits on top of it.
            scope.drawContent()
            DrawHelpers.drawOutline(scope, outline, brush, 0.0f, null, 60)
            return Unit
        }

        fun drawHolderOutline(): Any? {
            val holder = first as OutlineHolder
            val brush = second as ShapeBrush?
            val scope = input as DrawingScope
            scope.drawContent()
            DrawHelpers.drawOutline(scope, holder.outline, brush, 0.0f, null, 60)
            return Unit
        }

        fun deliverPending(): Any? {
            val handler = first as CompletionHandler
            // The pending value is passed to onCompletion as it is, null included.
            handler.onCompletion.invoke(second as PendingValue?)
            return Unit
        }

        fun drawHighlight(): Any? {
            val state = first as HighlightState
            val brush = second as ShapeBrush?
            val scope = input as DrawingScope
            scope.drawContent()
            // The rectangle is drawn when either highlighted or selected is true. Both values are
            // cast to Boolean, so any other type throws ClassCastException.
            if ((state.highlighted.value as Boolean) || (state.selected.value as Boolean)) {
                DrawHelpers.drawRect(scope, brush, 0L, 0L, 0.0f, null, 126)
            }
            return Unit
        }

        fun restoreDatePicker(): Any? {
            val rules = first as DateSelectionRules?
            val locale = second as Locale?
            val values = input as List<*>
            // The list is positional. Index 0 is the selected date and 1 the displayed month, both
            // nullable Long. Indexes 2 and 3 are the year bounds, used as an IntSpan with step 1,
            // and 4 is the display mode. A list shorter than five items throws
            // IndexOutOfBoundsException.
            val selectedDate = values[0] as Long?
            val displayedMonth = values[1] as Long?
            val yearRange = IntSpan(values[2] as Int, values[3] as Int, 1)
            val displayMode = values[4] as Int
            return DatePickerModel(selectedDate, displayedMonth, yearRange, displayMode, rules, locale)
        }

        fun bindScope(): Any? {
            val binding = first as ScopedBinding
            val entry = second as BindingEntry?
            binding.target.bind(input as Scope, entry)
            return Unit
        }

        fun removeRequestAwaiter(): Any? {
            (first as AwaiterList).removeAwaiter(second as RequestAwaiter?)
            return Unit
        }

        fun cancelFrame(): Any? {
            val scheduler = first as FrameScheduler
            scheduler.handler.removeCallbacks(second as FrameRunnable?)
            return Unit
        }

        fun trackMatchBounds(): Any? {
            val start = first as Ref.IntRef
            val end = second as Ref.IntRef
            val match = input as MatchInfo
            // Because start begins at -1, it is set only by the first match, while end is
            // overwritten on every call. After a run the two span from the start of the first
            // match to just past the last one. Example: matches at 2..4 and 9..11 give start 2 and
            // end 12.
            if (start.element == -1) {
                start.element = match.range().first
            }
            end.element = match.range().last + 1
            return ""
        }

        fun startAnimation(): Any? {
            val animation = first as androidx.compose.animation.core.c
            val entry = second as AnimationEntry?
            animation.a.b(entry)
            // The entry goes to animation.a.b before animation.b is set to true, and the returned
            // kind-1 action keeps both animation and entry.
            animation.b.setValue(true)
            return PairDisposeAction(animation, entry, 1.toByte())
        }

        // Builds one (item index, constraints) pair per span in the line. Item indexes count up
        // from the line's first item, and startSlot adds up the spans so that each child gets
        // constraints for its own slot range. Example: spans 1, 2 and 1 with firstItemIndex 10
        // give items 10, 11 and 12 at start slots 0, 1 and 3.
        fun lineItems(): Any? {
            val spanProvider = first as GridSpanProvider
            val lineProvider = second as GridLineProvider
            val configuration = spanProvider.lineConfiguration(input as Int)
            var itemIndex = configuration.firstItemIndex
            val spans = configuration.spans as List<*>
            val result = ArrayList<Pair<Int, PackedConstraints>>(spans.size)
            var startSlot = 0
            for (i in 0 until spans.size) {
                val span = (spans[i] as ItemSpan).packedValue.toInt()
                val constraints = lineProvider.childConstraints(startSlot, span)
                result.add(Pair(itemIndex, PackedConstraints(constraints)))
                itemIndex++
                startSlot += span
            }
            return result
        }

        fun measureItem(): Any? {
            val lineProvider = first as GridLineProvider
            val itemProvider = second as GridItemProvider
            val index = input as Int
            val spanProvider = lineProvider.spanProvider
            val slotsPerLine = spanProvider.slotsPerLine
            val span = spanProvider.spanOf(index)
            // The item is measured on its own, so its constraints start at slot 0 and cover its
            // span.
            val constraints = lineProvider.childConstraints(0, span)
            return itemProvider.createItem(index, 0, span, itemProvider.spacing, constraints)
        }

        fun retainKey(): Any? {
            val holder = first as SaveableHolder
            // The key becomes active here, and the returned kind-2 action keeps both holder and
            // key.
            holder.activeKeys.add(second)
            return PairDisposeAction(holder, second, 2.toByte())
        }

        // The holder is built from the registry, the restored values (which may be null) and the
        // entry.
        fun createHolder(): Any? {
            val registry = first as StateRegistry?
            val entry = second as RegistryEntry?
            val values = input as Map<*, *>?
            return SaveableHolder(registry, values, entry)
        }

        @Suppress("UNCHECKED_CAST")
        fun resolveTrack(): Any? {
            val folder = first as LibraryFolder?
            val entries = second as ValueState
            val query = input as TrackQuery
            if (folder == null) {
                return null
            }
            val folderPath = folder.path
            val title = query.title
            val inFolder = (entries.value as List<MediaEntry>).filter { it.folderId() == folder.id }
            var matches: List<MediaEntry>
            // Ordinal 1 is wildcard matching. Ordinals 0 and 2 are an exact, case-insensitive
            // title match, narrowed to folderPath/subPath when subPath is set. Any other ordinal
            // calls noBranch and returns null.
            when (query.matchMode.ordinal) {
                1 -> {
                    // '_' and '-' in the query stand for any single character.
                    matches = inFolder.filter { entry ->
                        val queryPoints = title.codePoints().toArray()
                        val titlePoints = entry.title.codePoints().toArray()
                        // Lengths are compared in code points, so a title of a different length
                        // never matches. Each non-wildcard point is compared case-insensitively as
                        // a one-character string. Example: "a_c" matches "ABC" but not "ABCD".
                        queryPoints.size == titlePoints.size && queryPoints.indices.all { index ->
                            val point = queryPoints[index]
                            point == 95 || point == 45 ||
                                String(Character.toChars(point))
                                    .equals(String(Character.toChars(titlePoints[index])), ignoreCase = true)
                        }
                    }
                }
                0, 2 -> {
                    matches = inFolder.filter { it.title.equals(title, ignoreCase = true) }
                    val subPath = query.subPath
                    if (subPath != null) {
                        // Blank parts are dropped before joining, so an empty folder path with
                        // subPath "x" requires the path "x" and not "/x".
                        val joined = listOf(folderPath, subPath).filter { !it.isBlank() }.joinToString("/")
                        matches = matches.filter { it.path().equals(joined, ignoreCase = true) }
                    }
                }
                else -> {
                    WhenFailures.noBranch()
                    return null
                }
            }
            val inPath = matches.filter { it.path().equals(folderPath, ignoreCase = true) }
            // When no match lies directly in folderPath, every match is a candidate. The shortest
            // path wins, and equal lengths keep list order because sortedBy is stable.
            val candidates = if (!inPath.isEmpty()) inPath else matches
            val best = candidates.sortedBy { it.path().length }.firstOrNull()
            if (best != null) {
                return ResolvedTrack(best.uri(), query.label)
            }
            return null
        }

        fun acceptFormattedText(): Any? {
            val format = first as InputFormat?
            val state = second as MutableValueState
            val text = input as String
            val accepted: Boolean
            if (format != null) {
                // The text is stored in state only when it parses under format. A null format or a
                // failed parse rejects it and leaves state unchanged.
                if (FormatParser.parse(text, format.format) != null) {
                    state.value = text
                    accepted = true
                } else {
                    accepted = false
                }
            } else {
                accepted = false
            }
            return accepted
        }

        fun confirmSwipe(): Any? {
            val dismissAction = first as Action
            val otherAction = second as MutableValueState
            val value = input as SwipeToDismissBoxValue
            val confirmed: Boolean
            // Ordinal 0 runs the action held in otherAction and refuses the swipe. Ordinal 1 runs
            // dismissAction and confirms it. Ordinal 2 confirms with no action.
            when (value.ordinal) {
                0 -> {
                    (otherAction.value as Action).invoke()
                    confirmed = false
                }
                1 -> {
                    dismissAction.invoke()
                    confirmed = true
                }
                2 -> confirmed = true
                else -> {
                    WhenFailures.noBranch()
                    return null
                }
            }
            return confirmed
        }

        return when (kind.toInt()) {
            0 -> removeFrameAwaiter()
            1 -> registerOnResume()
            2 -> attachScope()
            3 -> sendDragStop()
            4 -> trackView()
            5 -> applyPositionProvider()
            6 -> updateModifier()
            7 -> clearPending()
            8 -> registerCallback()
            9 -> notifyChange()
            10 -> placeChild()
            11 -> matchesSearch()
            12 -> drawOutlineFill()
            13 -> drawHolderOutline()
            14 -> deliverPending()
            15 -> drawHighlight()
            16 -> restoreDatePicker()
            17 -> bindScope()
            18 -> removeRequestAwaiter()
            19 -> cancelFrame()
            20 -> trackMatchBounds()
            21 -> startAnimation()
            22 -> lineItems()
            23 -> measureItem()
            24 -> retainKey()
            25 -> createHolder()
            27 -> resolveTrack()
            28 -> acceptFormattedText()
            else -> confirmSwipe()
        }
    }
}
