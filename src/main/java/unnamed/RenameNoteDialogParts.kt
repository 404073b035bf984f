package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import org.zalsarel.mobile.R
import org.zalsarel.mobile.requestFocusWhenPlaced

/**
 * Pieces of the note rename dialog (MainActivityKt.RenameNoteDialog, RenameNoteContent) that no
 * first-commit class holds, written from their callers.
 */
object RenameNoteDialogParts {
    /** DialogButtons.confirmRenameLabel. */
    @JvmField
    val confirmLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.action_rename)) }

    /** RenameDismissLambda(onDismiss, enabled, 0): the cancel button, disabled like the confirm button. */
    @JvmStatic
    fun dismissButton(onDismiss: () -> Unit, enabled: Boolean): @Composable () -> Unit = {
        TextButton(onClick = onDismiss, enabled = enabled) { Text(stringResource(R.string.action_cancel)) }
    }

    /** `MainActivityKt$RenameNoteDialog$1$1`: focuses the name field once it is placed. */
    @JvmStatic
    fun focusEffect(focusRequester: FocusRequester, fieldPlaced: MutableState<Boolean>): suspend CoroutineScope.() -> Unit =
        { requestFocusWhenPlaced(focusRequester, fieldPlaced) }

    /** The name field's focus callback: the first call tells that the field is placed. */
    @JvmStatic
    fun fieldPlaced(state: MutableState<Boolean>): (FocusState) -> Unit = { state.value = true }

    /** The name field's change: keeps the field value and hands its text on. */
    @JvmStatic
    fun nameChange(onNameChange: (Any?) -> Unit, field: MutableState<TextFieldValue>): (TextFieldValue) -> Unit = {
        field.value = it
        onNameChange(it.text)
    }

    /** Modifier.toggleable with a role (mangled for Java); [role] is the Role's value. */
    @JvmStatic
    fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: Int, onValueChange: (Boolean) -> Unit): Modifier =
        modifier.toggleable(value, enabled = enabled, role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role], onValueChange = onValueChange)
}
