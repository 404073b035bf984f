@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

// Forwarders for the shared file dialog's pieces (FileShareDialogLambda, ShareDestinationChoice) under the names they
// call; only the members called.

/** The shared file row's measure policy. */
class RowPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/** The start alignment of a spaced arrangement (the shared file row). */
class StartAligner : SpacingAlignment()

object NodeHashes {
    /** Sets the compound key hash of the node being emitted (the shared file row's column). */
    @JvmStatic fun setHash(hash: Int, composer: Composer, setter: Function2<*, Int, Unit>, same: Composer) =
        ComposeNodeSetter.set(setter as Function2<Any?, Int, Unit>, composer, hash)
}

/** The shared file row's icon. */
class IconContent(private val icon: ImageVector, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(icon, composer, 0)
    }

    private companion object {
        val content: @Composable (ImageVector) -> Unit = { Icon(it, null, Modifier.padding(9.dp)) }
    }
}

/** The shape of the [index]-th of [count] segmented buttons (the share destination choice). */
class RadioButtonInteractionSource(@JvmField val shape: Shape)

object RadioButtonComposables {
    private val itemShape: @Composable (Int, Int) -> Shape = { index, count -> SegmentedButtonDefaults.itemShape(index, count) }

    @JvmStatic fun rememberInteractionSource(index: Int, count: Int, composer: Composer) =
        RadioButtonInteractionSource((itemShape as Function4<Int, Int, Composer, Int, Shape>)(index, count, composer, 0))
}

/** A segmented button's click. */
interface SelectCallback : () -> Unit

/** Selects the share destination [index] (1: an existing note) in [state]. */
class SharePickerCallback(private val index: Int, private val state: MutableState<Any?>, private val kind: Byte) : SelectCallback {
    override fun invoke() {
        state.value = index == 1
    }
}

/** A segmented button's label: the string [id]. */
class LabelContent(private val id: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (label as ComposableLambda)(id, composer, 0)
    }

    private companion object {
        val label: @Composable (Int) -> Unit = { Text(stringResource(it)) }
    }
}

object ShareSegmentedButtons {
    private val button: @Composable (RowScope, Boolean, () -> Unit, Shape, Modifier, Boolean, Any) -> Unit =
        { scope, selected, onClick, shape, modifier, enabled, label ->
            with(scope as SingleChoiceSegmentedButtonRowScope) {
                SegmentedButton(selected, onClick, shape, modifier, enabled, label = label as @Composable () -> Unit)
            }
        }

    /** A segmented button of a single-choice row (material3's mangled SegmentedButton); colors, border, interaction source and icon are the defaults. */
    @JvmStatic
    fun segmentedButton(
        scope: RowScope, selected: Boolean, onClick: SelectCallback, shape: RadioButtonInteractionSource, modifier: Modifier,
        enabled: Boolean, colors: Any?, border: Any?, interactionSource: Any?, icon: Any?, label: Any, composer: Composer,
        changed: Int, changed1: Int, default: Int,
    ) = (button as ComposableLambda)(scope, selected, onClick, shape.shape, modifier, enabled, label, composer, 0)
}
