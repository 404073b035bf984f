package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.R

/**
 * The note list's move-to-trash dialog confirm button (ConflictDialogContent case 3 with its
 * MultiActionCoroutine click, moved out): closes the dialog, clears the selection and moves
 * [list] (the note ids) of the account [text] to the trash.
 */
class MoveNotesToTrashButton(
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val theme: CoroutineScope,
    private val component: ApplicationComponent,
    private val text: String,
    private val list: List<String>,
) : Function2<Composer, Int, Unit> {
    private val button: @Composable () -> Unit = {
        // Same confirm-button pattern as case 0, but the remembered action also keys
        // on the list instance.
        val action = remember(firstState, secondState, theme, component, text, list) {
            {
                // Both states are reset before the clear starts. The coroutine gets the captured
                // list, not the emptied state.
                firstState.value = null
                secondState.value = emptyList<String>()
                theme.launch { component.moveNotesToTrash(text, list) }
                Unit
            }
        }
        TextButton(onClick = action, modifier = Modifier.testTag("confirm-move-notes-to-trash")) {
            Text(stringResource(R.string.action_move_to_trash))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (button as Function2<Composer, Int, Unit>)(composer, changed)
}
