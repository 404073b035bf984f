package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/**
 * Forwards compiled-form Java callers to material3 OutlinedTextField (H4: the note settings form).
 * Slots are Function2<Composer, Int, Unit> or null: label, placeholder, trailing icon, prefix and
 * supporting text; keyboard options and actions when given (the bookmark edit form); the null-only arguments of the
 * callers keep the library defaults.
 */
object SearchIcons {
    @Suppress("UNCHECKED_CAST")
    private fun slot(value: Any?) = value as (@Composable () -> Unit)?

    private val field: @Composable (String, (String) -> Unit, Modifier?, Boolean, Any?, Any?, Any?, Any?, Any?, Boolean, Boolean, Any?, Any?) -> Unit =
        { value, onValueChange, modifier, enabled, label, placeholder, trailing, prefix, supporting, isError, singleLine, options, actions ->
            OutlinedTextField(
                value, onValueChange, modifier ?: Modifier, enabled = enabled, label = slot(label), placeholder = slot(placeholder),
                trailingIcon = slot(trailing), prefix = slot(prefix), supportingText = slot(supporting), isError = isError,
                singleLine = singleLine, keyboardOptions = options as? KeyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = actions as? KeyboardActions ?: KeyboardActions.Default,
            )
        }

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun textField(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, textStyle: Any?,
        label: Any?, sixth: Any?, placeholder: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (field as ComposableLambda)(
        value, onValueChange, modifier, enabled, label, placeholder, trailingIcon, prefix, supportingText, isError, singleLine, keyboardOptions,
        keyboardActions, composer, 0, 0,
    )
}
