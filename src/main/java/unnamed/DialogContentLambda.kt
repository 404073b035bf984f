/*
 * Supplies one dialog slot as a Function2 of the Composer and the change flags, casting target to
 * the type that kind selects. Both composable lambdas are built once per instance and called
 * through ComposableLambda with changed 0.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.R

/**
 * Two note list dialog slots, chosen by [kind] (ComposeContentLambda kinds 26 and 27, moved out):
 * 24 is the appearance dialog's reset button ([target] the component), 25 the restore dialog's
 * title ([target] the TrashedNote).
 */
class DialogContentLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Byte,
) : Function2<Composer, Int, Unit> {
    /**
     * remember is keyed on the component, so a new component gets a new click callback; a click
     * stores AccentColor(null) through the preference store.
     */
    private val resetButton: @Composable (ApplicationComponent) -> Unit = { settings ->
        val next = remember(settings) { { settings.preferenceStore.setAppearance(AccentColor(null)) } }
        TextButton(onClick = next, modifier = Modifier.testTag("reset-appearance")) { Text(stringResource(R.string.action_reset)) }
    }

    /**
     * The restore title string resource takes the entry's noteName as its format argument.
     */
    private val restoreTitle: @Composable (TrashedNote) -> Unit = { entry ->
        Text(stringResource(R.string.trash_restore_title, entry.noteName))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) { when (kind.toInt()) {
        // Only kind 24 picks the reset button; every other kind falls to the restore title, and a
        // target of the wrong type throws ClassCastException.
        24 -> (resetButton as ComposableLambda)(target as ApplicationComponent, composer, 0)
        else -> (restoreTitle as ComposableLambda)(target as TrashedNote, composer, 0)
    } }
}
