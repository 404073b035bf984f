@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode

// The change-category dialog's pieces that no file holds, written from their callers
// (org.zalsarel.mobile.CategoryListContent, ConfirmCategoryContent); only the members called.

/** A folder row of the dialog: its path ([id]), its name ([title]) and its depth ([level], 0 at the top). */
class CategoryItem(@JvmField val id: String, @JvmField val title: String, @JvmField val level: Int)

/** The confirm button's click: hands the chosen folder to [onConfirm]. */
class ConfirmCategoryClick(private val category: String, private val onConfirm: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        onConfirm(category)
    }
}

/** A folder row's click ([item] null: the root row): closes the new-folder field and selects the row's folder. */
class CategorySelect(
    private val item: CategoryItem?,
    private val newCategoryOpen: MutableState<Any?>,
    private val selectedCategory: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        newCategoryOpen.value = false
        selectedCategory.value = item?.id ?: ""
    }
}

/** The "new folder" row's click: opens or closes the new-folder field. */
class OpenToggle(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = !(state.value as Boolean)
    }
}

/** A text alignment by its value (3 = center), for AlertDialogs.Text. */
class TextAlignOption(@JvmField val value: Int)

internal object ComposeNodeFunctions {
    // The layout node setters as the annotation editor's node code names them.
    @JvmField val setPolicy = NodeSetter(ComposeUiNode.SetMeasurePolicy)
    @JvmField val setLocals = NodeSetter(ComposeUiNode.SetResolvedCompositionLocals)
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class) @JvmField val setKeyHash = NodeSetter(ComposeUiNode.SetCompositeKeyHash)
    @JvmField val setModifier = NodeSetter(ComposeUiNode.SetModifier)
    @JvmField val setMeasurePolicy = NodeSetter(ComposeUiNode.SetMeasurePolicy)
    @JvmField val setLocalMap = NodeSetter(ComposeUiNode.SetResolvedCompositionLocals)
    @JvmField val setCompositionLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    // The image info sections (ImageInfoDialogs.InfoSection/InfoRow; with setMeasurePolicy, setLocalMap, setModifier above):
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmField val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
}

object ArrowUpIcons {
    // The annotation editor's colors and clips.
    @JvmStatic fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, space: ColorSpaceDef): Long =
        androidx.compose.ui.graphics.Color(red, green, blue, alpha, space.space).value.toLong()
    @JvmStatic fun clip(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = modifier.clip(shape)
    /** The root row's icon. */
    @JvmStatic fun rootIcon(): ImageVector = Icons.Outlined.Home

    /** [pattern] applied to [time] (an insert-date preset's example), or null when it does not format. */
    @JvmStatic fun formatLabel(pattern: String, time: java.time.ZonedDateTime, locale: java.util.Locale): String? =
        UiHelpers.formatSample(pattern, time, locale)
}

/**
 * material3 TextField in its compiled argument order (value, onValueChange, modifier, enabled,
 * textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, supportingText, isError,
 * visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
 * interactionSource, shape); what the caller leaves null or defaulted keeps the library default.
 */
object LazyUtilsKt {
    private fun slot(value: Any?) = value as (@Composable () -> Unit)?

    private val field: @Composable (String, (String) -> Unit, Modifier, Any?, Any?, Boolean, Boolean) -> Unit =
        { value, onValueChange, modifier, label, supportingText, isError, singleLine ->
            TextField(
                value, onValueChange, modifier, label = slot(label), supportingText = slot(supportingText),
                isError = isError, singleLine = singleLine,
            )
        }

    @JvmStatic
    fun TextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = (field as ComposableLambda)(value, onValueChange, modifier, label, supportingText, isError, singleLine, composer, 0)
}
