/*
 * Runs one of sixteen two-argument bodies, picked by the byte `kind` fixed at construction, with
 * the two captured values cast to whatever types that branch expects. Most branches are composable
 * content: `p1` is the composer and `p2` an Int of change flags, and they either call another
 * composable or emit their UI directly. Kinds 6 and 8 instead take a pair of floats and accumulate
 * an adjusted delta into a shared `FloatRef`, kind 1 sets up a drawing layer under read
 * observation, and kinds 13 and 14 add text items to a context menu. Any kind outside 0–14 falls
 * to the final branch, and a wrong pairing of kind and captured types fails with a
 * ClassCastException at the first cast.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.Ref.FloatRef
import org.zalsarel.mobile.NoteSearchFilter
import org.zalsarel.mobile.core.NoteSearchScope
import org.zalsarel.mobile.fastScrollBar

// Two-argument lambda whose body is chosen by [kind]; [first] and [second] are the captured values.
class ComposeLambdaImpl(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Byte
) : ComposeFunction {
    /**
     * Secondary constructor with the byte first; the Int argument is dropped and never stored.
     */
    constructor(kind: Byte, unused: Int, first: Any?, second: Any?) : this(first, second, kind)

    /**
     * Every branch returns Unit. Casts run before any work, so a wrong argument type throws before
     * any state changes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Both values are read once up front but used only by kind 3 and the final branch.
        val empty = ComposerSentinels.empty
        val modifierRoot = BaseModifier.instance
        when (kind.toInt()) {
            0 -> {
                val scrollState = first as androidx.compose.foundation.j
                val modifier = second as UiModifier
                val composer = p1 as UiComposer
                // The result is discarded, but the cast still throws if `p2` is null or not an
                // Int.
                p2 as Int
                fastScrollBar(scrollState, modifier, composer, ComposeFlags.changedFlags(1))
                return Unit
            }
            1 -> {
                val transform = first as CoordinateTransform
                val drawBlock = second as LayerDrawBlock
                val sink = p1 as PathSink
                val layer = p2 as DrawLayer
                val node = transform.layoutNode
                // The sink and layer are stored on the transform before observation starts, so the
                // read-observed `drawBlock` and the layer callback see the current pair;
                // `drawSkipped` is cleared only after that succeeds.
                if (node.I()) {
                    transform.sink = sink
                    transform.layer = layer
                    val snapshotObserver = (OwnerLookup.requireOwner(node) as AndroidComposeView).snapshotObserver
                    snapshotObserver.observer.observeReads(transform, CoordinateTransform.layerUpdateCallback, drawBlock)
                    transform.drawSkipped = false
                } else {
                    // node is not attached; remember that drawing was skipped
                    transform.drawSkipped = true
                }
                return Unit
            }
            2 -> {
                val scope = first as NoteSearchScope
                val selectedScope = second as NoteSearchScope
                val composer = p1 as UiComposer
                val flags = p2 as Int
                // Execution is gated on bit 0 and on whether the low two bits equal 2. For example
                // flags = 2 gives (0, false), while flags = 3 gives (1, true); when the check
                // fails the whole group is skipped.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Identity comparison, so two equal but distinct scope objects still draw as
                    // unchecked.
                    val checked = scope === selectedScope
                    AddIcons.radioIndicator(checked, null, false, null, composer, 48, 60)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val arg = first as SearchResult?
                val arg2 = second as Callback
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A null result still renders the restore control, just disabled, and the
                    // remembered action is built around that null.
                    val enabled = arg != null
                    val m = ModifierFactory.testTag(modifierRoot, "restore-trashed-note")
                    // Uses `or` rather than `||`, so both change checks always run and neither is
                    // short-circuited.
                    val key = composer.changedInstance(arg) or composer.changed(arg2)
                    var act = composer.rememberedValue()
                    // The cached action is rebuilt when either input changed or nothing has been
                    // remembered yet; otherwise the previous instance is reused.
                    if (key || act === empty) {
                        act = MultiActionTask(arg, arg2, 17)
                        composer.updateRememberedValue(act)
                    }
                    androidx.compose.material3.b.o(act as Action, m, enabled, null, null, null, EqualityKt.restoreLabel, composer, 805306416, 504)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = first as NoteSearchScope
                val arg2 = second as Callback
                val composer = p1 as UiComposer
                p2 as Int
                NoteSearchFilter(scope, arg2, composer, ComposeFlags.changedFlags(1))
                return Unit
            }
            5 -> {
                val wrapper = first as ContentWrapper
                val content = second as androidx.compose.runtime.internal.a
                val composer = p1 as UiComposer
                p2 as Int
                wrapper.wrap(content, composer, ComposeFlags.changedFlags(7))
                return Unit
            }
            6 -> {
                val ref = first as FloatRef
                val adapter = second as ScrollStateAdapter
                val av = p1 as Float
                p2 as Float
                // Only the adjusted part of the change is added. For example, with `ref.element` =
                // 10 and `av` = 15 the delta is 5; if `adjustFloat` returns 3, `ref.element`
                // becomes 13.
                val delta = av - ref.element
                ref.element += adapter.delegate.adjustFloat(delta)
                return Unit
            }
            7 -> {
                val content = first as androidx.compose.runtime.internal.a
                val slotScope = second as SlotScope
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    content.c(slotScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val ref = first as FloatRef
                val adapter2 = second as FloatAdjuster
                val av = p1 as Float
                // The second float is type-checked and ignored, as in kind 6.
                p2 as Float
                // The old value is captured before the write, so the result is `adjust(av - old) +
                // old`. For example, with old = 10 and `av` = 4 the adjuster gets -6, and the sum
                // becomes the new value.
                val element = ref.element
                ref.element = adapter2.adjust(av - element) + element
                return Unit
            }
            9 -> {
                val title = first as String
                val modifier = second as UiModifier
                val composer = p1 as UiComposer
                p2 as Int
                ComposeNodeSetter.sectionTitle(title, modifier, composer, ComposeFlags.changedFlags(1))
                return Unit
            }
            10 -> {
                val content = first as androidx.compose.runtime.internal.a
                val itemScope = second as ListItemScope
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    content.c(itemScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val alignment = first as BoxAlignment
                val drawable = second as Drawable
                val composer = p1 as UiComposer
                p2 as Int
                alignment.drawableIcon(drawable, composer, ComposeFlags.changedFlags(49))
                return Unit
            }
            12 -> {
                val content = first as androidx.compose.runtime.internal.a
                val panelScope = second as PanelScope
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    content.c(panelScope, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val manager = first as androidx.compose.foundation.text.selection.j
                val menuState = second as Theme
                val menuScope = p1 as MenuBuilderScope
                val context = p2 as Context
                val textView = manager.i()
                val current = manager.l()
                // `text` is null whenever the current value is null, and it is passed on as null.
                val text = current?.text
                // Stays null when no range is held, so the menu is built with no selection.
                var selectionRange: PackedRange? = null
                val range = manager.w
                if (range != null) {
                    // start and end are packed into the high and low 32 bits
                    val packed = range.packed
                    val mapping = manager.b_2
                    // Each end is mapped separately and then repacked. For example, a packed value
                    // with 3 in the high half and 7 in the low half becomes
                    // `packRange(mapOffset(3), mapOffset(7))`.
                    val mapped = AddIcons.packRange(mapping.mapOffset((packed shr 32).toInt()), mapping.mapOffset((packed and 0xffffffffL).toInt()))
                    selectionRange = PackedRange(mapped)
                }
                // The final argument bundles the manager, theme and context together with the menu
                // items.
                ContextMenuItems.addTextItems(menuScope, context, textView, text, selectionRange, manager.j,
                    androidx.compose.foundation.text.selection.l(manager, menuState, context))
                return Unit
            }
            14 -> {
                val manager2 = first as androidx.compose.foundation.text.input.internal.selection.c
                val menuState2 = second as Theme
                val menuScope2 = p1 as MenuBuilderScope
                val context2 = p2 as Context
                val textView2 = manager2.o()
                val fieldState = manager2.a
                val text2 = fieldState.f().h
                // Unlike kind 13, the range is always wrapped and there is no null path; both text
                // and range come from separate calls to `fieldState.f()`.
                val range2 = fieldState.f().i
                ContextMenuItems.addTextItems(menuScope2, context2, textView2, text2, PackedRange(range2), manager2.f,
                    androidx.compose.foundation.text.input.internal.selection.d(manager2, menuState2, context2))
                return Unit
            }
            else -> {
                val state = first as StateHolder
                val content = second as androidx.compose.runtime.internal.a
                val composer = p1 as UiComposer
                val flags = p2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    var act2 = composer.rememberedValue()
                    // There is no change check, so the callback is created only when the slot is
                    // empty and keeps the `state` captured then.
                    if (act2 === empty) {
                        act2 = CallbackTask(state, 11)
                        composer.updateRememberedValue(act2)
                    }
                    val mFinal = BadgeText.onPositioned(modifierRoot, act2 as Callback)
                    val pushed = BoxPolicies.rememberBoxPolicy(BoxAlignment.topStart, false)
                    // The key hash and local map are read before the node is started, then written
                    // onto it below.
                    val hash = composer.compoundKeyHash.hashCode()
                    val v = composer.currentLocalMap()
                    val lyr = ComposeLayout.materialize(composer, mFinal)
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.inserting) composer.createNode(androidx.compose.ui.node.b.X) else composer.useNode()
                    // Setters are applied in a fixed order: measure policy, local map and key
                    // hash, then the materialized modifier, and only after that is the child
                    // content emitted.
                    ComposeNodeSetter.set(ComposeNodeFunctions.setMeasurePolicy, composer, pushed)
                    ComposeNodeSetter.set(ComposeNodeFunctions.setLocalMap, composer, v)
                    ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, hash)
                    ComposeNodeSetter.finishKeyHash(composer)
                    ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, lyr)
                    PathBuilderKt.emitContent(0, content, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
