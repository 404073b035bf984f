/*
 * Wraps material3's floating action buttons in plain static functions that a caller holding a
 * Composer can invoke. Each private composable lambda is cast to ComposableLambda and called with
 * the composer and a changed value of 0. Content parameters typed Any are cast back to composable
 * slots inside the lambdas. The icon and label fields expose the create-note contents as
 * Function2<Composer, Int, Unit>, so callers can pass them as those slots.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.R

/**
 * Forwards compiled-form callers to material3 FloatingActionButton and ExtendedFloatingActionButton
 * (mangled; the shape, colours and elevation are the library defaults), with the note list's
 * create-note contents.
 */
object FloatingButtons {
    /**
     * content arrives as Any and is cast to a composable slot, so a value of any other type fails
     * the cast during composition.
     */
    private val fab: @Composable (() -> Unit, Modifier, Any) -> Unit = { onClick, modifier, content ->
        @Suppress("UNCHECKED_CAST")
        FloatingActionButton(onClick = onClick, modifier = modifier, content = content as @Composable () -> Unit)
    }
    /**
     * The parameter order (text, icon, onClick, modifier) must match
     * extendedFloatingActionButton's arguments, because the call passes them positionally.
     */
    private val extended: @Composable (Any, Any, () -> Unit, Modifier) -> Unit = { text, icon, onClick, modifier ->
        @Suppress("UNCHECKED_CAST")
        ExtendedFloatingActionButton(
            text = text as @Composable () -> Unit,
            icon = icon as @Composable () -> Unit,
            onClick = onClick,
            modifier = modifier,
        )
    }

    /**
     * The icon's content description reuses the label's string, so the icon-only button announces
     * the same action.
     */
    private val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.action_new_note)) }
    private val newNoteLabel: @Composable () -> Unit = { Text(stringResource(R.string.action_new_note)) }

    /** The add icon of the create-note buttons. */
    @JvmField @Suppress("UNCHECKED_CAST")
    val createNoteIcon: Function2<Composer, Int, Unit> = addIcon as Function2<Composer, Int, Unit>

    /** The label of the button that creates a note named by the search query. */
    @JvmField @Suppress("UNCHECKED_CAST")
    val fromSearchLabel: Function2<Composer, Int, Unit> = newNoteLabel as Function2<Composer, Int, Unit>

    /**
     * Passes 0 as the changed flags, so none of the arguments is marked as unchanged.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun floatingActionButton(onClick: () -> Unit, modifier: Modifier, content: Any, composer: Composer) =
        (fab as ComposableLambda)(onClick, modifier, content, composer, 0)

    /**
     * text and icon must both be composable lambdas, or their casts fail.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun extendedFloatingActionButton(text: Any, icon: Any, onClick: () -> Unit, modifier: Modifier, composer: Composer) =
        (extended as ComposableLambda)(text, icon, onClick, modifier, composer, 0)
}
