@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.ComposeUiNode

/** The layout node's property setters (ComposeUiNode's) under the names RemoteMissingDialogText calls. */
object ComposeConstants {
    @JvmField val B = NodeSetter(ComposeUiNode.SetMeasurePolicy)
    @JvmField val A = NodeSetter(ComposeUiNode.SetResolvedCompositionLocals)
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) @JvmField val C = NodeSetter(ComposeUiNode.SetCompositeKeyHash)
    @JvmField val z = NodeSetter(ComposeUiNode.SetModifier)
}
