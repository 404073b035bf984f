/*
 * Adapts Material 3 pieces for callers that hold only a Composer and pass arguments in Compose's
 * positional order. Each function that takes a Composer casts a stored composable lambda to its
 * function type and calls it with that Composer and a changed flag of 0. VersionSearchContent uses
 * these functions for column spacing, the body text style, the search field and its slot contents,
 * the no-results row and the plural summary text. VersionSearchAction supplies the field's
 * trailing clear button.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

/** Forwarders for the versions dialog's search (VersionSearchContent, compiled form); only the members it calls. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object VersionSearchKit {
    /**
     * The float is read as dp: 12.0F gives 12 dp and 4.0F gives 4 dp between column children.
     */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp)

    /**
     * bodyStyle calls this lambda with the caller's Composer, so the style comes from whichever
     * MaterialTheme is in effect where the search field is built.
     */
    private val body: @Composable () -> TextStyle = { MaterialTheme.typography.bodyMedium }

    @JvmStatic
    fun bodyStyle(composer: Composer): TextStyle = (body as Function2<Composer, Int, TextStyle>)(composer, 0)

    /** The field's placeholder and leading icon. */
    @JvmField val searchLabel: @Composable () -> Unit = { Text(stringResource(R.string.note_versions_search)) }
    @JvmField val searchPlaceholder: @Composable () -> Unit = { Icon(Icons.Outlined.Search, null) }

    @JvmStatic
    fun emptySearchIcon(): ImageVector = Icons.Outlined.SearchOff

    /**
     * count picks the plural form and args fill the placeholders. VersionSearchContent passes
     * versions.size() as count and both sizes as args, so 2 matching out of 5 picks the form for 5
     * and formats both numbers.
     */
    private val plural: @Composable (Int, Int, Array<Any>) -> String = { id, count, args -> pluralStringResource(id, count, *args) }

    @JvmStatic
    fun plurals(id: Int, count: Int, args: Array<Any>, composer: Composer): String =
        (plural as Function5<Int, Int, Array<Any>, Composer, Int, String>)(id, count, args, composer, 0)

    private val empty: @Composable (ImageVector, String, Modifier) -> Unit = { icon, text, modifier ->
        Row(modifier, Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
            Icon(icon, null)
            Text(text)
        }
    }

    /**
     * The caller's modifier lands on the Row, which lets VersionSearchContent tag the no-results
     * message for tests; the icon and text sit 12 dp apart.
     */
    @JvmStatic
    fun emptyState(icon: ImageVector, text: String, modifier: Modifier, composer: Composer, changed: Int, default: Int) =
        (empty as ComposableLambda)(icon, text, modifier, composer, 0)

    /**
     * Casts a slot argument back to an optional composable. A null slot, such as the label
     * VersionSearchContent leaves empty, stays null, so OutlinedTextField draws nothing there.
     */
    private fun slot(value: Any?) = value as (@Composable () -> Unit)?

    private val field: @Composable (String, (String) -> Unit, Modifier, Any?, Any?, Any?, Any?, Boolean, TextStyle) -> Unit =
        { value, onValueChange, modifier, label, placeholder, leading, trailing, singleLine, textStyle ->
            OutlinedTextField(
                value, onValueChange, modifier, textStyle = textStyle, label = slot(label), placeholder = slot(placeholder),
                leadingIcon = slot(leading), trailingIcon = slot(trailing), singleLine = singleLine,
            )
        }

    /** material3 OutlinedTextField in the compiled argument order the caller uses (as TextFields.outlinedTextField). */
    @JvmStatic
    fun stringTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle, shape: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int,
    ) = (field as ComposableLambda)(value, onValueChange, modifier, label, placeholder, leadingIcon, trailingIcon, singleLine, style, composer, 0)
}

/** The search field's trailing button: clears the query while there is one (kind 27). */
@Suppress("UNCHECKED_CAST")
class VersionSearchAction(private val queryState: MutableState<*>, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The button shows only while the query is non-empty. Tapping it writes an empty string into
     * the state, which empties the field and hides the button again on the next recomposition.
     */
    private val clear: @Composable (MutableState<String>) -> Unit = { query ->
        if (query.value.isNotEmpty()) {
            IconButton({ query.value = "" }) { Icon(Icons.Outlined.Close, stringResource(R.string.action_clear_search)) }
        }
    }

    /**
     * The state must hold a String, since clear reads its value as one.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (clear as ComposableLambda)(queryState as MutableState<String>, composer, 0)
    }
}
