/*
 * Runs one of many small actions chosen by the tag byte, using receiver, argument and extra as
 * that action's inputs after casting them to the types the branch expects. Most branches update
 * Compose state, the clipboard, a media player or layout caches and return VoidResult.INSTANCE,
 * while a few return a computed value such as bounds, a resolved item, an item provider, format
 * runs or offset bounds. The secondary constructors only rearrange their parameters into the three
 * slots, so callers must pair each tag with inputs of the matching types or the casts fail.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.AudioLinkOpening

@Suppress("UNCHECKED_CAST")
class SwitchTask(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
    @JvmField val tag: Byte,
) : ValueProducer {

    /**
     * Fixes the tag at 6, so this task runs the branch that temporarily installs changes and
     * reader on the composer.
     */
    constructor(composer: Composer, changes: ChangeBuffer, reader: SlotCursor, content: ContentReference) :
        this(composer, changes, reader, 6)

    /**
     * Moves state into the argument slot, so branches that cast argument to MutableState receive
     * it.
     */
    constructor(state: MutableState<*>, receiver: Any?, extra: Any?, tag: Byte) :
        this(receiver, state, extra, tag)

    /**
     * Same reordering with extra and state swapped in the parameter list; state still ends up as
     * argument.
     */
    constructor(receiver: Any?, extra: Any?, state: MutableState<*>, tag: Byte) :
        this(receiver, state, extra, tag)

    override fun execute(): Any? {
        // Tags outside 1..21, including 0, fall through to the else branch that detaches a view
        // listener.
        return when (tag.toInt()) {
            1 -> {
                val mediaPlayer = receiver as MediaPlayer
                val currentPosition = argument as MutableState<Float?>
                val playPositionChanged = extra as IntValueHolder
                // The position is truncated toward zero, so 1234.9f seeks to 1234 ms and records
                // 1234.
                currentPosition.value?.also { position ->
                    val millis = position.toInt()
                    mediaPlayer.seekTo(millis)
                    (playPositionChanged as MutableIntValueHolder).setIntValue(millis)
                }
                // Cleared even when already null, so a stored position is applied at most once.
                currentPosition.value = null
                VoidResult.INSTANCE
            }
            2 -> {
                val handle = receiver as ReleaseHandle
                val pooledFlow = argument as SharedCounter
                val expected = extra as Ref.IntRef
                handle.release()
                val counter: AtomicInteger = pooledFlow.counter
                val element = expected.element
                var current: Int
                // Decrements the counter only while bits 27..30 still hold the expected value
                do {
                    // A compareAndSet with the unchanged value still ends the loop, so when bits
                    // 27..30 differ the counter is left as is; the loop repeats only if another
                    // thread changed it between get and compareAndSet. Example: with element 3, (3
                    // shl 27) + 5 becomes (3 shl 27) + 4.
                    current = counter.get()
                } while (!counter.compareAndSet(current, if ((current ushr 27 and 0xf) == element) current - 1 else current))
                VoidResult.INSTANCE
            }
            3 -> {
                val req = receiver as androidx.compose.foundation.relocation.b
                val bounds = androidx.compose.foundation.relocation.b.R0(req, argument as LayoutCoordinator, extra as BoundsProvider)
                // Stays null when R0 returns null, so callers must handle a missing rectangle.
                var result: Any? = null
                if (bounds != null) {
                    // Example of the sign flip below: a packed offset of (3f, -2f) becomes (-3f,
                    // 2f).
                    val node = req.t
                    // A node.A equal to -1L is reported through illegalState before any offset is
                    // computed.
                    if (PackedSizes.isEqual(node.A, -1L)) {
                        InlineChecks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed offset
                    result = bounds.translate(node.V0(bounds, node.S0(), 0L) xor 0x8000000080000000UL.toLong())
                }
                result
            }
            4 -> {
                val this_ = receiver as ResolverHolder
                val list = argument as ListSupplier
                val d = extra as ResolveRequest
                val resolver = this_.resolver
                // Items are fetched on every execute, so the key is resolved against the list as
                // it is now.
                val items = list.items()
                resolver.resolve(d.target.key, items)
            }
            5 -> {
                val this_ = receiver as androidx.compose.foundation.gestures.h
                val invocation = argument as androidx.compose.foundation.gestures.y
                val offset = extra as ScrollContext
                val child = this_.y
                // Walks pending requests from the last element backwards: each whose bounds are
                // null or pass the T0 check is removed and its continuation resumed with
                // VoidResult; the first that fails stops the walk and stays queued.
                while (true) {
                    val items = child.items
                    var size = items.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        ElementHelpers.noSuchElement("MutableVector is empty.")
                        return null
                    }
                    size--
                    val childScroll = (items.content[size] as BringIntoViewRequest).bounds.execute() as Bounds?
                    val visible = if (childScroll == null) {
                        true
                    } else {
                        androidx.compose.foundation.gestures.h.T0(this_, childScroll, 0L, 0L, 3)
                    }
                    if (!visible) {
                        break
                    }
                    val remaining = child.items
                    (remaining.removeAt(remaining.size - 1) as BringIntoViewRequest).continuation.resume(VoidResult.INSTANCE)
                }
                // When z is set, the bounds from x are checked the same way and z is cleared only
                // if T0 passes.
                if (this_.z) {
                    val wrapped = this_.x.execute() as Bounds?
                    if (wrapped != null && androidx.compose.foundation.gestures.h.T0(this_, wrapped, 0L, 0L, 3)) {
                        this_.z = false
                    }
                }
                // invocation.e is assigned on every run, even when the queue was empty.
                invocation.e = this_.R0(offset, 0L)
                VoidResult.INSTANCE
            }
            6 -> {
                val composer = receiver as Composer
                val changes = argument as ChangeBuffer
                val reader = extra as SlotCursor
                // Temporarily installs changes and reader on the composer, clears nodeCounts and
                // pendingUpdates, and forces startsRoot false for runPending. Each nested finally
                // restores one saved value in reverse order, so an exception from runPending still
                // leaves the composer and writer as they were before.
                val writer = composer.changeWriter
                val previousChanges = writer.changes
                try {
                    writer.changes = changes
                    val previousReader = composer.reader
                    val previousNodeCounts = composer.nodeCounts
                    val previousUpdates = composer.pendingUpdates
                    composer.nodeCounts = null
                    composer.pendingUpdates = null
                    try {
                        composer.reader = reader
                        val previousStartsRoot = writer.startsRoot
                        try {
                            writer.startsRoot = false
                            composer.runPending(null, null)
                        } finally {
                            writer.startsRoot = previousStartsRoot
                        }
                    } finally {
                        composer.reader = previousReader
                        composer.nodeCounts = previousNodeCounts
                        composer.pendingUpdates = previousUpdates
                    }
                } finally {
                    writer.changes = previousChanges
                }
                VoidResult.INSTANCE
            }
            7 -> {
                val isClosed = receiver as Ref.BooleanRef
                val connectivityManager = argument as ConnectivityManager
                val networkCallback = extra as ConstraintNetworkCallback
                // Logging and unregistering happen only when isClosed.element is true; otherwise
                // the callback stays registered.
                if (isClosed.element) {
                    WorkLogger.get().debug(androidx.work.impl.constraints.b.a, "NetworkRequestConstraintController unregister callback")
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                }
                VoidResult.INSTANCE
            }
            8 -> {
                val fallback = receiver as String?
                val action = extra as Action<Any?>
                val current = argument as MutableState<String>
                // A null fallback skips the action entirely. With fallback "Home", a blank trimmed
                // value sends ("Home", "Home") and a trimmed "Work" sends ("Work", "Home").
                if (fallback != null) {
                    val trimmed = StringHelpers.trim(current.value).toString()
                    action(PairFactory.create(if (StringHelpers.isBlank(trimmed)) fallback else trimmed, fallback))
                }
                VoidResult.INSTANCE
            }
            9 -> {
                val derived = receiver as DerivedValue
                val state = argument as androidx.compose.foundation.lazy.b
                val scope = extra as ItemScope
                val content = derived.value as ItemContent
                // derived.value and the range in state.e.f are both read at execution time, so the
                // provider reflects their current values.
                val keyIndexMap = KeyIndexMapping(state.e.f.value as IndexRange, content)
                ItemProviderImpl(state, content, scope, keyIndexMap)
            }
            10 -> {
                val content = receiver as ComposableFunction2
                val slotDelegate = argument as Ref.ObjectRef<NodeOwner>
                val pool = extra as SlotKey
                val delegate = slotDelegate.element
                // The slot map and each per-key NodeSlot are created on first use and reused
                // afterwards, so repeated runs with the same pool key share one slot.
                var slots = delegate.slots
                if (slots == null) {
                    slots = SlotMap()
                    delegate.slots = slots
                }
                var pooledKey = slots.get(pool)
                if (pooledKey == null) {
                    pooledKey = NodeSlot(delegate)
                    slots.set(pool, pooledKey)
                }
                val slot = pooledKey as NodeSlot
                // active is reset to false before content runs, whether the slot is new or reused.
                slot.active = false
                content(slot, pool)
                VoidResult.INSTANCE
            }
            11 -> {
                val action = receiver as Action<Any?>
                val host = extra as Account
                val stored = argument as MutableState<Any?>
                // The stored value is cleared before the action runs, so the action sees it
                // already null.
                stored.value = null
                action(host.id)
                VoidResult.INSTANCE
            }
            12 -> {
                val keyboardController = receiver as KeyboardControl?
                val scope = extra as FocusControl
                val show = argument as MutableState<Boolean>
                // The keyboard is hidden only when a controller exists; focus is cleared and show
                // set false in every case.
                if (keyboardController != null) {
                    (keyboardController as DelegatingKeyboardControl).hide()
                }
                (scope as FocusControlImpl).clearFocus(8, true, true)
                show.value = false
                VoidResult.INSTANCE
            }
            13 -> {
                val show = argument as MutableState<Boolean>
                val getStringValue = receiver as Action<String?>
                val key = extra as MutableState<String?>
                // Hides first, then passes the key's current value, which may be null.
                show.value = false
                getStringValue(key.value)
                VoidResult.INSTANCE
            }
            14 -> {
                val s = argument as MutableState<String?>
                val context = receiver as Context
                val label = extra as String
                // Nothing is copied when the text is null or the clipboard service is unavailable.
                s.value?.let { text ->
                    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
                }
                VoidResult.INSTANCE
            }
            15 -> {
                val query = receiver as SearchQuery
                val showResult = argument as MutableState<Boolean>
                val input = extra as MutableState<Any?>
                showResult.value = false
                input.value = query.text
                VoidResult.INSTANCE
            }
            16 -> {
                // Unlike tag 14 this copies without checking the text; only a missing clipboard
                // service skips it.
                val label = argument as String
                val text = extra as String
                (receiver as Context).getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(label, text))
                VoidResult.INSTANCE
            }
            17 -> {
                val callback = receiver as Action<Boolean>
                val checked = extra as Boolean
                val show = argument as MutableState<Boolean>
                // The callback gets the inverse of the current checked value, so true sends false.
                callback(!checked)
                show.value = false
                VoidResult.INSTANCE
            }
            18 -> {
                val action = receiver as Action<Any?>
                val outer = argument as LayoutCoordinator
                val inner = extra as Ref.BooleanRef
                val properties = LayoutCoordinator.sharedLayerProperties
                // The action mutates the shared properties object first; every comparison below
                // reads the values it left there.
                action(properties)
                val sameShape = CommonUtils.areEqual(outer.lastShape, properties.shape)
                val clipChanged = outer.lastClip != properties.clip
                val outline = properties.shape.createOutline(properties.size, properties.layoutDirection, properties.density)
                properties.outline = outline
                val sameBounds = CommonUtils.areEqual(outer.lastOutlineBounds, outline?.computeBounds())
                // inner.element reports only whether the outline bounds changed; shape and clip
                // changes do not set it.
                inner.element = !sameBounds
                if (!sameShape || clipChanged || !sameBounds) {
                    outer.lastShape = properties.shape
                    outer.lastClip = properties.clip
                    outer.lastOutlineBounds = properties.outline?.computeBounds() ?: Bounds.ZERO
                    var rounded = Bounds.ZERO
                    val outlineBounds = properties.outline?.computeBounds()
                    if (outlineBounds != null) {
                        val intBounds = RectRounding.roundOut(outlineBounds)
                        rounded = Bounds(intBounds.left, intBounds.top, intBounds.right, intBounds.bottom)
                    }
                    outer.roundedOutlineBounds = rounded
                    // outer.lastClip was just overwritten above, so this reads the new clip. The
                    // layer is invalidated only after a first placement, and only when clipping
                    // changed or clipping stays on with a new shape.
                    if (outer.placedOnce && (clipChanged || (outer.lastClip && !sameShape))) {
                        outer.layoutNode.invalidateLayer()
                    }
                }
                // Set after the comparison, so the very first run never invalidates the layer.
                outer.placedOnce = true
                VoidResult.INSTANCE
            }
            19 -> {
                val keyboardController = receiver as String?
                val send = extra as ComposableFunction2
                val input = argument as MutableState<String>
                // A non-null string is sent as a one-element list with true; input is cleared
                // either way.
                keyboardController?.let {
                    send(CommonUtils.listOf(it), true)
                }
                input.value = ""
                VoidResult.INSTANCE
            }
            20 -> {
                val lexer = receiver as LexerInput?
                val cursor = argument as CharCursor
                val modelTokens = extra as AvoidFormattingRun
                // Advances by the difference between positionOf(lexer) and the current position; a
                // null lexer leaves the cursor in place.
                if (lexer != null) {
                    cursor.advance(cursor.positionOf(lexer) - cursor.position)
                }
                val delimiterRuns = DelimiterParser.collectRuns(cursor, null, cursor.position, null)
                val lastModelRun = kotlin.collections.a.r0(delimiterRuns) as FormatRun?
                val lastRunEndIdx = lastModelRun?.end
                var avoidFormattingRuns = modelTokens.runsFrom(lastRunEndIdx)
                // Runs only when a last delimiter run exists and runsFrom returned something;
                // otherwise that list is used as returned. The replacement FormatRun takes the
                // first model run's start, null and lastRunEndIdx.
                if (lastRunEndIdx != null && avoidFormattingRuns.isNotEmpty()) {
                    val firstModelRun = kotlin.collections.a.k0(avoidFormattingRuns) as FormatRun
                    val remainingRuns = kotlin.collections.a.i0(1, avoidFormattingRuns)
                    val fixedRun = FormatRun(firstModelRun.start, null, lastRunEndIdx)
                    avoidFormattingRuns = kotlin.collections.a.u0(CommonUtils.listOf(fixedRun), remainingRuns)
                }
                val result = kotlin.collections.a.u0(delimiterRuns, avoidFormattingRuns)
                FormatResult(result, modelTokens.tail())
            }
            21 -> {
                val v = receiver as LayoutHandle
                val transform = extra as DensityScale
                val charPosition = argument as MutableState<Bounds>
                // The packed size holds two Float bit patterns, width in the high 32 bits and
                // height in the low 32.
                val intSize = androidx.compose.material3.b0.p(v)
                val width = transform.convert(Float.fromBits((intSize shr 32).toInt()))
                val height = transform.convert(Float.fromBits((intSize and 0xffffffffL).toInt()))
                // Masking the height bits keeps a negative height's sign bit from spreading into
                // the width half when widened to Long.
                val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                charPosition.value.withOffset(packedSize)
            }
            else -> {
                val view: View = receiver as HostView
                val listener = argument as AttachListener
                val helpers = extra as ElementHelpers
                view.removeOnAttachStateChangeListener(listener)
                ShapeOutline.listenersOf(view).listeners.remove(helpers)
                VoidResult.INSTANCE
            }
        }
    }
}
