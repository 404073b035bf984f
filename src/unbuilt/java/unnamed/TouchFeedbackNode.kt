/*
 * Pointer-input modifier node that tracks a press and pushes a cursor icon to the icon service
 * found through composition locals. In the Main pass, the first change whose type passes
 * shouldHandleType decides: event type 4 marks the node pressed and lets descendants and ancestors
 * choose the icon, and type 5 clears the press. Cancel and reset also clear the press, which
 * restores an ancestor's icon or clears it. The pressed flag is the only state it keeps besides
 * its two constructor values.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.jvm.internal.Ref

abstract class TouchFeedbackNode(
    @JvmField var parentDelegate: CursorIcon?,
    @JvmField var outerScope: OuterScope?
) : BaseModifierNode(), TraversableModifierNode, PointerInputNode, CompositionLocalConsumerNode {

    @JvmField
    var pressed: Boolean = false

    override fun contentPadding(): Long {
        // When outerScope is set, the padding is 10 and 40 rounded to pixels for the current
        // density, packed into one Long; otherwise all four values are zero.
        if (outerScope != null) {
            val density = SharedUtils.requireLayoutNode(this).density
            return ShapeOutline.packInsets(
                density.roundToPx(10.0f),
                density.roundToPx(40.0f),
                density.roundToPx(10.0f),
                density.roundToPx(40.0f)
            )
        }
        return ShapeOutline.packInsets(0, 0, 0, 0)
    }

    override fun onPointerEvent(m: PointerEventData, pass: PointerEventPass, bounds: Long) {
        if (pass == PointerEventPass.Main) {
            val changes = m.changes
            val size = changes.size
            // Once a change passes the type filter, the method returns whatever the event type is,
            // so later changes are never checked.
            for (index in 0 until size) {
                if (shouldHandleType((changes[index] as PointerChange).type)) {
                    val action = m.type
                    if (action == 4.toByte()) {
                        pressed = true
                        propagateRelease()
                        return
                    }
                    if (action == 5.toByte()) {
                        cancelPress()
                        return
                    }
                    return
                }
            }
            return
        }
    }

    override fun onCancelPointerInput() {
        cancelPress()
    }

    fun refreshDelegate() {
        // An ancestor's delegate, if AncestorCollector finds one, takes priority over this node's
        // own.
        val ref = Ref.ObjectRef<TouchFeedbackNode?>()
        NodeTraversal.visitAncestors(this, AncestorCollector(ref))
        val delegate = ref.element?.parentDelegate ?: parentDelegate
        setDelegate(delegate)
    }

    open fun setDelegate(indicationNodeFactory: CursorIcon?) {
        // Nothing happens when no icon service is provided.
        val service = ChangeList.currentValueOf(this, LocalKeys.iconService) as IconService?
        if (service != null) {
            (service as IconServiceImpl).currentIcon = indicationNodeFactory
        }
    }

    /**
     * Visits the descendant nodes; the delegate is refreshed only if none of them cleared the flag.
     */
    fun propagateRelease() {
        val cleanupNeeded = Ref.BooleanRef()
        // Starts true, so with no descendants the delegate is still refreshed.
        cleanupNeeded.element = true
        NodeTraversal.visitDescendants(this, DescendantCheck(cleanupNeeded, 0))
        if (cleanupNeeded.element) {
            refreshDelegate()
        }
    }

    /**
     * Subclasses can override this to filter out pointer types they don't want to handle.
     */
    open fun shouldHandleType(type: Int): Boolean {
        // Types 3 and 4 are rejected by default.
        return type != 3 && type != 4
    }

    fun cancelPress() {
        // Clearing the flag first makes repeated cancels no-ops; only an attached node touches the
        // icon, refreshing from a matching ancestor or else clearing it.
        if (pressed) {
            pressed = false
            if (isAttached) {
                val ref = Ref.ObjectRef<TouchFeedbackNode?>()
                NodeTraversal.visitAncestors(this, AncestorMatch(ref, 2))
                val other = ref.element
                if (other != null) {
                    other.refreshDelegate()
                    return
                }
                setDelegate(null)
            }
        }
    }

    override fun onResetPointerInput() {
        cancelPress()
    }
}
