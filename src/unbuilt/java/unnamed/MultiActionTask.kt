/*
 * Runs one of many small callbacks, picked by kind, on two untyped operands that each branch casts
 * to what it needs; an operand of the wrong type fails with ClassCastException. The branches cover
 * state writes and callback calls, applying semantics along a modifier chain, building lazy list
 * and grid item providers, a clamped fraction, a hash set scan, selection handle positioning,
 * opening files and activities, and network callback teardown. Kinds 4, 5, 6, 9, 10, 24, 27 and 28
 * return values, and most of the others end with VoidResult.INSTANCE. The only shared state
 * touched is SharedNetworkCallback, which the fallback branch changes under its lock.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.Uri
import androidx.compose.foundation.text.Handle
import androidx.compose.runtime.internal.AtomicInt
import java.io.InputStream
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.text.Regex
import org.zalsarel.mobile.AppViewModel
import org.zalsarel.mobile.core.InsertDateKind

class MultiActionTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte
) : Action {

    /**
     * The ScopeToken argument is dropped; only first, second and kind are kept.
     */
    constructor(first: Any?, unused: ScopeToken, second: Any?, kind: Byte) : this(first, second, kind)

    /**
     * The arguments are swapped here: the node becomes first and the ObjectRef becomes second,
     * which is how kind 3 casts them.
     */
    constructor(ref: Ref.ObjectRef<*>, node: ModifierNode, kind: Byte) : this(node, ref, kind)

    override fun run(): Any? {
        when (kind.toInt()) {
            0 -> {
                val publisher = first as Publisher
                val ref = second as Ref.ObjectRef<*>
                // The ref's element must already hold a BitmaskIntArray when run() is called.
                publisher.observer.onUpdate(publisher, ref.element as BitmaskIntArray)
            }
            1 -> (first as Callback).invoke(second as Int?)
            2 -> (second as MutableState<Any?>).value = first as InsertDateKind?
            3 -> {
                val layoutNode = first as androidx.compose.ui.node.b
                val configRef = second as Ref.ObjectRef<Any?>
                val chain = layoutNode.K
                // Nodes are scanned only when the tail's aggregateKindSet has the 8 flag, so a
                // chain with no such node is never walked; otherwise the walk goes from head
                // through each child.
                if ((chain.tail.aggregateKindSet and 8) != 0) {
                    var node = chain.head
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNode? = node
                            var vector: NodeVector? = null
                            // current and vector together act as a depth-first worklist over a
                            // node and its delegates; vector is created only once a second
                            // matching delegate shows up.
                            while (current != null) {
                                if (current is SemanticsModifierNode) {
                                    // A merging node puts a new SemanticsConfig into configRef
                                    // before its own semantics are applied, so it and the nodes
                                    // after it write into that config. The clearing flag is then
                                    // set on whichever config the ref holds at that point.
                                    if (current.shouldMergeDescendants()) {
                                        val config = SemanticsConfig()
                                        configRef.element = config
                                        config.isMergingSemantics = true
                                    }
                                    if (current.shouldClearDescendants()) {
                                        (configRef.element as SemanticsConfig).isClearingSemantics = true
                                    }
                                    current.applySemantics(configRef.element as SemanticsReceiver)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    var delegate = current.delegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            // The first matching delegate becomes current. From
                                            // the second one on, current (if still set) and each
                                            // further delegate are added to vector; for example,
                                            // three matching delegates leave current null and all
                                            // three in vector.
                                            count++
                                            if (count == 1) {
                                                current = delegate
                                            } else {
                                                if (vector == null) {
                                                    vector = NodeVector(0, arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (current != null) {
                                                    vector.add(current)
                                                    current = null
                                                }
                                                vector.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    // a single matching delegate is visited directly
                                    if (count == 1) continue
                                }
                                // After a semantics node, or when zero or several delegates
                                // matched, the next node comes from peekLastNode on vector.
                                current = ComposeUtils.peekLastNode(vector)
                            }
                        }
                        node = node.child
                    }
                }
            }
            4 -> {
                val contentState = first as DerivedState
                val gridState = second as androidx.compose.foundation.lazy.grid.b
                // Both values are read when run() is called, so the provider reflects the content
                // and the visible range at that moment.
                val content = contentState.value as GridIntervalContent
                val range = gridState.c.f.value as VisibleRange
                val keyIndexMap = KeyIndexMap(range, content)
                return GridItemProvider(gridState, content, keyIndexMap)
            }
            5 -> {
                val contentState = first as DerivedState
                val listState = second as ListState
                val content = contentState.value as ListIntervalContent
                // Works like kind 4 but for a list; the range comes from
                // scrollPosition.rangeState, which must be a SnapshotState.
                val range = (listState.scrollPosition.rangeState as SnapshotState).value as VisibleRange
                val keyIndexMap = KeyIndexMap(range, content)
                return ListItemProvider(listState, content, keyIndexMap)
            }
            6 -> {
                val registry = first as SaveableRegistry
                val owner = second as SaveableOwner
                // Each run() creates a new SaveableEntry; nothing is cached between calls.
                val map = kotlin.collections.b.W()
                return SaveableEntry(registry, map, owner)
            }
            7 -> {
                val viewModel = first as AppViewModel
                (second as MutableState<Any?>).value = true
                // The flag in second is set to true before refresh() runs, so it is already set
                // while refresh() executes.
                viewModel.controller.refresh()
            }
            8 -> {
                val context = first as Context
                // The page address ends with a v followed by the installed versionName, and it is
                // opened with a plain VIEW intent.
                val uri = Uri.parse(
                    "https://git.example/notes-app/releases/tag/v" + (second as PackageInfo).versionName
                )
                context.startActivity(Intent("android.intent.action.VIEW", uri))
            }
            9 -> {
                val directory = first as Directory
                val name = second as String
                val list = ArrayList<Any?>()
                // Each call returns a new ArrayList filled from directory.listEntries(name).
                CollectionHelpers.addAll(list, directory.listEntries(name))
                return list
            }
            10 -> {
                val sheetState = first as androidx.compose.material3.o
                val anchor = (second as FloatState as FloatStateImpl).currentValue()
                // Gives the share of the way from anchor to 0 that b.e() has covered, clamped to
                // 0..1. With anchor 400, a value of 100 gives (100 - 400) / (0 - 400) = 0.75, 400
                // gives 0, and -50 gives 1.125, which is clamped to 1.
                return TextMath.clampFloat((sheetState.b.e() - anchor) / (0.0f - anchor), 0.0f, 1.0f)
            }
            11 -> {
                val counter = first as RefCounter
                val disposable = second as Disposable
                // dispose() runs only if the count reads zero at this moment; any other count
                // leaves the disposable alone.
                if ((counter.refCount as AtomicInt).get() == 0) {
                    disposable.dispose()
                }
            }
            12 -> {
                val entry = first as ChoiceEntry?
                val state = second as MutableState<Any?>
                // A null entry leaves the state untouched.
                if (entry != null) {
                    state.value = entry.choice
                }
            }
            13 -> (second as MutableState<Any?>).value = first as SelectionValue?
            14 -> {
                val entry = first as ChoiceEntry?
                val callback = second as Callback
                if (entry != null) {
                    callback.invoke(entry.choice)
                }
            }
            15 -> {
                val entry = first as OptionEntry?
                val state = second as MutableState<Any?>
                if (entry != null) {
                    state.value = entry.option
                }
            }
            16 -> (second as MutableState<Any?>).value = first as OptionValue?
            17 -> {
                val entry = first as OptionEntry?
                val callback = second as Callback
                if (entry != null) {
                    val option = entry.option
                    // Nothing is invoked when the entry or its option is null. Kind 14, by
                    // contrast, passes entry.choice on even when that is null.
                    if (option != null) {
                        callback.invoke(option)
                    }
                }
            }
            18 -> {
                val dialog = first as DialogState
                (second as MutableState<Any?>).value = false
                // The state is set to false before onDismiss runs, so the flag is already cleared
                // when the callback runs.
                dialog.onDismiss.invoke()
            }
            19 -> {
                // The scroller must be a ScrollerImpl. The scroll to 0 is requested before the
                // flag is set.
                val scroller = first as Scroller
                val state = second as MutableState<Any?>
                (scroller as ScrollerImpl).scrollTo(0)
                state.value = true
            }
            20 -> (first as Callback).invoke((second as ClickEvent).payload)
            21 -> {
                val context = first as Context
                val resources = second as Resources
                throw NullPointerException()
            }
            22 -> {
                val subject = first as String?
                Intent("android.intent.action.SEND").setType("text/plain")
                    .putExtra("android.intent.extra.SUBJECT", subject)
                throw NullPointerException()
            }
            23 -> {
                val set = first as HashSetData
                val consumer = second as ElementConsumer
                val elements = set.elements
                val metadata = set.metadata
                // Only metadata words 0 through size - 2 are scanned. Each word holds eight
                // one-byte slots, and byte index of word i belongs to elements[i * 8 + index].
                val lastIndex = metadata.size - 2
                // visits every occupied slot, eight metadata bytes per group
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Words for which this test returns the constant are skipped whole. In the
                        // rest, each byte is checked, and a byte below 128 marks an element that
                        // is passed to consumer.
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every word before lastIndex and 7 at lastIndex, since
                            // (i - lastIndex).inv() is non-negative for i < lastIndex and -1 at i
                            // == lastIndex. For a metadata size of 3, lastIndex is 1, so word 0
                            // yields up to 8 elements and word 1 up to 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (index in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    consumer.accept(elements[(i shl 3) + index])
                                }
                                // Shifting right by 8 brings the next slot's byte into the low
                                // bits.
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            }
            24 -> return (first as Regex).b(second as CharSequence)
            25 -> (second as Ref.ObjectRef<Any?>).element = (first as androidx.compose.material3.ripple.b).u.a()
            // Kinds 25 and 26 store their value into the ref instead of returning it, so the
            // caller reads it from the ref after run().
            26 -> (second as Ref.ObjectRef<Any?>).element =
                NodeLocals.currentValueOf(first as LocalConsumerNode, RippleLocals.configuration)
            27 -> {
                val manager = first as androidx.compose.foundation.text.selection.i
                val size = ((second as MutableState<*>).value as PackedSize).packedSize
                val bounds = manager.j()
                // both coordinates NaN: unspecified position
                var result = 9205357640488583168L
                if (bounds != null) {
                    // A null handle leaves the position unspecified; start and end use the
                    // matching anchor of the bounds from j().
                    when (manager.i()) {
                        null -> {}
                        Handle.SelectionStart -> result = MagnifierMath.handlePosition(manager, size, bounds.startAnchor)
                        Handle.SelectionEnd -> result = MagnifierMath.handlePosition(manager, size, bounds.endAnchor)
                        Handle.Cursor -> {
                            // return null is reached only if throwIllegalState returns.
                            Preconditions.throwIllegalState("SelectionContainer does not support cursor")
                            return null
                        }
                    }
                }
                return Position(result)
            }
            28 -> {
                // A null stream ends in throwIllegalState. A non-null stream is returned open, and
                // closing it is up to the caller.
                val stream: InputStream? = (first as ContentResolver).openInputStream(second as Uri)
                if (stream != null) {
                    return stream
                }
                Preconditions.throwIllegalState("Shared file is no longer available")
                return null
            }
            else -> {
                val listener = first as NetworkRequestListener
                val connectivityManager = second as ConnectivityManager
                // Removing the listener, checking for emptiness and clearing the shared fields all
                // happen under SharedNetworkCallback.lock, so no other holder of the lock sees the
                // callback unregistered while isRegistered is still true.
                synchronized(SharedNetworkCallback.lock) {
                    val listeners = SharedNetworkCallback.listeners
                    listeners.remove(listener)
                    // the shared callback is dropped once nobody listens anymore
                    if (listeners.isEmpty()) {
                        WorkLogger.get().debug(
                            androidx.work.impl.constraints.b.a,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        // currentNetwork and currentCapabilities are reset along with
                        // isRegistered, so a later registration starts with no cached network or
                        // capabilities.
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback)
                        SharedNetworkCallback.currentNetwork = null
                        SharedNetworkCallback.currentCapabilities = null
                        SharedNetworkCallback.isRegistered = false
                    }
                }
            }
        }
        return VoidResult.INSTANCE
    }
}
