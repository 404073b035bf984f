/*
 * Supplies the link password editor's Compose pieces to static callers: a spacing helper, the save
 * button's label, and text and filled buttons that take their content as an untyped object and run
 * it inside the button's row scope. Two callbacks write the editor's state: one stores the typed
 * text, the other closes the editor and empties its text.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

// Pieces of the link's password editor (unnamed.SharePasswordEditor) that no file holds, written from their callers there.

object SharePasswordEditorParts {
    /**
     * Converts the plain float to dp, so spacedBy(8f, Alignment.Start) puts 8 dp between children.
     */
    @JvmStatic fun spacedBy(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)

    @JvmField val savePasswordContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.share_note_save_password)) }

    /**
     * The content object must be a ComposableLambda that takes a RowScope, or the cast throws
     * ClassCastException; it is called with 0 as its change flags.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RowScope.content(content: Any, composer: Composer) = (content as ComposableLambda)(this, composer, 0)

    private val text: @Composable (() -> Unit, Modifier, Boolean, Any) -> Unit = { onClick, modifier, enabled, content ->
        TextButton(onClick, modifier, enabled) { content(content, currentComposer) }
    }

    private val filled: @Composable (() -> Unit, Modifier, Boolean, Any) -> Unit = { onClick, modifier, enabled, content ->
        Button(onClick, modifier, enabled) { content(content, currentComposer) }
    }

    /**
     * Only onClick, modifier, enabled and content reach the button, and a null modifier falls back
     * to the empty Modifier.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun textButton(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        (text as ComposableLambda)(onClick, modifier ?: Modifier, enabled, content, composer, 0)

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun button(onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, a: Any?, b: Any?, c: Any?, d: Any?, content: Any, composer: Composer, changed: Int, default: Int) =
        (filled as ComposableLambda)(onClick, modifier ?: Modifier, enabled, content, composer, 0)
}

/** Sets the editor's text (kind 5). */
class ToggleCallback(private val state: MutableState<String>, private val kind: Byte) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** Closes the password editor and clears its text (kind 8). */
class SaveActionCallback(private val editing: MutableState<Boolean>, private val text: MutableState<String>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        // Both writes happen in one call, so the next time the editor opens, its text is empty.
        editing.value = false
        text.value = ""
    }
}
