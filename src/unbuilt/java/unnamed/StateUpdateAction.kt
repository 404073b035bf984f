/*
 * One Filter whose type byte picks one of two jobs for its six stored values. A nonzero type
 * resets a group of state holders when a new title string arrives, and type zero places each child
 * during layout; each branch casts the fields to the types it needs.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.zalsarel.mobile.getIntState

class StateUpdateAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val type: Byte
) : Filter {
    override fun invoke(arg0: Any?): Any {
        if (this.type.toInt() != 0) {
            var state = first as MutableStateHolder<List<Any?>>
            var currentTitle = second as MutableStateHolder<String>
            var selectionStartBase = third as MutableStateHolder<Any?>
            var dragAccumX = fourth as MutableStateHolder<Any?>
            var dragAccumY = fifth as MutableStateHolder<Any?>
            var dragVersions = sixth as MutableStateHolder<Int>
            var selectedItem = arg0 as String

            state.value = emptyList()
            currentTitle.value = selectedItem
            selectionStartBase.value = null
            dragAccumX.value = null
            dragAccumY.value = null
            // The counter goes up by one on every reset, so each reset gives a new counter value,
            // even when the title is unchanged.
            dragVersions.value = dragVersions.getIntState() + 1

            return Unit
        }
        var placeables = first as Array<out Placeable>
        var childConstraints = second as List<ChildConstraints>
        var layoutScope = third as LayoutScope
        var aRef = fourth as Ref.IntRef
        var bRef = fifth as Ref.IntRef
        var layoutState = sixth as LayoutState
        var scope = arg0 as PlacementScope

        for (index in placeables.indices) {
            var ph: Placeable = placeables[index]
            // childConstraints is read with the same index, so it must hold at least as many
            // entries as placeables, or the get fails.
            var cc = childConstraints[index]
            drawLayout(scope, ph, cc, layoutScope.layoutDirection, aRef.element, bRef.element, layoutState.alignment)
        }
        return Unit
    }
}
