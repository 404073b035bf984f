/*
 * Makes a node element whose first runLookahead call creates a DeferredJob and, if an attached
 * requester node is set, registers a BoundsCallback for that node's layout-node id with the
 * owner's rect manager. It also flags the delegate's rect entry and schedules a rect update. Each
 * call then awaits the stored job. Equality is by identity.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BringIntoViewNode : NodeElement() {

    @JvmField
    var node : BringIntoViewRequesterNode?=null

    @JvmField
    var lookaheadScope: DeferredJob? = null


    override fun equals(other: Any?): Boolean {
        // Identity equality with a constant hash keeps the equals/hashCode contract: equal
        // instances are the same object, so they share 234.
        return other === this
    }

    override fun hashCode(): Int {
        return 234
    }

    override fun createItemView(): ElementNode {


        return BringIntoViewRequesterNode(this)
    }


    override fun bindItemView(elementNode: ElementNode) {

    }


    fun runLookahead(continuationImpl: ContinuationImpl): Any? {

        var scope = lookaheadScope
        if (scope == null) {
            scope = DeferredJob(true).apply {
                initParent(null)
            }
            lookaheadScope = scope



            node?.let {
                if (it.isAttached) {
                    val element = it.ownerElement
                    val callback = NodeCallback(it, element, 7.toByte())
                    val layoutNode = NodeUtils.requireLayoutNode(it)
                    val nodeId = layoutNode.g

                    val rectManager = (OwnerUtils.requireOwner(layoutNode) as androidx.compose.ui.platform.a).rectManager
                    val callbacks = rectManager.callbacks


                    val callbacksById = callbacks.byId
                    val boundsCallback = BoundsCallback(callbacks, nodeId, it, callback)

                    // Callbacks for one id form a singly linked chain: with no entry the new
                    // callback becomes the head, otherwise it is appended after the last node.
                    var existing = callbacksById.get(nodeId)
                    if (existing == null) {
                        callbacksById.put(nodeId, boundsCallback)
                        existing = boundsCallback
                    }
                    if (existing !== boundsCallback) {
                        // Append to the end of the chain already registered for this id
                        var lastCallback = existing as BoundsCallback
                        while (true) {
                            val next = lastCallback.next
                            if (next != null)
                                lastCallback = next
                            else
                                break
                        }

                        lastCallback.next = boundsCallback
                    }


                    val delegateLayoutNode = NodeUtils.requireLayoutNode(it.delegate)
                    if (delegateLayoutNode.l != -4) {
                        val rects = rectManager.rects
                        val index = rectManager.indexOf(delegateLayoutNode) + 2
                        val values = rects.values as LongArray
                        // Sets flag bits 63 and 60 of the entry's third word
                        values[index] = values[index] and 0x6fffffffffffffffL or -0x7000000000000000L
                    }

                    // The manager is marked dirty before scheduleUpdate, so the scheduled update
                    // sees the changes made above.
                    rectManager.isDirty = true
                    rectManager.scheduleUpdate()


                    // Keeps the registered callback on the node, whether it became the chain head
                    // or was appended.
                    it.boundsCallback = boundsCallback

                }
            }

        }
        // When the job is not yet complete, the suspension marker is returned unchanged so the
        // caller suspends; otherwise UnitMarker is the result.
        val o = scope.awaitCompletion(continuationImpl)
        if (o === COROUTINE_SUSPENDED)
            return o

        return UnitMarker.INSTANCE
    }

}
